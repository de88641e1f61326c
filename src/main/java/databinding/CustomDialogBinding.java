/*
 * Holds the dialog's views in final public fields set once by the constructor, so callers reach
 * the cards and texts without further lookups; getRoot returns the top layout.
 */
package databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.card.MaterialCardView;

/**
 * Views of fragment_custom_dialog: the title is dialog_txt, the subtitle txt_yes and the message
 * txt_no.
 */
public final class CustomDialogBinding {
    public final ConstraintLayout root;
    public final MaterialCardView noButton;
    public final TextView titleText;
    public final MaterialCardView yesButton;
    public final MaterialCardView dismissView;
    public final TextView messageText;
    public final TextView subtitleText;

    /**
     * Arguments are positional and several share a type, so swapping two MaterialCardView or
     * TextView arguments still compiles but silently wires the wrong view to a field.
     */
    public CustomDialogBinding(ConstraintLayout root, MaterialCardView noButton, TextView dialogText, MaterialCardView yesButton,
                               MaterialCardView dismissView, Guideline guideline80, Guideline guideline80H, ImageView imageView,
                               MaterialCardView cardView, TextView noText, TextView yesText) {
        this.root = root;
        this.noButton = noButton;
        this.titleText = dialogText;
        this.yesButton = yesButton;
        this.dismissView = dismissView;
        this.messageText = noText;
        this.subtitleText = yesText;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
