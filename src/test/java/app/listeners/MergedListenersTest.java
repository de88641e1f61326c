/*
 * Checks DispatchListener and SwitchCallback, whose behaviour depends on the int kind given to the
 * constructor, by calling each method with a few kinds and asserting its result, its side effect
 * or a ClassCastException. It also checks countLength and SignInSuccessHandler's apply.
 */
package app.listeners;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.text.SpannableStringBuilder;

import app.coin.SignInSuccessHandler;
import app.message.MessageStreamEvent;
import campaign.CampaignEntry;
import campaign.CampaignRecord;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.firestore.core.Transaction;
import com.google.firebase.inappmessaging.internal.InstallationIdResult;
import com.google.firebase.inappmessaging.internal.i_2;
import com.google.firebase.inappmessaging.internal.j_2;
import io.reactivex.Flowable;
import rpc.RpcCall;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MergedListenersTest {
    @Test
    public void countLengthCountsCharactersAndNullAsZero() {
        assertEquals(3, new DispatchListener(0).countLength(new SpannableStringBuilder("abc")));
        assertEquals(0, new DispatchListener(0).countLength(null));
    }

    /** Listed kinds take their own argument type; any other kind falls to the default branch's cast. */
    @Test
    public void methodsRouteByKindAndFallToTheirDefault() {
        // Kind 28 returns true for an InstallationIdResult and kind 25 returns false for false;
        // kind 0 casts the same result to another type and throws.
        assertTrue(new DispatchListener(28).test(new InstallationIdResult()));
        assertFalse(new DispatchListener(25).test(false));
        assertThrows(ClassCastException.class, () -> new DispatchListener(0).test(new InstallationIdResult()));

        boolean[] closed = {false};
        // The lambda records halfClose, so the asserts show kind 1 leaves the call open and kind
        // 15 half-closes it.
        RpcCall call = () -> closed[0] = true;
        new DispatchListener(1).onSuccess(call);
        assertFalse(closed[0]);
        new DispatchListener(15).onSuccess(call);
        assertTrue(closed[0]);
        assertThrows(ClassCastException.class, () -> new DispatchListener(0).onSuccess(call));

        MessageStreamEvent event = new MessageStreamEvent() {};
        // These two only need to return without throwing; kind 10 casts a String to some other
        // type.
        new DispatchListener(2).accept(event);
        new DispatchListener(9).accept("id");
        assertThrows(ClassCastException.class, () -> new DispatchListener(10).accept("id"));

        List<String> values = List.of("a");
        assertEquals(values, ((Flowable<?>) new DispatchListener(21).apply(values)).toList().blockingGet());
        // A null source is rejected by RxJava's own null check, whose message is "source is null".
        assertEquals("source is null", assertThrows(NullPointerException.class, () -> new DispatchListener(21).apply(null)).getMessage());
        // Kinds 22 and 20 return the single value their record or entry yields, here c1 and x.
        assertEquals("c1", new DispatchListener(22).apply((CampaignRecord) () -> "c1"));
        assertEquals("x", new DispatchListener(20).apply((CampaignEntry) () -> "x"));
        assertThrows(ClassCastException.class, () -> new DispatchListener(0).apply("c1"));

        // Kind 1 execute returns null for a list; kind 3 onComplete accepts a finished task with a
        // Transaction.
        assertNull(new SwitchCallback(1, null, values).execute());
        assertThrows(ClassCastException.class, () -> new SwitchCallback(0, null, values).execute());
        Task<Object> task = Tasks.forResult(null);
        new SwitchCallback(3, null, new Transaction()).onComplete(task);
        assertThrows(ClassCastException.class, () -> new SwitchCallback(0, null, new Transaction()).onComplete(task));

        // DispatchListener is applied as an RxJava Function.
        assertSame(event, new SignInSuccessHandler(null, "u", (i_2) o -> o, (j_2) o -> o, new DispatchListener(0)).apply(event));
    }
}
