/*
 * Robolectric tests that drive BookListActivity through its real views, dialogs and menus against
 * a DatabaseHelper on the application context. Each test seeds rows through db before building the
 * activity, then idles the main looper so that posted work finishes before the assertions. The
 * helpers open a course row's options, pick one of them and submit the dialog's name field.
 */
package com.zalvelix.lecturenote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;

import com.zalvelix.lecturenote.Database.DatabaseHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class BookListActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Opens the same database the activity uses, so rows saved here are exactly what the activity
     * loads.
     */
    private final DatabaseHelper db = new DatabaseHelper(context);

    /**
     * Saves each course with topic "Intro" before setup runs create, start and resume, so onCreate
     * reads them. The idle drains the work posted during launch.
     */
    private BookListActivity launch(String... courses) {
        for (String course : courses) {
            db.saveBook(course, "Intro", "note", "", "", "", "");
        }
        BookListActivity activity = Robolectric.buildActivity(BookListActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Clicks the list row at position, which opens an options dialog, then clicks the given row id
     * there and returns whatever dialog that click shows.
     */
    private Dialog openCourseRow(BookListActivity activity, int position, int row) {
        activity.courseList.findViewHolderForAdapterPosition(position).itemView.performClick();
        ShadowDialog.getLatestDialog().findViewById(row).performClick();
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Shared by the rename and new-lecture dialogs, which both use the course_name field and the
     * layoutButton.
     */
    private static void submit(Dialog dialog, String text) {
        ((EditText) dialog.findViewById(R.id.course_name)).setText(text);
        dialog.findViewById(R.id.layoutButton).performClick();
    }

    @Test
    public void listsDistinctTrimmedSortedCoursesOrShowsTheEmptyView() {
        // With no courses saved, the empty view must be showing.
        assertEquals(View.VISIBLE, launch().emptyView.getVisibility());

        // "Math " and "Math" collapse into one entry after trimming, and the names come back
        // sorted, so the expected list is Art then Math.
        BookListActivity activity = launch("Math ", "Art", "Math");

        assertEquals(Arrays.asList("Art", "Math"), activity.courseNames);
        assertEquals(2, activity.courseList.getAdapter().getItemCount());
    }

    @Test
    public void searchFiltersIgnoringCaseAndAnEmptyQueryRestores() {
        BookListActivity activity = launch("Math", "Art", "Biology");
        SearchView search = (SearchView) shadowOf(activity).getOptionsMenu()
                .findItem(R.id.action_search).getActionView();

        // "MA" matches only Math, ignoring case: neither "art" nor "biology" contains "ma".
        search.setQuery("MA", false);
        assertEquals(Arrays.asList("Math"), activity.courseNames);

        // An empty query must bring all three courses back, so each change filters from the full
        // list.
        search.setQuery("", false);
        assertEquals(3, activity.courseNames.size());
    }

    @Test
    public void editRenamesTheCourseAndRefusesAnExistingNameEvenWhenASearchHidesIt() {
        BookListActivity activity = launch("Art", "Math");
        // An image attached to Math/Intro, which must follow the course through the rename.
        db.addImage("Math", "Intro", "m.jpg");
        ((SearchView) shadowOf(activity).getOptionsMenu().findItem(R.id.action_search).getActionView())
                .setQuery("ma", false);
        // After the search "ma", position 0 is Math and Art is hidden. Renaming to Art is still
        // refused, so the duplicate check does not rely on the shown list.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = openCourseRow(activity, 0, R.id.edit_course_layout);

        submit(dialog, "Art");
        assertEquals(context.getString(R.string.book_already_exist), ShadowToast.getTextOfLatestToast());

        // The same dialog stays open after the refusal, so a second submit can succeed.
        submit(dialog, "Physics");
        assertEquals(Arrays.asList("Art", "Physics"), db.getCourseNames());
        // Both the note and its image now sit under Physics, showing that the rename carried them
        // over.
        assertEquals(1, db.getNote("Physics", "Intro").getCount());
        assertEquals(1, db.getNoteImages("Physics", "Intro").getCount());
    }

    @Test
    public void createLectureSavesAnEmptyNoteAndShowsIt() {
        // The trailing space is trimmed, so row 0 is Math, which already has the topic Intro from
        // launch.
        BookListActivity activity = launch("Math ");
        Dialog dialog = openCourseRow(activity, 0, R.id.create_lecture_layout);

        // An existing topic is refused with topicAlreadyExist.
        submit(dialog, "Intro");
        assertEquals(context.getString(R.string.topicAlreadyExist), ShadowToast.getTextOfLatestToast());

        // A new topic is saved as a note and shown at once in DisplayActivity, with the topic in
        // the TOPIC extra.
        submit(dialog, "Limits");
        assertEquals(1, db.getNote("Math", "Limits").getCount());
        Intent shown = shadowOf(activity).getNextStartedActivity();
        assertEquals(DisplayActivity.class.getName(), shown.getComponent().getClassName());
        assertEquals("Limits", shown.getStringExtra("TOPIC"));
    }

    @Test
    public void deleteRemovesTheCourseAndQueuesItsImages() {
        BookListActivity activity = launch("Math");
        db.addImage("Math", "Intro", "m.jpg");
        // The delete row opens a confirmation AlertDialog rather than deleting straight away.
        AlertDialog confirm = (AlertDialog) openCourseRow(activity, 0, R.id.delete_course_layout);

        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The course and its image row are gone, while one DeleteImageTable row remains for the
        // image.
        assertEquals(0, TestData.count(db, "CourseTable"));
        assertEquals(0, TestData.count(db, "ImageTable"));
        assertEquals(1, TestData.count(db, "DeleteImageTable"));
        assertTrue(activity.courseNames.isEmpty());
        // The list and the empty view are refreshed after the delete, without a relaunch.
        assertEquals(View.VISIBLE, activity.emptyView.getVisibility());
    }

    @Test
    public void plusButtonTogglesItsActionsAndCreateOpensANewNote() {
        BookListActivity activity = launch();

        // The first click opens both actions and the second closes them again.
        activity.addFab.performClick();
        assertEquals(View.VISIBLE, activity.importButton.getVisibility());
        activity.addFab.performClick();
        assertEquals(View.GONE, activity.createButton.getVisibility());

        // performClick fires the listener even while the button is GONE, so this checks only where
        // create leads.
        activity.createButton.performClick();
        assertEquals(CreateBookActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void importReplacesTheNotesWithABackupRefusesOtherFilesAndSurvivesARecreate() throws Exception {
        // Builds a real backup: saves Biology, closes the helper so that everything is written to
        // the file, then copies the file.
        db.saveBook("Biology", "Cells", "", "", "", "", "");
        db.close();
        File backup = new File(context.getCacheDir(), "backup.db");
        Files.copy(context.getDatabasePath(DatabaseHelper.DATABASE_NAME).toPath(), backup.toPath());
        // Empties CourseTable afterwards, so Biology can only come back through the restore.
        db.getWritableDatabase().delete("CourseTable", null, null);
        // A file that is not a database, for the header check to reject.
        File text = new File(context.getCacheDir(), "notes.txt");
        try (FileOutputStream out = new FileOutputStream(text)) {
            out.write("not a database".getBytes());
        }
        ActivityController<BookListActivity> controller = Robolectric.buildActivity(BookListActivity.class).setup();
        BookListActivity activity = controller.get();

        // The rejected file leaves the list empty and shows databaseError.
        importFile(activity, text);
        assertEquals(context.getString(R.string.databaseError), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.courseNames.isEmpty());

        // Starts the picker and keeps its request code, so the result can be delivered after the
        // activity is rebuilt.
        activity.importButton.performClick();
        int request = shadowOf(activity).getNextStartedActivityForResult().requestCode;
        activity = controller.recreate().get(); // e.g. a rotation while the picker is open
        // The result goes to the registry of the recreated activity, whose listener registered its
        // launcher again in onCreate.
        activity.getActivityResultRegistry().dispatchResult(request, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(backup)));
        assertEquals(context.getString(R.string.backupRestored), ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("Biology"), activity.courseNames);
        // The import button still launches the picker after the recreate.
        activity.importButton.performClick();
        assertNotNull(shadowOf(activity).getNextStartedActivityForResult());
    }

    /**
     * Clicks import, takes the picker intent it started and feeds a file URI back as an OK result.
     */
    private static void importFile(BookListActivity activity, File file) {
        activity.importButton.performClick();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    @Test
    public void weeklyPromptOpensTheStorePageAndResetsTheLaunchTime() {
        // Eight days in milliseconds: 8 × 24 × 60 × 60 × 1000 = 691,200,000.
        long weekAgo = System.currentTimeMillis() - 8L * 24 * 60 * 60 * 1000;
        context.getSharedPreferences("preferences", Context.MODE_PRIVATE).edit()
                .putLong("LaunchTime", weekAgo).commit();
        BookListActivity activity = launch();

        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The positive button of the prompt shown at launch was clicked just before this idle.
        shadowOf(Looper.getMainLooper()).idle();

        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store page is opened by package id through a market view intent.
        assertEquals("market://details?id=com.zalvelix.lecturenote", store.getDataString());
        // LaunchTime has moved past the old value, so the prompt will not show again at once.
        assertTrue(activity.preferences.getLong("LaunchTime", 0) > weekAgo);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void drawerOpensTheChecklist() {
        BookListActivity activity = launch();

        // Runs the drawer item through the course list's navigation listener without opening the
        // drawer.
        activity.navigationView.getMenu().performIdentifierAction(R.id.action_all_todo_courses, 0);

        Intent checklist = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChecklistActivity.class.getName(), checklist.getComponent().getClassName());
        // The default of -1 tells a missing extra apart from the expected 0.
        assertEquals(0, checklist.getIntExtra("VALUE", -1));
    }
}
