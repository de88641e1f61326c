/*
 * Sends the user to this app's own details page, which it finds by package name.
 */
package app.coin;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * After a refused permission, opens the app's system settings page so the user can grant it there.
 */
public final class PermissionHelper {
    public static void onPermissionDenied(Activity activity) {
        try {
            activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", activity.getPackageName(), null)));
        } catch (Exception ignored) {
        }
    }
}
