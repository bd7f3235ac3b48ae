/*
 * Handles the create-lecture option of a course's dialog and provides the shared bottom-sheet
 * input dialog that other listeners reuse. A click closes the option dialog, opens the sheet, and
 * sets the sheet's button to check the topic against DatabaseHelper before saving. On success the
 * course list is reloaded through DialogOptionListener and DisplayActivity opens on the new topic.
 */
package listeners;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.zalvelix.lecturenote.BookListActivity;
import com.zalvelix.lecturenote.DisplayActivity;
import com.zalvelix.lecturenote.R;

/**
 * The course dialog's create-lecture row: asks a topic name and saves an empty note under it in
 * the course, then shows that note.
 */
public class CourseOptionListener implements View.OnClickListener {
    public final BookListActivity activity;
    public final Dialog alert;
    /**
     * The course the topic is added to; the database matches it trimmed.
     */
    public final String name;
    public final int position;
    public final int kind;

    public CourseOptionListener(BookListActivity activity, Dialog alert, String name, int position, int kind) {
        this.activity = activity;
        this.alert = alert;
        this.name = name;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        alert.dismiss();
        // The sheet starts empty; its EditText uses the shared course_name id whatever the sheet
        // is asking for.
        Dialog dialog = showInputDialog(activity, R.string.content_name, R.string.Content_Name_Hint, "");
        EditText topicText = dialog.findViewById(R.id.course_name);
        dialog.findViewById(R.id.layoutButton).setOnClickListener(view -> {
            String topic = topicText.getText().toString().trim();
            // getNote trims only the stored course and matches the topic exactly, so the trimmed
            // input is what is compared: " Intro " typed finds an existing "Intro".
            Cursor cursor = activity.dbHelper.getNote(name, topic);
            boolean exists = cursor.getCount() > 0;
            cursor.close();
            // Checks run in order: empty, then duplicate, then insert; any failure keeps the sheet
            // open with a toast.
            if (topic.isEmpty()) {
                Toast.makeText(activity, R.string.pleaseInsertContent, Toast.LENGTH_SHORT).show();
            } else if (exists) {
                Toast.makeText(activity, R.string.topicAlreadyExist, Toast.LENGTH_SHORT).show();
            } else if (activity.dbHelper.saveBook(name, topic, "", "", "", "", "")) {
                dialog.dismiss();
                // The list is reloaded before DisplayActivity opens, so it is current when the
                // user comes back.
                DialogOptionListener.reloadCourses(activity);
                Intent intent = new Intent(activity, DisplayActivity.class);
                intent.putExtra("COURSE", name);
                intent.putExtra("TOPIC", topic);
                activity.startActivity(intent);
            } else {
                Toast.makeText(activity, R.string.newEntryNotInserted, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /** Shows the one-field bottom sheet with its caption, hint and text; the caller sets its button. */
    public static Dialog showInputDialog(Context context, int caption, int hint, String text) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.bottomtaskeditlayout);
        TextView chooser = dialog.findViewById(R.id.Choosetxt);
        chooser.setText(caption);
        EditText field = dialog.findViewById(R.id.course_name);
        field.setHint(hint);
        field.setText(text);
        Button button = dialog.findViewById(R.id.layoutButton);
        button.setText(R.string.done);
        dialog.show();
        // After show(), the window is stretched to full width, made transparent so the layout's
        // own background shows, given the animation style and pinned to the bottom.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialoAnimations;
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        // Returned already showing, so callers only attach the button's listener.
        return dialog;
    }
}
