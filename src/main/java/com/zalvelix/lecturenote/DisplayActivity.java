/*
 * Reads the course and topic from the launching intent, then loads the matching note text and
 * image names through DatabaseHelper and hands the names to DisplayImageAdapter in a vertical
 * list. Both cursors are closed right after reading. The activity passes itself to the adapter as
 * its OnNoteListener.
 */
package com.zalvelix.lecturenote;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvelix.lecturenote.Adapters.DisplayImageAdapter;
import com.zalvelix.lecturenote.Database.DatabaseHelper;

import java.util.ArrayList;

/** Shows the note of the COURSE and TOPIC extras with its images. */
public class DisplayActivity extends AppCompatActivity implements DisplayImageAdapter.OnNoteListener {

    /**
     * Kept after onCreate: the helper for later queries, and the image names, which are the
     * adapter's list.
     */
    public DatabaseHelper dbHelper;
    public ArrayList<String> imageNames;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_display);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.app_name);
        setSupportActionBar(toolbar);

        String course = getIntent().getStringExtra("COURSE");
        String topic = getIntent().getStringExtra("TOPIC");
        TextView courseText = findViewById(R.id.Displaycourse_name);
        TextView topicText = findViewById(R.id.Displaytopic_name);
        TextView noteText = findViewById(R.id.Displaytext_name);
        courseText.setText(course);
        topicText.setText(topic);

        dbHelper = new DatabaseHelper(this);
        Cursor note = dbHelper.getNote(course, topic);
        // Only the first matching row is used; if none matches, the note view keeps its layout
        // text.
        if (note.moveToFirst()) {
            // Column 3 of CourseTable is note.
            noteText.setText(note.getString(3));
        }
        note.close();

        imageNames = new ArrayList<>();
        Cursor images = dbHelper.getNoteImages(course, topic);
        while (images.moveToNext()) {
            // Column 3 of ImageTable is photoUrl, a bare name within Bookpad_Images.
            imageNames.add(images.getString(3));
        }
        images.close();

        RecyclerView imageList = findViewById(R.id.image_list);
        imageList.setLayoutManager(new LinearLayoutManager(this));
        imageList.setAdapter(new DisplayImageAdapter(this, imageNames, this));
    }

    @Override
    public void onBackPressed() {
        // As on the checklist, Back opens the course list on a fresh task.
        Intent intent = new Intent(DisplayActivity.this, BookListActivity.class);
        // NEW_TASK with CLEAR_TASK empties the task before the course list starts, so Back from
        // there does not return here.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        super.onBackPressed();
    }

    @Override
    public void onImageClick(int position) {
    }

    @Override
    public void onImageLongClick(int p) {
    }
}
