/*
 * Click listener that sends the given HowToUseFragment to page 1 through goToPage on every click.
 */
package app.purchase;

import android.view.View;

public final class HowToNextClickListener implements View.OnClickListener {
    public final HowToUseFragment fragment;

    public HowToNextClickListener(HowToUseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.goToPage(1);
    }
}
