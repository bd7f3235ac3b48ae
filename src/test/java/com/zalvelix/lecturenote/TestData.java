/*
 * Helpers that seed what the tests read: a small file in the app's Bookpad_Images folder, a
 * DeleteImageTable row naming a file, and a row count for any table. Queue rows go in through the
 * writable database directly, so they exist before the activity under test starts.
 */
package com.zalvelix.lecturenote;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.zalvelix.lecturenote.Database.DatabaseHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Rows and image files for the tests. */
final class TestData {
    private TestData() {
    }

    static File imageFile(Context context, String name) throws IOException {
        File directory = new File(context.getFilesDir(), "Bookpad_Images");
        // mkdirs returns false when the folder already exists. The result is ignored, so calling
        // this more than once in a test is fine.
        directory.mkdirs();
        File file = new File(directory, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Three bytes are enough for the file to exist, and nothing reads its content.
            out.write(new byte[]{1, 2, 3});
        }
        return file;
    }

    static void queueDelete(DatabaseHelper db, String name) {
        ContentValues values = new ContentValues();
        values.put("photoUrl", name);
        db.getWritableDatabase().insert("DeleteImageTable", null, values);
    }

    static int count(DatabaseHelper db, String table) {
        try (Cursor cursor = db.getReadableDatabase().rawQuery("SELECT * FROM " + table, null)) {
            return cursor.getCount();
        }
    }
}
