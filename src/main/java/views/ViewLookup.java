package views;

import android.view.View;

import app.common.CommonUtils;

/** The view lookup of the store page's binding; CommonUtils does the work. */
public final class ViewLookup {
    public static View findView(int id, View root) {
        return CommonUtils.findChildViewById(id, root);
    }
}
