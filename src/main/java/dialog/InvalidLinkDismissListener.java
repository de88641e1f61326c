/*
 * Click handler that closes the invalid-link dialog, with no callback and no state checks.
 */
package dialog;

import android.view.View;

public final class InvalidLinkDismissListener implements View.OnClickListener {
    public final InvalidLinkDialogFragment fragment;

    public InvalidLinkDismissListener(InvalidLinkDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.dismiss();
    }
}
