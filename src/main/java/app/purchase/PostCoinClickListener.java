/*
 * Click listener that calls dismiss on the held PostFragment's coinCallback whenever its view is
 * clicked.
 */
package app.purchase;

import android.view.View;

public final class PostCoinClickListener implements View.OnClickListener {
    public final PostFragment fragment;

    public PostCoinClickListener(PostFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.coinCallback.dismiss();
    }
}
