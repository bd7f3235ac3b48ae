/*
 * Forwards every click to the checklist activity's add-task dialog; the stored kind does not
 * change what a click does.
 */
package actions;

import android.view.View;

import com.zalvelix.lecturenote.ChecklistActivity;

/** The checklist's New-task button: opens the add-task dialog. */
public class ClickHandler implements View.OnClickListener {
    public final int kind;
    public final ChecklistActivity activity;

    public ClickHandler(int kind, ChecklistActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showAddTodoDialog();
    }
}
