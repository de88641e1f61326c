/*
 * Click listener holding a HowToUseFragment; each click calls that fragment's goToPage with page
 * index 1.
 */
package app.purchase;

import android.view.View;

public final class HowToPageOneRetryClickListener implements View.OnClickListener {
    public final HowToUseFragment fragment;

    public HowToPageOneRetryClickListener(HowToUseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.goToPage(1);
    }
}
