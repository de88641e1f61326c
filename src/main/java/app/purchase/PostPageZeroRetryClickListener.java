/*
 * On each click of its view, calls goToPage(0) on the PostFragment given at construction.
 */
package app.purchase;

import android.view.View;

public final class PostPageZeroRetryClickListener implements View.OnClickListener {
    public final PostFragment fragment;

    public PostPageZeroRetryClickListener(PostFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.goToPage(0);
    }
}
