/*
 * On a paused download task shows an info toast; the item's flags and file are left unchanged.
 */
package app.core.common.screen.info.logic;

import android.widget.Toast;

import com.talledex.minemodconstructor.R;
import com.talledex.minemodconstructor.fragment.screens.info.InformationFragment;
import com.google.firebase.storage.FileDownloadTask;
import com.google.firebase.storage.OnPausedListener;

import app.mod.constructor.base.MessageType;

public class PausedListener implements OnPausedListener<FileDownloadTask.TaskSnapshot> {
    public final InformationFragment fragment;

    public PausedListener(InformationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPaused(FileDownloadTask.TaskSnapshot snapshot) {
        fragment.showMessage(MessageType.INFO, fragment.getString(R.string.download_paused_text), Toast.LENGTH_LONG);
    }
}
