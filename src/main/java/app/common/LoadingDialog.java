/*
 * Gives the screens one blocking progress overlay that only code can close.
 */
package app.common;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;

import com.dramebex.gifty.R;

/**
 * A spinner over a tinted background that the user cannot cancel.
 */
public class LoadingDialog extends Dialog {
    public LoadingDialog(Context context) {
        super(context);
        // Must run before setContentView, because the platform refuses window features once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(new ProgressBar(context));
        // Neither Back nor a tap outside closes it, so every show needs a matching dismiss.
        setCancelable(false);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context, R.color.loading_transparent)));
        }
    }
}
