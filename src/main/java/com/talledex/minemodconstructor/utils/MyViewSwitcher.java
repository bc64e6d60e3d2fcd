/*
 * A ViewSwitcher whose two children are ViewPagers. setImages fills the hidden pager with a new
 * adapter, rewires the page indicator and flips to that pager. The getter returns the latest
 * adapter.
 */
package com.talledex.minemodconstructor.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ViewSwitcher;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.talledex.minemodconstructor.model.ImageContentItem;
import com.rd.PageIndicatorView;

import java.util.List;

/**
 * Switches between two pagers of pictures: new pictures go into the hidden one, which is then
 * shown with the switcher's animations, and the page indicator follows it.
 */
public class MyViewSwitcher extends ViewSwitcher {
    public ItemViewPagerAdapter itemViewPagerAdapter;

    public MyViewSwitcher(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemViewPagerAdapter getItemViewPagerAdapter() {
        return itemViewPagerAdapter;
    }

    public void setImages(List<ImageContentItem> images, PageIndicatorView pageIndicatorView, FragmentActivity activity) {
        // With two children, 1 minus the displayed index picks the hidden one: 0 gives 1 and 1
        // gives 0. A child that is not a ViewPager makes the cast throw.
        ViewPager pager = (ViewPager) getChildAt(1 - getDisplayedChild());
        itemViewPagerAdapter = new ItemViewPagerAdapter(images, activity);
        pager.setAdapter(itemViewPagerAdapter);
        // Clears listeners from earlier calls, so an old indicator callback does not also fire for
        // this pager.
        pager.clearOnPageChangeListeners();
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                pageIndicatorView.setSelection(position);
            }
        });
        pageIndicatorView.setCount(images.size());
        // A new adapter opens on page 0, so the indicator starts there too.
        pageIndicatorView.setSelection(0);
        pageIndicatorView.setVisibility(VISIBLE);
        showNext();
    }
}
