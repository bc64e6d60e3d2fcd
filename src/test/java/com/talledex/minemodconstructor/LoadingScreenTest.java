/*
 * Robolectric tests of the loading screen. Launching through AppTestSupport loads the app data
 * into the activity-scoped AppConfigSharedModel, and the tests read that model back and check
 * which views and screens show. The first test compares the loaded values with the sample data and
 * checks that the loading views are hidden. The second turns the shadow ConnectivityManager's
 * active network off and then on again, to drive the error, the retry and the move to
 * StartFragment.
 */
package com.talledex.minemodconstructor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.talledex.minemodconstructor.fragment.screens.loading.LoadingFragment;
import com.talledex.minemodconstructor.fragment.screens.start.StartFragment;
import com.talledex.minemodconstructor.model.AppConfigSharedModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.core.common.screen.model.CurrentStep;
import app.core.common.screen.model.DownloadEventType;

@RunWith(RobolectricTestRunner.class)
public class LoadingScreenTest {
    @Test
    public void loadFillsTheModelFromTheAppDataAndHidesTheLoadingViews() throws Exception {
        Activity activity = AppTestSupport.launch().get();
        // Scoped to the activity, so this is the same instance that any fragment gets when it uses
        // the activity as the owner.
        AppConfigSharedModel model = new ViewModelProvider((FragmentActivity) activity).get(AppConfigSharedModel.class);

        assertEquals("Sample Mod", model.getModNameText());
        assertEquals(2, model.getInfoOneImages().size());
        // References come from the stub FirebaseStorage, so getName is just the local file's name.
        assertEquals("step1_a.png", model.getInfoOneImages().get(0).getStorageReference().getName());
        assertEquals(1, model.infoImages.get(CurrentStep.INFO_STEP_TWO).size());
        assertEquals("This mod adds new blocks and creatures to your world.", model.getInfoStepText());
        assertEquals(4, model.getDownloadList().size());
        assertEquals("sample_addon.mcaddon", model.getDownloadList().get(0).storageReference.getName());
        assertTrue(model.getDownloadList().get(0).noAds);
        assertTrue(model.getDownloadList().get(3).simulateDownload);
        // The install list is expected to start with the rate row, which the install step test
        // relies on at position 0.
        assertEquals(DownloadEventType.RATE_US, model.getInstallList().get(0).type);
        assertEquals("com.example.skins", model.getTryOtherModModel().getOtherMods().get(0).getLink());
        // The stub AdLoader posts its ad to the main looper, so after launch the model is expected
        // to hold it.
        assertNotNull(model.getStartScreenNativeAd());
        assertEquals(View.GONE, activity.findViewById(R.id.loading_animation).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.loading_text).getVisibility());
    }

    @Test
    public void offlineShowsTheErrorAndRetryLoadsOnceTheNetworkIsBack() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Saved so the network can be restored later. A null active network info is what makes the
        // device look offline.
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Activity activity = AppTestSupport.launch().get();
        LoadingFragment loading = (LoadingFragment) AppTestSupport.screen(activity);
        assertEquals(View.VISIBLE, loading.errorText.getVisibility());
        assertEquals(View.VISIBLE, loading.retryButton.getVisibility());

        // A retry while still offline must keep the error and stay on LoadingFragment.
        loading.retryButton.performClick();
        AppTestSupport.idle();
        assertEquals(View.VISIBLE, loading.errorText.getVisibility());
        assertTrue(AppTestSupport.screen(activity) instanceof LoadingFragment);

        // With the saved network back, the next retry must load, hide the error and retry views,
        // and move on to StartFragment.
        shadowOf(connectivity).setActiveNetworkInfo(network);
        loading.retryButton.performClick();
        AppTestSupport.idle();
        assertEquals(View.GONE, loading.errorText.getVisibility());
        assertEquals(View.GONE, loading.retryButton.getVisibility());
        assertTrue(AppTestSupport.screen(activity) instanceof StartFragment);
    }
}
