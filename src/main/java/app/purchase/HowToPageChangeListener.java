/*
 * Updates the step title, step text and next button of a HowToUseFragment when its pager settles
 * on a new page.
 */
package app.purchase;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.dramebex.gifty.R;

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
        // Pages 0 to 3 each show their own title and detail strings; any other index leaves the
        // views as they were.
        if (i == 0) {
            fragment.binding.btnNext.setVisibility(View.INVISIBLE);
            fragment.binding.txtStepTitle.setText(fragment.getString(R.string.txt_one_step));
            fragment.binding.txtStepDetail.setText(fragment.getString(R.string.txt_one_detail));
        } else if (i == 1) {
            fragment.binding.btnNext.setVisibility(View.INVISIBLE);
            fragment.binding.txtStepTitle.setText(fragment.getString(R.string.txt_two_step));
            fragment.binding.txtStepDetail.setText(fragment.getString(R.string.txt_two_detail));
        } else if (i == 2) {
            fragment.binding.btnNext.setVisibility(View.INVISIBLE);
            fragment.binding.txtStepTitle.setText(fragment.getString(R.string.txt_three_step));
            fragment.binding.txtStepDetail.setText(fragment.getString(R.string.txt_three_detail));
        } else if (i == 3) {
            // Only page 3 shows btnNext; pages 0 to 2 set it invisible, so moving from page 3 back
            // to 2 hides it again.
            fragment.binding.btnNext.setVisibility(View.VISIBLE);
            fragment.binding.txtStepTitle.setText(fragment.getString(R.string.txt_four_step));
            fragment.binding.txtStepDetail.setText(fragment.getString(R.string.txt_four_detail));
        }
    }

    @Override
    public final void onPageScrollStateChanged(int i) {
    }
}
