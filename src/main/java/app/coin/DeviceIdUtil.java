/*
 * Gives each install a stable id and reads it back from the preferences on later calls.
 */
package app.coin;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * This install's id: a random UUID made on first use and kept in the "SETTING" preferences.
 */
public final class DeviceIdUtil {
    public static String getUserId(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("SETTING", 0);
        String id = preferences.getString("USER_ID", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            // apply writes in the background, yet the id returned now matches what later calls
            // read.
            preferences.edit().putString("USER_ID", id).apply();
        }
        return id;
    }
}
