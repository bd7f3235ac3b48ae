/*
 * Handles the three buttons of the course list, chosen by kind. Kind 0 flips activity.enabled and
 * animates the two secondary buttons in or out. Kind 1 starts note creation. Kind 2 launches a
 * file picker whose result goes to restoreBackup, which checks the file's header, swaps the
 * database file while the helper is closed, and reloads the courses.
 */
package listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.zalvelix.lecturenote.BookListActivity;
import com.zalvelix.lecturenote.CreateBookActivity;
import com.zalvelix.lecturenote.Database.DatabaseHelper;
import com.zalvelix.lecturenote.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * Kind 0: the + button shows or hides the create and import buttons. Kind 1: create opens a new
 * note. Kind 2: import replaces the notes database with a backup file that the user picks.
 */
public class FabClickListener implements View.OnClickListener {
    /**
     * The 16-byte header that every SQLite 3 database file starts with, including its trailing
     * NUL; restoreBackup compares the picked file's first bytes against it.
     */
    private static final byte[] SQLITE_HEADER = "SQLite format 3\0".getBytes(StandardCharsets.US_ASCII);

    public final BookListActivity activity;
    public final int kind;
    /** Registered when the listener is built in onCreate, so a pick survives the screen being recreated. */
    private ActivityResultLauncher<String> importLauncher;

    public FabClickListener(BookListActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
        // Only kind 2 gets a launcher, so importLauncher stays null for kinds 0 and 1. A null uri
        // means the picker was cancelled, and then nothing changes.
        if (kind == 2) {
            importLauncher = activity.registerForActivityResult(new ActivityResultContracts.GetContent(), uri -> {
                if (uri != null) {
                    restoreBackup(uri);
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        if (kind == 0) {
            activity.enabled = !activity.enabled;
            int visibility = activity.enabled ? View.VISIBLE : View.GONE;
            // Each animation follows the new state: slide and fade in when opening, out when
            // closing. Visibility is set only after the animation has started.
            activity.createButton.startAnimation(activity.enabled ? activity.slideInAnim : activity.slideOutAnim);
            activity.importButton.startAnimation(activity.enabled ? activity.fadeInAnim : activity.fadeOutAnim);
            activity.createButton.setVisibility(visibility);
            activity.importButton.setVisibility(visibility);
        } else if (kind == 1) {
            activity.startActivity(new Intent(activity, CreateBookActivity.class));
        } else {
            importLauncher.launch("*/*");
        }
    }

    private void restoreBackup(Uri uri) {
        // The whole file is read into memory first, so a file that is rejected or cannot be read
        // never touches the live database.
        try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
            ByteArrayOutputStream backup = new ByteArrayOutputStream();
            in.transferTo(backup);
            byte[] bytes = backup.toByteArray();
            // The length check is needed because Arrays.copyOf pads with zeros. A 15-byte file
            // holding the header text without its NUL would be padded to match the header exactly.
            if (bytes.length < SQLITE_HEADER.length
                    || !Arrays.equals(Arrays.copyOf(bytes, SQLITE_HEADER.length), SQLITE_HEADER)) {
                Toast.makeText(activity, R.string.databaseError, Toast.LENGTH_SHORT).show();
                return;
            }
            // The helper is closed before the file is overwritten and the side files are deleted.
            // This way no open connection keeps the old data, and a leftover journal or WAL from
            // the old database is not applied to the new one.
            activity.dbHelper.close();
            File database = activity.getDatabasePath(DatabaseHelper.DATABASE_NAME);
            for (String suffix : new String[]{"-journal", "-wal", "-shm"}) {
                new File(database.getPath() + suffix).delete();
            }
            try (OutputStream out = new FileOutputStream(database)) {
                out.write(bytes);
            }
            // reloadCourses refreshes the list from the restored file. An IOException at any step
            // shows databaseError instead of either toast.
            DialogOptionListener.reloadCourses(activity);
            Toast.makeText(activity, R.string.backupRestored, Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            Toast.makeText(activity, R.string.databaseError, Toast.LENGTH_SHORT).show();
        }
    }
}
