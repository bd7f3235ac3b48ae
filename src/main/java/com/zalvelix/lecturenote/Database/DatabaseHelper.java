/*
 * An SQLiteOpenHelper over four tables: notes keyed by course and topic, image rows naming files
 * per note, a queue of image names left to purge, and to-do tasks. Insert methods turn SQLite's -1
 * failure row id into a boolean; query methods return open cursors the caller must close. Course
 * names are matched with TRIM on the stored column, so a name saved with spaces around it still
 * matches the trimmed name the screens pass in. Deleting a course moves its image names to
 * DeleteImageTable in one transaction.
 */
package com.zalvelix.lecturenote.Database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.TreeSet;

/**
 * The app's one notes database. Images are files in files/Bookpad_Images; the rows hold their bare
 * names.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    public static final String DATABASE_NAME = "LectureNote.db";
    /**
     * Raising this makes SQLite call onUpgrade, which as shown leaves the tables as they are.
     */
    private static final int DATABASE_VERSION = 1;

    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Column indexes follow this order (id 0, course 1, topic 2, note 3, and so on); readers
        // use them, such as getString(3) for the note, so reordering breaks them.
        db.execSQL("CREATE TABLE CourseTable (id INTEGER PRIMARY KEY AUTOINCREMENT, course TEXT, topic TEXT,"
                + " note TEXT, date TEXT, year TEXT, day TEXT, time TEXT)");
        // photoUrl is column 3 and holds a bare file name.
        db.execSQL("CREATE TABLE ImageTable (id INTEGER PRIMARY KEY AUTOINCREMENT, course TEXT, topic TEXT, photoUrl TEXT)");
        db.execSQL("CREATE TABLE DeleteImageTable (id INTEGER PRIMARY KEY AUTOINCREMENT, photoUrl TEXT)");
        db.execSQL("CREATE TABLE TodoTable (id INTEGER PRIMARY KEY AUTOINCREMENT, task TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public boolean saveBook(String course, String topic, String note, String date, String year,
                            String day, String time) {
        ContentValues values = new ContentValues();
        values.put("course", course);
        values.put("topic", topic);
        values.put("note", note);
        values.put("date", date);
        values.put("year", year);
        values.put("day", day);
        values.put("time", time);
        // insert returns the new row id or -1 on failure; no uniqueness constraint exists, so
        // callers check for duplicates themselves.
        return getWritableDatabase().insert("CourseTable", null, values) != -1;
    }

    public boolean addImage(String course, String topic, String photoUrl) {
        ContentValues values = new ContentValues();
        values.put("course", course);
        values.put("topic", topic);
        values.put("photoUrl", photoUrl);
        return getWritableDatabase().insert("ImageTable", null, values) != -1;
    }

    /** The trimmed distinct course names, sorted. */
    public ArrayList<String> getCourseNames() {
        // A TreeSet drops repeats and sorts by String.compareTo, which is case-sensitive: stored
        // "Math", " Math " and "art" give ["Math", "art"], since 'M' sorts before 'a'.
        TreeSet<String> names = new TreeSet<>();
        Cursor cursor = getReadableDatabase().rawQuery("SELECT course FROM CourseTable", null);
        while (cursor.moveToNext()) {
            names.add(cursor.getString(0).trim());
        }
        cursor.close();
        return new ArrayList<>(names);
    }

    public Cursor getNote(String course, String topic) {
        // Only the course is trimmed; the topic must match exactly as stored.
        return getReadableDatabase().rawQuery("SELECT * FROM CourseTable WHERE TRIM(course) = ? AND topic = ?",
                new String[]{course, topic});
    }

    public Cursor getNoteImages(String course, String topic) {
        return getReadableDatabase().rawQuery("SELECT * FROM ImageTable WHERE TRIM(course) = ? AND topic = ?",
                new String[]{course, topic});
    }

    public Cursor getAllImages() {
        return getReadableDatabase().rawQuery("SELECT * FROM ImageTable", null);
    }

    public Cursor getAllDeleteImages() {
        return getReadableDatabase().rawQuery("SELECT * FROM DeleteImageTable", null);
    }

    public void removeDeleteImage(String photoUrl) {
        // Deletes every queued row with that name, duplicates included.
        getWritableDatabase().delete("DeleteImageTable", "photoUrl = ?", new String[]{photoUrl});
    }

    public void deleteImage(String photoUrl) {
        // Removes every image row naming that file, in any course.
        getWritableDatabase().delete("ImageTable", "photoUrl = ?", new String[]{photoUrl});
    }

    /** Gives every note and image row of the course the new name. */
    public void renameCourse(String oldName, String newName) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("course", newName);
        // Stored names with spaces around them match the trimmed oldName too, and are rewritten to
        // newName exactly: a stored " Math " with oldName "Math" becomes newName.
        db.update("CourseTable", values, "TRIM(course) = ?", new String[]{oldName});
        db.update("ImageTable", values, "TRIM(course) = ?", new String[]{oldName});
    }

    /** Deletes the course's notes and image rows, and queues its image names for the start-up purge. */
    public void deleteCourse(String name) {
        SQLiteDatabase db = getWritableDatabase();
        // The copy and both deletes land together: if any step throws, endTransaction without
        // setTransactionSuccessful rolls all of them back.
        db.beginTransaction();
        try {
            // This INSERT ... SELECT must run before ImageTable's delete, or no rows would be left
            // to copy.
            db.execSQL("INSERT INTO DeleteImageTable (photoUrl) SELECT photoUrl FROM ImageTable WHERE TRIM(course) = ?",
                    new String[]{name});
            db.delete("ImageTable", "TRIM(course) = ?", new String[]{name});
            db.delete("CourseTable", "TRIM(course) = ?", new String[]{name});
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public boolean addtask(String task) {
        ContentValues values = new ContentValues();
        values.put("task", task);
        return getWritableDatabase().insert("TodoTable", null, values) != -1;
    }

    public Cursor gettask() {
        return getReadableDatabase().rawQuery("SELECT * FROM TodoTable", null);
    }

    public void deletetask(String task) {
        // Deletes by text, so every row holding the same task goes.
        getWritableDatabase().delete("TodoTable", "task = ?", new String[]{task});
    }

    public boolean updatetask(String task, String prevTask) {
        ContentValues values = new ContentValues();
        values.put("task", task);
        // update returns the count of rows changed; true means at least one row held prevTask, and
        // every such row is rewritten.
        return getWritableDatabase().update("TodoTable", values, "task = ?", new String[]{prevTask}) > 0;
    }
}
