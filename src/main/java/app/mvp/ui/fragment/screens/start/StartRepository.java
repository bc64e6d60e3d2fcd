/*
 * Gives the start screen access to the activity's shared model. The reference is final and set
 * once in the constructor.
 */
package app.mvp.ui.fragment.screens.start;

import com.talledex.minemodconstructor.model.AppConfigSharedModel;

public class StartRepository {
    public final AppConfigSharedModel sharedViewModel;

    public StartRepository(AppConfigSharedModel sharedViewModel) {
        this.sharedViewModel = sharedViewModel;
    }

    public AppConfigSharedModel getSharedViewModel() {
        return sharedViewModel;
    }
}
