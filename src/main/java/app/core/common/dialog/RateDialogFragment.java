/*
 * Builds the rate dialog as an AlertDialog with fixed resource texts and two buttons.
 */
package app.core.common.dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.talledex.minemodconstructor.R;

/**
 * Asks the user to rate the app: rate opens its store page, close just closes.
 */
public class RateDialogFragment extends DialogFragment {
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.rate_dialog_title)
                .setMessage(R.string.rate_dialog_message)
                .setPositiveButton(R.string.rate_dialog_rate_button, new RateClickListener(this))
                .setNegativeButton(R.string.rate_dialog_close_button, null)
                .create();
    }
}
