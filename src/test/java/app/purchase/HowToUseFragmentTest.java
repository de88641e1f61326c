/*
 * Checks the guide page that MainActivity's pager shows first. The test credits two tokens, starts
 * MainActivity and polls until a HowToUseFragment has a view. It then checks the shown token
 * count, the four step texts and when the Next button is visible, and finally that Next moves the
 * main pager to page 1.
 */
package app.purchase;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.coin.CoinManager;
import com.dramebex.gifty.MainActivity;
import com.dramebex.gifty.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testutil.Loopers;

@RunWith(RobolectricTestRunner.class)
public class HowToUseFragmentTest {

    /** The main screen's first page steps through four texts, and Next opens the post page. */
    @Test
    public void guideStepsAndNextGoesToPostPage() {
        // These 2 tokens are the count that txtGiveawayCount is expected to show below.
        CoinManager.addTokens(RuntimeEnvironment.getApplication(), 2);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A one-element array holds the result because the lambda can only assign into an
        // effectively final holder, not to a local variable.
        HowToUseFragment[] page = new HowToUseFragment[1];
        Loopers.waitFor(() -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f instanceof HowToUseFragment && f.getView() != null) page[0] = (HowToUseFragment) f;
            }
            return page[0] != null;
        });
        HowToUseFragment guide = page[0];
        assertEquals("2", ((TextView) guide.binding.txtGiveawayCount).getText().toString());
        ViewPager pager = (ViewPager) guide.binding.viewPager;
        assertEquals(4, pager.getAdapter().getCount());
        int[] titles = {R.string.txt_one_step, R.string.txt_two_step, R.string.txt_three_step, R.string.txt_four_step};
        int[] details = {R.string.txt_one_detail, R.string.txt_two_detail, R.string.txt_three_detail, R.string.txt_four_detail};
        // The order 1, 2, 3, 0, 3 steps forward, jumps back to the start and then straight to the
        // end, so each text and the button are checked after both kinds of move. Next is expected
        // to be VISIBLE only at index 3 and INVISIBLE otherwise, so it still takes up its space.
        for (int i : new int[]{1, 2, 3, 0, 3}) {
            // Passing false skips the smooth scroll, so the page changes at once and the texts can
            // be read straight away.
            pager.setCurrentItem(i, false);
            assertEquals(guide.getString(titles[i]), ((TextView) guide.binding.txtStepTitle).getText().toString());
            assertEquals(guide.getString(details[i]), ((TextView) guide.binding.txtStepDetail).getText().toString());
            assertEquals(i == 3 ? View.VISIBLE : View.INVISIBLE, ((View) guide.binding.btnNext).getVisibility());
        }
        ((View) guide.binding.btnNext).performClick();
        assertEquals(1, main.binding.viewPager.getCurrentItem());
    }
}
