/*
 * A ViewPager adapter that builds one ImageView per picture and lets Glide fill it from the
 * picture's storage reference. Each page view is its own key, and every page is reported as gone
 * on a data change, so clearing the list removes all shown pages.
 */
package com.talledex.minemodconstructor.utils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.talledex.minemodconstructor.model.ImageContentItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of one step's pictures, each loaded from storage.
 */
public class ItemViewPagerAdapter extends PagerAdapter {
    public final List<ImageContentItem> items;
    public final FragmentActivity activity;

    public ItemViewPagerAdapter(List<ImageContentItem> items, FragmentActivity activity) {
        // Because of this copy, reset clears only this adapter and not the caller's list, such as
        // the shared model's. A null list throws here.
        this.items = new ArrayList<>(items);
        this.activity = activity;
    }

    /**
     * Drops the pictures, so a pager that is switched away shows none.
     */
    public void reset() {
        items.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(container.getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // Glide ties the load to the activity's lifecycle and fills the view later, so the page is
        // blank until the picture arrives.
        Glide.with(activity).load(items.get(position).getStorageReference()).into(imageView);
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // Without POSITION_NONE, notifyDataSetChanged after reset would keep the old pages on
        // screen.
        return POSITION_NONE;
    }
}
