/*
 * Handles the no card: it calls onNoClicked on the dialog's callback, then closes the dialog if it
 * is still attached and showing.
 */
package dialog;

import android.view.View;

import callback.DialogCallback;

public final class NoClickListener implements View.OnClickListener {
    public final CustomDialogFragment fragment;

    public NoClickListener(CustomDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        CustomDialogFragment dialog = this.fragment;
        DialogCallback callback = dialog.callback;
        if (callback != null) {
            callback.onNoClicked();
            // With a null callback nothing runs, so the non-cancelable dialog stays open.
            if (dialog.isAdded() && dialog.getActivity() != null && dialog.getContext() != null && !dialog.isDetached() && dialog.getDialog() != null && dialog.getDialog().isShowing()) {
                dialog.dismiss();
            }
        }

    }
}
