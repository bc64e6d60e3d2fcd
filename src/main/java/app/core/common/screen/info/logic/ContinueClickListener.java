/*
 * Moves the information screen one step forward from the step held in the shared model.
 */
package app.core.common.screen.info.logic;

import android.view.View;

import com.talledex.minemodconstructor.fragment.screens.info.InformationFragment;

import app.core.common.screen.model.CurrentStep;

/**
 * The next button up to the install step: on one step.
 */
public class ContinueClickListener implements View.OnClickListener {
    public final InformationFragment fragment;

    public ContinueClickListener(InformationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        CurrentStep current = fragment.presenter.state.getSharedViewModel().getCurrentStep();
        // Next constant in declaration order, e.g. INFO_STEP_THREE (ordinal 2) leads to
        // DOWNLOAD_STEP (3), which moveTo sees as a forward move.
        fragment.presenter.moveTo(CurrentStep.values()[current.ordinal() + 1]);
    }
}
