/*
 * Dismisses its dialog on any button; kind is stored, but a click does the same for every value.
 */
package dialogs;

import android.content.DialogInterface;

/** Closes the dialog. */
public class NegativeClickListener implements DialogInterface.OnClickListener {
    public final int kind;

    public NegativeClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
