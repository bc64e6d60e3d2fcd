/*
 * Handles a failed download task for one item: the exception's localized message becomes the
 * reason given to onDownloadFailed, which resets the flags, deletes the file and shows an error
 * toast.
 */
package app.core.common.screen.info.logic;

import androidx.annotation.NonNull;

import com.talledex.minemodconstructor.fragment.screens.info.InformationFragment;
import com.google.android.gms.tasks.OnFailureListener;

import app.core.common.screen.model.ModItem;

import java.io.File;

public class FailureListener implements OnFailureListener {
    public final InformationFragment fragment;
    public final ModItem mod;
    public final File file;

    public FailureListener(InformationFragment fragment, ModItem mod, File file) {
        this.fragment = fragment;
        this.mod = mod;
        this.file = file;
    }

    @Override
    public void onFailure(@NonNull Exception e) {
        fragment.presenter.onDownloadFailed(mod, file, e.getLocalizedMessage());
    }
}
