/*
 * Click handler for the start screen's button. It navigates through the app-wide navigator's
 * controller rather than through the fragment.
 */
package app.mvp.ui.fragment.screens.start;

import android.view.View;

import com.talledex.minemodconstructor.R;
import com.talledex.minemodconstructor.fragment.screens.start.StartFragment;

import app.mod.constructor.navigation.AppNavigator;

/**
 * The start button: goes on to the information screen.
 */
public class StartClickListener implements View.OnClickListener {
    public final StartFragment fragment;

    public StartClickListener(StartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The navigator's controller must be set before the first click. The action must be
        // reachable from the current destination, or navigate throws.
        AppNavigator.INSTANCE.navController.navigate(R.id.action_start_to_information);
    }
}
