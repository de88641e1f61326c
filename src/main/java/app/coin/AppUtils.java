/*
 * Each helper stands alone and keeps no state; the Handler that runDelayed makes is not kept, so a
 * posted task cannot be removed afterwards.
 */
package app.coin;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

/**
 * Small device helpers: connectivity, delayed work on the main thread, dp to pixels.
 */
public final class AppUtils {
    /** True when the active network is connected. */
    public static boolean isOnline(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service and no active network both count as offline.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** Runs task on the main thread after delayMillis. */
    public static void runDelayed(long delayMillis, Runnable task) {
        new Handler(Looper.getMainLooper()).postDelayed(task, delayMillis);
    }

    public static float dpToPx(Context context, int dp) {
        // The result is not rounded: 15 dp at density 1.5 gives 22.5f.
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
