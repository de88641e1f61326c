/*
 * Handles the outcome of the splash screen's startup task. On success it loads the user and, when
 * online, queues a version check whose response goes to VersionCheckListener; offline it skips
 * straight to the main screen. On failure it retries through SplashRetryTask while retriesLeft is
 * zero or more, and shows the connection message only once retriesLeft is below zero.
 */
package app.listeners;

import app.coin.AppUtils;
import app.coin.CoinManager;
import app.coin.MessageDialog;

import com.dramebex.gifty.R;
import com.dramebex.gifty.SplashActivity;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import common.Services;

public final class SplashResultListener implements OnSuccessListener, OnFailureListener {

    public final SplashActivity activity;

    @Override
    public void onSuccess(Object authResult) {
        CoinManager.instance.loadUser(activity, null);
        if (AppUtils.isOnline(activity)) {
            Services.getInstance().appVersion().enqueue(new VersionCheckListener(activity));
        } else {
            activity.continueToMain();
        }
    }

    @Override
    public void onFailure(Exception e) {
        if (activity.retriesLeft < 0) {
            if (AppUtils.isOnline(activity)) {
                // The event is logged only when online, so a plain lack of connectivity is not
                // reported as this error.
                CoinManager.instance.logEvent(activity, "splash_error_1", null, null);
            }
            MessageDialog.show(activity.getSupportFragmentManager(), activity.getString(R.string.message_check_internet_connection));
        } else {
            // Retries after 2 seconds.
            AppUtils.runDelayed(2000L, new SplashRetryTask(activity));
        }
    }

    public SplashResultListener(SplashActivity activity) {
        this.activity = activity;
    }
}
