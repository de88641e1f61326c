/*
 * Pages through a fixed set of help images in a ViewPager, one page per drawable resource ID. Each
 * page is inflated on demand, added to the container and returned as its own key; destroyItem
 * removes it, and isViewFromObject matches pages by identity.
 */
package app.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dramebex.gifty.R;

import androidx.viewpager.widget.PagerAdapter;

import java.util.Objects;

public final class HowToPagerAdapter extends PagerAdapter {

    public int[] imageResIds;
    public LayoutInflater inflater;

    public HowToPagerAdapter(Activity context, int[] imageResIds) {
        this.imageResIds = imageResIds;
        // The inflater is taken from the activity, so pages inflate with its theme.
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        // The cast assumes the page root is a ConstraintLayout, as isViewFromObject also does.
        container.removeView((ConstraintLayout) object);
    }

    @Override
    public final int getCount() {
        return imageResIds.length;
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        // Inflated without attaching so the view can be added to the container explicitly below.
        View itemView = this.inflater.inflate(R.layout.image_holder_how_to, container, false);
        ((ImageView) itemView.findViewById(R.id.image_helper)).setImageResource(this.imageResIds[position]);
        Objects.requireNonNull(container);
        container.addView(itemView);
        // The view itself is the page key that destroyItem and isViewFromObject receive back.
        return itemView;
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return view == ((ConstraintLayout) object);
    }
}
