/*
 * Robolectric tests for the information screen's last step. They cover reaching it from the
 * activate step, the other-apps list with its spinners and store links, and the final button's
 * external launch. Each test starts from a fresh app on the information screen.
 */
package com.talledex.minemodconstructor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.talledex.minemodconstructor.fragment.components.OtherModRecyclerViewAdapter;
import com.talledex.minemodconstructor.fragment.screens.info.InformationFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.core.common.screen.model.CurrentStep;

@RunWith(RobolectricTestRunner.class)
public class CompletedStepTest {
    private InformationFragment info;

    @Before
    public void openInformation() throws Exception {
        info = AppTestSupport.openInformation();
    }

    private void openCompletedStep() {
        // Jumping to the activate step turns the next button into finish, so the second click
        // completes the steps.
        info.activateStepIcon.performClick();
        info.nextButton.performClick();
    }

    private OtherModRecyclerViewAdapter.OtherModViewHolder otherMod(int position) {
        RecyclerView recycler = info.otherModRecycler;
        // A RecyclerView creates no view holders until it is measured and laid out. The fixed 480
        // by 800 area holds the rows the tests read; without it findViewHolderForAdapterPosition
        // returns null.
        recycler.measure(0, 0);
        recycler.layout(0, 0, 480, 800);
        return (OtherModRecyclerViewAdapter.OtherModViewHolder) recycler.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void activateStepShowsItsPicturesAndFinishLeadsToTheOtherApps() throws Exception {
        info.activateStepIcon.performClick();
        // Clicking the icon updates the shared model's step, and the activate step shows both of
        // its images.
        assertEquals(CurrentStep.ACTIVATE_STEP, info.presenter.state.getSharedViewModel().getCurrentStep());
        assertEquals(View.VISIBLE, info.activateImageOne.getVisibility());
        assertEquals(View.VISIBLE, info.activateImageTwo.getVisibility());
        assertEquals(info.getString(R.string.finish_button_text), info.nextButtonText.getText().toString());

        info.nextButton.performClick();
        assertEquals(CurrentStep.COMPLETED, info.presenter.state.getSharedViewModel().getCurrentStep());
        assertEquals(View.GONE, info.activateImageOne.getVisibility());
        // The completed step's heading shows the default name string.
        assertEquals(info.getString(R.string.default_mod_name), info.modNameText.getText().toString());
        assertEquals(View.VISIBLE, info.otherModRecycler.getVisibility());
        // The list uses the compact row layout on the default test screen size, and its rows
        // follow the sample other-apps data in order.
        assertTrue(info.otherModAdapter.compact);
        assertEquals("Skins for Minecraft", otherMod(0).nameText.getText().toString());
        assertEquals("Maps for Minecraft", otherMod(1).nameText.getText().toString());
        ImageView picture = otherMod(0).modImage;
        // Pictures load off the main thread and are posted back, so the test polls until the row's
        // image becomes a bitmap.
        AppTestSupport.idleUntil(() -> picture.getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void otherAppSpinnerStopsOnRebindAndOnceThePictureCame() throws Exception {
        openCompletedStep();
        // Keeps the spinner from the first binding so the test can check that a rebind stops it.
        CircularProgressDrawable firstSpinner = otherMod(0).progressDrawable;
        info.otherModAdapter.notifyDataSetChanged();
        // Read after the rebind, so the checks below see the holder's current spinner.
        OtherModRecyclerViewAdapter.OtherModViewHolder row = otherMod(0);
        assertFalse(firstSpinner.isRunning());
        AppTestSupport.idleUntil(() -> row.modImage.getDrawable() instanceof BitmapDrawable);
        assertFalse(row.progressDrawable.isRunning());
    }

    @Test
    public void otherAppOpensItsStorePageOrShowsWhyNot() {
        openCompletedStep();
        otherMod(0).itemView.performClick();
        Intent intent = shadowOf(info.requireActivity()).getNextStartedActivity();
        assertEquals("https://play.google.com/store/apps/details?id=com.example.skins", intent.getDataString());
        assertEquals("com.android.vending", intent.getPackage());

        // Turns on Robolectric's check that each started activity resolves. Under it the second
        // row's launch is expected to fail and show a toast instead.
        shadowOf((Application) RuntimeEnvironment.getApplication()).checkActivities(true);
        otherMod(1).itemView.performClick();
        assertNotNull(ShadowToast.getTextOfLatestToast());
        // The failed launch records no started activity.
        assertNull(shadowOf(info.requireActivity()).getNextStartedActivity());
    }

    @Test
    public void openModButtonOpensMinecraft() {
        openCompletedStep();
        // On the completed step the next button is relabelled to open the mod.
        assertEquals(info.getString(R.string.open_mod_button_text), info.nextButtonText.getText().toString());
        info.nextButton.performClick();
        Intent intent = shadowOf(info.requireActivity()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // The launch is a view intent on a bare custom scheme.
        assertEquals("minecraft://", intent.getDataString());
    }
}
