/*
 * Builds the how-to screen: onCreateView inflates the layout, looks up each required child view
 * and throws with its resource name if one is absent, then wraps them in a binding, wires click
 * listeners and attaches a pager of step images with a dots indicator and a page listener that
 * swaps step texts. onResume then refreshes the shown token count from CoinManager, guarded
 * against running without an attached fragment, activity or binding.
 */
package app.purchase;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewpager.widget.ViewPager;

import app.base.BaseFragment;
import app.coin.CoinManager;
import app.common.CommonUtils;
import app.databinding.FragmentHowToUserBinding;
import app.ui.adapter.HowToPagerAdapter;
import com.dramebex.gifty.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;

public class HowToUseFragment extends BaseFragment {
    public FragmentHowToUserBinding binding;
    /**
     * One drawable per step, in page order; its four entries line up with the page indices 0 to 3
     * that HowToPageChangeListener handles.
     */
    public int[] stepImages;

    public HowToUseFragment() {
        // Filled at construction, before any view exists, so the array is ready to hand to the
        // adapter in onCreateView.
        this.stepImages = new int[]{R.drawable.one_helper, R.drawable.two_helper, R.drawable.three_helper, R.drawable.four_helper};
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_how_to_user, viewGroup, false);
        // i is set to the ID about to be looked up, so when a lookup returns null the exception
        // below names exactly that view.
        int i = R.id.card_coin;
        // Each lookup runs only if the previous one succeeded, so the first missing view stops the
        // chain.
        MaterialCardView materialCardView = (MaterialCardView) CommonUtils.findChildViewById(R.id.card_coin, inflate);
        if (materialCardView != null) {
            i = R.id.coin_txt;
            TextView textView = (TextView) CommonUtils.findChildViewById(R.id.coin_txt, inflate);
            if (textView != null) {
                i = R.id.dots_indicator;
                WormDotsIndicator wormDotsIndicator = (WormDotsIndicator) CommonUtils.findChildViewById(R.id.dots_indicator, inflate);
                if (wormDotsIndicator != null) {
                    i = R.id.guideline_23;
                    Guideline guideline = (Guideline) CommonUtils.findChildViewById(R.id.guideline_23, inflate);
                    if (guideline != null) {
                        i = R.id.guideline_40;
                        Guideline guideline2 = (Guideline) CommonUtils.findChildViewById(R.id.guideline_40, inflate);
                        if (guideline2 != null) {
                            i = R.id.img_how_to_use;
                            ImageView imageView = (ImageView) CommonUtils.findChildViewById(R.id.img_how_to_use, inflate);
                            if (imageView != null) {
                                i = R.id.post_btn;
                                MaterialButton materialButton = (MaterialButton) CommonUtils.findChildViewById(R.id.post_btn, inflate);
                                if (materialButton != null) {
                                    i = R.id.txt_giveaway_count;
                                    TextView textView2 = (TextView) CommonUtils.findChildViewById(R.id.txt_giveaway_count, inflate);
                                    if (textView2 != null) {
                                        i = R.id.txt_how_to_use;
                                        TextView textView3 = (TextView) CommonUtils.findChildViewById(R.id.txt_how_to_use, inflate);
                                        if (textView3 != null) {
                                            i = R.id.txt_step;
                                            TextView textView4 = (TextView) CommonUtils.findChildViewById(R.id.txt_step, inflate);
                                            if (textView4 != null) {
                                                i = R.id.txt_step_detail;
                                                TextView textView5 = (TextView) CommonUtils.findChildViewById(R.id.txt_step_detail, inflate);
                                                if (textView5 != null) {
                                                    i = R.id.viewpager;
                                                    ViewPager viewPager = (ViewPager) CommonUtils.findChildViewById(R.id.viewpager, inflate);
                                                    if (viewPager != null) {
                                                        // Arguments follow FragmentHowToUserBinding's constructor
                                                        // order. The guidelines are checked above but not
                                                        // passed.
                                                        this.binding = new FragmentHowToUserBinding((ConstraintLayout) inflate, materialCardView, textView, wormDotsIndicator, imageView, materialButton, textView2, textView3, textView4, textView5, viewPager);
                                                        // Each listener holds this fragment and acts on it
                                                        // only when clicked, calling coinCallback.dismiss or
                                                        // goToPage(1), so those members need to be usable by
                                                        // click time rather than now.
                                                        textView2.setOnClickListener(new HowToCoinClickListener(this));
                                                        this.binding.cardCoin.setOnClickListener(new HowToDismissClickListener(this));
                                                        this.binding.txtHowToUse.setOnClickListener(new HowToPageOneClickListener(this));
                                                        this.binding.coinTxt.setOnClickListener(new HowToPageOneRetryClickListener(this));
                                                        HowToPagerAdapter howToPagerAdapter = new HowToPagerAdapter(this.activity, this.stepImages);
                                                        this.binding.viewPager.setAdapter(howToPagerAdapter);
                                                        // The adapter is set before the indicator is
                                                        // attached so the indicator finds the pager's pages
                                                        // to draw dots for.
                                                        this.binding.dotsIndicator.setViewPager(this.binding.viewPager);
                                                        // ViewPager reports only later selections to this
                                                        // listener, not the initial page, so page 0's step
                                                        // texts are not set by it on first display.
                                                        this.binding.viewPager.addOnPageChangeListener(new HowToPageChangeListener(this));
                                                        this.binding.btnNext.setOnClickListener(new HowToNextClickListener(this));
                                                        return this.binding.getRoot();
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
        // Reached only when a lookup returns null; e.g. if txt_step is absent, i is R.id.txt_step
        // and the message ends with that ID's full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Skips the refresh when the fragment is not added, has no activity, or has no binding,
        // which stays null until onCreateView completes.
        if (!isAdded() || this.activity == null || this.binding == null) {
            return;
        }
        // Runs on every resume, so a token count changed on another screen shows on return; e.g. 5
        // tokens becomes the text "5".
        this.binding.txtGiveawayCount.setText(String.valueOf(CoinManager.getTokens(this.activity)));
    }
}
