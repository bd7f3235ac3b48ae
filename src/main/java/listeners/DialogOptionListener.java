/*
 * One listener for two buttons, told apart by which constructor ran: only the kind constructor
 * sets field, so its presence picks the cancel path over the delete path. Deleting asks for
 * confirmation in an AlertDialog, then calls DatabaseHelper.deleteCourse and reloadCourses, the
 * shared refresh that other listeners also call after changing courses.
 */
package listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.zalvelix.lecturenote.BookListActivity;
import com.zalvelix.lecturenote.R;

import callbacks.CancelListener;

/**
 * With a course name: the course dialog's delete row, which asks to confirm and then deletes the
 * course. With a kind: the add-task dialog's Cancel button, which clears the field and closes.
 */
public class DialogOptionListener implements View.OnClickListener {
    public BookListActivity activity;
    public String name;
    public EditText field;
    public final Dialog alert;
    public int kind;

    public DialogOptionListener(BookListActivity activity, Dialog alert, String name) {
        this.activity = activity;
        this.alert = alert;
        this.name = name;
    }

    public DialogOptionListener(Object activity, EditText field, Dialog alert, int kind) {
        this.field = field;
        this.alert = alert;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        // A null field means the course constructor was used.
        if (field != null) {
            field.setText("");
            alert.dismiss();
            return;
        }
        // The course dialog closes before the confirmation opens, so cancelling the confirmation
        // returns to the plain list.
        alert.dismiss();
        new AlertDialog.Builder(activity)
                .setTitle(R.string.delete_confirmation)
                .setMessage(name)
                .setPositiveButton(R.string.delete, (dialog, which) -> {
                    activity.dbHelper.deleteCourse(name);
                    reloadCourses(activity);
                    Toast.makeText(activity, R.string.deleted, Toast.LENGTH_SHORT).show();
                })
                .setNegativeButton(R.string.cancel, new CancelListener())
                .show();
    }

    /** Reads the course names again; the empty view shows only when there are none. */
    public static void reloadCourses(BookListActivity activity) {
        // Hidden first, so a load that finds names never keeps the empty view from an earlier
        // empty load.
        activity.emptyView.setVisibility(View.GONE);
        activity.loadCourses();
        // Every card is redrawn, since a rename or delete can shift any position in the sorted
        // names.
        activity.courseAdapter.notifyDataSetChanged();
    }
}
