package app.coin;

import android.app.Activity;

import java.util.Random;

public final class ActivityUtil {
    public static final Random random = new Random();

    /** True while activity exists and is neither finishing nor destroyed. */
    public static boolean isActive(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }
}
