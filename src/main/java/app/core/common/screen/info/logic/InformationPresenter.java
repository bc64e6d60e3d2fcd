/*
 * Drives the information screen: click handlers call moveTo to change steps, and download
 * listeners call showDownloadProgress and onDownloadFailed. The current step and picture lists
 * live in the shared model reached through state, and every visible change goes through the
 * fragment in view, so both fields must be set before any of these calls.
 */
package app.core.common.screen.info.logic;

import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.talledex.minemodconstructor.R;
import com.talledex.minemodconstructor.fragment.components.DownloadButtonRecyclerViewAdapter;
import com.talledex.minemodconstructor.fragment.screens.info.InformationFragment;
import com.talledex.minemodconstructor.model.AppConfigSharedModel;
import com.talledex.minemodconstructor.model.ImageContentItem;
import com.google.firebase.storage.StorageTask;

import app.core.common.screen.model.CurrentStep;
import app.core.common.screen.model.ModItem;
import app.mod.constructor.base.MessageType;

import java.io.File;
import java.util.HashMap;
import java.util.List;

/**
 * Presenter of the information screen: moves between the steps and reports download progress and
 * failures on the download list.
 */
public class InformationPresenter {
    /**
     * The screen's fragment, used for its views, strings and messages.
     */
    public InformationFragment view;
    public InformationState state;
    public InformationInteractor interactor = new InformationInteractor();
    public HashMap<String, StorageTask> downloadTasks = new HashMap<>();

    /**
     * Makes step the current one; an info step shows its pictures, sliding in from the side the
     * step lies on.
     */
    public void moveTo(CurrentStep step) {
        AppConfigSharedModel model = state.getSharedViewModel();
        // Read before setCurrentStep, or it would always be 0; positive when step lies after the
        // current one, e.g. INFO_STEP_ONE to INFO_STEP_THREE gives 2.
        int direction = step.compareTo(model.getCurrentStep());
        model.setCurrentStep(step);
        List<ImageContentItem> images = model.infoImages.get(step);
        // Only steps that got a picture list from the config change the pictures; others keep what
        // is shown.
        if (images != null) {
            view.updateImages(images, direction > 0, direction < 0);
        }
        // The step views are refreshed on every move, with or without new pictures.
        view.updateStepUi(state);
    }

    public void showDownloadProgress(ModItem mod, int percent) {
        mod.downloading = true;
        // The row is found by the item's index in the adapter's list; a row not laid out gives
        // null, and then only the flag changes.
        RecyclerView.ViewHolder holder = view.actionButtonRecycler
                .findViewHolderForAdapterPosition(view.downloadAdapter.items.indexOf(mod));
        if (holder != null) {
            ((DownloadButtonRecyclerViewAdapter.DownloadViewHolder) holder).actionButtonText
                    .setText(view.getString(R.string.download_progress_text, percent));
        }
    }

    /**
     * Resets the item, deletes the partial file and shows why the download ended.
     */
    public void onDownloadFailed(ModItem mod, File file, String reason) {
        mod.downloading = false;
        mod.downloaded = false;
        file.delete();
        // Rebinds every row after the flags changed.
        view.downloadAdapter.notifyDataSetChanged();
        // The reason fills the format argument of the error string.
        view.showMessage(MessageType.ERROR, String.format(view.getString(R.string.download_mod_error_message), reason), Toast.LENGTH_LONG);
    }
}
