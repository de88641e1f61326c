/*
 * Builds the pager with its three pages and shares its loading dialog with them through
 * BaseFragment. The page numbers used by goToPage follow the order in which onCreate adds the
 * fragments, so changing that order also changes what callers such as dismiss open. The review
 * prompt shows at most once for each true value of VersionCheckListener.review.
 */
package com.dramebex.gifty;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager2.widget.ViewPager2;

import app.callback.HostCallback;
import app.coin.CoinManager;
import app.coin.DeviceIdUtil;
import app.common.LoadingDialog;
import app.listeners.ReviewLauncher;
import app.listeners.VersionCheckListener;
import app.purchase.HowToUseFragment;
import app.purchase.PostFragment;
import app.purchase.PurchaseFragment;
import app.ui.adapter.TabPagerAdapter;
import dialog.CustomDialogFragment;

/**
 * Main screen: a pager of the how-to (0), post (1) and store (2) pages, host callback of every
 * page (BaseFragment takes it on attach), and the review prompt when the version answer asks.
 */
public class MainActivity extends AppCompatActivity implements HostCallback {
    /** The screen's views. */
    public static final class Binding {
        public ViewPager2 viewPager;
    }

    public Binding binding;
    public LoadingDialog loadingDialog;
    /** Set once ReviewLauncher has asked for the review flow. */
    public boolean reviewRequested;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        binding = new Binding();
        binding.viewPager = findViewById(R.id.view_pager);
        loadingDialog = new LoadingDialog(this);
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(), getLifecycle());
        adapter.fragments.add(new HowToUseFragment());
        adapter.fragments.add(new PostFragment());
        adapter.fragments.add(new PurchaseFragment());
        binding.viewPager.setAdapter(adapter);
        if (VersionCheckListener.review) {
            // Cleared before the dialog shows, so a recreated activity does not prompt again.
            VersionCheckListener.review = false;
            // The dialog shows subtitle on its yes button and message on its no button.
            CustomDialogFragment.newInstance(new ReviewLauncher(this), getString(R.string.review_title), true,
                    getString(R.string.review_yes), getString(R.string.review_no)).show(getSupportFragmentManager(), "review");
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissed before the window goes away, so an open dialog does not outlive the activity.
        hideLoading();
        super.onDestroy();
    }

    /** Shows page n: 0 how-to, 1 post, 2 store. */
    public void goToPage(int n) {
        binding.viewPager.setCurrentItem(n);
    }

    /** The coin shortcut: the store page. */
    @Override
    public void dismiss() {
        goToPage(2);
    }

    @Override
    public void showLoading() {
        // Skips a finishing activity and a dialog that is already showing, so repeated calls show
        // it only once.
        if (!isFinishing() && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        // Only a showing dialog is dismissed, so a call with nothing shown does nothing.
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /** Saves the token count to the user's record. */
    @Override
    public void refresh() {
        // Reads the count with CoinManager.getTokens and saves it under this install's id, passing
        // null as the last argument.
        CoinManager.instance.saveCoinCount(this, DeviceIdUtil.getUserId(this), CoinManager.getTokens(this), null);
    }

    /** No review flow: the prompt ends without one. */
    public void onReviewUnavailable() {
        // Only the loading dialog is closed.
        hideLoading();
    }
}
