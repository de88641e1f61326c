/*
 * Checks CoinManager's Firestore record and local token count together under Robolectric. Saving
 * writes the coin count into users/<device id> and loading copies it into the local tokens, while
 * a missing user or sign-in leads to sign-in or record creation first. Each test resets the
 * database, injected failures, preference cache and logged analytics events, then identifies the
 * user by DeviceIdUtil's id. Results are awaited by polling for callback names appended to calls.
 */
package app.coin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.dramebex.gifty.model.CoinModel;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.callback.CoinCallback;
import app.prefs.PreferenceUtil;
import testutil.Loopers;

@RunWith(RobolectricTestRunner.class)
public class CoinManagerTest {
    private final FirebaseFirestore db = FirebaseFirestore.getInstance();
    private final FirebaseAuth auth = FirebaseAuth.getInstance();
    private final List<String> calls = new ArrayList<>();
    /**
     * Records each callback by name; saving reports created and loading reports saved, and the
     * tests wait on exactly those.
     */
    private final CoinCallback callback = new CoinCallback() {
        public void onError() { calls.add("error"); }
        public void onCreated() { calls.add("created"); }
        public void onSaved() { calls.add("saved"); }
    };
    private Activity activity;
    private String id;

    @Before
    public void setUp() {
        db.clear();
        db.setFailure(null);
        auth.setSignInError(null);
        PreferenceUtil.cache.clear();
        FirebaseAnalytics.events.clear();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        id = DeviceIdUtil.getUserId(activity);
    }

    private CoinModel stored() {
        // Reads the document straight from the database, waits for the task and maps it to
        // CoinModel, so assertions see the stored record, not the local count.
        Task<DocumentSnapshot> task = db.collection("users").document(id).get();
        Loopers.waitFor(task::isComplete);
        return task.getResult().toObject(CoinModel.class);
    }

    /** A saved count merges into the record (keeping the id); loading copies it to TOKENS. */
    @Test
    public void savesAndLoadsCoinCount() {
        // Seeds a record with the id and count 1; after saving 7 the id must still be there.
        db.collection("users").document(id).set(new CoinModel(id, 1));
        CoinManager.instance.saveCoinCount(activity, id, 7, callback);
        Loopers.waitFor(() -> calls.contains("created"));
        assertEquals(id, stored().getId());
        assertEquals(7, (int) stored().getCoinCount());
        CoinManager.instance.loadUser(activity, callback);
        Loopers.waitFor(() -> calls.contains("saved"));
        assertEquals(7, CoinManager.getTokens(activity));
    }

    /** Without a user, loading signs in and creates the record with 0 and FIRST_COIN. */
    @Test
    public void loadingAbsentUserCreatesIt() {
        // Tokens start at 5, so reading 0 afterwards shows loading overwrote the local count from
        // the new record.
        CoinManager.addTokens(activity, 5);
        auth.signOut();
        CoinManager.instance.loadUser(activity, callback);
        Loopers.waitFor(() -> calls.contains("saved"));
        assertEquals(0, (int) stored().getCoinCount());
        assertEquals(0, CoinManager.getTokens(activity));
        assertEquals(Boolean.TRUE, PreferenceUtil.cache.get("FIRST_COIN"));
    }

    /** Saving with no current user signs in first. */
    @Test
    public void savingSignedOutSignsInFirst() {
        auth.signOut();
        CoinManager.instance.saveCoinCount(activity, id, 3, callback);
        Loopers.waitFor(() -> calls.contains("created"));
        // Shows the save signed in rather than failing for want of a user.
        assertNotNull(auth.getCurrentUser());
        assertEquals(3, (int) stored().getCoinCount());
    }

    /** A failed read and a failed sign-in each reach onError and log their event. */
    @Test
    public void errorsReachCallbackAndAnalytics() {
        db.setFailure(new Exception("offline"));
        CoinManager.instance.loadUser(activity, callback);
        Loopers.waitFor(() -> calls.contains("error"));
        assertTrue(FirebaseAnalytics.events.contains("ERROR_LOG_GET_COIN"));

        // Cleared so the wait below sees the second error, not the one already recorded.
        calls.clear();
        auth.signOut();
        auth.setSignInError(new Exception("no network"));
        new CoinManager();
        CoinManager.instance.saveCoinCount(activity, id, 1, callback);
        Loopers.waitFor(() -> calls.contains("error"));
        assertTrue(FirebaseAnalytics.events.contains("ERROR_SIGNIN"));
    }
}
