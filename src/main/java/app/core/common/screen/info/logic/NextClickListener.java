/*
 * Click handler that makes COMPLETED the current step through the presenter, which refreshes the
 * step views for the final state.
 */
package app.core.common.screen.info.logic;

import android.view.View;

import com.talledex.minemodconstructor.fragment.screens.info.InformationFragment;

import app.core.common.screen.model.CurrentStep;

/**
 * The finish button of the activate step: on to the completed step.
 */
public class NextClickListener implements View.OnClickListener {
    public final InformationFragment fragment;

    public NextClickListener(InformationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.presenter.moveTo(CurrentStep.COMPLETED);
    }
}
