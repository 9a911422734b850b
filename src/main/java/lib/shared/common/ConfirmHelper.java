/*
 * Builds one OK/Cancel alert dialog up front and keeps it for the caller to show and dismiss. Only
 * OK calls back; Cancel just closes the dialog.
 */
package lib.shared.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

/**
 * A confirm dialog whose OK reports to the listener.
 */
public class ConfirmHelper {

    public interface OnConfirmListener {
        void onConfirm();
    }

    public AlertDialog dialog;

    public ConfirmHelper(Activity activity, final OnConfirmListener listener) {
        dialog = new AlertDialog.Builder(activity)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        // Runs after OK is tapped; listener must not be null, or the tap throws
                        // here.
                        listener.onConfirm();
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
