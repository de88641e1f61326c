/*
 * When launching the in-app review flow fails, tells the main activity the review is unavailable
 * and logs an error_in_app_review event.
 */
package app.listeners;

import app.coin.CoinManager;

import com.dramebex.gifty.MainActivity;
import com.google.android.play.core.tasks.OnFailureListener;

public final class ReviewFailureListener implements OnFailureListener {
    public final MainActivity activity;

    public ReviewFailureListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onFailure(Exception e) {
        activity.onReviewUnavailable();
        CoinManager.instance.logEvent(activity, "error_in_app_review", null, null);
    }
}
