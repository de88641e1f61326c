/*
 * Tests CustomDialogFragment through a recording DialogCallback and the FragmentManager of a bare
 * FragmentActivity. Each case shows a dialog under the tag "" and idles the main looper so the
 * show commits. It then works on the one fragment the manager holds. Every dialog must be closed
 * before the next is shown, because shown() always takes the first fragment. MessageDialog.show is
 * checked through the same binding fields.
 */
package dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.coin.MessageDialog;
import callback.DialogCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {
    /**
     * Callback answers are kept in click order, and eachButtonAnswersAndCloses reads index i after
     * its i-th click.
     */
    final List<String> answers = new ArrayList<>();
    final DialogCallback recorder = new DialogCallback() {
        public void onYesClicked() { answers.add("yes"); }
        public void onNoClicked() { answers.add("no"); }
        public void onDismissClicked() { answers.add("dismiss"); }
    };
    final FragmentManager manager = Robolectric.buildActivity(FragmentActivity.class).setup().get().getSupportFragmentManager();

    /**
     * Idling first commits a pending show transaction; if an earlier dialog were still added,
     * get(0) would return that one instead.
     */
    CustomDialogFragment shown() {
        shadowOf(Looper.getMainLooper()).idle();
        return (CustomDialogFragment) manager.getFragments().get(0);
    }

    static String text(Object view) {
        return ((TextView) view).getText().toString();
    }

    /** Each button reaches its own callback method, then the dialog closes. */
    @Test
    public void eachButtonAnswersAndCloses() {
        String[] expected = {"yes", "no", "dismiss"};
        // Round i clicks yes, no, then the dismiss view, each on a new dialog, so answers grows by
        // one per round.
        for (int i = 0; i < 3; i++) {
            CustomDialogFragment.newInstance(recorder, "Title", true, "Sub", "Msg").show(manager, "");
            CustomDialogFragment dialog = shown();
            assertEquals(View.VISIBLE, ((View) dialog.binding.yesButton).getVisibility());
            View[] buttons = {(View) dialog.binding.yesButton, (View) dialog.binding.noButton, (View) dialog.binding.dismissView};
            buttons[i].performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(expected[i], answers.get(i));
            assertFalse(dialog.isAdded());
        }
    }

    /** Texts are shown, buttons hidden on request; the message dialog shows its text and closes. */
    @Test
    public void hiddenButtonsAndMessageDialog() {
        CustomDialogFragment.newInstance(recorder, "Title", false, "Sub", "Msg").show(manager, "");
        CustomDialogFragment dialog = shown();
        assertEquals("Title", text(dialog.binding.titleText));
        assertEquals("Sub", text(dialog.binding.subtitleText));
        assertEquals("Msg", text(dialog.binding.messageText));
        assertEquals(View.GONE, ((View) dialog.binding.yesButton).getVisibility());
        assertEquals(View.GONE, ((View) dialog.binding.noButton).getVisibility());
        ((View) dialog.binding.dismissView).performClick();
        // Idling lets the dismissal complete, so the manager is empty when the message dialog is
        // added and shown() returns it.
        shadowOf(Looper.getMainLooper()).idle();

        MessageDialog.show(manager, "Hello");
        CustomDialogFragment message = shown();
        assertEquals("Hello", text(message.binding.titleText));
        assertEquals(View.GONE, ((View) message.binding.noButton).getVisibility());
        ((View) message.binding.dismissView).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The message dialog's dismiss view closes it too, leaving no fragment.
        assertTrue(manager.getFragments().isEmpty());
    }
}
