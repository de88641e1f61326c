/*
 * Covers the launch path and the main screen. SplashActivity signs in, retries and checks the
 * version before reaching MainActivity; VersionCheckListener's answers are driven directly. On
 * MainActivity the tests cover the pager shortcuts, the loading dialog, refresh into Firestore and
 * the review prompt. Static state is set per test: the FirebaseAuth sign-in error,
 * PreferenceUtil.cache and VersionCheckListener.review. reset() clears the sign-in error after
 * each test.
 */
package com.dramebex.gifty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import app.coin.CoinManager;
import app.coin.DeviceIdUtil;
import app.listeners.SwitchCallback;
import app.listeners.VersionCheckListener;
import app.prefs.PreferenceUtil;
import app.purchase.HowToUseFragment;
import com.dramebex.gifty.model.CoinModel;
import com.dramebex.gifty.model.NewAppModel;
import com.dramebex.gifty.model.SpecialProductModel;
import com.dramebex.gifty.model.VersionCheckModel;
import com.google.android.play.core.review.testing.FakeReviewManager;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import dialog.CustomDialogFragment;

import java.io.IOException;
import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import retrofit2.Response;
import testutil.Loopers;
import testutil.TestApi;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @After
    public void reset() {
        FirebaseAuth.getInstance().setSignInError(null);
    }

    /**
     * Idles the main looper, then names the splash's next started intent. An intent with a
     * component gives its class name; one that opens a URI gives its data string.
     */
    private static String next(SplashActivity splash) {
        shadowOf(Looper.getMainLooper()).idle();
        android.content.Intent intent = shadowOf(splash).getNextStartedActivity();
        return intent.getComponent() != null ? intent.getComponent().getClassName() : intent.getDataString();
    }

    /** Sign-in and the version answer from the API replacement lead to the main screen; the special pack is kept. */
    @Test
    public void launchReachesMain() {
        TestApi.start();
        // The cache is cleared so that any SPECIAL_PACK_MODEL found afterwards comes from this
        // launch.
        PreferenceUtil.cache.clear();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // isFinishing turns true once the splash has moved on to the next screen.
        Loopers.waitFor(splash::isFinishing);
        assertEquals(MainActivity.class.getName(), next(splash));
        // The launch is expected to cache the special pack with 7 coins.
        assertEquals(7, ((SpecialProductModel) PreferenceUtil.cache.get("SPECIAL_PACK_MODEL")).getCoin());
    }

    /** Offline goes on without asking for the version. */
    @Test
    public void offlineGoesStraightOn() throws Exception {
        TestApi.start();
        PreferenceUtil.cache.clear();
        // Clearing the active network info makes the device look offline before the splash is
        // built.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), next(splash));
        // The pause and the extra idle give any background reply time to arrive. The cache staying
        // empty shows that no version request stored a pack.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(PreferenceUtil.cache.get("SPECIAL_PACK_MODEL"));
    }

    /** A failed sign-in is retried every 2 s; past the retries the message shows. */
    @Test
    public void signInFailureRetriesThenShowsMessage() {
        FirebaseAuth.getInstance().setSignInError(new Exception("no network"));
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Each pass idles, checks the remaining count, then moves the clock 2 s to fire the next
        // retry. The count goes 3, 2, 1, 0, -1, and the message fragment must appear only at -1.
        for (int left = 3; left >= -1; left--) {
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(left, splash.retriesLeft);
            // Exactly one fragment means only the message dialog has been added.
            assertEquals(left < 0, splash.getSupportFragmentManager().getFragments().size() == 1);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        }
        CustomDialogFragment message = (CustomDialogFragment) splash.getSupportFragmentManager().getFragments().get(0);
        assertEquals(splash.getString(R.string.message_check_internet_connection), message.title);
        // The error is also expected to be logged as the splash_error_1 analytics event.
        assertTrue(FirebaseAnalytics.events.contains("splash_error_1"));
    }

    /** Moved app, update offer and its two buttons, same build and failure. */
    @Test
    public void versionGate() {
        // A failing sign-in keeps the splash from moving on by itself, so only the listener calls
        // below start activities.
        FirebaseAuth.getInstance().setSignInError(new Exception("stay on the splash"));
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        VersionCheckListener listener = new VersionCheckListener(splash);
        VersionCheckModel model = new VersionCheckModel();
        NewAppModel app = new NewAppModel();
        // With remove set, the message is shown in an alert. Its positive button opens the new
        // app's address and finishes the splash.
        app.setRemove(true);
        app.setMessage("We moved");
        app.setNewAppUrl("https://example.com/new");
        model.setAppsN(app);
        listener.onResponse(null, Response.success(model));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("We moved", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("https://example.com/new", next(splash));
        assertTrue(splash.isFinishing());

        app.setRemove(false);
        // With remove off, build version 2 brings the update offer. The positive button opens the
        // app's store page and the negative one goes on to MainActivity.
        model.setBuildVersion(2);
        for (int button : new int[]{DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE}) {
            listener.onResponse(null, Response.success(model));
            ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
            assertEquals(button == DialogInterface.BUTTON_POSITIVE
                    ? "https://play.google.com/store/apps/details?id=com.dramebex.gifty" : MainActivity.class.getName(), next(splash));
        }
        // Build version 1 gets no offer and goes straight to MainActivity. A failed version
        // request also goes on to MainActivity.
        model.setBuildVersion(1);
        listener.onResponse(null, Response.success(model));
        assertEquals(MainActivity.class.getName(), next(splash));
        listener.onFailure(null, new IOException("down"));
        assertEquals(MainActivity.class.getName(), next(splash));
    }

    /** The coin shortcut opens the store, goToPage moves the pager, loading and refresh. */
    @Test
    public void pagesLoadingAndRefresh() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HowToUseFragment[] guide = new HowToUseFragment[1];
        Loopers.waitFor(() -> {
            // The first page's fragment is found by its tag f0. Its binding is polled because the
            // view may not be created yet.
            guide[0] = (HowToUseFragment) main.getSupportFragmentManager().findFragmentByTag("f0");
            return guide[0] != null && guide[0].binding != null;
        });
        ((View) guide[0].binding.cardCoin).performClick();
        assertEquals(2, main.binding.viewPager.getCurrentItem());
        main.goToPage(1);
        assertEquals(1, main.binding.viewPager.getCurrentItem());
        main.showLoading();
        assertTrue(main.loadingDialog.isShowing());
        main.hideLoading();
        assertFalse(main.loadingDialog.isShowing());

        // refresh is expected to save the local token count into the user's Firestore record. The
        // wait ends when the two match.
        CoinManager.addTokens(main, 3);
        main.refresh();
        Loopers.waitFor(() -> {
            CoinModel saved = FirebaseFirestore.getInstance().collection("users").document(DeviceIdUtil.getUserId(main)).get().getResult().toObject(CoinModel.class);
            return saved != null && saved.getCoinCount() == CoinManager.getTokens(main);
        });
    }

    /** The prompt's yes asks for the review; the flow's answer reaches SwitchCallback, a failed launch onReviewUnavailable. */
    @Test
    public void reviewPrompt() {
        // The flag is set before MainActivity is built. It is expected to be cleared once the
        // prompt shows, so the prompt appears only once.
        VersionCheckListener.review = true;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        CustomDialogFragment prompt = (CustomDialogFragment) main.getSupportFragmentManager().findFragmentByTag("review");
        assertEquals(main.getString(R.string.review_title), prompt.title);
        assertFalse(VersionCheckListener.review);
        ((View) prompt.binding.yesButton).performClick();
        // Yes is expected to mark the review as requested and show the loading dialog while the
        // flow is fetched.
        assertTrue(main.reviewRequested);
        assertTrue(main.loadingDialog.isShowing());

        FakeReviewManager manager = new FakeReviewManager(main);
        // The ReviewInfo comes from the same manager, so the launch succeeds. This must hide
        // loading and log show_review_in_app_review.
        new SwitchCallback(0, main, manager).onComplete(manager.requestReviewFlow());
        assertFalse(main.loadingDialog.isShowing());
        assertTrue(FirebaseAnalytics.events.contains("show_review_in_app_review"));

        // A manager that never issued this ReviewInfo fails the launch.
        new SwitchCallback(0, main, new FakeReviewManager(main)).onComplete(manager.requestReviewFlow());
        // Loading is shown again so the test can see onReviewUnavailable hide it after the failed
        // launch, which logs error_in_app_review.
        main.showLoading();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(main.loadingDialog.isShowing());
        assertTrue(FirebaseAnalytics.events.contains("error_in_app_review"));
    }

    /** Closing the prompt takes the pager back to the how-to page. */
    @Test
    public void reviewPromptDismissResetsPager() {
        VersionCheckListener.review = true;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The pager is moved away first, so going back to page 0 on dismiss can be seen.
        main.goToPage(2);
        CustomDialogFragment prompt = (CustomDialogFragment) main.getSupportFragmentManager().findFragmentByTag("review");
        ((View) prompt.binding.dismissView).performClick();
        assertEquals(0, main.binding.viewPager.getCurrentItem());
    }
}
