/*
 * Runs one retry of the splash sign-in.
 */
package app.listeners;

import com.dramebex.gifty.SplashActivity;

/** Signs in again after a failed attempt, with one retry fewer left. */
public final class SplashRetryTask implements Runnable {
    public final SplashActivity activity;

    public SplashRetryTask(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Decremented first, so the attempt that follows sees the lowered count.
        activity.retriesLeft--;
        activity.signIn();
    }
}
