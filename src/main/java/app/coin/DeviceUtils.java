package app.coin;

import android.content.Context;

/** Same as DeviceIdUtil. */
public final class DeviceUtils {
    public static String getDeviceId(Context context) {
        return DeviceIdUtil.getUserId(context);
    }
}
