/*
 * Drives the post page of MainActivity's pager through link submission. Setup starts TestApi,
 * opens page 1 and polls until the PostFragment has its binding. Each test types a link, clicks
 * the post button and idles the main looper, then looks at which DialogFragment is showing, the
 * pager page, the loading dialog and any started activity. The cases are malformed links, no
 * tokens, replies with and without a usable post, and request failure with and without an active
 * network. TestApi.start runs again after every test, because the failure test sets the
 * gifty.api.url system property.
 */
package app.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import app.coin.CoinManager;
import com.dramebex.gifty.MainActivity;
import com.dramebex.gifty.R;
import com.dramebex.gifty.model.response.PostInfoResponseModel;
import com.dramebex.gifty.ui.rule.GiveawayRuleActivity;
import dialog.CustomDialogFragment;
import dialog.InvalidLinkDialogFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import retrofit2.Response;

import testutil.Loopers;
import testutil.TestApi;

@RunWith(RobolectricTestRunner.class)
public class PostFragmentTest {
    /**
     * In the reply test the API answers this link with post id 3001, and the reply's url is
     * expected to equal this link.
     */
    static final String LINK = "https://www.instagram.com/p/GIFT01/";
    MainActivity activity;
    PostFragment post;

    /** The post page on the main screen's pager, with MainActivity as its host callback. */
    @Before
    public void host() {
        TestApi.start();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The post fragment may not exist yet right after the page change, so setup polls until
        // both the fragment and its binding are there.
        activity.goToPage(1);
        Loopers.waitFor(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (f instanceof PostFragment) post = (PostFragment) f;
            }
            return post != null && post.binding != null;
        });
    }

    @After
    public void resetUrl() {
        TestApi.start();
    }

    /**
     * The main looper is idled after the click so that the check of the link, and any dialog it
     * queues, finish before the caller asserts. Network replies come later, so callers that expect
     * one wait with Loopers.waitFor.
     */
    void submit(String link) {
        post.binding.postEdit.setText(link);
        post.requireView().findViewById(R.id.post_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the first DialogFragment in the manager, or null if there is none. The tests close
     * each dialog before the next submit, so at most one is present.
     */
    DialogFragment dialog() {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment) return (DialogFragment) f;
        }
        return null;
    }

    /**
     * The dismiss is committed on the main looper, so the looper is idled here. Without that, the
     * next dialog() call could still find the old dialog.
     */
    void closeDialog() {
        dialog().dismiss();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void badLinksShowInvalidLinkDialog() {
        // An empty link, a blank one, an http scheme, another host and an upper-case scheme must
        // each bring the invalid-link dialog. The last case shows the scheme check is expected to
        // be case-sensitive.
        for (String link : new String[]{"", "   ", "http://instagram.com/p/GIFT01/", "https://example.com/p/GIFT01/", "HTTPS://instagram.com/p/GIFT01/"}) {
            submit(link);
            assertTrue(link, dialog() instanceof InvalidLinkDialogFragment);
            closeDialog();
        }
        // After all the rejections the loading dialog is not showing and the pager is still on
        // page 1.
        assertFalse(activity.loadingDialog.isShowing());
        assertEquals(1, activity.binding.viewPager.getCurrentItem());
    }

    @Test
    public void noTokenGoesToStore() {
        // No tokens are credited in this test, so the submit is expected to switch the pager to
        // the store page and show the not-enough-coin dialog.
        submit(LINK);
        assertEquals(2, activity.binding.viewPager.getCurrentItem());
        assertEquals(post.getString(R.string.txt_not_enough_coin), ((CustomDialogFragment) dialog()).title);
    }

    /** A known post opens the rule screen with the reply; an unknown one, or a reply without id
     *  or message, the invalid-link dialog; the loading dialog is gone after each. */
    @Test
    public void replyOpensRuleScreenOrInvalidLinkDialog() {
        // One token is enough for the request to go ahead.
        CoinManager.addTokens(activity, 1);
        post.binding.postEdit.setText(LINK);
        // The click is done without submit because the loading dialog must be checked before the
        // looper runs and the reply is handled.
        post.requireView().findViewById(R.id.post_btn).performClick();
        assertTrue(activity.loadingDialog.isShowing());
        // peekNextStartedActivity leaves the intent in place, so the following
        // getNextStartedActivity still returns it.
        Loopers.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(GiveawayRuleActivity.class.getName(), intent.getComponent().getClassName());
        PostInfoResponseModel reply = (PostInfoResponseModel) intent.getSerializableExtra("KEY_POST");
        assertEquals("3001", reply.getId());
        assertEquals(LINK, reply.getUrl());
        assertFalse(activity.loadingDialog.isShowing());

        // A post code the API does not know is expected to end in the invalid-link dialog, with
        // the loading dialog hidden.
        submit("https://instagram.com/p/NOPE00/");
        Loopers.waitFor(() -> dialog() instanceof InvalidLinkDialogFragment);
        assertFalse(activity.loadingDialog.isShowing());
        closeDialog();

        // The loading dialog is shown by hand first, so the test can see the callback hide it.
        activity.showLoading();
        // A null Call is passed, so onResponse must work from the Response alone. An empty model,
        // with no id and no message, is expected to count as an invalid link.
        new PostInfoCallback(post, LINK).onResponse(null, Response.success(new PostInfoResponseModel()));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog() instanceof InvalidLinkDialogFragment);
        assertFalse(activity.loadingDialog.isShowing());
    }

    @Test
    public void failureShowsErrorOrOfflineMessage() {
        CoinManager.addTokens(activity, 1);
        // The API address is changed to a local port where nothing is expected to listen, so the
        // request fails while the network still looks active.
        System.setProperty("gifty.api.url", "http://localhost:1/");
        submit(LINK);
        Loopers.waitFor(() -> dialog() instanceof CustomDialogFragment);
        String offline = post.getString(R.string.message_check_internet_connection);
        // While a network is active, the failure dialog's title must not be the offline message.
        assertNotEquals(offline, ((CustomDialogFragment) dialog()).title);
        assertFalse(activity.loadingDialog.isShowing());
        closeDialog();

        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Clearing the active network info makes the device look offline, and the same failure
        // must then show the offline message as the title.
        shadowOf(cm).setActiveNetworkInfo(null);
        submit(LINK);
        Loopers.waitFor(() -> dialog() instanceof CustomDialogFragment);
        assertEquals(offline, ((CustomDialogFragment) dialog()).title);
    }
}
