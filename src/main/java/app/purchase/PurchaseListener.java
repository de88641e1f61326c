/*
 * Handles the result of a coin purchase for PurchaseFragment. On success it credits tokens by SKU,
 * refreshes and hides the loading state, and shows a success message. On error it reports the
 * message unless the user cancelled.
 */
package app.purchase;

import com.android.billingclient.api.Purchase;
import com.dramebex.gifty.MainActivity;
import com.dramebex.gifty.R;
import com.dramebex.gifty.model.BuyCoinModel;
import com.revenuecat.purchases.PurchaserInfo;
import com.revenuecat.purchases.PurchasesError;
import com.revenuecat.purchases.interfaces.MakePurchaseListener;

import app.coin.CoinManager;
import app.coin.MessageDialog;
import app.prefs.PreferenceUtil;

public final class PurchaseListener implements MakePurchaseListener {

    public final PurchaseFragment fragment;
    /**
     * The row that was bought; its coin count is used only for special_tokens, whose size comes
     * from the cached model rather than the SKU.
     */
    public final BuyCoinModel coinModel;

    public PurchaseListener(PurchaseFragment fragment, BuyCoinModel coinModel) {
        this.fragment = fragment;
        this.coinModel = coinModel;
    }

    @Override
    public final void onCompleted(Purchase purchase, PurchaserInfo purchaserInfo) {
        // Clears the FIRST_COIN flag on any completed purchase, before the SKU is even checked.
        PreferenceUtil.save(false, "FIRST_COIN");
        // Only the first SKU of the purchase decides the credit. An unknown SKU adds nothing but
        // still reaches the success dialog.
        switch (purchase.getSkus().get(0)) {
            case "tokens_1":
                CoinManager.addTokens(fragment.activity, 1);
                fragment.coinCallback.refresh();
                break;
            case "tokens_3":
                CoinManager.addTokens(fragment.activity, 3);
                fragment.coinCallback.refresh();
                break;
            case "tokens_5":
                CoinManager.addTokens(fragment.activity, 5);
                fragment.coinCallback.refresh();
                break;
            case "tokens_10":
                CoinManager.addTokens(fragment.activity, 10);
                fragment.coinCallback.refresh();
                break;
            case "special_tokens":
                CoinManager.addTokens(fragment.activity, coinModel.getCoinCount());
                fragment.coinCallback.refresh();
                break;
            default:
                break;
        }
        // setLoading runs even when the fragment is no longer added; only hideLoading and the
        // dialog are skipped then.
        fragment.setLoading(1);
        if (fragment.isAdded()) {
            if (fragment.coinCallback != null) {
                fragment.coinCallback.hideLoading();
            }
            MessageDialog.show(((MainActivity) fragment.activity).getSupportFragmentManager(), fragment.getString(R.string.txt_purchase_success));
        }
    }

    @Override
    public final void onError(PurchasesError purchasesError, boolean userCancelled) {
        if (fragment.isAdded()) {
            // A user cancel shows no message, but loading is still hidden.
            if (!userCancelled) {
                MessageDialog.show(fragment.getParentFragmentManager(), purchasesError.getMessage());
            }
            if (fragment.coinCallback != null) {
                fragment.coinCallback.hideLoading();
            }
        }
    }
}
