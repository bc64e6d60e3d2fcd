/*
 * Turns a download task's byte counts into a whole percent for the item's row.
 */
package app.core.common.screen.info.logic;

import com.talledex.minemodconstructor.fragment.screens.info.InformationFragment;
import com.google.firebase.storage.FileDownloadTask;
import com.google.firebase.storage.OnProgressListener;

import app.core.common.screen.model.ModItem;

public class ProgressListener implements OnProgressListener<FileDownloadTask.TaskSnapshot> {
    public final InformationFragment fragment;
    public final ModItem mod;

    public ProgressListener(InformationFragment fragment, ModItem mod) {
        this.fragment = fragment;
        this.mod = mod;
    }

    @Override
    public void onProgress(FileDownloadTask.TaskSnapshot snapshot) {
        // At least 1, so an unknown or zero total cannot divide by zero.
        long total = Math.max(snapshot.getTotalByteCount(), 1);
        // Long arithmetic before the int cast: 512 of 2048 bytes gives 51200 / 2048 = 25.
        fragment.presenter.showDownloadProgress(mod, (int) (100 * snapshot.getBytesTransferred() / total));
    }
}
