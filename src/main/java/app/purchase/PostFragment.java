/*
 * Builds the post-link screen: onCreateView inflates the layout, checks a fixed list of child
 * views one by one and throws with the missing view's resource name if any is absent, then keeps a
 * subset in a PostBinding and attaches click listeners that submit a link, dismiss through
 * coinCallback, or move to page 0. onResume refreshes the token count shown in the coin text each
 * time the fragment comes back.
 */
package app.purchase;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import app.base.BaseFragment;
import app.coin.CoinManager;
import app.common.CommonUtils;
import app.databinding.PostBinding;
import com.dramebex.gifty.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public class PostFragment extends BaseFragment {
    /**
     * Null until onCreateView finishes; onResume and the listeners read views through it.
     */
    public PostBinding binding;

    /**
     * Android recreates fragments through a public no-argument constructor, so this one has to
     * stay.
     */
    public PostFragment() {
    }

    /**
     * Any missing view ends in a NullPointerException rather than a null return, so callers never
     * receive a half-built view.
     */
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_post, viewGroup, false);
        // i tracks the ID being looked up at each step, so a null result leaves it pointing at the
        // missing view for the exception message.
        int i = R.id.card_coin;
        // Lookups run in a fixed order and stop at the first null, so only one missing view is
        // reported even if several are absent.
        MaterialCardView materialCardView = (MaterialCardView) CommonUtils.findChildViewById(R.id.card_coin, inflate);
        if (materialCardView != null) {
            i = R.id.coin_txt;
            TextView textView = (TextView) CommonUtils.findChildViewById(R.id.coin_txt, inflate);
            if (textView != null) {
                i = R.id.guideline_15;
                // The nine guidelines, the textView view and txt_next_step_detail are only
                // required to exist; none of them is passed into the binding.
                Guideline guideline = (Guideline) CommonUtils.findChildViewById(R.id.guideline_15, inflate);
                if (guideline != null) {
                    i = R.id.guideline_37;
                    Guideline guideline2 = (Guideline) CommonUtils.findChildViewById(R.id.guideline_37, inflate);
                    if (guideline2 != null) {
                        i = R.id.guideline_41;
                        Guideline guideline3 = (Guideline) CommonUtils.findChildViewById(R.id.guideline_41, inflate);
                        if (guideline3 != null) {
                            i = R.id.guideline_v_11;
                            Guideline guideline4 = (Guideline) CommonUtils.findChildViewById(R.id.guideline_v_11, inflate);
                            if (guideline4 != null) {
                                i = R.id.guideline_v_18;
                                Guideline guideline5 = (Guideline) CommonUtils.findChildViewById(R.id.guideline_v_18, inflate);
                                if (guideline5 != null) {
                                    i = R.id.guideline_v_4;
                                    Guideline guideline6 = (Guideline) CommonUtils.findChildViewById(R.id.guideline_v_4, inflate);
                                    if (guideline6 != null) {
                                        i = R.id.guideline_v_82;
                                        Guideline guideline7 = (Guideline) CommonUtils.findChildViewById(R.id.guideline_v_82, inflate);
                                        if (guideline7 != null) {
                                            i = R.id.guideline_v_91;
                                            Guideline guideline8 = (Guideline) CommonUtils.findChildViewById(R.id.guideline_v_91, inflate);
                                            if (guideline8 != null) {
                                                i = R.id.guideline_v_96;
                                                Guideline guideline9 = (Guideline) CommonUtils.findChildViewById(R.id.guideline_v_96, inflate);
                                                if (guideline9 != null) {
                                                    i = R.id.img_how_to_use;
                                                    ImageView imageView = (ImageView) CommonUtils.findChildViewById(R.id.img_how_to_use, inflate);
                                                    if (imageView != null) {
                                                        i = R.id.post_btn;
                                                        MaterialButton materialButton = (MaterialButton) CommonUtils.findChildViewById(R.id.post_btn, inflate);
                                                        if (materialButton != null) {
                                                            i = R.id.post_edt;
                                                            EditText editText = (EditText) CommonUtils.findChildViewById(R.id.post_edt, inflate);
                                                            if (editText != null) {
                                                                i = R.id.textView;
                                                                TextView textView2 = (TextView) CommonUtils.findChildViewById(R.id.textView, inflate);
                                                                if (textView2 != null) {
                                                                    i = R.id.txt_giveaway_count;
                                                                    TextView textView3 = (TextView) CommonUtils.findChildViewById(R.id.txt_giveaway_count, inflate);
                                                                    if (textView3 != null) {
                                                                        i = R.id.txt_how_to_use;
                                                                        TextView textView4 = (TextView) CommonUtils.findChildViewById(R.id.txt_how_to_use, inflate);
                                                                        if (textView4 != null) {
                                                                            i = R.id.txt_next_step_detail;
                                                                            TextView textView5 = (TextView) CommonUtils.findChildViewById(R.id.txt_next_step_detail, inflate);
                                                                            if (textView5 != null) {
                                                                                // The inflated root is cast to ConstraintLayout, so
                                                                                // the layout's top element has to be one or this
                                                                                // line throws ClassCastException.
                                                                                this.binding = new PostBinding((ConstraintLayout) inflate, materialCardView, textView, imageView, materialButton, editText, textView3, textView4);
                                                                                // Listeners hold this fragment and read its binding
                                                                                // and coinCallback only when clicked, not at
                                                                                // registration.
                                                                                materialButton.setOnClickListener(new PostSubmitClickListener(this));
                                                                                this.binding.btnSubmit.setOnClickListener(new PostDismissClickListener(this));
                                                                                this.binding.cardCoin.setOnClickListener(new PostCoinClickListener(this));
                                                                                // Both the how-to text and the image send the user
                                                                                // to page 0 through goToPage.
                                                                                this.binding.txtHowToUse.setOnClickListener(new PostPageZeroClickListener(this));
                                                                                this.binding.imgHowToUse.setOnClickListener(new PostPageZeroRetryClickListener(this));
                                                                                // Only this return leaves the method normally; every
                                                                                // failed check falls through to the throw.
                                                                                return this.binding.root;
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
                                }
                            }
                        }
                    }
                }
            }
        }
        // E.g. with guideline_v_82 absent, the checks through guideline_v_4 pass, i is
        // R.id.guideline_v_82 and the message names that resource.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Skips the refresh while detached, without an activity, or before onCreateView has set
        // the binding.
        if (!isAdded() || this.activity == null || this.binding == null) {
            return;
        }
        // CoinManager's token count is shown as a plain decimal string, e.g. 3 becomes "3", every
        // time the fragment resumes.
        this.binding.coinTxt.setText(String.valueOf(CoinManager.getTokens(this.activity)));
    }
}
