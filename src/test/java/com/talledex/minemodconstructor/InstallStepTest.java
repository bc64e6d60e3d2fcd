/*
 * Robolectric tests of the install step on the information screen. Each test opens the screen
 * through AppTestSupport, keeps the shared view model's install list, and checks what a tap on a
 * row of actionButtonRecycler does. Rows are added to installList before the step icon is clicked.
 * Every download item is marked downloaded first, because the last test shows that the message
 * text, not the buttons, appears otherwise. Outcomes are read from Robolectric shadows: the latest
 * toast and the next started activity.
 */
package com.talledex.minemodconstructor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.talledex.minemodconstructor.fragment.screens.info.InformationFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.core.common.dialog.RateDialogFragment;
import app.core.common.screen.model.DownloadEvent;
import app.core.common.screen.model.DownloadEventType;
import app.core.common.screen.model.ModItem;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class InstallStepTest {
    private InformationFragment info;
    /**
     * The tests add rows to this list before opening the step and expect to find them in the
     * recycler at the matching positions.
     */
    private List<DownloadEvent> installList;

    @Before
    public void openInformation() throws Exception {
        info = AppTestSupport.openInformation();
        installList = info.presenter.state.getSharedViewModel().getInstallList();
    }

    /** Every item counts as downloaded, so the install list shows; then taps the row at position. */
    private void openInstallStepAndTap(int position) {
        for (ModItem mod : info.presenter.state.getSharedViewModel().getDownloadList()) {
            mod.downloaded = true;
        }
        info.installStepIcon.performClick();
        tap(position);
    }

    private void tap(int position) {
        RecyclerView recycler = info.actionButtonRecycler;
        // Measure and lay out by hand so the RecyclerView binds its view holders. Without a
        // layout, findViewHolderForAdapterPosition returns null and the click would throw. 480 by
        // 800 is simply room enough for the rows.
        recycler.measure(0, 0);
        recycler.layout(0, 0, 480, 800);
        recycler.findViewHolderForAdapterPosition(position).itemView.performClick();
        AppTestSupport.idle();
    }

    @Test
    public void installTapHandsTheDownloadedFileToMinecraftOrShowsTheInfoMessage() throws Exception {
        // Position 0 is already the rate row (the loading test sees RATE_US first), so the two
        // rows added here sit at positions 1 and 2. This first file is an empty temp file outside
        // getFilesDir.
        installList.add(new DownloadEvent("Install", DownloadEventType.INSTALL, File.createTempFile("mod", ".mcpack")));
        // Three bytes in the app's files folder: this is the file the test expects to be handed on
        // through the app's content provider.
        File file = new File(info.requireContext().getFilesDir(), "sample_addon.mcaddon");
        Files.write(file.toPath(), new byte[]{1, 2, 3});
        installList.add(new DownloadEvent("Install", DownloadEventType.INSTALL, file));

        // Tapping the temp-file row must show the new-version error toast and start no activity.
        openInstallStepAndTap(1);
        assertEquals(info.getString(R.string.info_need_install_new_version_error_message), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(info.requireActivity()).getNextStartedActivity());

        tap(2);
        Intent intent = shadowOf(info.requireActivity()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // The expected URI is the provider authority plus mods/ and the file name, so the file in
        // getFilesDir must map to mods/sample_addon.mcaddon.
        assertEquals("content://com.talledex.minemodconstructor.provider/mods/sample_addon.mcaddon", intent.getDataString());
        assertEquals("application/octet-stream", intent.getType());
        // Without the read grant, the app that receives the intent could not open the content URI.
        assertTrue((intent.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void rateTapShowsTheRateDialogWhichOpensTheStorePage() throws Exception {
        // Row 0 is the rate row; its dialog is looked up by the fragment tag "Rate".
        openInstallStepAndTap(0);
        RateDialogFragment dialog = (RateDialogFragment) info.requireActivity().getSupportFragmentManager().findFragmentByTag("Rate");
        assertNotNull(dialog);
        ((AlertDialog) dialog.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppTestSupport.idle();
        Intent intent = shadowOf(info.requireActivity()).getNextStartedActivity();
        assertEquals("https://play.google.com/store/apps/details?id=com.talledex.minemodconstructor", intent.getDataString());
        // With com.android.vending set as the package, the intent goes to the Play Store app
        // itself rather than to a browser or a chooser.
        assertEquals("com.android.vending", intent.getPackage());
    }

    @Test
    public void missingDownloadShowsTheMessageInsteadOfTheButtons() {
        // No item is marked downloaded here, so opening the step must show the message and hide
        // the button list.
        info.installStepIcon.performClick();
        assertEquals(View.VISIBLE, info.messageText.getVisibility());
        assertEquals(View.GONE, info.actionButtonRecycler.getVisibility());
    }
}
