/*
 * Holds the activity's shared model for the loading screen. The field is final, so the model is
 * fixed when the repository is built.
 */
package app.mvp.ui.fragment.screens.loading;

import com.talledex.minemodconstructor.model.AppConfigSharedModel;

public class LoadingRepository {
    public final AppConfigSharedModel sharedViewModel;

    public LoadingRepository(AppConfigSharedModel sharedViewModel) {
        this.sharedViewModel = sharedViewModel;
    }

    public AppConfigSharedModel getSharedViewModel() {
        return sharedViewModel;
    }
}
