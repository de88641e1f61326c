/*
 * Holds a PostFragment and, on each click of its view, calls dismiss on that fragment's
 * coinCallback.
 */
package app.purchase;

import android.view.View;

public final class PostDismissClickListener implements View.OnClickListener {
    public final PostFragment fragment;

    public PostDismissClickListener(PostFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.coinCallback.dismiss();
    }
}
