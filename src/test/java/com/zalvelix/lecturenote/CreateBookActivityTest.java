/*
 * Robolectric tests for CreateBookActivity with a granted media permission. pick writes a
 * temporary file, runs it through the gallery intent that the image row starts, and returns the
 * copy the activity made. The tests cover saving and displaying a note, refusing one without a
 * topic, clearing an image, and confirming back.
 */
package com.zalvelix.lecturenote;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvelix.lecturenote.Database.DatabaseHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class CreateBookActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final DatabaseHelper db = new DatabaseHelper(app);

    private CreateBookActivity launch() {
        // Granting this permission before setup makes the image row take the gallery branch
        // instead of asking for access.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED);
        CreateBookActivity activity = Robolectric.buildActivity(CreateBookActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Writes content to a temporary file in the cache, answers the gallery request with its URI,
     * and returns the copy made for the note.
     */
    private static File pick(CreateBookActivity activity, String content) throws Exception {
        File picked = File.createTempFile("picked", ".jpg", activity.getCacheDir());
        Files.write(picked.toPath(), content.getBytes());
        activity.imagePickerLayout.performClick();
        Intent gallery = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The image row must start a pick intent, which shows that permissionGranted was set.
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        shadowOf(activity).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // imagePaths holds names inside filesDir/Bookpad_Images, and the newest pick is the last
        // entry.
        return new File(new File(activity.getFilesDir(), "Bookpad_Images"),
                activity.imagePaths.get(activity.imagePaths.size() - 1));
    }

    @Test
    public void pickingAnImageCopiesItIntoTheNotesFolderAndListsIt() throws Exception {
        CreateBookActivity activity = launch();

        File copy = pick(activity, "pixels");

        // The copy holds the same bytes as the picked file, so the image was copied and not
        // referenced in place.
        assertArrayEquals("pixels".getBytes(), Files.readAllBytes(copy.toPath()));
        // The adapter lists the new image at once.
        assertEquals(1, activity.imageAdapter.getItemCount());
    }

    @Test
    public void savingStoresTheNoteWithItsImagesAndDisplaysIt() throws Exception {
        CreateBookActivity activity = launch();
        activity.courseInput.setText("Math");
        activity.topicInput.setText("Limits");
        activity.noteInput.setText("epsilon");
        // Two picks, so the displayed note must list two images.
        pick(activity, "one");
        pick(activity, "two");

        shadowOf(activity).clickMenuItem(R.id.action_save);

        Intent shown = shadowOf(activity).getNextStartedActivity();
        assertEquals(DisplayActivity.class.getName(), shown.getComponent().getClassName());
        // Builds DisplayActivity from the intent that save started, so the extras it carries are
        // checked as well.
        DisplayActivity display = Robolectric.buildActivity(DisplayActivity.class, shown).setup().get();
        assertEquals("Math", ((TextView) display.findViewById(R.id.Displaycourse_name)).getText().toString());
        assertEquals("Limits", ((TextView) display.findViewById(R.id.Displaytopic_name)).getText().toString());
        assertEquals("epsilon", ((TextView) display.findViewById(R.id.Displaytext_name)).getText().toString());
        assertEquals(2, ((RecyclerView) display.findViewById(R.id.image_list)).getAdapter().getItemCount());
        // The date field shown while editing is stored in column 4 of the saved note row.
        assertEquals(activity.dateText.getText().toString(), noteColumn(4));
        // Back from the display screen leads to the course list.
        display.onBackPressed();
        assertEquals(BookListActivity.class.getName(),
                shadowOf(display).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Reads one column of the single Math/Limits note row. try-with-resources closes the cursor.
     */
    private String noteColumn(int column) {
        try (android.database.Cursor note = db.getNote("Math", "Limits")) {
            // moveToFirst positions the cursor on the only expected row before the column is read.
            note.moveToFirst();
            return note.getString(column);
        }
    }

    @Test
    public void savingWithoutATopicIsRefused() {
        CreateBookActivity activity = launch();
        activity.courseInput.setText("Math");

        // A course without a topic is refused with empty_topic.
        shadowOf(activity).clickMenuItem(R.id.action_save);

        assertEquals(app.getString(R.string.empty_topic), ShadowToast.getTextOfLatestToast());
        // Nothing is written to CourseTable.
        assertEquals(0, TestData.count(db, "CourseTable"));
    }

    @Test
    public void clearButtonRemovesTheImageFileRowAndEntry() throws Exception {
        CreateBookActivity activity = launch();
        File copy = pick(activity, "pixels");
        // An ImageTable row for the copy, so that clearing must remove the row too.
        db.addImage("Math", "Limits", copy.getName());
        shadowOf(Looper.getMainLooper()).idle();

        // The clear_image button on the first image row removes the file, the table row and the
        // list entry.
        activity.imageList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.clear_image).performClick();

        assertFalse(copy.exists());
        assertEquals(0, TestData.count(db, "ImageTable"));
        assertTrue(activity.imagePaths.isEmpty());
    }

    @Test
    public void backWithTextAsksAndDiscardLeaves() {
        CreateBookActivity activity = launch();
        activity.noteInput.setText("draft");

        // With unsaved text, back asks first instead of finishing.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The positive button, clicked just before this idle, discards the draft.
        shadowOf(Looper.getMainLooper()).idle();

        // After the discard the activity finishes.
        assertTrue(activity.isFinishing());
    }
}
