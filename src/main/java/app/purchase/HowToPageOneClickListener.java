/*
 * On each click of its view, moves the held HowToUseFragment to page 1 by calling goToPage(1).
 */
package app.purchase;

import android.view.View;

public final class HowToPageOneClickListener implements View.OnClickListener {
    public final HowToUseFragment fragment;

    public HowToPageOneClickListener(HowToUseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.goToPage(1);
    }
}
