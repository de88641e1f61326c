/*
 * Groups the store page's views in final fields set once by the constructor, so using code reaches
 * the coin card, the how-to-use row and text, the coin list and the giveaway count without further
 * lookups.
 */
package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/** Views of fragment_purchase that the store page keeps. */
public final class FragmentPurchaseBinding {
    public final ConstraintLayout root;
    public final ImageView cardCoin;
    public final ImageView imgHowToUse;
    public final LinearLayout lytHowToUse;
    public final RecyclerView rcyBuyCoin;
    public final TextView txtGiveawayCount;
    public final TextView txtHowToUse;

    /**
     * Several arguments share a type, so their order must match the parameter list or views land
     * in the wrong fields.
     */
    public FragmentPurchaseBinding(ConstraintLayout root, ImageView cardCoin, ImageView imgHowToUse, LinearLayout lytHowToUse,
                                   RecyclerView rcyBuyCoin, TextView txtGiveawayCount, TextView txtHowToUse) {
        this.root = root;
        this.cardCoin = cardCoin;
        this.imgHowToUse = imgHowToUse;
        this.lytHowToUse = lytHowToUse;
        this.rcyBuyCoin = rcyBuyCoin;
        this.txtGiveawayCount = txtGiveawayCount;
        this.txtHowToUse = txtHowToUse;
    }
}
