/*
 * Robolectric tests for the information screen. They cover the first step's content, layout choice
 * by screen size, moving between steps, the native ad slot, view unbinding and the state after
 * activity recreation. The helpers read the current step from the shared model and the displayed
 * pager from the image switcher.
 */
package com.talledex.minemodconstructor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talledex.minemodconstructor.fragment.screens.info.InformationFragment;
import com.talledex.minemodconstructor.fragment.screens.start.StartFragment;
import com.talledex.minemodconstructor.model.AppConfigSharedModel;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import app.core.common.ads.AdHelper;
import app.core.common.screen.model.CurrentStep;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class InformationScreenTest {
    private static CurrentStep step(InformationFragment info) {
        return info.presenter.state.getSharedViewModel().getCurrentStep();
    }

    private static ViewPager shownPager(InformationFragment info) {
        // modImage is the view switcher, and its current view is the pager that setImages last
        // filled and showed.
        return (ViewPager) info.modImage.getCurrentView();
    }

    @Test
    public void opensOnStepOneWithItsTextAndPictures() throws Exception {
        InformationFragment info = AppTestSupport.openInformation();
        assertEquals(CurrentStep.INFO_STEP_ONE, step(info));
        // The default test screen is small enough for the compact layout; the large-screen test
        // below expects the opposite.
        assertTrue(info.compact);
        assertEquals("Sample Mod", info.modNameText.getText().toString());
        assertEquals("This mod adds new blocks and creatures to your world.", info.modText.getText().toString());
        assertEquals(info.getString(R.string.current_step_text_info_with_number_one), info.currentStepText.getText().toString());
        assertEquals(View.VISIBLE, info.infoStepOneProgressBar.getVisibility());
        // Only the current step's bar is visible, and the next step's bar stays invisible rather
        // than gone.
        assertEquals(View.INVISIBLE, info.infoStepTwoProgressBar.getVisibility());
        // Step one has two pictures, and the indicator count matches the adapter.
        assertEquals(2, shownPager(info).getAdapter().getCount());
        assertEquals(2, info.pageIndicatorView.getCount());
        // Pictures arrive asynchronously, so the test polls until the first page's ImageView has a
        // drawable. The page may not exist yet, hence the null check.
        AppTestSupport.idleUntil(() -> {
            ImageView picture = (ImageView) shownPager(info).getChildAt(0);
            return picture != null && picture.getDrawable() != null;
        });
    }

    @Test
    @Config(qualifiers = "w480dp-h1000dp-mdpi")
    public void largeScreenInflatesTheFullLayout() throws Exception {
        InformationFragment info = AppTestSupport.openInformation();
        assertFalse(info.compact);
        assertNotNull(info.modImage);
    }

    @Test
    public void nextPrevAndStepIconsMoveBetweenSteps() throws Exception {
        InformationFragment info = AppTestSupport.openInformation();
        info.nextButton.performClick();
        assertEquals(CurrentStep.INFO_STEP_TWO, step(info));
        assertEquals("It works in survival and creative mode.", info.modText.getText().toString());
        assertEquals(1, shownPager(info).getAdapter().getCount());
        assertEquals(1, info.pageIndicatorView.getCount());
        // Moving forward plays the next-in animation on the switcher.
        assertSame(info.nextInAnimation, info.modImage.getInAnimation());
        assertEquals(View.VISIBLE, info.infoStepTwoProgressBar.getVisibility());

        info.prevButton.performClick();
        assertEquals(CurrentStep.INFO_STEP_ONE, step(info));
        assertEquals(2, shownPager(info).getAdapter().getCount());
        assertSame(info.prevInAnimation, info.modImage.getInAnimation());

        // Prev on the first step is a no-op, and the step does not wrap around.
        info.prevButton.performClick();
        assertEquals(CurrentStep.INFO_STEP_ONE, step(info));

        info.installStepIcon.performClick();
        assertEquals(CurrentStep.INSTALL_STEP, step(info));
        // The install step hides both the switcher and its indicator.
        assertEquals(View.GONE, info.modImage.getVisibility());
        assertEquals(View.GONE, info.pageIndicatorView.getVisibility());
        assertEquals(info.getString(R.string.current_step_text_install_step), info.currentStepText.getText().toString());

        info.infoStepThirdIcon.performClick();
        assertEquals(CurrentStep.INFO_STEP_THREE, step(info));
        assertEquals(View.VISIBLE, info.modImage.getVisibility());
        assertEquals(View.VISIBLE, info.pageIndicatorView.getVisibility());
        // Going from the install step back to step three counts as a backward move and uses the
        // prev animation. Both views come back.
        assertSame(info.prevInAnimation, info.modImage.getInAnimation());
    }

    @Test
    public void nativeAdReplacesTheLoadingPlaceholder() throws Exception {
        InformationFragment info = AppTestSupport.openInformation();
        // Opening the screen hands its activity to the ad helper singleton.
        assertSame(info.getActivity(), AdHelper.INSTANCE.activity);
        assertEquals(1, info.adLayout.getChildCount());
        // The loaded ad view replaces the placeholder, leaving exactly one child.
        assertTrue(info.adLayout.getChildAt(0) instanceof NativeAdView);
        assertEquals("Sample ad", ((TextView) info.adLayout.findViewById(R.id.ad_headline)).getText().toString());
    }

    @Test
    public void failedAdLoadRemovesTheLoadingPlaceholder() throws Exception {
        Activity activity = AppTestSupport.launch().get();
        // Set before the start click so that the information screen's own ad request is the one
        // that fails.
        AdRequest.failNextLoad();
        ((StartFragment) AppTestSupport.screen(activity)).startButton.performClick();
        AppTestSupport.idle();
        InformationFragment info = (InformationFragment) AppTestSupport.screen(activity);
        assertEquals(View.GONE, info.adLoadingAnimation.getVisibility());
        // On failure the loading animation is hidden and the layout keeps a single child.
        assertEquals(1, info.adLayout.getChildCount());
    }

    @Test
    public void unbindReleasesEveryBoundView() throws Exception {
        InformationFragment info = AppTestSupport.openInformation();
        // Binds a freshly inflated compact layout to the fragment and unbinds it at once. The
        // unbinder must null every bound field.
        ButterKnife.bind(info, info.getLayoutInflater().inflate(R.layout.fragment_information_compact, null)).unbind();
        // getFields lists public fields only, so bound fields that are not public go unchecked.
        for (Field field : InformationFragment.class.getFields()) {
            if (field.isAnnotationPresent(BindView.class)) {
                // The field name is the failure message, pointing at whichever field was left set.
                assertNull(field.getName(), field.get(info));
            }
        }
    }

    @Test
    public void recreationGoesBackToStepOne() throws Exception {
        ActivityController<? extends Activity> controller = AppTestSupport.launch();
        ((StartFragment) AppTestSupport.screen(controller.get())).startButton.performClick();
        AppTestSupport.idle();
        ((InformationFragment) AppTestSupport.screen(controller.get())).downloadStepIcon.performClick();
        // Recreating after the switch to the download step shows whether the step survives
        // recreation.
        Activity activity = controller.recreate().get();
        AppTestSupport.idle();
        // After recreation the model seen through the new activity is back on step one, and the
        // app shows the start screen again.
        AppConfigSharedModel model = new ViewModelProvider((FragmentActivity) activity).get(AppConfigSharedModel.class);
        assertEquals(CurrentStep.INFO_STEP_ONE, model.getCurrentStep());
        assertTrue(AppTestSupport.screen(activity) instanceof StartFragment);
    }
}
