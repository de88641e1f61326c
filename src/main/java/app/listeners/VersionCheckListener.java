/*
 * Receives the version-check answer on the splash screen and decides where the splash goes next.
 * Every path ends either in SplashActivity.continueToMain or in a dialog that cannot be cancelled,
 * so the user must pick a button. The static review flag is how the answer reaches MainActivity,
 * which the splash starts next.
 */
package app.listeners;

import android.app.AlertDialog;
import android.content.pm.PackageManager;

import androidx.core.content.pm.PackageInfoCompat;

import com.dramebex.gifty.R;
import com.dramebex.gifty.SplashActivity;
import com.dramebex.gifty.model.NewAppModel;
import com.dramebex.gifty.model.VersionCheckModel;

import app.prefs.PreferenceUtil;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Answer of the app-version request: keeps the special pack and the review flag, then sends a
 * moved app to its new listing, offers an update for a newer build, or goes on to the main screen.
 */
public final class VersionCheckListener implements Callback<VersionCheckModel> {
    /** Whether the last answer asked for the review prompt; MainActivity reads and clears it. */
    public static boolean review;
    public final SplashActivity activity;

    public VersionCheckListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<VersionCheckModel> call, Response<VersionCheckModel> response) {
        VersionCheckModel model = response.body();
        // Retrofit gives no body for error responses, so these go on to the main screen with
        // nothing saved.
        if (model == null) {
            activity.continueToMain();
            return;
        }
        // Saved before any dialog, so the pack and the flag are kept even when the user is sent
        // away.
        PreferenceUtil.save(model.getSpecialPack(), "SPECIAL_PACK_MODEL");
        review = model.isReview();
        NewAppModel app = model.getAppsN();
        // A moved app is checked first and wins over an update offer.
        if (app != null && app.isRemove()) {
            new AlertDialog.Builder(activity).setMessage(app.getMessage()).setCancelable(false)
                    .setPositiveButton(R.string.btn_new_app, new VersionUpdateClickListener(activity, model)).show();
        } else if (model.getBuildVersion() > installedVersion()) {
            new AlertDialog.Builder(activity).setTitle(R.string.update_title).setMessage(R.string.update_message)
                    .setCancelable(false)
                    .setPositiveButton(R.string.btn_update, new SplashDialogClickListener(activity, 1))
                    .setNegativeButton(R.string.btn_later, new SplashDialogClickListener(activity, 0)).show();
        } else {
            activity.continueToMain();
        }
    }

    @Override
    public void onFailure(Call<VersionCheckModel> call, Throwable t) {
        activity.continueToMain();
    }

    /** The installed build's version code. */
    private long installedVersion() {
        try {
            return PackageInfoCompat.getLongVersionCode(activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0));
        } catch (PackageManager.NameNotFoundException e) {
            // An unknown package gives the largest value, so no update is ever offered.
            return Long.MAX_VALUE;
        }
    }
}
