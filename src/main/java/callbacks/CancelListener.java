/*
 * The which argument is ignored, so this listener fits any dialog button.
 */
package callbacks;

import android.content.DialogInterface;

/** Closes the dialog and stays on the screen. */
public class CancelListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
