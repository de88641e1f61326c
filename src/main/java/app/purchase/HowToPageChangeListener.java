package app.purchase;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.dramebex.gifty.R;
import com.google.android.material.button.MaterialButton;

/**
 * Keeps the step title, detail text and Next button in step with the selected pager page, 0 to 3.
 */
public final class HowToPageChangeListener implements ViewPager.OnPageChangeListener {
    public final HowToUseFragment fragment;

    public HowToPageChangeListener(HowToUseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPageScrolled(int i, float f, int i2) {
    }

    @Override
    public final void onPageSelected(int i) {
        int i2 = HowToUseFragment.NO_PAGE;
        HowToUseFragment fragment = this.fragment;
        // Pages 0 to 2 hide Next with INVISIBLE, so it keeps its layout space. Only page 3 makes
        // it visible. Any other index leaves all three views unchanged.
        if (i == 0) {
            ((MaterialButton) fragment.binding.btnNext).setVisibility(View.INVISIBLE);
            ((TextView) fragment.binding.txtStepTitle).setText(fragment.getString(R.string.txt_one_step));
            ((TextView) fragment.binding.txtStepDetail).setText(fragment.getString(R.string.txt_one_detail));
        } else if (i == 1) {
            ((MaterialButton) fragment.binding.btnNext).setVisibility(View.INVISIBLE);
            ((TextView) fragment.binding.txtStepTitle).setText(fragment.getString(R.string.txt_two_step));
            ((TextView) fragment.binding.txtStepDetail).setText(fragment.getString(R.string.txt_two_detail));
        } else if (i == 2) {
            ((MaterialButton) fragment.binding.btnNext).setVisibility(View.INVISIBLE);
            ((TextView) fragment.binding.txtStepTitle).setText(fragment.getString(R.string.txt_three_step));
            ((TextView) fragment.binding.txtStepDetail).setText(fragment.getString(R.string.txt_three_detail));
        } else if (i != 3) {
        } else {
            ((MaterialButton) fragment.binding.btnNext).setVisibility(View.VISIBLE);
            ((TextView) fragment.binding.txtStepTitle).setText(fragment.getString(R.string.txt_four_step));
            ((TextView) fragment.binding.txtStepDetail).setText(fragment.getString(R.string.txt_four_detail));
        }
    }

    @Override
    public final void onPageScrollStateChanged(int i) {
    }
}
