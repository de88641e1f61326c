/*
 * Keeps values in a process-wide map and mirrors the simple ones to the preferences. The map is
 * filled even before init, but nothing saved before init reaches the preferences.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

/**
 * Kept values: every value stays in cache for this process; after init, booleans, numbers and
 * strings are also written to the app's "SETTING" preferences.
 */
public class PreferenceUtil {
    public static final Map<String, Object> cache = new HashMap<>();
    public static Context context;

    /** Called once at launch with any context of the app. */
    public static void init(Context context) {
        // Keeps the application context, so the static field never holds an activity.
        PreferenceUtil.context = context.getApplicationContext();
    }

    public static void save(Object value, String key) {
        cache.put(key, value);
        if (context == null) {
            return;
        }
        SharedPreferences.Editor editor = context.getSharedPreferences("SETTING", 0).edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        }
        editor.apply();
    }
}
