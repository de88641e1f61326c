/*
 * Reports whether an activity can still be used; a null activity counts as inactive.
 */
package app.coin;

import android.app.Activity;

public final class ActivityUtil {
    /** True while activity exists and is neither finishing nor destroyed. */
    public static boolean isActive(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }
}
