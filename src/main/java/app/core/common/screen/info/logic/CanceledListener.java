/*
 * Handles a cancelled download task for one item by treating it as a failed download with the
 * canceled text as its reason, so the item's flags are reset and its file deleted.
 */
package app.core.common.screen.info.logic;

import com.talledex.minemodconstructor.R;
import com.talledex.minemodconstructor.fragment.screens.info.InformationFragment;
import com.google.android.gms.tasks.OnCanceledListener;

import app.core.common.screen.model.ModItem;

import java.io.File;

public class CanceledListener implements OnCanceledListener {
    public final InformationFragment fragment;
    public final ModItem mod;
    public final File file;

    public CanceledListener(InformationFragment fragment, ModItem mod, File file) {
        this.fragment = fragment;
        this.mod = mod;
        this.file = file;
    }

    @Override
    public void onCanceled() {
        fragment.presenter.onDownloadFailed(mod, file, fragment.getString(R.string.download_canceled_text));
    }
}
