package app.util;

import android.view.View;

import app.common.CommonUtils;

/** The view lookup of the adapters' bindings; CommonUtils does the work. */
public final class ViewUtils {
    public static View findChildViewById(int id, View root) {
        return CommonUtils.findChildViewById(id, root);
    }
}
