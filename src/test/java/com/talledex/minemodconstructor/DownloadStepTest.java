/*
 * Robolectric tests for the download step: real copies into app storage, a failing source, a
 * simulated download, a reward-locked item and the offline case. Setup keeps the adapter's own
 * item list, so the tests see each item's flags change as the app updates them.
 */
package com.talledex.minemodconstructor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import androidx.recyclerview.widget.RecyclerView;

import com.talledex.minemodconstructor.fragment.components.DownloadButtonRecyclerViewAdapter;
import com.talledex.minemodconstructor.fragment.screens.info.InformationFragment;
import com.google.android.gms.ads.AdRequest;
import com.google.firebase.storage.FirebaseStorage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.core.common.screen.model.DownloadEvent;
import app.core.common.screen.model.DownloadEventType;
import app.core.common.screen.model.ModItem;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DownloadStepTest {
    private InformationFragment info;
    private List<ModItem> items;

    @Before
    public void openDownloadStep() throws Exception {
        info = AppTestSupport.openInformation();
        info.downloadStepIcon.performClick();
        // Lets the step switch and its list binding finish before the adapter is read.
        AppTestSupport.idle();
        items = info.downloadAdapter.items;
    }

    private DownloadButtonRecyclerViewAdapter.DownloadViewHolder item(int position) {
        RecyclerView recycler = info.actionButtonRecycler;
        // Measured and laid out so the RecyclerView binds its rows; otherwise no view holder
        // exists for a position.
        recycler.measure(0, 0);
        recycler.layout(0, 0, 480, 800);
        return (DownloadButtonRecyclerViewAdapter.DownloadViewHolder) recycler.findViewHolderForAdapterPosition(position);
    }

    private void tap(int position) {
        item(position).itemView.performClick();
    }

    private String itemText(int position) {
        return item(position).actionButtonText.getText().toString();
    }

    @Test
    public void realDownloadsCopyTheFilesAndJoinTheInstallList() throws Exception {
        // One tap on the second row is expected to fetch both the first and the second item. The
        // copies finish off the main thread, so the wait covers both.
        tap(1);
        AppTestSupport.idleUntil(() -> items.get(0).downloaded && items.get(1).downloaded);
        List<DownloadEvent> installList = info.presenter.state.getSharedViewModel().getInstallList();
        for (int i = 0; i < 2; i++) {
            ModItem mod = items.get(i);
            // Each copy lands in the files directory named after the item's name and extension;
            // for example, name a and extension b give a.b.
            File file = new File(info.requireContext().getFilesDir(), mod.name + "." + mod.extension);
            // The copy must match the source byte for byte. The install list must hold an INSTALL
            // event for that same file.
            assertArrayEquals(Files.readAllBytes(mod.storageReference.file.toPath()), Files.readAllBytes(file.toPath()));
            assertTrue(installList.stream().anyMatch(e -> e.type == DownloadEventType.INSTALL && file.equals(e.file)));
            assertFalse(mod.downloading);
        }
        // The finished row's text embeds the item's file size.
        assertEquals(info.getString(R.string.block_action_button_downloaded_text, items.get(1).fileSize), itemText(1));
    }

    @Test
    public void missingSourceFileEndsInTheErrorAndResetsTheItem() throws Exception {
        ModItem mod = items.get(1);
        // Points the item at a storage path with no file behind it before tapping.
        mod.storageReference = FirebaseStorage.getInstance().getReference("mods/missing.mcpack");
        tap(1);
        // The toast is the error format filled with the failure reason, so the reason text must
        // match exactly.
        String expected = String.format(info.getString(R.string.download_mod_error_message), "No file in storage: missing.mcpack");
        AppTestSupport.idleUntil(() -> expected.equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(mod.downloaded);
        assertFalse(mod.downloading);
        // A failed copy leaves no flag set and no file behind.
        assertFalse(new File(info.requireContext().getFilesDir(), "sample_textures.mcpack").exists());
    }

    @Test
    public void simulatedDownloadFinishesAndStopsTheTimer() throws Exception {
        ModItem mod = items.get(3);
        tap(3);
        AppTestSupport.idleUntil(() -> mod.downloaded);
        assertFalse(mod.downloading);
        // The simulated item still reports a size in its finished text, but it writes no file.
        assertEquals(info.getString(R.string.block_action_button_downloaded_text, "1.2 MB"), itemText(3));
        assertFalse(new File(info.requireContext().getFilesDir(), "sample_world.mcworld").exists());
    }

    @Test
    public void lockedItemIsUnlockedByTheRewardOrStaysLockedWhenNoAdLoads() throws Exception {
        ModItem mod = items.get(2);
        // Affects only the next ad load; the second tap below loads normally.
        AdRequest.failNextLoad();
        tap(2);
        // The flag is set at once on the tap and cleared when the load ends.
        assertTrue(mod.adLoading);
        AppTestSupport.idle();
        assertFalse(mod.adLoading);
        assertFalse(mod.unlocked);
        assertEquals("No ad to show.", ShadowToast.getTextOfLatestToast());

        tap(2);
        AppTestSupport.idle();
        assertFalse(mod.adLoading);
        assertTrue(mod.unlocked);
        // Unlocking does not by itself start the download.
        assertFalse(mod.downloaded);
    }

    @Test
    public void offlineTapShowsTheNetworkMessage() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) info.requireContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network reported, the tap is refused at once and shows the message
        // synchronously.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        tap(1);
        assertEquals(info.getString(R.string.check_network_connection), ShadowToast.getTextOfLatestToast());
        assertFalse(items.get(1).downloading);
    }
}
