/*
 * Click handler that makes ACTIVATE_STEP the current step through the presenter, which also swaps
 * in that step's pictures and refreshes the step views.
 */
package app.core.common.screen.info.logic;

import android.view.View;

import com.talledex.minemodconstructor.fragment.screens.info.InformationFragment;

import app.core.common.screen.model.CurrentStep;

/**
 * The step icon: jumps to ACTIVATE_STEP.
 */
public class ActivateStepClickListener implements View.OnClickListener {
    public final InformationFragment fragment;

    public ActivateStepClickListener(InformationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.presenter.moveTo(CurrentStep.ACTIVATE_STEP);
    }
}
