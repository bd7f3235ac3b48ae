/*
 * Turns swipes on the to-do list into task deletions and edits. A right swipe asks for
 * confirmation, then deletes the task from the database and from the adapter's list. A left swipe
 * opens a bottom edit dialog that renames the task. Both paths look up the task name by adapter
 * position. Leaving a dialog without a change calls notifyItemChanged, so the swiped row is
 * redrawn in place. The db field is set in onSwiped before showEditDialog runs, because the edit
 * dialog's save handler uses it.
 */
package com.zalvelix.lecturenote;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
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

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvelix.lecturenote.Adapters.Todo_adapter;
import com.zalvelix.lecturenote.Database.DatabaseHelper;

import java.util.ArrayList;

public class RecyclerViewTouchHelper extends ItemTouchHelper.SimpleCallback {
    private final Todo_adapter adapter;
    /**
     * Rebuilt with the trimmed names of all stored tasks each time the edit dialog's save button
     * is pressed.
     */
    ArrayList<String> checktask;
    DatabaseHelper db;

    public RecyclerViewTouchHelper(Todo_adapter adapter) {
        // Drag flags are 0, so rows cannot be dragged; swiping works in both horizontal
        // directions.
        super(0, ItemTouchHelper.LEFT|ItemTouchHelper.RIGHT);
        this.adapter = adapter;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder viewHolder1) {
        // Returning false means no move is ever accepted, which matches the zero drag flags.
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // Captured once and used by every dialog callback below, so they all act on the row that
        // was swiped.
        final int position = viewHolder.getAdapterPosition();
        if (direction == ItemTouchHelper.RIGHT) {
            AlertDialog.Builder builder = new AlertDialog.Builder(adapter.getContext());
            builder.setTitle(R.string.deleteTask);
            builder.setMessage(R.string.deleteTaskWarning);
            builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    // A back press or outside tap closes the dialog without deleting; redrawing
                    // the item brings the swiped row back into view.
                    adapter.notifyItemChanged(position);
                }
            });
            builder.setPositiveButton(R.string.delete, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The name is read before the row is dropped from the adapter, because
                    // deletetask matches by name, not by position.
                    String task = adapter.getTaskName(position);
                    db = new DatabaseHelper(adapter.getContext());
                    db.deletetask(task);
                    Toast.makeText(adapter.getContext(), R.string.deleted, Toast.LENGTH_SHORT).show();
                    // The adapter's data shrinks before notifyItemRemoved so the removal matches
                    // the list size; checkEmpty then handles the case where the last task was just
                    // deleted.
                    adapter.refreshRemoved(position);
                    adapter.notifyItemRemoved(position);
                    adapter.checkEmpty();

                }
            });
            builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    adapter.notifyItemChanged(position);
                }
            });
            AlertDialog dialog = builder.create();
            dialog.show();

            // getButton is called only after show, because AlertDialog creates its buttons then;
            // the null checks make the colouring skippable.
            final Button neg = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
            int negColor = ContextCompat.getColor(adapter.getContext(), R.color.black);
            if(neg != null){
                neg.setTextColor(negColor);
            }
            final Button pos = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
            int positiveColor = ContextCompat.getColor(adapter.getContext(), R.color.red_color);
            if(pos != null){
                pos.setTextColor(positiveColor);
                pos.setPadding(50, 0, 10, 0);
            }
        } else {
            // Left swipe, the only other enabled direction.
            final String prevTask = adapter.getTaskName(position);
            db=new DatabaseHelper(adapter.getContext());
            showEditDialog(prevTask, position);

        }
    }

    private void showEditDialog(String prevTask, int position) {
        Dialog dialog = new Dialog(adapter.getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.bottomtaskeditlayout);

        TextView chooser = dialog.findViewById(R.id.Choosetxt);
        chooser.setText(R.string.EditTask);


        // The dialog reuses the course_name field for the task text, prefilled with the current
        // name.
        EditText taskText = dialog.findViewById(R.id.course_name);
        taskText.setHint(R.string.insertTask);
        taskText.setText(prevTask);


        Button taskButton = dialog.findViewById(R.id.layoutButton);
        taskButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = taskText.getText().toString();
                checktask = new ArrayList<>();
                // Column 1 of the gettask cursor is read as the task name.
                Cursor cursor = db.gettask();
                while (cursor.moveToNext()) {
                    checktask.add(cursor.getString(1).trim());
                }
                cursor.close();
                if (!text.isEmpty()) {
                    // The check compares trimmed names, so " Read ch 3 " is rejected when "Read ch
                    // 3" is stored. Saving the name unchanged also hits this branch, since the
                    // task's own name is in the list.
                    if(checktask.contains(text.trim())){
                        Toast.makeText(adapter.getContext(), R.string.taskExist, Toast.LENGTH_SHORT).show();
                    }else{
                        // updatetask finds the row by prevTask. On success the adapter's copy at
                        // the same position is replaced and redrawn; on failure the dialog stays
                        // open.
                        boolean result = db.updatetask(text, prevTask);
                        if (result) {
                            Toast.makeText(adapter.getContext(), R.string.successful, Toast.LENGTH_SHORT).show();
                            dialog.dismiss();
                            adapter.refreshUpdate(text, position);
                            adapter.notifyItemChanged(position);
                        } else {
                            Toast.makeText(adapter.getContext(), R.string.unsuccessful, Toast.LENGTH_SHORT).show();
                        }
                    }

                } else {
                    Toast.makeText(adapter.getContext(), R.string.please_insert_task, Toast.LENGTH_SHORT).show();
                }
            }
        });

        dialog.show();
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface arg0) {
                // Cancelling the edit dialog restores the swiped row without renaming it.
                adapter.notifyItemChanged(position);
            }
        });
        // The window is stretched to full width and made transparent so the layout's own
        // background shows. It also gets the DialoAnimations animation and is pinned to the
        // bottom.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialoAnimations;
        dialog.getWindow().setGravity(Gravity.BOTTOM);
    }
}
