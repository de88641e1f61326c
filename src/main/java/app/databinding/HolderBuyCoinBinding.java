/*
 * Holds the views of one store row: the card named clicker, the token image, and the count,
 * detail, discount and price texts with their price card. The constructor only stores references,
 * so a holder must find and pass in every view itself.
 */
package app.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;

/** Views of holder_buy_coin. */
public final class HolderBuyCoinBinding {
    public final ConstraintLayout rootView;
    /**
     * A card inside the row, apart from rootView.
     */
    public final MaterialCardView clicker;
    public final ImageView imageToken;
    public final MaterialCardView priceCardView;
    public final TextView txtCount;
    public final TextView txtDetail;
    public final TextView txtDiscount;
    public final TextView txtPrice;

    public HolderBuyCoinBinding(ConstraintLayout rootView, MaterialCardView clicker, ImageView imageToken, MaterialCardView priceCardView,
                                TextView txtCount, TextView txtDetail, TextView txtDiscount, TextView txtPrice) {
        this.rootView = rootView;
        this.clicker = clicker;
        this.imageToken = imageToken;
        this.priceCardView = priceCardView;
        this.txtCount = txtCount;
        this.txtDetail = txtDetail;
        this.txtDiscount = txtDiscount;
        this.txtPrice = txtPrice;
    }
}
