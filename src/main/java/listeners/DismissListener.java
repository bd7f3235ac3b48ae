/*
 * Dismiss callback for a checklist dialog: it keeps the ChecklistActivity and, on each dismissal,
 * has that activity's task adapter run checkEmpty, so any task the dialog added must already be in
 * the list.
 */
package listeners;

import android.content.DialogInterface;

import com.zalvelix.lecturenote.ChecklistActivity;

/** However the add-task dialog closes, the empty view is made to match the list. */
public class DismissListener implements DialogInterface.OnDismissListener {
    public final int kind;
    public final ChecklistActivity activity;

    public DismissListener(int kind, ChecklistActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        activity.todoAdapter.checkEmpty();
    }
}
