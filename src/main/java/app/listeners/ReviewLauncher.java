/*
 * A dialog callback that asks Play Core for an in-app review. Yes requests the review info and
 * hands the result to a type-0 SwitchCallback, which launches the flow. Dismiss returns the pager
 * to its first page.
 */
package app.listeners;

import com.dramebex.gifty.MainActivity;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.tasks.Task;

import callback.DialogCallback;

public final class ReviewLauncher implements DialogCallback {
    public final MainActivity activity;
    public final boolean reviewEnabled;

    @Override
    public void onNoClicked() {
    }

    @Override
    public void onYesClicked() {
        // Skipped while the activity is finishing, so no loading indicator is shown over a closing
        // screen.
        if (!activity.isFinishing()) {
            activity.showLoading();
            ReviewManager reviewManager = ReviewManagerFactory.create(activity);
            Task<ReviewInfo> request = reviewManager.requestReviewFlow();
            activity.reviewRequested = true;
            request.addOnCompleteListener(new SwitchCallback(0, activity, reviewManager));
        }
    }

    @Override
    public void onDismissClicked() {
        if (reviewEnabled) {
            // false turns off the smooth-scroll animation.
            activity.binding.viewPager.setCurrentItem(0, false);
        }
    }

    public ReviewLauncher(MainActivity activity) {
        this.activity = activity;
        this.reviewEnabled = true;
    }
}
