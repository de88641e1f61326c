package app.coin;

import androidx.fragment.app.FragmentManager;

/** Same as MessageDialog. */
public final class DialogUtil {
    public static void show(FragmentManager manager, String message) {
        MessageDialog.show(manager, message);
    }
}
