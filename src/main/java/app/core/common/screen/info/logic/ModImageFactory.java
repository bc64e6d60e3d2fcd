/*
 * ViewSwitcher calls makeView for each child it needs; each is a fresh, empty ViewPager in the
 * fragment's context, so the fragment must be attached then.
 */
package app.core.common.screen.info.logic;

import android.view.View;
import android.widget.ViewSwitcher;

import androidx.viewpager.widget.ViewPager;

import com.talledex.minemodconstructor.fragment.screens.info.InformationFragment;

/**
 * Makes the two pages of the picture switcher: each a pager over one step's pictures.
 */
public class ModImageFactory implements ViewSwitcher.ViewFactory {
    public final InformationFragment fragment;

    public ModImageFactory(InformationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public View makeView() {
        return new ViewPager(fragment.requireContext());
    }
}
