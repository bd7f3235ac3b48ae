/*
 * Runs once at startup and does not stay on screen. It builds a task client with a purchase
 * listener and purges image files whose paths are queued for deletion and no longer referenced. It
 * then applies the saved night-mode choice, hands off to HomeActivity and finishes. Image cleanup
 * reads both tables fully into lists before touching files or rows, so the loop never walks a
 * cursor over a table it is changing.
 */
package com.zalvelix.lecturenote;

import common.TaskClient;
import common.TaskClientBuilder;

import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import model.ModelFactory;

import com.zalvelix.lecturenote.Database.UserSettings;

import handler.ErrorHandler;

import java.io.File;
import java.util.ArrayList;

import com.zalvelix.lecturenote.Database.DatabaseHelper;

import listeners.PurchaseListener;

public class FirstActivity extends AppCompatActivity {

    public TaskClient client;

    public ArrayList<String> deletedImagePaths;
    public ArrayList<String> imagePaths;

    public UserSettings userSettings;
    public DatabaseHelper dbHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first);

        // The application object itself is the shared UserSettings holder; the cast throws
        // ClassCastException unless the application class is UserSettings.
        userSettings = (UserSettings) getApplicationContext();

        // Initialize the client
        TaskClientBuilder builder = new TaskClientBuilder(this);
        builder.setModelFactory(new ModelFactory(6));
        builder.setErrorHandler(new ErrorHandler(11));

        client = builder.build();
        client.addListener(new PurchaseListener(11, this));

        dbHelper = new DatabaseHelper(this);

        deletedImagePaths = new ArrayList<>();
        imagePaths = new ArrayList<>();

        // Column 1 holds each queued path. Columns are read by position in both queries, so
        // reordering either table's columns changes what is collected.
        Cursor cursor = dbHelper.getWritableDatabase().rawQuery("SELECT * FROM DeleteImageTable ", null);
        while (cursor.moveToNext()) {
            deletedImagePaths.add(cursor.getString(1));
        }
        cursor.close();

        Cursor c = dbHelper.getWritableDatabase().rawQuery("SELECT * FROM ImageTable ", null);
        while (c.moveToNext()) {
            imagePaths.add(c.getString(3));
        }
        c.close();

        // A queued path is purged only if no ImageTable row still uses it. E.g. with queued paths
        // [a.jpg, b.jpg] and ImageTable holding b.jpg, a.jpg's file and queue row are deleted and
        // b.jpg stays queued.
        for (String imagePath : deletedImagePaths) {
            if (!imagePaths.contains(imagePath)) {
                File bookpadImagesDir = new File(getFilesDir(), "Bookpad_Images");
                File imageFile = new File(bookpadImagesDir, imagePath);
                // A file that is already gone is not an error; its queue row is still removed
                // below.
                if (imageFile.exists()) {
                    imageFile.delete();
                }

                SQLiteDatabase db = dbHelper.getWritableDatabase();

                Cursor cursor1 = db.rawQuery("select * from DeleteImageTable where photoUrl = ?", new String[]{imagePath});
                if (cursor1.getCount() > 0) {
                    db.delete("DeleteImageTable", "photoUrl = ?", new String[]{imagePath});
                }
                cursor1.close();
            }
        }

        SharedPreferences prefs = getSharedPreferences("preferences", MODE_PRIVATE);
        String customTheme = prefs.getString("customTheme", "defaultTheme");
        userSettings.setCustomTheme(customTheme);

        // Any value other than these three leaves the night mode unchanged.
        switch (customTheme) {
            case "darkTheme":
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                break;
            case "defaultTheme":
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
                break;
            case "lightTheme":
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                break;
        }

        // finish() removes this activity from the back stack, so Back from the home screen does
        // not return here.
        Intent intent = new Intent(FirstActivity.this, HomeActivity.class);
        startActivity(intent);
        finish();

    }

}
