/*
 * Runs startup housekeeping, then hands over to the book list. It deletes image files that are
 * queued for deletion but no longer referenced. It applies the saved theme to the app-wide night
 * mode through the UserSettings application object. After a 250 ms delay it starts
 * BookListActivity.
 */
package com.zalvelix.lecturenote;

import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import com.zalvelix.lecturenote.Database.DatabaseHelper;
import com.zalvelix.lecturenote.Database.UserSettings;

import java.io.File;
import java.util.ArrayList;

public class SplashActivity extends AppCompatActivity {
    ArrayList<String> allImages, requiredImages;
    DatabaseHelper db;
    private UserSettings settings;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        // Requires the application class to be UserSettings; the cast throws otherwise.
        settings=(UserSettings) getApplicationContext();
        db=new DatabaseHelper(SplashActivity.this);


        allImages= new ArrayList<>();
        requiredImages=new ArrayList<>();


        Cursor cursor=db.getAllDeleteImages();
        while(cursor.moveToNext()){
            allImages.add(cursor.getString(1));
        }
        cursor.close();

        Cursor cursor2=db.getAllImages();
        while(cursor2.moveToNext()){
            requiredImages.add(cursor2.getString(3));
        }
        cursor2.close();

        // Only names that are queued in the delete table but absent from the live image table are
        // removed. With queue {a.jpg, b.jpg} and live {b.jpg}, a.jpg's file and queue entry go,
        // while b.jpg stays queued. The queue entry is dropped even if the file is already gone.
        for(String s:allImages){
            if(!requiredImages.contains(s)) {
                File directory = new File(getFilesDir(), "Bookpad_Images");
                File file=new File(directory, s);
                if(file.exists()){
                    file.delete();
                }
                db.removeDeleteImage(s);
            }
        }

        // The theme is applied before the next activity starts, so that activity opens in the
        // chosen mode.
        loadSharedPreferences();


        Intent intent =new Intent(SplashActivity.this, BookListActivity.class);
        Handler handler=new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                startActivity(intent);
                // finish takes the splash off the back stack.
                finish();
            }
        }, 250);
    }

    private void loadSharedPreferences() {
        SharedPreferences preferences = getSharedPreferences("preferences", MODE_PRIVATE);
        String customTheme = preferences.getString("customTheme", "defaultTheme");
        settings.setCustomTheme(customTheme);
        updateView();
    }

    private void updateView() {
        // A stored value that matches none of the three names leaves the night mode unchanged.
        if (settings.getCustomTheme().equals("defaultTheme")) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        }
        if (settings.getCustomTheme().equals("lightTheme")) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
        if (settings.getCustomTheme().equals("darkTheme")) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        }
    }
}
