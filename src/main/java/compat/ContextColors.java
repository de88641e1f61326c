package compat;

import android.content.Context;

import androidx.core.content.ContextCompat;

/** Colour lookup of the dialogs. */
public final class ContextColors {
    public static int getColor(Context context, int id) {
        return ContextCompat.getColor(context, id);
    }
}
