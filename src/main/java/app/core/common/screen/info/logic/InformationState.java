/*
 * Wraps the shared model from which the presenter and listeners read the current step and the
 * lists; it is fixed in the constructor.
 */
package app.core.common.screen.info.logic;

import com.talledex.minemodconstructor.model.AppConfigSharedModel;

public class InformationState {
    public final AppConfigSharedModel sharedViewModel;

    public InformationState(AppConfigSharedModel sharedViewModel) {
        this.sharedViewModel = sharedViewModel;
    }

    public AppConfigSharedModel getSharedViewModel() {
        return sharedViewModel;
    }
}
