package coin;

import androidx.fragment.app.FragmentManager;

import app.coin.MessageDialog;

/** Same as MessageDialog. */
public final class DialogUtil {
    public static void show(FragmentManager manager, String message) {
        MessageDialog.show(manager, message);
    }
}
