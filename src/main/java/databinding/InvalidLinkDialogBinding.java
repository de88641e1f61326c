/*
 * Keeps the dialog's top layout and its dismiss card in final fields, set once by the constructor.
 */
package databinding;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;

/** Views of fragment_invalid_link_dialog that the dialog keeps. */
public final class InvalidLinkDialogBinding {
    public final ConstraintLayout root;
    public final MaterialCardView dismissView;

    public InvalidLinkDialogBinding(ConstraintLayout root, MaterialCardView dismissView) {
        this.root = root;
        this.dismissView = dismissView;
    }
}
