/*
 * Lets the user write a new note for a course and topic, stamped with the current date, day, year
 * and time, attach images to it, and save it to the local SQLite database. onCreate binds the
 * views, fills the date labels, focuses the note field and asks for media read access. The toolbar
 * menu then drives the rest: saving checks the course name against every stored course, stores
 * each image path and then the note, and opens DisplayActivity on success. Pressing back asks
 * before dropping typed text.
 */
package com.zalvelix.lecturenote;

import insets.InsetsListener;

import listeners.ImagePickClickListener;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Menu;
import android.view.MenuItem;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvelix.lecturenote.Adapters.NoteImageAdapter;
import com.zalvelix.lecturenote.Database.DatabaseHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import callbacks.CancelListener;
import callbacks.DiscardListener;
import callbacks.ResultCallback;

public class CreateBookActivity extends AppCompatActivity implements NoteImageAdapter.OnNoteListener
{
    public EditText courseInput, topicInput, noteInput;
    public TextView dateText,timeText,yearText, dayText;
    public DatabaseHelper dbHelper;
    /**
     * This is the list handed to imageAdapter in onCreate, and the one whose entries are stored
     * one by one on save.
     */
    public ArrayList<String> imagePaths;
    public NoteImageAdapter imageAdapter;
    public RecyclerView imageList;
    public ProgressBar progressBar;
    public LinearLayout imagePickerLayout;
    /**
     * Created once in onCreate; each save attempt appends the name of every CourseTable row to it.
     */
    public ArrayList<String> courseNames;
    /**
     * Registered as a field initializer so the launcher exists before the activity starts, as the
     * Activity Result API requires; the outcome goes to ResultCallback with code 0.
     */
    public final ActivityResultLauncher<String> permissionLauncher = registerForActivityResult
            (new ActivityResultContracts.RequestPermission(), new ResultCallback(this, 0));
    /**
     * Order matters: index 0 is requested on API 33 and index 1 on API 34 and above.
     */
    public final String[] mediaPermissions =
            {
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED,
            };
    /**
     * Gates the pick-image menu action; in this class only requestMediaAccess sets it, and only to
     * true.
     */
    public boolean permissionGranted = false;
    public static final int initialValue = 0;
    /**
     * Registered at construction for the same reason as permissionLauncher; the picker result goes
     * to ResultCallback with code 1.
     */
    public final ActivityResultLauncher<Intent> imagePickLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), new ResultCallback(this, 1));
    @Override
    public final void onBackPressed()
    {
        String course = courseInput.getText().toString();
        String topic = topicInput.getText().toString();
        String note = noteInput.getText().toString();

        // Texts are not trimmed here, so a field holding only spaces counts as content and brings
        // up the dialog.
        if (course.isEmpty() && topic.isEmpty() && note.isEmpty())
        {
            super.onBackPressed();
        }
        else
        {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(getString(R.string.unsaved_changes));
            builder.setMessage(getString(R.string.discard_changes_msg));
            // The discard and cancel actions are handled by DiscardListener and CancelListener;
            // this method only builds and styles the dialog.
            builder.setPositiveButton(getString(R.string.discard), new DiscardListener(this));
            builder.setNegativeButton(getString(R.string.cancel), new CancelListener());

            AlertDialog alertDialog = builder.create();
            alertDialog.show();
            // getButton returns the buttons only after show(), so the colouring has to follow it;
            // the null checks cover a button that is absent.
            TextView negativeBtn = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
            int color = ContextCompat.getColor(this, R.color.black);
            if (negativeBtn != null) {
                negativeBtn.setTextColor(color);
            }
            Button positiveBtn = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
            color = ContextCompat.getColor(this, R.color.red_color);
            if (positiveBtn != null) {
                positiveBtn.setTextColor(color);
                positiveBtn.setPadding(50, 0, 10, 0);
            }
        }
    }
    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_today);
        EdgeToEdge.enable(this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.new_post);
        setSupportActionBar(toolbar);
        courseInput = findViewById(R.id.courseEditText);
        topicInput = findViewById(R.id.paperEditText);
        noteInput = findViewById(R.id.todayEditText);
        dateText = findViewById(R.id.date);
        yearText = findViewById(R.id.year);
        dayText = findViewById(R.id.day);
        timeText = findViewById(R.id.time);
        imagePaths = new ArrayList<>();
        imageList = findViewById(R.id.selected_photo_recyclerview);
        // The activity is passed both as context and as the OnNoteListener that receives image
        // taps.
        imageAdapter = new NoteImageAdapter(this, imagePaths, this);
        imageList.setAdapter(imageAdapter);
        imageList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        imagePickerLayout = findViewById(R.id.camera_icon_container);
        WindowCompat.setDecorFitsSystemWindows(getWindow(), true);
        imagePickerLayout.setOnClickListener(new ImagePickClickListener(8, this));
        dbHelper = new DatabaseHelper(this);
        courseNames = new ArrayList<>();
        // One captured instant feeds every label, so date, day, year and time always agree.
        Date currentDate = Calendar.getInstance().getTime();
        progressBar = findViewById(R.id.progressBar);
        ConstraintLayout layout =findViewById(R.id.edit_layout);
        ViewCompat.setOnApplyWindowInsetsListener(layout, new InsetsListener(7));
        SimpleDateFormat monthFormat = new SimpleDateFormat("MMMM", Locale.getDefault());
        SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy", Locale.getDefault());
        SimpleDateFormat dayFormat = new SimpleDateFormat("EEEE", Locale.getDefault());
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd", Locale.getDefault());
        SimpleDateFormat timeFormat = new SimpleDateFormat("h:mm a", Locale.getDefault());
        String year = yearFormat.format(currentDate);
        String month = monthFormat.format(currentDate);
        String day = dayFormat.format(currentDate);
        String date = dateFormat.format(currentDate);
        String time = timeFormat.format(currentDate);
        // Month name plus two-digit day of month; a fifth day shows as the full month name
        // followed by "05".
        String formattedDate = month + " " + date;
        // Four-digit year with a trailing comma, shown after the month and day label.
        String formattedYear =year + ",";
        dateText.setText(formattedDate);
        yearText.setText(formattedYear);
        dayText.setText(day);
        timeText.setText(time);
        noteInput.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // SHOW_IMPLICIT is a request the system may ignore, so the keyboard is not guaranteed to
        // appear.
        imm.showSoftInput(noteInput, InputMethodManager.SHOW_IMPLICIT);
        // Asked at start so that the pick-image action can work without a second tap.
        requestMediaAccess();
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu)
    {
        // Inflate the menu; this adds items to the action bar
        getMenuInflater().inflate(R.menu.edit, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item)
    {
        // Handle menu item selections
        int id = item.getItemId();
        if (id == R.id.action_save)
        {
            try
            {
                // Inputs are trimmed, so a course or topic made only of spaces counts as empty.
                String course = courseInput.getText().toString().trim();
                String topic = topicInput.getText().toString().trim();
                String note = noteInput.getText().toString().trim();
                // The stamp is read back from the labels, so the saved time is the one shown at
                // onCreate, not the moment of saving.
                String date = dateText.getText().toString().trim();
                String yearText = this.yearText.getText().toString().trim();
                String dayText = this.dayText.getText().toString().trim();
                String timeText = this.timeText.getText().toString().trim();

                SQLiteDatabase db = dbHelper.getWritableDatabase();
                String sql = "SELECT * FROM CourseTable ";
                // Every row is read; column index 1 is taken as the course name.
                Cursor cursor = db.rawQuery(sql,null);

                while (cursor.moveToNext())
                {
                    String name = cursor.getString(1).trim();
                    courseNames.add(name);
                }
                cursor.close();

                // Course and topic are required, the note may be empty. With both missing, only
                // the empty-course message is shown.
                if (!course.isEmpty() && !topic.isEmpty())
                {
                    // Exact, case-sensitive match on trimmed text: "Math" blocks "Math" but not
                    // "math".
                    if (courseNames.contains(course.trim()))
                    {
                        Toast.makeText(CreateBookActivity.this,R.string.existing_course, Toast.LENGTH_SHORT).show();
                    }
                    else
                    {
                        // Image rows go in first, each tied to the course and topic, with blank
                        // paths skipped; the note itself is saved afterwards.
                        for (int i = initialValue; i < imagePaths.size(); i++)
                        {
                            if (!imagePaths.get(i).trim().isEmpty())
                            {
                                dbHelper.addImage(course, topic, imagePaths.get(i));
                            }
                        }

                        // saveBook reports success as a boolean. On success DisplayActivity opens
                        // with the course and topic as COURSE and TOPIC extras, and this activity
                        // is not finished.
                        if (dbHelper.saveBook(course, topic, note, date, yearText, dayText, timeText))
                        {
                            Toast.makeText(CreateBookActivity.this,R.string.note_save,
                                    Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(this, DisplayActivity.class);
                            intent.putExtra("COURSE", course);
                            intent.putExtra("TOPIC", topic);
                            startActivity(intent);
                        }
                        else
                        {
                            Toast.makeText(CreateBookActivity.this, R.string.note_not_save,
                                    Toast.LENGTH_SHORT).show();
                        }

                    }
                }
                else if (course.isEmpty())
                {
                    Toast.makeText(CreateBookActivity.this, R.string.empty_course,
                            Toast.LENGTH_SHORT).show();
                }
                else
                {
                    Toast.makeText(CreateBookActivity.this,R.string.empty_topic,
                            Toast.LENGTH_SHORT).show();
                }
            }
            catch (SQLException e)
            {
                Toast.makeText(CreateBookActivity.this,R.string.db_error
                        ,Toast.LENGTH_SHORT).show();
            }
        }
        // A plain if rather than else-if; an item id matches at most one branch anyway.
        if (id == R.id.action_pick_img)
        {
            if (permissionGranted)
            {
                // ACTION_PICK on the external images content URI opens the system image picker,
                // and its result arrives through imagePickLauncher.
                Intent intent = new Intent(Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                imagePickLauncher.launch(intent);
            }
            else
            {
                // Without access the request is made again, and the user has to choose the menu
                // item once more after granting.
                requestMediaAccess();
            }
        }
        // Returns true for every item, including ids not handled here, so the superclass never
        // sees them.
        return true;
    }

    /**
     * Chooses the permission by API level: API 34 and above check the user-selected visual media
     * permission, API 33 checks the image permission, older versions check external storage read.
     * If it is already granted the flag is set at once; otherwise the request is launched and the
     * flag is left as it was.
     */
    public final void requestMediaAccess()
    {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
        {
            if (ContextCompat.checkSelfPermission(CreateBookActivity.this, mediaPermissions[1])
                    == PackageManager.PERMISSION_GRANTED)
            {
                permissionGranted = true;
            }
            else
            {
                permissionLauncher.launch(mediaPermissions[1]);
            }
        }
        else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
        {
            if(ContextCompat.checkSelfPermission(CreateBookActivity.this, mediaPermissions[0])
                    == PackageManager.PERMISSION_GRANTED)
            {
                permissionGranted = true;
            }
            else
            {
                permissionLauncher.launch(mediaPermissions[0]);
            }
        }
        else
        {
            if(ContextCompat.checkSelfPermission(CreateBookActivity.this,
                    Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)
            {
                permissionGranted = true;
            }
            else
            {
                permissionLauncher.launch(Manifest.permission.READ_EXTERNAL_STORAGE);
            }
        }
    }

    // The listed images of a new note take no action on a tap or a long press.
    @Override
    public void onImageClick(int position)
    {
    }

    @Override
    public void onImageLongClick(int p)
    {
    }
}
