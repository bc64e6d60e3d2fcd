/*
 * Completes one item's download task and adds its install entry to the shared model.
 */
package app.core.common.screen.info.logic;

import android.text.format.Formatter;

import com.talledex.minemodconstructor.R;
import com.talledex.minemodconstructor.fragment.screens.info.InformationFragment;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.storage.FileDownloadTask;

import app.core.common.screen.model.DownloadEvent;
import app.core.common.screen.model.DownloadEventType;
import app.core.common.screen.model.ModItem;

import java.io.File;

/**
 * A finished download: the item is downloaded, with its size, and its file joins the install list.
 */
public class SuccessListener implements OnSuccessListener<FileDownloadTask.TaskSnapshot> {
    public final InformationFragment fragment;
    public final ModItem mod;
    public final File file;

    public SuccessListener(InformationFragment fragment, ModItem mod, File file) {
        this.fragment = fragment;
        this.mod = mod;
        this.file = file;
    }

    @Override
    public void onSuccess(FileDownloadTask.TaskSnapshot snapshot) {
        // Set before notifyDataSetChanged below, so the rebound rows read the new state.
        mod.downloading = false;
        mod.downloaded = true;
        // Size of the file actually written, in short units, e.g. 2,048,000 bytes as a value in kB
        // or MB as the platform formats it.
        mod.fileSize = Formatter.formatShortFileSize(fragment.requireContext(), file.length());
        String title = fragment.getString(R.string.install_button_text, file.getName());
        // Appended after the rate-us entry that readConfig puts first, so each finished download
        // adds one install entry.
        fragment.presenter.state.getSharedViewModel().getInstallList()
                .add(new DownloadEvent(title, DownloadEventType.INSTALL, file));
        fragment.downloadAdapter.notifyDataSetChanged();
    }
}
