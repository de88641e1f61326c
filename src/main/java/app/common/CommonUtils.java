/*
 * Static helpers shared by the hand-written view bindings and by the callers of the API.
 */
package app.common;

import android.view.View;
import android.view.ViewGroup;

import common.Services;

/**
 * View lookup for the hand-written bindings, the null check of the data holders and the API
 * service.
 */
public final class CommonUtils {

    /**
     * Looks id up below each direct child of root, so root itself never matches. Null when root
     * is no ViewGroup or nothing has the id.
     */
    public static View findChildViewById(int id, View root) {
        if (!(root instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) root;
        for (int i = 0; i < group.getChildCount(); i++) {
            // findViewById also checks the view it is called on, so a direct child with the id
            // matches, as does any deeper view under it.
            View view = group.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }

    public static void checkNotNull(Object value) {
        if (value == null) {
            // Throws at the point of the check, with a fixed message.
            throw new NullPointerException("Argument must not be null");
        }
    }

    public static Services.Api getApiService() {
        return Services.getInstance();
    }
}
