/*
 * Click handler that goes back one step from the step held in the shared model.
 */
package app.core.common.screen.info.logic;

import android.view.View;

import com.talledex.minemodconstructor.fragment.screens.info.InformationFragment;

import app.core.common.screen.model.CurrentStep;

/**
 * The prev button: back one step; the first step stays.
 */
public class PrevClickListener implements View.OnClickListener {
    public final InformationFragment fragment;

    public PrevClickListener(InformationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        CurrentStep current = fragment.presenter.state.getSharedViewModel().getCurrentStep();
        // Math.max keeps the index at 0: on INFO_STEP_ONE the target is the same step, compareTo
        // gives 0 and no slide flag is set.
        fragment.presenter.moveTo(CurrentStep.values()[Math.max(current.ordinal() - 1, 0)]);
    }
}
