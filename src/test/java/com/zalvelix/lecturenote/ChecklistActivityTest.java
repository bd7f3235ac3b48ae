/*
 * Robolectric tests for ChecklistActivity against a real DatabaseHelper. Tasks are saved through
 * db and the VALUE extra is set before launch, then the main looper is idled. Swipes call the
 * touch helper's onSwiped directly instead of simulating gestures, and dialog buttons are clicked
 * to drive adding, editing and deleting.
 */
package com.zalvelix.lecturenote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.SearchView;
import androidx.core.view.GravityCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvelix.lecturenote.Database.DatabaseHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ChecklistActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Shares the activity's database, so tasks added here appear in the launched list.
     */
    private final DatabaseHelper db = new DatabaseHelper(context);

    /**
     * VALUE is passed through the launch intent; launching with 1 shows the add dialog at once.
     */
    private ChecklistActivity launch(int value, String... tasks) {
        for (String task : tasks) {
            db.addtask(task);
        }
        Intent intent = new Intent(context, ChecklistActivity.class).putExtra("VALUE", value);
        ChecklistActivity activity = Robolectric.buildActivity(ChecklistActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * A new RecyclerViewTouchHelper bound to the adapter gets the swipe for the row at position,
     * which must already be laid out.
     */
    private static void swipe(ChecklistActivity activity, int position, int direction) {
        RecyclerView.ViewHolder row = activity.todoList.findViewHolderForAdapterPosition(position);
        new RecyclerViewTouchHelper(activity.todoAdapter).onSwiped(row, direction);
    }

    @Test
    public void listsTheTasksOrShowsTheEmptyView() {
        // With no tasks the empty view is visible.
        assertEquals(View.VISIBLE, launch(0).emptyView.getVisibility());

        ChecklistActivity activity = launch(0, "Read", "Write");

        assertEquals(Arrays.asList("Read", "Write"), activity.todoNames);
        assertEquals(2, activity.todoList.getAdapter().getItemCount());
    }

    @Test
    public void addDialogSavesATaskRefusesADuplicateAndUpdatesTheEmptyView() {
        // Launching with VALUE 1 opens the add dialog, so it is already the latest dialog.
        ChecklistActivity activity = launch(1);
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText field = dialog.findViewById(R.id.remind_me_at_time_edit_text);

        field.setText("Read");
        dialog.findViewById(R.id.ok_button).performClick();
        assertEquals(context.getString(R.string.taskInserted), ShadowToast.getTextOfLatestToast());
        // "Read " with a trailing space is still a duplicate, so the input is trimmed before the
        // check.
        field.setText("Read ");
        dialog.findViewById(R.id.ok_button).performClick();
        assertEquals(context.getString(R.string.taskExist), ShadowToast.getTextOfLatestToast());

        // Cancel dismisses the dialog. The dismiss listener then runs checkEmpty, which hides the
        // empty view because one task exists.
        dialog.findViewById(R.id.cancel_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Cancelling also clears the field for the next opening.
        assertEquals("", field.getText().toString());
        assertFalse(dialog.isShowing());
        assertEquals(Arrays.asList("Read"), activity.todoNames);
        // Only the first "Read" reached the table.
        assertEquals(1, TestData.count(db, "TodoTable"));
        assertEquals(View.GONE, activity.emptyView.getVisibility());
        // The New-task button opens the add dialog again.
        activity.addTodoButton.performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void swipeRightDeletesTheTaskAfterConfirming() {
        db.addtask("Read");
        // Opened with no extras: swiping must be attached all the same.
        ChecklistActivity activity = Robolectric.buildActivity(ChecklistActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // ItemTouchHelper adds itself as an item decoration when attached, so a count of 1 shows
        // that swiping was set up without extras.
        assertEquals(1, activity.todoList.getItemDecorationCount());

        // A right swipe asks for confirmation, and the positive button deletes the task.
        swipe(activity, 0, ItemTouchHelper.RIGHT);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(0, TestData.count(db, "TodoTable"));
        assertTrue(activity.todoNames.isEmpty());
        assertEquals(View.VISIBLE, activity.emptyView.getVisibility());
    }

    @Test
    public void swipeLeftEditsTheTaskAndRefusesAnExistingName() {
        ChecklistActivity activity = launch(0, "Read", "Write");

        // A left swipe opens an edit sheet that uses the same course_name field and layoutButton
        // as the course dialogs.
        swipe(activity, 0, ItemTouchHelper.LEFT);
        Dialog sheet = ShadowDialog.getLatestDialog();
        EditText field = sheet.findViewById(R.id.course_name);
        // Another task's name is refused with taskExist, and the sheet stays open.
        field.setText("Write");
        sheet.findViewById(R.id.layoutButton).performClick();
        assertEquals(context.getString(R.string.taskExist), ShadowToast.getTextOfLatestToast());
        field.setText("Revise");
        sheet.findViewById(R.id.layoutButton).performClick();

        assertEquals(Arrays.asList("Revise", "Write"), activity.todoNames);
        assertEquals(1, db.getReadableDatabase().rawQuery("SELECT * FROM TodoTable WHERE task = 'Revise'", null).getCount());
    }

    @Test
    public void scrollingDownShrinksTheNewTaskButtonAndUpExtendsIt() {
        // Forty rows are enough for the list to scroll 200 pixels.
        String[] tasks = new String[40];
        Arrays.setAll(tasks, i -> "Task " + i);
        ChecklistActivity activity = launch(0, tasks);

        activity.todoList.scrollBy(0, 200);
        // The one-second idle lets the shrink animation finish before isExtended is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(activity.addTodoButton.isExtended());

        // Scrolling back gives a negative dy, which extends the button.
        activity.todoList.scrollBy(0, -100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(activity.addTodoButton.isExtended());
    }

    @Test
    public void searchFiltersIgnoringCaseAndAnEmptyQueryRestores() {
        ChecklistActivity activity = launch(0, "Read", "Write", "Revise");
        SearchView search = (SearchView) shadowOf(activity).getOptionsMenu()
                .findItem(R.id.action_search).getActionView();

        // "RE" matches "Read" and "Revise" but not "Write", whose lower-case form has no "re".
        search.setQuery("RE", false);
        assertEquals(Arrays.asList("Read", "Revise"), activity.todoNames);

        // An empty query restores all three tasks.
        search.setQuery("", false);
        assertEquals(3, activity.todoNames.size());
    }

    @Test
    public void backClosesTheDrawerThenOpensAFreshCourseList() {
        ChecklistActivity activity = launch(0);
        // The drawer is opened without animation, so it is fully open before the first back press.
        activity.drawerLayout.openDrawer(GravityCompat.START, false);
        shadowOf(Looper.getMainLooper()).idle();

        // The first back press only closes the drawer and leaves the activity running.
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        activity.drawerLayout.computeScroll(); // the frame that would draw the closed drawer
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.drawerLayout.isDrawerOpen(GravityCompat.START));
        assertFalse(activity.isFinishing());

        // With the drawer closed, back opens the course list and finishes this screen.
        activity.onBackPressed();
        Intent list = shadowOf(activity).getNextStartedActivity();
        assertEquals(BookListActivity.class.getName(), list.getComponent().getClassName());
        // CLEAR_TASK makes the course list start in a fresh task, so no earlier screens remain
        // behind it.
        assertTrue((list.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(activity.isFinishing());
    }
}
