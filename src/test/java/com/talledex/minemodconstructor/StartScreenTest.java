/*
 * Robolectric tests of the start screen: where the start button leads, and how the top ad area
 * reacts to the native ad from the stub AdLoader. That ad always has the headline "Sample ad".
 * AdRequest.failNextLoad() makes the next load fail, so the tests can check both a filled and an
 * empty ad area. The last test swaps the model's ad for one with no media content, then restarts
 * the activity so the ad is shown again.
 */
package com.talledex.minemodconstructor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.talledex.minemodconstructor.fragment.screens.info.InformationFragment;
import com.talledex.minemodconstructor.fragment.screens.start.StartFragment;
import com.talledex.minemodconstructor.model.AppConfigSharedModel;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.nativead.NativeAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class StartScreenTest {
    @Test
    public void startButtonOpensTheInformationScreen() throws Exception {
        Activity activity = AppTestSupport.launch().get();
        ((StartFragment) AppTestSupport.screen(activity)).startButton.performClick();
        AppTestSupport.idle();
        assertTrue(AppTestSupport.screen(activity) instanceof InformationFragment);
    }

    @Test
    public void nativeAdFromTheModelIsShownAboveTheButton() throws Exception {
        StartFragment start = (StartFragment) AppTestSupport.screen(AppTestSupport.launch().get());
        assertEquals(View.VISIBLE, start.topAdLayout.getVisibility());
        TextView headline = start.topAdLayout.findViewById(R.id.ad_headline);
        assertEquals("Sample ad", headline.getText().toString());
    }

    @Test
    public void withoutAnAdTheAreaStaysInvisible() throws Exception {
        // Must come before the launch: the flag is used up by the first load that reads it.
        AdRequest.failNextLoad();
        StartFragment start = (StartFragment) AppTestSupport.screen(AppTestSupport.launch().get());
        // INVISIBLE, not GONE, so the area keeps its space, and with no children nothing was added
        // to it.
        assertEquals(View.INVISIBLE, start.topAdLayout.getVisibility());
        assertEquals(0, start.topAdLayout.getChildCount());
    }

    @Test
    public void adWithoutMediaContentIsShownToo() throws Exception {
        ActivityController<? extends Activity> controller = AppTestSupport.launch();
        StartFragment start = (StartFragment) AppTestSupport.screen(controller.get());
        // Replaces the shared model's ad with a subclass whose getMediaContent returns null.
        new ViewModelProvider((FragmentActivity) controller.get()).get(AppConfigSharedModel.class).startScreenNativeAd = new NativeAd() {
            @Override
            public MediaContent getMediaContent() {
                return null;
            }
        };
        // Pause, stop and start run onStart again. After that, the test expects the replaced ad to
        // be shown as exactly one child of the area.
        controller.pause().stop().start();
        assertEquals(View.VISIBLE, start.topAdLayout.getVisibility());
        assertEquals(1, start.topAdLayout.getChildCount());
    }
}
