/*
 * Shows the distinct course names stored in CourseTable as a two-column grid, with a navigation
 * drawer, a search box in the toolbar and a bottom-anchored options dialog for each course.
 * onCreate first copies the saved theme, first-launch time and purchase flag from the
 * "preferences" SharedPreferences into the application-wide UserSettings and applies the night
 * mode. It then wires the buttons, drawer and grid before loadCourses rebuilds courseNames from
 * the database. Tapping a course comes back through onItemClick, which opens the dialog and
 * records selectedCourse. onDestroy closes the DatabaseHelper that onCreate opened.
 */
package com.zalvelix.lecturenote;

import adapters.ItemAdapter;
import adapters.ItemClickListener;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvelix.lecturenote.Database.DatabaseHelper;
import com.zalvelix.lecturenote.Database.UserSettings;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;

import dialogs.NegativeClickListener;
import dialogs.PositiveClickListener;

import insets.InsetsListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;

import listeners.AdsInitListener;
import listeners.CourseOptionListener;
import listeners.DialogButtonListener;
import listeners.DialogOptionListener;
import listeners.FabClickListener;

import navigation.NavigationListener;

import search.QueryListener;

public class BookListActivity extends AppCompatActivity implements ItemClickListener {

    public static final int DEFAULT_INDEX = 0;
    public DatabaseHelper dbHelper;
    /**
     * Distinct, trimmed course names in sorted order; loadCourses rebuilds it with clear and
     * addAll, so the list object handed to the adapter stays the same instance.
     */
    public ArrayList<String> courseNames;
    public ArrayList<String> extraNames;
    public LinearLayout emptyView;
    public ItemAdapter courseAdapter;
    public UserSettings userSettings;

    /**
     * Name of the course whose options dialog was opened most recently; onItemClick sets it.
     */
    public String selectedCourse;
    public FloatingActionButton addFab;
    public ExtendedFloatingActionButton createButton, importButton;
    public RecyclerView courseList;
    public boolean enabled = false;
    public Animation slideInAnim, slideOutAnim, fadeInAnim, fadeOutAnim;
    public DrawerLayout drawerLayout;
    public NavigationView navigationView;

    public SharedPreferences preferences;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_list);

        EdgeToEdge.enable(this);

        addFab = findViewById(R.id.time_fab);
        createButton = findViewById(R.id.create_button);
        importButton = findViewById(R.id.import_button);

        slideInAnim = AnimationUtils.loadAnimation(this, R.anim.slide_in);
        slideOutAnim = AnimationUtils.loadAnimation(this, R.anim.slide_out);
        fadeInAnim = AnimationUtils.loadAnimation(this, R.anim.fade_in_quick);
        fadeOutAnim = AnimationUtils.loadAnimation(this, R.anim.fade_out_quick);

        // The three buttons share one listener class and are told apart only by the int passed
        // with the activity.
        addFab.setOnClickListener(new FabClickListener(this, 0));
        createButton.setOnClickListener(new FabClickListener(this, 1));
        importButton.setOnClickListener(new FabClickListener(this, 2));

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.app_name);
        setSupportActionBar(toolbar);

        // The cast only works when the manifest's application class is UserSettings; otherwise it
        // throws ClassCastException at startup.
        userSettings = (UserSettings) getApplication();
        preferences = getSharedPreferences("preferences", MODE_PRIVATE);
        // If the key was never saved, the value is "defaultTheme", which applyTheme maps to
        // following the system night mode.
        String customTheme = preferences.getString("customTheme", "defaultTheme");
        long launchTime = preferences.getLong("LaunchTime", 0);
        userSettings.customTheme = customTheme;
        // applyTheme reads userSettings.customTheme, so it has to run after the assignment above.
        applyTheme();

        // A stored value of 0 means no launch time has been saved yet; the current time is saved
        // so the seven-day count starts from this first launch.
        if (launchTime == 0) {
            launchTime = System.currentTimeMillis();
            SharedPreferences.Editor editor = preferences.edit();
            editor.putLong("LaunchTime", launchTime);
            editor.apply();
        }

        // Remind once seven days have passed since the stored launch time
        long daysDiff = (System.currentTimeMillis() - launchTime) / (24 * 60 * 60 * 1000);

        // One day is 24*60*60*1000 = 86,400,000 ms, and integer division truncates, so 6.9 elapsed
        // days give 6 and no dialog, while 7.0 give 7 and show it; on a first launch daysDiff is
        // 0.
        if (daysDiff >= 7) {
            AlertDialog.Builder builder = new AlertDialog.Builder(BookListActivity.this);
            builder.setTitle(getString(R.string.ResetLaunchTimeCaption));
            builder.setMessage(R.string.ResetLaunchTimeMessage);
            String resetCaptionString = getString(R.string.ResetLaunchTimeCaption);
            builder.setPositiveButton(resetCaptionString, new PositiveClickListener(3, this));
            String cancelCaptionString = getString(R.string.cancelCaption);
            builder.setNegativeButton(cancelCaptionString, new NegativeClickListener(2));
            AlertDialog alert = builder.create();

            // An AlertDialog's buttons are only available once it is shown, which is why the
            // colours are set after show() and the null checks remain.
            alert.show();

            Button cancelButton = alert.getButton(DialogInterface.BUTTON_NEGATIVE);
            int cancelColor = ContextCompat.getColor(this, R.color.colorGrey);
            if (cancelButton != null) {
                cancelButton.setTextColor(cancelColor);
            }
            Button okButton = alert.getButton(DialogInterface.BUTTON_POSITIVE);
            int okColor = ContextCompat.getColor(this, R.color.colorPrimary);
            if (okButton != null) {
                okButton.setTextColor(okColor);
                okButton.setPadding(50, 0, 10, 0);
            }

            // The timestamp is reset as soon as the dialog appears, whichever button is pressed,
            // so the next reminder comes seven days after this one.
            SharedPreferences.Editor editor = preferences.edit();
            editor.putLong("LaunchTime", System.currentTimeMillis());
            editor.apply();
        }

        // Only the exact value "yesLifetimePurchased" hides the upgrade item below; a missing key
        // or any other string leaves it visible.
        String isLifetimePurchased = preferences.getString("isLifetimePurchased", "noLifetimeNotPurchased");
        userSettings.lifetimePurchase = isLifetimePurchased;

        drawerLayout = findViewById(R.id.drawer_layout);
        navigationView = findViewById(R.id.navigation_view);
        Menu menu = navigationView.getMenu();
        if (userSettings.lifetimePurchase.equals("yesLifetimePurchased")) {
            menu.findItem(R.id.action_upgrade).setVisible(false);
        }
        navigationView.setNavigationItemSelectedListener(new NavigationListener(14, this));
        navigationView.setCheckedItem(R.id.action_my_courses);
        // bringToFront moves the navigation view to the top of the drawer layout's child order, so
        // it draws above the content.
        navigationView.bringToFront();

        ActionBarDrawerToggle drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar,
                R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawerLayout.addDrawerListener(drawerToggle);
        // syncState makes the toolbar's drawer icon match whether the drawer is currently open or
        // closed.
        drawerToggle.syncState();

        dbHelper = new DatabaseHelper(this);
        courseNames = new ArrayList<>();
        extraNames = new ArrayList<>();

        courseList = findViewById(R.id.course_list);
        // The activity is passed both as the context and as the ItemClickListener, so taps on a
        // grid cell come back to onItemClick with that cell's position.
        courseAdapter = new ItemAdapter(this, courseNames, this);
        courseList.setAdapter(courseAdapter);
        courseList.setLayoutManager(new GridLayoutManager(this, 2));

        emptyView = findViewById(R.id.empty_course_list_view);
        TextView allToDo = findViewById(R.id.list_all_todo);

        // loadCourses writes to emptyView and courseNames, so it has to run after both are
        // assigned above.
        loadCourses();

        MobileAds.initialize(this, new AdsInitListener());

        ViewCompat.setOnApplyWindowInsetsListener(drawerLayout, new InsetsListener(5));
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        /* Inflate the menu; this adds items to the action bar if it is present. */
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.search_menu, menu);

        MenuItem searchItem = menu.findItem(R.id.action_search);
        SearchView searchView = (SearchView) searchItem.getActionView();
        searchView.setQueryHint(getString(R.string.searchCourseHint));
        searchView.setOnQueryTextListener(new QueryListener(15, this));
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        dbHelper.close();
    }

    public final void loadCourses() {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        // Column index 1 of each row is read as the course name; the cursor is closed by hand
        // below, once the loop ends.
        @SuppressLint("Recycle") Cursor cursor = db.rawQuery("SELECT * FROM CourseTable ", null);
        // An empty table makes the placeholder visible; the loop then adds nothing, so courseNames
        // ends up empty.
        if (cursor.getCount() == 0) {
            // if database is empty
            emptyView.setVisibility(View.VISIBLE);
        }

        // Return distinct course names in a Hashset
        // then convert to array list
        HashSet<String> distinctValues = new HashSet<>();
        while (cursor.moveToNext()) {
            // Trimming before adding to the set folds names that differ only by outer spaces, so
            // the rows "Algebra ", "Algebra" and "Biology" give two entries: Algebra and Biology.
            distinctValues.add(cursor.getString(1).trim());
        }
        cursor.close();
        courseNames.clear();
        // The natural String ordering used next is case-sensitive, so uppercase letters sort
        // before lowercase ones: "Zoology" comes before "art".
        courseNames.addAll(distinctValues);
        // sort in alphabetical order
        Collections.sort(courseNames);
    }

    @Override
    public final void onItemClick(final int position) {
        // The position indexes courseNames directly, so the adapter has to display the names in
        // this list's order.
        String name = courseNames.get(position);

        final Dialog alert = new Dialog(this);
        alert.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alert.setContentView(R.layout.select_dialog_box);

        LinearLayout editCourseChoiceButton = (LinearLayout) alert.findViewById(R.id.edit_course_layout);
        LinearLayout createLectureButton = (LinearLayout) alert.findViewById(R.id.create_lecture_layout);
        LinearLayout deleteCourseLayout = (LinearLayout) alert.findViewById(R.id.delete_course_layout);

        // Each option listener receives the dialog; the create and delete options also get the
        // course name, and create gets the position as well.
        editCourseChoiceButton.setOnClickListener(new DialogButtonListener(this, alert, 0));

        createLectureButton.setOnClickListener(new CourseOptionListener(this, alert, name, position, 0));

        deleteCourseLayout.setOnClickListener(new DialogOptionListener(this, alert, name));

        alert.show();
        // The window is changed only after show(): full width, height wrapped to its content, a
        // transparent background so the layout's own shape shows, a slide animation, and anchoring
        // to the bottom edge.
        alert.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        alert.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alert.getWindow().getAttributes().windowAnimations = R.style.DialogBoxAnimation;
        alert.getWindow().setGravity(Gravity.BOTTOM);

        // selectedCourse is set after the dialog is open; the option listeners run on later taps,
        // so they read this name.
        selectedCourse = name;
    }

    /**
     * Each string is checked on its own; a value matching none of the three leaves the current
     * default night mode unchanged.
     */
    public final void applyTheme() {
        if (userSettings.customTheme.equals("defaultTheme")) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        }
        if (userSettings.customTheme.equals("lightTheme")) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
        if (userSettings.customTheme.equals("darkTheme")) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        }
    }
}
