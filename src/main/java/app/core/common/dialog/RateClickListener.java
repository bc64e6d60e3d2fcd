/*
 * Positive-button handler of the rate dialog; it builds a view intent for the store listing of
 * this app's own package name.
 */
package app.core.common.dialog;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

/**
 * Opens this app's page in the store app; without one, says why.
 */
public class RateClickListener implements DialogInterface.OnClickListener {
    public final RateDialogFragment fragment;

    public RateClickListener(RateDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setData(Uri.parse("https://play.google.com/store/apps/details?id=" + fragment.requireContext().getPackageName()))
                .setPackage("com.android.vending");
        try {
            fragment.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // The toast shows the exception's own localized message.
            Toast.makeText(fragment.requireContext(), e.getLocalizedMessage(), Toast.LENGTH_LONG).show();
        }
    }
}
