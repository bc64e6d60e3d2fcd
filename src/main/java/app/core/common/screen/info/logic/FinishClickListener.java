/*
 * Click handler that launches whatever app is registered for the scheme in the URI.
 */
package app.core.common.screen.info.logic;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.talledex.minemodconstructor.fragment.screens.info.InformationFragment;

import app.mod.constructor.base.MessageType;

/**
 * The open-mod button of the completed step: opens Minecraft, where the mod is now switched on.
 */
public class FinishClickListener implements View.OnClickListener {
    public final InformationFragment fragment;

    public FinishClickListener(InformationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        try {
            // A view intent with only the bare scheme and no path; the handling app decides what
            // it opens.
            fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("minecraft://")));
        } catch (ActivityNotFoundException e) {
            // Thrown when no installed app handles the scheme; the exception's message is shown as
            // an error toast.
            fragment.showMessage(MessageType.ERROR, e.getLocalizedMessage(), Toast.LENGTH_LONG);
        }
    }
}
