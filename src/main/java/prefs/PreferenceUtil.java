package prefs;

import java.util.Map;

/** Same as app.prefs.PreferenceUtil. */
public final class PreferenceUtil {
    public static final Map<String, Object> cache = app.prefs.PreferenceUtil.cache;

    public static void put(Object value, String key) {
        app.prefs.PreferenceUtil.save(value, key);
    }
}
