/*
 * Holds the views of the post page: the coin card and count, the post text field, the post button,
 * and the how-to image and text. Each field is final and only stored, so the page must pass in
 * views found in the inflated layout.
 */
package app.databinding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * Views of fragment_post. postBtn (post_btn) submits; btnSubmit is txt_giveaway_count, which, like
 * the coin card, leads to the store.
 */
public final class PostBinding {
    public final ConstraintLayout root;
    public final MaterialCardView cardCoin;
    public final TextView coinTxt;
    public final ImageView imgHowToUse;
    public final MaterialButton postBtn;
    public final EditText postEdit;
    /**
     * Typed as TextView, which matches the view it holds rather than its name.
     */
    public final TextView btnSubmit;
    public final TextView txtHowToUse;

    public PostBinding(ConstraintLayout root, MaterialCardView cardCoin, TextView coinTxt, ImageView imgHowToUse,
                       MaterialButton postBtn, EditText postEdit, TextView btnSubmit, TextView txtHowToUse) {
        this.root = root;
        this.cardCoin = cardCoin;
        this.coinTxt = coinTxt;
        this.imgHowToUse = imgHowToUse;
        this.postBtn = postBtn;
        this.postEdit = postEdit;
        this.btnSubmit = btnSubmit;
        this.txtHowToUse = txtHowToUse;
    }
}
