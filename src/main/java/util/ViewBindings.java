package util;

import android.view.View;

import app.common.CommonUtils;

/** The view lookup of the dialogs' bindings; CommonUtils does the work. */
public final class ViewBindings {
    public static View findChildViewById(int id, View root) {
        return CommonUtils.findChildViewById(id, root);
    }
}
