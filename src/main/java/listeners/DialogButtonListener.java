/*
 * One click listener for two dialogs, chosen by kind, with activity and view kept as Object and
 * cast per branch: kind 0 expects a BookListActivity and the course option Dialog, kind 1 a
 * ChecklistActivity and a View inside the add-task dialog. A wrong pairing fails with
 * ClassCastException at click time. Renaming goes through the shared input sheet from
 * CourseOptionListener; adding a task writes to DatabaseHelper and then to the activity's list and
 * adapter.
 */
package listeners;

import android.app.Dialog;
import android.database.Cursor;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.zalvelix.lecturenote.BookListActivity;
import com.zalvelix.lecturenote.ChecklistActivity;
import com.zalvelix.lecturenote.R;

/**
 * Kind 0: the course dialog's edit row renames the selected course. Kind 1: the add-task
 * dialog's OK button saves the typed task.
 */
public class DialogButtonListener implements View.OnClickListener {
    public final Object activity;
    public final Object view;
    public final int kind;

    public DialogButtonListener(Object activity, Object view, int kind) {
        this.activity = activity;
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        // Any kind other than 0 takes the task branch.
        if (kind == 0) {
            editCourse((BookListActivity) activity);
        } else {
            addTask((ChecklistActivity) activity);
        }
    }

    private void editCourse(BookListActivity activity) {
        ((Dialog) view).dismiss();
        // selectedCourse is read at click time, so it must be set before this row is tapped.
        String oldName = activity.selectedCourse;
        Dialog dialog = CourseOptionListener.showInputDialog(activity, R.string.EditCourse,
                R.string.Book_Name_Hint, oldName);
        EditText nameText = dialog.findViewById(R.id.course_name);
        dialog.findViewById(R.id.layoutButton).setOnClickListener(button -> {
            String newName = nameText.getText().toString().trim();
            if (newName.isEmpty()) {
                Toast.makeText(activity, R.string.please_insert_book, Toast.LENGTH_SHORT).show();
            } else if (activity.dbHelper.getCourseNames().contains(newName)) {
                Toast.makeText(activity, R.string.book_already_exist, Toast.LENGTH_SHORT).show();
            } else {
                // Rewrites every note and image row of the old course, spaced variants included.
                activity.dbHelper.renameCourse(oldName, newName);
                dialog.dismiss();
                DialogOptionListener.reloadCourses(activity);
                Toast.makeText(activity, R.string.entryUpdated, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void addTask(ChecklistActivity activity) {
        // The field is found from the clicked view's root, so the view must sit in the same window
        // as the field.
        EditText taskText = ((View) view).getRootView().findViewById(R.id.remind_me_at_time_edit_text);
        String task = taskText.getText().toString().trim();
        boolean exists = false;
        Cursor cursor = activity.dbHelper.gettask();
        while (cursor.moveToNext()) {
            // Stored tasks are trimmed before comparing, and the loop scans every row: a stored "
            // Read " blocks adding "Read".
            exists |= cursor.getString(1).trim().equals(task);
        }
        cursor.close();
        // The scan above runs even for an empty task; the checks then go empty, duplicate, insert.
        if (task.isEmpty()) {
            Toast.makeText(activity, R.string.please_insert_task, Toast.LENGTH_SHORT).show();
        } else if (exists) {
            Toast.makeText(activity, R.string.taskExist, Toast.LENGTH_SHORT).show();
        } else if (activity.dbHelper.addtask(task)) {
            // The list grows only after the database insert succeeds, so a failed insert leaves
            // the list unchanged.
            activity.todoNames.add(task);
            activity.todoAdapter.notifyItemInserted(activity.todoNames.size() - 1);
            // The field is cleared, and this method does not close the dialog.
            taskText.setText("");
            Toast.makeText(activity, R.string.taskInserted, Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(activity, R.string.newEntryNotInserted, Toast.LENGTH_SHORT).show();
        }
    }
}
