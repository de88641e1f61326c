/*
 * Click listener that calls dismiss on the given HowToUseFragment's coinCallback each time its
 * view is clicked.
 */
package app.purchase;

import android.view.View;

public final class HowToCoinClickListener implements View.OnClickListener {
    public final HowToUseFragment fragment;

    public HowToCoinClickListener(HowToUseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.coinCallback.dismiss();
    }
}
