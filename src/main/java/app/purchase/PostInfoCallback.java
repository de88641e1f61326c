/*
 * Handles the reply to the post-info request sent by PostSubmitClickListener: a reply with a
 * non-empty id gets the submitted URL, logs the user in to Purchases and is passed to
 * GiveawayRuleActivity; any other reply shows the invalid-link dialog, and a failed call shows a
 * connectivity or error message. Loading is hidden on each path when coinCallback is set.
 */
package app.purchase;

import android.content.Intent;
import android.os.Bundle;

import app.coin.AppUtils;
import app.coin.DeviceIdUtil;
import app.coin.MessageDialog;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import com.dramebex.gifty.R;
import com.dramebex.gifty.model.response.PostInfoResponseModel;
import com.dramebex.gifty.ui.rule.GiveawayRuleActivity;
import com.revenuecat.purchases.Purchases;
import dialog.InvalidLinkDialogFragment;

public final class PostInfoCallback implements Callback<PostInfoResponseModel> {
    public final PostFragment fragment;
    /**
     * The trimmed link the user entered; it overwrites the model's URL before the model is handed
     * on.
     */
    public final String postUrl;

    public PostInfoCallback(PostFragment fragment, String postUrl) {
        this.fragment = fragment;
        this.postUrl = postUrl;
    }

    @Override
    public final void onResponse(Call<PostInfoResponseModel> apiCall, Response<PostInfoResponseModel> apiResponse) {
        // Success needs a body whose id has at least one character; a missing body or a null or
        // empty id falls to the branches below.
        if (apiResponse.body() != null && apiResponse.body().getId() != null && apiResponse.body().getId().length() > 0) {
            apiResponse.body().setUrl(postUrl);
            PostInfoResponseModel response = apiResponse.body();
            Purchases.getSharedInstance().logIn(response.getUsername());
            Purchases.getSharedInstance().setKeyword(DeviceIdUtil.getUserId(fragment.activity));
            Intent intent = new Intent(fragment.activity, GiveawayRuleActivity.class);
            // The whole response model travels to GiveawayRuleActivity under the KEY_POST extra,
            // with its URL already set.
            intent.putExtra("KEY_POST", response);
            fragment.startActivity(intent);
            if (fragment.coinCallback != null) {
                fragment.coinCallback.hideLoading();
            }
        } else if (apiResponse.body() != null && apiResponse.body().getMessage() != null) {
            if (fragment.coinCallback != null) {
                fragment.coinCallback.hideLoading();
            }
            Bundle bundle = new Bundle();
            InvalidLinkDialogFragment invalidLinkDialogFragment = new InvalidLinkDialogFragment();
            invalidLinkDialogFragment.setArguments(bundle);
            invalidLinkDialogFragment.show(fragment.getParentFragmentManager(), "");
        } else {
            if (fragment.coinCallback != null) {
                fragment.coinCallback.hideLoading();
            }
            Bundle bundle2 = new Bundle();
            InvalidLinkDialogFragment invalidLinkDialogFragment2 = new InvalidLinkDialogFragment();
            invalidLinkDialogFragment2.setArguments(bundle2);
            invalidLinkDialogFragment2.show(fragment.getParentFragmentManager(), "");
        }
    }

    @Override
    public final void onFailure(Call<PostInfoResponseModel> apiCall, Throwable th) {
        if (fragment.coinCallback != null) {
            fragment.coinCallback.hideLoading();
        }
        // Offline failures get the check-connection string; otherwise the throwable's own
        // localized message is shown.
        if (!AppUtils.isOnline(fragment.activity)) {
            MessageDialog.show(fragment.getParentFragmentManager(), fragment.getString(R.string.message_check_internet_connection));
        } else {
            MessageDialog.show(fragment.getParentFragmentManager(), th.getLocalizedMessage());
        }
    }
}
