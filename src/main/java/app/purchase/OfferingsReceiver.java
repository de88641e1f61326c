/*
 * Turns the current RevenueCat offering into rows for the purchase fragment's coin list. The
 * tokens_1 package is read first to set the fragment's basePriceMicros, because discountPercent
 * measures every other pack against that single-token price. Rows are then built in a fixed order:
 * the special pack (if a cached model exists and is available), then 1, 3, 5 and 10 tokens.
 * Missing packages are simply skipped. A new BuyCoinAdapter is installed only when at least one
 * row was built.
 */
package app.purchase;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dramebex.gifty.R;
import com.dramebex.gifty.model.BuyCoinModel;
import com.dramebex.gifty.model.SpecialProductModel;
import com.revenuecat.purchases.Offering;
import com.revenuecat.purchases.Offerings;
import com.revenuecat.purchases.PurchasesError;
import com.revenuecat.purchases.interfaces.ReceiveOfferingsListener;
import com.revenuecat.purchases.models.StoreProduct;

import java.util.ArrayList;
import java.util.Locale;

import app.coin.MessageDialog;
import app.prefs.PreferenceUtil;
import app.ui.adapter.BuyCoinAdapter;

public final class OfferingsReceiver implements ReceiveOfferingsListener {

    public final PurchaseFragment fragment;

    public OfferingsReceiver(PurchaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onError(PurchasesError purchasesError) {
        // Errors are shown only while the fragment is still added, since the callback may arrive
        // after it has been removed.
        if (fragment.isAdded()) {
            MessageDialog.show(fragment.getParentFragmentManager(), purchasesError.getMessage());
        }
    }

    @Override
    public final void onReceived(Offerings offerings) {
        // Same guard as onError; getString and the fragment's views are used below.
        if (!fragment.isAdded()) return;
        try {
            ArrayList<BuyCoinModel> buyCoinModelList = new ArrayList<>();
            if (offerings != null && offerings.getCurrent() != null) {
                Offering current = offerings.getCurrent();
                // price of a single token, base for the discounts
                if (current.get("tokens_1") != null) {
                    com.revenuecat.purchases.Package tokens1 = current.get("tokens_1");
                    if (tokens1 != null) {
                        StoreProduct product = tokens1.getProduct();
                        fragment.basePriceMicros = product.getPriceAmountMicros();
                    }
                }
                // special package
                if (current.get("special_tokens") != null) {
                    com.revenuecat.purchases.Package specialTokens = current.get("special_tokens");
                    if (specialTokens != null) {
                        // The special pack's coin count and title come from a model cached in
                        // PreferenceUtil under SPECIAL_PACK_MODEL, not from the store product.
                        // Without that model, or when it is not available, the pack gets no row.
                        SpecialProductModel model = (SpecialProductModel) PreferenceUtil.cache.get("SPECIAL_PACK_MODEL");
                        if (model != null) {
                            StoreProduct product = specialTokens.getProduct();
                            if (model.isAvailable()) {
                                BuyCoinModel coinModel;
                                // The title lookup uses the device's country code in lower case,
                                // for example "de" for a German locale.
                                String locale = Locale.getDefault().getCountry().toLowerCase();
                                coinModel = new BuyCoinModel(product.getPrice(), model.getCoin(), model.getSpecialPacketTitle(locale), product.getIconUrl(),
                                        specialTokens, true, fragment.discountPercent(model.getCoin(), product));
                                buyCoinModelList.add(coinModel);
                            }
                        }
                    }
                }

                // 1 coin
                if (current.get("tokens_1") != null) {
                    com.revenuecat.purchases.Package tokens1 = current.get("tokens_1");
                    if (tokens1 != null) {
                        StoreProduct product = tokens1.getProduct();
                        // The single-token row is the discount base, so its discount is fixed at 0
                        // instead of computed.
                        BuyCoinModel buyCoinModel = new BuyCoinModel(product.getPrice(), 1,
                                fragment.getString(R.string.txt_giveaways, 1), "", tokens1, false, 0);
                        buyCoinModelList.add(buyCoinModel);
                    }
                }

                // 3 coin
                if (current.get("tokens_3") != null) {
                    com.revenuecat.purchases.Package tokens3 = current.get("tokens_3");
                    if (tokens3 != null) {
                        StoreProduct product = tokens3.getProduct();
                        // Example: with basePriceMicros 990000 and tokens_3 priced at 2490000
                        // micros, the normal price is 2970000, and discountPercent gives
                        // 480000*100/2970000 = 16.16, truncated to 16.
                        BuyCoinModel buyCoinModel = new BuyCoinModel(product.getPrice(), 3,
                                fragment.getString(R.string.txt_giveaways, 3), "", tokens3, false, fragment.discountPercent(3, product));
                        buyCoinModelList.add(buyCoinModel);
                    }
                }

                // 5 coin
                if (current.get("tokens_5") != null) {
                    com.revenuecat.purchases.Package tokens5 = current.get("tokens_5");
                    if (tokens5 != null) {
                        StoreProduct product = tokens5.getProduct();
                        BuyCoinModel buyCoinModel = new BuyCoinModel(product.getPrice(), 5,
                                fragment.getString(R.string.txt_giveaways, 5), "", tokens5, false, fragment.discountPercent(5, product));
                        buyCoinModelList.add(buyCoinModel);
                    }
                }

                // 10 coin
                if (current.get("tokens_10") != null) {
                    com.revenuecat.purchases.Package tokens10 = current.get("tokens_10");
                    if (tokens10 != null) {
                        StoreProduct product = tokens10.getProduct();
                        BuyCoinModel buyCoinModel = new BuyCoinModel(product.getPrice(), 10,
                                fragment.getString(R.string.txt_giveaways, 10), "", tokens10, false, fragment.discountPercent(10, product));
                        buyCoinModelList.add(buyCoinModel);
                    }
                }

                // With no rows, the previous adapter, if any, stays on the recycler view.
                if (buyCoinModelList.size() > 0) {
                    fragment.adapter = new BuyCoinAdapter(fragment.activity, buyCoinModelList, fragment);
                    fragment.recyclerView.setLayoutManager(new LinearLayoutManager(fragment.activity));
                    fragment.recyclerView.setAdapter(fragment.adapter);
                }
            }
        } catch (Exception e) {
        }
    }
}
