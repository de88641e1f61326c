/*
 * Tests the store page, page 2 of MainActivity's pager. open() caches a special pack under
 * SPECIAL_PACK_MODEL, starts MainActivity, moves to page 2 and polls until the PurchaseFragment
 * has its adapter. row() lays out the RecyclerView at a fixed size so view holders exist, and
 * dialogShown() searches the CustomDialogFragment titles. The tests cover the listed packs, prices
 * and discount badges, the discount formula, and the crediting of each completed purchase both
 * locally and in the user's Firestore record. They also cover purchase errors and the support and
 * how-to links.
 */
package app.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dramebex.gifty.MainActivity;
import com.dramebex.gifty.R;
import com.dramebex.gifty.model.CoinModel;
import com.dramebex.gifty.model.SpecialProductModel;
import com.google.firebase.firestore.FirebaseFirestore;
import com.revenuecat.purchases.Purchases;
import com.revenuecat.purchases.PurchasesError;
import com.revenuecat.purchases.models.StoreProduct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.coin.CoinManager;
import app.coin.DeviceIdUtil;
import app.prefs.PreferenceUtil;
import app.ui.adapter.BuyCoinAdapter.BuyCoinViewHolder;
import dialog.CustomDialogFragment;
import testutil.Loopers;

@RunWith(RobolectricTestRunner.class)
public class PurchaseFragmentTest {
    private MainActivity activity;
    private PurchaseFragment fragment;
    /**
     * listsOfferingAndAnswersUnpaidTap later marks this pack unavailable and fetches the offerings
     * again, expecting the special row to drop out.
     */
    private final SpecialProductModel special = new SpecialProductModel();

    /** Opens the store page with a kept special pack of 20 coins; MainActivity is the host callback. */
    private void open() {
        special.setCoin(20);
        special.setTitleEN("Mega pack");
        special.setAvailable(true);
        PreferenceUtil.cache.put("SPECIAL_PACK_MODEL", special);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.goToPage(2);
        // The adapter is polled as well as the fragment, because the tests read rows straight
        // after open().
        Loopers.waitFor(() -> store() != null && store().adapter != null);
        fragment = store();
    }

    /** The coin count in the user's record, which MainActivity.refresh saves. */
    private Integer savedCoins() {
        // The user's document is read under users, keyed by DeviceIdUtil.getUserId. getResult
        // throws if the Task has not finished, so the read must already be complete when this
        // runs. toObject gives null when the document has no data, and this method then returns
        // null.
        CoinModel user = FirebaseFirestore.getInstance().collection("users").document(DeviceIdUtil.getUserId(activity))
                .get().getResult().toObject(CoinModel.class);
        return user == null ? null : user.getCoinCount();
    }

    private PurchaseFragment store() {
        for (Fragment f : activity.getSupportFragmentManager().getFragments())
            if (f instanceof PurchaseFragment) return (PurchaseFragment) f;
        return null;
    }

    private BuyCoinViewHolder row(int i) {
        RecyclerView rv = fragment.recyclerView;
        // RecyclerView creates view holders only after measure and layout. A 1080 by 5000 area is
        // tall enough to bind all five rows, so findViewHolderForAdapterPosition finds each one.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 5000);
        return (BuyCoinViewHolder) rv.findViewHolderForAdapterPosition(i);
    }

    private boolean dialogShown(String title) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments())
            if (f instanceof CustomDialogFragment && title.equals(((CustomDialogFragment) f).title)) return true;
        return false;
    }

    /** The offering's packs, special first, with prices, counts and badges. */
    @Test
    public void listsOfferingAndAnswersUnpaidTap() {
        open();
        // The price is given with a non-breaking space before the euro sign. The expected text
        // "0,99€" shows the row is expected to drop that space.
        fragment.adapter.models.get(1).setPrice("0,99\u00A0€");
        fragment.adapter.notifyItemChanged(1);
        String[] prices = {"$4.99", "0,99€", "$2.49", "$3.99", "$6.99"};
        // Row 0 is the special pack of 20 coins; rows 1 to 4 are the offering's packs of 1, 3, 5
        // and 10. Only the base pack of 1 coin has no discount badge.
        int[] counts = {20, 1, 3, 5, 10};
        int[] discounts = {74, 0, 16, 19, 29};
        assertEquals(5, fragment.adapter.getItemCount());
        for (int i = 0; i < 5; i++) {
            BuyCoinViewHolder h = row(i);
            assertEquals(prices[i], h.priceText.getText().toString());
            assertEquals(activity.getString(R.string.txt_giveaways, counts[i]), h.countText.getText().toString());
            assertEquals(discounts[i] > 0 ? View.VISIBLE : View.GONE, h.binding.txtDiscount.getVisibility());
            if (discounts[i] > 0)
                assertEquals(activity.getString(R.string.purchase_discount, discounts[i]), h.binding.txtDiscount.getText().toString());
        }
        assertEquals("Mega pack", row(0).detailText.getText().toString());

        // No purchase is set to complete, so tapping row 2 is expected to show loading, then the
        // unpaid dialog, then hide loading.
        row(2).itemView.performClick();
        assertTrue(fragment.loadingDialog.isShowing());
        Loopers.waitFor(() -> dialogShown("The purchase was not paid."));
        assertFalse(fragment.loadingDialog.isShowing());

        special.setAvailable(false);
        // A new OfferingsReceiver rebuilds the list. With the special pack unavailable, 4 rows are
        // expected and the 1-coin pack comes first.
        Purchases.getSharedInstance().getOfferings(new OfferingsReceiver(fragment));
        Loopers.waitFor(() -> fragment.adapter.getItemCount() == 4);
        assertEquals(1, fragment.adapter.models.get(0).getCoinCount());
    }

    @Test
    public void discountPercent() {
        PurchaseFragment f = new PurchaseFragment();
        StoreProduct p = new StoreProduct();
        // Worked example: 3 coins at the base price of 990000 micros would cost 2970000 micros.
        // Paying 2490000 instead is about 83.8 percent of that, so the discount is 16.
        p.priceAmountMicros = 2490000;
        f.basePriceMicros = 990000;
        assertEquals(16, f.discountPercent(3, p));
        // For 2 coins the base cost is 1980000 micros, which is below the 2490000 price. There is
        // no saving, so the result is 0 and never negative.
        assertEquals(0, f.discountPercent(2, p));
        f.basePriceMicros = 0;
        // A base price of 0 is expected to give 0, with no division by zero.
        assertEquals(0, f.discountPercent(3, p));
    }

    /** Each SKU credits its count (the special pack its model's), saves it to the record and confirms. */
    @Test
    public void completedPurchasesCreditTheirSku() {
        open();
        for (int i = 0; i < 5; i++) {
            // The expected total is taken before the tap: the current tokens plus this row's coin
            // count.
            int expected = CoinManager.getTokens(activity) + fragment.adapter.models.get(i).getCoinCount();
            // completeNextPurchase makes only the next purchase succeed, so it is called again
            // before each tap.
            Purchases.getSharedInstance().completeNextPurchase();
            row(i).itemView.performClick();
            // The test waits until both the local count and the saved Firestore record match,
            // since the record is written after the credit.
            Loopers.waitFor(() -> CoinManager.getTokens(activity) == expected && Integer.valueOf(expected).equals(savedCoins()));
        }
        // 39 is 20 + 1 + 3 + 5 + 10, starting from no tokens.
        assertEquals(39, CoinManager.getTokens(activity));
        assertTrue(dialogShown(activity.getString(R.string.txt_purchase_success)));
        assertEquals(Boolean.FALSE, PreferenceUtil.cache.get("FIRST_COIN"));

        activity.showLoading();
        // An error with userCancelled set to true must not show a dialog titled with its message,
        // but must still hide the loading dialog.
        new PurchaseListener(fragment, fragment.adapter.models.get(0)).onError(new PurchasesError("cancelled"), true);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialogShown("cancelled"));
        assertFalse(fragment.loadingDialog.isShowing());
    }

    /** The count and card open the support mail draft; the how-to links go to page 1. */
    @Test
    public void supportAndHowToLinks() {
        open();
        // Both the count text and the coin card are expected to start an ACTION_SENDTO intent with
        // a mailto URI.
        for (View v : new View[]{fragment.binding.txtGiveawayCount, fragment.binding.cardCoin}) {
            v.performClick();
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_SENDTO, intent.getAction());
            assertEquals("mailto", intent.getData().getScheme());
        }
        for (View v : new View[]{fragment.binding.txtHowToUse, fragment.binding.imgHowToUse, fragment.binding.lytHowToUse}) {
            // The pager is put back on page 2 before each click, so every one of the three views
            // is shown to move it to page 1.
            activity.binding.viewPager.setCurrentItem(2, false);
            v.performClick();
            assertEquals(1, activity.binding.viewPager.getCurrentItem());
        }
    }
}
