/*
 * Validates the link typed on PostFragment and, if it passes, sends a post-info request: empty
 * text or a URL without one of two accepted prefixes shows the invalid-link dialog, zero tokens
 * show a not-enough-coins message, and otherwise the request carries the trimmed URL, a country
 * name, the device id and, when available, the OneSignal id, with PostInfoCallback handling the
 * reply.
 */
package app.purchase;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.coin.CoinManager;
import app.coin.DeviceIdUtil;
import app.coin.MessageDialog;
import app.common.CommonUtils;
import com.dramebex.gifty.R;
import com.dramebex.gifty.model.request.PostInfoRequestModel;
import com.onesignal.OneSignal;
import dialog.InvalidLinkDialogFragment;

import java.util.Locale;

public final class PostSubmitClickListener implements View.OnClickListener {
    public final PostFragment fragment;

    public PostSubmitClickListener(PostFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Activity activity = fragment.activity;
        // Hide the soft keyboard; any failure (e.g. no focused view) is ignored
        try {
            ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(activity.getCurrentFocus().getApplicationWindowToken(), 0);
        } catch (Exception unused) {
        }
        // Emptiness is checked before trimming, so input of only spaces passes here, trims to
        // nothing and then fails the prefix test.
        if (fragment.binding.postEdit.getText() != null && fragment.binding.postEdit.getText().length() > 0) {
            String trim = fragment.binding.postEdit.getText().toString().trim();
            // The prefixes are compared case-sensitively, so a link with an uppercase scheme or
            // any other host is rejected.
            if (!trim.startsWith("https://www.instagram.com") && !trim.startsWith("https://instagram.com")) {
                Bundle bundle = new Bundle();
                InvalidLinkDialogFragment invalidLinkDialogFragment = new InvalidLinkDialogFragment();
                invalidLinkDialogFragment.setArguments(bundle);
                invalidLinkDialogFragment.show(fragment.getParentFragmentManager(), "");
            } else if (CoinManager.getTokens(fragment.activity) < 1) {
                fragment.coinCallback.dismiss();
                MessageDialog.show(fragment.getParentFragmentManager(), fragment.getString(R.string.txt_not_enough_coin));
            } else {
                if (fragment.coinCallback != null) {
                    // Loading is shown before the request is built and is hidden again by
                    // PostInfoCallback on each outcome.
                    fragment.coinCallback.showLoading();
                }
                PostInfoRequestModel postInfoRequestModel = new PostInfoRequestModel();
                postInfoRequestModel.setPostUrl(trim);
                String str = null;
                // Country ISO from the SIM, else from the network (not on CDMA phones)
                try {
                    TelephonyManager telephonyManager = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
                    String simCountryIso = telephonyManager.getSimCountryIso();
                    // Only a two-letter code is used, lowercased; e.g. a SIM country of "GB"
                    // becomes "gb".
                    if (simCountryIso != null && simCountryIso.length() == 2) {
                        str = simCountryIso.toLowerCase(Locale.US);
                    } else if (telephonyManager.getPhoneType() != TelephonyManager.PHONE_TYPE_CDMA) {
                        String networkCountryIso = telephonyManager.getNetworkCountryIso();
                        if (networkCountryIso != null && networkCountryIso.length() == 2) {
                            str = networkCountryIso.toLowerCase(Locale.US);
                        }
                    }
                } catch (Exception unused) {
                }
                if (str == null) {
                    // With no telephony code, the country of the device's default locale is used,
                    // already as a display name.
                    str = Locale.getDefault().getDisplayCountry();
                } else {
                    // Keep the ISO code if it cannot be turned into a country name
                    try {
                        // E.g. "gb" becomes the default locale's name for that country, so
                        // setCountryCode receives a name rather than the two letters.
                        str = new Locale("", str).getDisplayCountry();
                    } catch (Exception unused) {
                    }
                }
                postInfoRequestModel.setCountryCode(str);
                postInfoRequestModel.setDeviceId(DeviceIdUtil.getUserId(fragment.activity));
                // The OneSignal id is set only when both the device state and its user id exist;
                // otherwise the field is left unset.
                if (OneSignal.getDeviceState() != null && OneSignal.getDeviceState().getUserId() != null) {
                    postInfoRequestModel.setOnesignalId(OneSignal.getDeviceState().getUserId());
                }
                // The trimmed URL goes both into the request and to the callback, which copies it
                // onto the successful reply.
                CommonUtils.getApiService().postInfo(postInfoRequestModel).enqueue(new PostInfoCallback(fragment, trim));
            }
        } else {
            Bundle bundle2 = new Bundle();
            InvalidLinkDialogFragment invalidLinkDialogFragment2 = new InvalidLinkDialogFragment();
            invalidLinkDialogFragment2.setArguments(bundle2);
            invalidLinkDialogFragment2.show(fragment.getParentFragmentManager(), "");
        }
    }
}
