/*
 * Holds the views of the how-to page, so the fragment can set the coin count, the step texts and
 * the image, and drive the step pager, without looking views up again. The constructor only stores
 * what it is given, so the fragment must find the views and build this before use.
 */
package app.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;

/** Views of fragment_how_to_user: btnNext is post_btn and txtStepTitle is txt_step. */
public final class FragmentHowToUserBinding {
    public final ConstraintLayout root;
    public final MaterialCardView cardCoin;
    public final TextView coinTxt;
    public final WormDotsIndicator dotsIndicator;
    public final ImageView imgHowToUse;
    public final MaterialButton btnNext;
    public final TextView txtGiveawayCount;
    public final TextView txtHowToUse;
    public final TextView txtStepTitle;
    public final TextView txtStepDetail;
    /**
     * An androidx ViewPager, unlike the main screen's ViewPager2.
     */
    public final ViewPager viewPager;

    public FragmentHowToUserBinding(ConstraintLayout root, MaterialCardView cardCoin, TextView coinTxt, WormDotsIndicator dotsIndicator,
                               ImageView imgHowToUse, MaterialButton btnNext, TextView txtGiveawayCount, TextView txtHowToUse,
                               TextView txtStepTitle, TextView txtStepDetail, ViewPager viewPager) {
        this.root = root;
        this.cardCoin = cardCoin;
        this.coinTxt = coinTxt;
        this.dotsIndicator = dotsIndicator;
        this.imgHowToUse = imgHowToUse;
        this.btnNext = btnNext;
        this.txtGiveawayCount = txtGiveawayCount;
        this.txtHowToUse = txtHowToUse;
        this.txtStepTitle = txtStepTitle;
        this.txtStepDetail = txtStepDetail;
        this.viewPager = viewPager;
    }

    /**
     * Only root has a getter; the other views are read through their fields.
     */
    public ConstraintLayout getRoot() {
        return root;
    }
}
