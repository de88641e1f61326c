/*
 * Shows the coin shop. onCreateView binds the layout by hand and wires the click handlers.
 * onViewCreated then asks RevenueCat for offerings and hands them to an OfferingsReceiver, which
 * sets basePriceMicros and fills recyclerView through a BuyCoinAdapter. That receiver calls
 * discountPercent back to label each pack against the single-token price.
 */
package app.purchase;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.dramebex.gifty.R;
import com.revenuecat.purchases.Purchases;
import com.revenuecat.purchases.models.StoreProduct;

import app.common.CommonUtils;
import app.ui.adapter.BuyCoinAdapter;
import app.base.BaseFragment;
import callbacks.ViewCreator;
import databinding.FragmentPurchaseBinding;

public class PurchaseFragment extends BaseFragment implements ViewCreator {

    /**
     * Set only when onCreateView finds every required view; holds the views the click handlers are
     * attached to.
     */
    public FragmentPurchaseBinding binding;
    public BuyCoinAdapter adapter;
    /**
     * Price of tokens_1 in micros, written by OfferingsReceiver before it computes any discount;
     * stays 0 if that package is missing.
     */
    public long basePriceMicros = 0;
    public RecyclerView recyclerView;

    /**
     * Returns how much cheaper a pack of coinCount tokens is than coinCount single tokens, as a
     * whole percent truncated toward zero, or 0 when it is not cheaper. Example: base 990000
     * micros and 5 coins priced at 3990000 give a normal price of 4950000, and
     * (4950000-3990000)*100/4950000 = 19.39, so 19. When basePriceMicros is 0, the division gives
     * an infinity or NaN, neither of which is above zero, so 0 is returned.
     */
    public final int discountPercent(int coinCount, StoreProduct product) {
        final double normalPriceMicro = (double) basePriceMicros * coinCount;
        final double discountedPriceMicro = (double) product.getPriceAmountMicros();

        final double discountFraction = (normalPriceMicro - discountedPriceMicro) * 100.0d / normalPriceMicro;
        if (discountFraction > 0) {
            return (int) discountFraction;
        } else {
            return 0;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false, so the returned root is attached by the fragment
        // manager rather than here.
        View view = inflater.inflate(R.layout.fragment_purchase, container, false);
        // id of the view being looked up, reported if it is missing
        int missingId = R.id.card_coin;
        // Each lookup is nested inside the previous one, and missingId is advanced just before it,
        // so on failure it names the first view not found. Some views are only checked for
        // presence and never kept.
        ImageView cardCoin = (ImageView) CommonUtils.findChildViewById(R.id.card_coin, view);
        if (cardCoin != null) {
            missingId = R.id.guideline_25;
            if ((Guideline) CommonUtils.findChildViewById(R.id.guideline_25, view) != null) {
                missingId = R.id.img_how_to_use;
                ImageView imgHowToUse = (ImageView) CommonUtils.findChildViewById(R.id.img_how_to_use, view);
                if (imgHowToUse != null) {
                    missingId = R.id.imgStars;
                    if ((ImageView) CommonUtils.findChildViewById(R.id.imgStars, view) != null) {
                        missingId = R.id.lyt_how_to_use;
                        LinearLayout lytHowToUse = (LinearLayout) CommonUtils.findChildViewById(R.id.lyt_how_to_use, view);
                        if (lytHowToUse != null) {
                            missingId = R.id.rcyBuyCoin;
                            RecyclerView rcyBuyCoin = (RecyclerView) CommonUtils.findChildViewById(R.id.rcyBuyCoin, view);
                            if (rcyBuyCoin != null) {
                                missingId = com.onesignal.R.id.scrollView;
                                if ((NestedScrollView) CommonUtils.findChildViewById(com.onesignal.R.id.scrollView, view) != null) {
                                    missingId = R.id.txt_giveaway_count;
                                    TextView txtGiveawayCount = (TextView) CommonUtils.findChildViewById(R.id.txt_giveaway_count, view);
                                    if (txtGiveawayCount != null) {
                                        missingId = R.id.txt_how_to_use;
                                        TextView txtHowToUse = (TextView) CommonUtils.findChildViewById(R.id.txt_how_to_use, view);
                                        if (txtHowToUse != null) {
                                            missingId = R.id.txt_no_comment_limit;
                                            if ((TextView) CommonUtils.findChildViewById(R.id.txt_no_comment_limit, view) != null) {
                                                missingId = R.id.txt_tokens_limitless;
                                                if ((TextView) CommonUtils.findChildViewById(R.id.txt_tokens_limitless, view) != null) {
                                                    // The cast assumes the layout's root is a
                                                    // ConstraintLayout; every required view has been
                                                    // found by this point.
                                                    ConstraintLayout root = (ConstraintLayout) view;
                                                    binding = new FragmentPurchaseBinding(root, cardCoin, imgHowToUse, lytHowToUse, rcyBuyCoin, txtGiveawayCount, txtHowToUse);
                                                    recyclerView = rcyBuyCoin;
                                                    // Each clickable view gets its own
                                                    // SupportClickListener index, from 0 to 4.
                                                    txtGiveawayCount.setOnClickListener(new SupportClickListener(this, 0));

                                                    binding.cardCoin.setOnClickListener(new SupportClickListener(this, 1));
                                                    binding.txtHowToUse.setOnClickListener(new SupportClickListener(this, 2));
                                                    binding.imgHowToUse.setOnClickListener(new SupportClickListener(this, 3));
                                                    binding.lytHowToUse.setOnClickListener(new SupportClickListener(this, 4));
                                                    return root;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the resource name of missingId shows which
        // view failed in the exception.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (!isAdded()) return;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The fetch runs after the view exists because OfferingsReceiver sets the adapter on
        // recyclerView, which onCreateView assigns.
        Purchases.getSharedInstance().getOfferings(new OfferingsReceiver(this));
    }
}
