/*
 * Handles a splash dialog button. Mode 0 continues to the main screen, and any other mode opens
 * this app's store details page, built from the package name, then finishes the splash activity.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.dramebex.gifty.SplashActivity;

public final class SplashDialogClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final SplashActivity activity;

    /**
     * which is ignored, so only mode, fixed at construction, decides the action.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            case 0 -> activity.continueToMain();
            default -> {
                activity.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse(String.format("%s%s", "https://play.google.com/store/apps/details?id=",
                                activity.getPackageName()))));
                activity.finish();
            }
        }
    }

    public SplashDialogClickListener(SplashActivity splashActivity, int mode) {
        this.mode = mode;
        this.activity = splashActivity;
    }
}
