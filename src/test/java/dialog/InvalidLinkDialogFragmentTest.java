/*
 * Shows InvalidLinkDialogFragment from a bare FragmentActivity and idles the main looper so the
 * show commits. It checks that the dialog is showing with the invalid-link text view inflated,
 * then clicks its dismiss view and checks that the fragment has been removed.
 */
package dialog;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.dramebex.gifty.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InvalidLinkDialogFragmentTest {

    @Test
    public void opensFromAnActivityAndClosesByItsDismissCard() {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        InvalidLinkDialogFragment dialog = new InvalidLinkDialogFragment();
        dialog.show(activity.getSupportFragmentManager(), "");
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(dialog.getDialog().isShowing());
        assertNotNull(dialog.binding.root.findViewById(R.id.invalid_link_txt));
        dialog.binding.dismissView.performClick();
        // Idling runs the dismissal, so isAdded turns false.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isAdded());
    }
}
