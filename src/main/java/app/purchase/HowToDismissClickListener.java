/*
 * Click listener bound to a HowToUseFragment; any click of its view calls dismiss on that
 * fragment's coinCallback.
 */
package app.purchase;

import android.view.View;

public final class HowToDismissClickListener implements View.OnClickListener {
    public final HowToUseFragment fragment;

    public HowToDismissClickListener(HowToUseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.coinCallback.dismiss();
    }
}
