/*
 * Click listener that moves the held PostFragment to page 0 through goToPage on every click.
 */
package app.purchase;

import android.view.View;

public final class PostPageZeroClickListener implements View.OnClickListener {
    public final PostFragment fragment;

    public PostPageZeroClickListener(PostFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.goToPage(0);
    }
}
