/*
 * A dialog button listener that finishes the activity given at construction; the dialog is not
 * dismissed here, and which button fired is ignored.
 */
package callbacks;

import android.app.Activity;
import android.content.DialogInterface;

/** Leaves the screen without saving. */
public class DiscardListener implements DialogInterface.OnClickListener {
    public final Activity activity;

    public DiscardListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
