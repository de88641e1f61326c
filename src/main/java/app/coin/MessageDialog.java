/*
 * Shows a one-off message for callers that need no answer from the user.
 */
package app.coin;

import androidx.fragment.app.FragmentManager;

import callback.DialogCallback;
import dialog.CustomDialogFragment;

/**
 * A message in CustomDialogFragment without yes/no buttons; its dismiss card closes it.
 */
public final class MessageDialog {
    public static void show(FragmentManager manager, String message) {
        // All three answers do nothing here, so the caller never learns how the dialog was closed.
        CustomDialogFragment.newInstance(new DialogCallback() {
            @Override
            public void onYesClicked() {
            }

            @Override
            public void onNoClicked() {
            }

            @Override
            public void onDismissClicked() {
            }
        }, message, false, "", "").show(manager, "");
    }
}
