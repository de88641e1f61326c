/*
 * A dialog button handler that opens the new app URL carried in the version-check response,
 * whichever button was pressed, and then finishes the splash activity.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.dramebex.gifty.SplashActivity;
import com.dramebex.gifty.model.VersionCheckModel;

public final class VersionUpdateClickListener implements DialogInterface.OnClickListener {
    public final SplashActivity activity;
    public final VersionCheckModel versionInfo;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(versionInfo.getAppsN().getNewAppUrl())));
        activity.finish();
    }

    public VersionUpdateClickListener(SplashActivity activity, VersionCheckModel versionInfo) {
        this.activity = activity;
        this.versionInfo = versionInfo;
    }
}
