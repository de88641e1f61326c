/*
 * Gives every page of the main screen its host and the host's loading dialog, both taken once in
 * onAttach, so goToPage and setLoading work only after the page is attached. Both hand their work
 * on to the host.
 */
package app.base;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.callback.HostCallback;
import app.common.LoadingDialog;
import com.dramebex.gifty.MainActivity;

/**
 * Base of the main screen's pages: the host activity, the host callback (taken from the host when
 * it implements HostCallback) and the host's loading dialog, which the host callback's
 * hideLoading closes.
 */
public class BaseFragment extends Fragment {
    public FragmentActivity activity;
    public HostCallback coinCallback;
    public LoadingDialog loadingDialog;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a FragmentActivity or this cast throws; coinCallback and loadingDialog
        // stay null for hosts that are not a HostCallback or a MainActivity.
        this.activity = (FragmentActivity) context;
        if (context instanceof HostCallback) {
            this.coinCallback = (HostCallback) context;
        }
        if (context instanceof MainActivity) {
            this.loadingDialog = ((MainActivity) context).loadingDialog;
        }
    }

    /** Shows page n of the main screen's pager. */
    public void goToPage(int n) {
        ((MainActivity) this.activity).goToPage(n);
    }

    /** 0 shows the loading dialog, any other value closes it; nothing happens without one. */
    public void setLoading(int state) {
        if (this.loadingDialog == null) {
            return;
        }
        // Only 0 shows the dialog, so 1 and -1 both close it.
        if (state == 0) {
            this.loadingDialog.show();
        } else {
            this.loadingDialog.dismiss();
        }
    }
}
