package com.zalvelix.lecturenote;

import actions.ClickHandler;

import adapters.ChecklistListener;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Intent;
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.core.view.ViewCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvelix.lecturenote.Adapters.Todo_adapter;
import com.zalvelix.lecturenote.Database.DatabaseHelper;
import com.zalvelix.lecturenote.Database.UserSettings;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.navigation.NavigationView;

import insets.InsetsListener;

import java.util.ArrayList;
import java.util.Calendar;

import listeners.AdsInitListener;
import listeners.DialogButtonListener;
import listeners.DialogOptionListener;
import listeners.DismissListener;
import listeners.FabScrollListener;

import navigation.NavigationListener;

import search.QueryListener;

public class ChecklistActivity extends AppCompatActivity implements ChecklistListener {

    public static final int DEFAULT_INDEX = 0;
    public ExtendedFloatingActionButton addTodoButton;
    public DatabaseHelper dbHelper;
    public Todo_adapter todoAdapter;
    public Calendar calendar;
    public int alarmHour;
    public int alarmMinute;

    public ArrayList<String> todoNames;
    public ArrayList<String> pendingItems;
    public UserSettings userSettings;

    public DrawerLayout drawerLayout;
    public NavigationView navigationView;
    public LinearLayout emptyView;
    public TimePickerDialog timePicker;
    public Boolean flagged = Boolean.FALSE;
    public RecyclerView todoList;

    @Override
    public final void onBackPressed() {
        // Close the navigation drawer if it is open
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            Intent intent = new Intent(ChecklistActivity.this, BookListActivity.class);
            // NEW_TASK together with CLEAR_TASK clears the task this screen belongs to, so
            // BookListActivity becomes its only activity and pressing back there leaves the app.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            overridePendingTransition(R.anim.slide_out_left_go_left, R.anim.slide_in_right_go_left);
            // Only when the drawer was not open; closing the drawer keeps this screen.
            super.onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_checklist);

        EdgeToEdge.enable(this);

        addTodoButton = findViewById(R.id.new_todo_button);
        // The handler is given the activity and the int 7, which is its only clue to which button
        // it serves.
        addTodoButton.setOnClickListener(new ClickHandler(7, this));

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.todo);
        setSupportActionBar(toolbar);

        userSettings = (UserSettings) getApplication();
        SharedPreferences preferences = getSharedPreferences("preferences", MODE_PRIVATE);
        String customTheme = preferences.getString("customTheme", "defaultTheme");
        userSettings.customTheme = customTheme;
        String isLifetimePurchased = preferences.getString("isLifetimePurchased", "noLifetimeNotPurchased");
        userSettings.lifetimePurchase = isLifetimePurchased;
        // applyTheme reads both strings from userSettings, so it runs only after they are
        // assigned.
        applyTheme();

        drawerLayout = findViewById(R.id.drawer_layout);
        navigationView = findViewById(R.id.navigation_view);
        Menu menu = navigationView.getMenu();
        if (userSettings.lifetimePurchase.equals("yesLifetimePurchased")) {
            menu.findItem(R.id.action_upgrade).setVisible(false);
        }
        // This listener and the checked item mark the to-do screen as the current entry in the
        // drawer.
        navigationView.setNavigationItemSelectedListener(new NavigationListener(15, this));
        navigationView.setCheckedItem(R.id.action_all_todo_courses);
        navigationView.bringToFront();

        ActionBarDrawerToggle drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar,
                R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawerLayout.addDrawerListener(drawerToggle);
        drawerToggle.syncState();

        dbHelper = new DatabaseHelper(this);
        todoNames = new ArrayList<>();
        pendingItems = new ArrayList<>();

        todoList = findViewById(R.id.todo_list);
        // The activity is passed as the ChecklistListener, so adapter callbacks come back here.
        todoAdapter = new Todo_adapter(this, todoNames, this);
        todoList.setAdapter(todoAdapter);
        todoList.setLayoutManager(new LinearLayoutManager(this));

        emptyView = findViewById(R.id.empty_list_linear);

        loadTodos();

        Bundle intent = getIntent().getExtras();

        // Without extras, or when "VALUE" is missing, value is 0, so only an explicit 1 opens the
        // add dialog.
        int value = intent == null ? 0 : intent.getInt("VALUE");
        if (value == 1) {
            showAddTodoDialog();
        }

        MobileAds.initialize(this, new AdsInitListener());

        // Attach swipe handling to the todo list
        RecyclerViewTouchHelper callback = new RecyclerViewTouchHelper(todoAdapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(todoList);

        // FabScrollListener receives the activity along with the int 1 when it is added to the
        // list.
        todoList.addOnScrollListener(new FabScrollListener(1, this));

        ViewCompat.setOnApplyWindowInsetsListener(drawerLayout, new InsetsListener(6));
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        /* Inflate the menu; this adds items to the action bar if it is present. */
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.search_menu, menu);

        MenuItem searchItem = menu.findItem(R.id.action_search);
        SearchView searchView = (SearchView) searchItem.getActionView();
        searchView.setQueryHint(getString(R.string.searchCourseHint));
        searchView.setOnQueryTextListener(new QueryListener(16, this));
        return super.onCreateOptionsMenu(menu);
    }

    public final void loadTodos() {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        // Column index 1 of each row is read as the to-do text.
        @SuppressLint("Recycle") Cursor cursor = db.rawQuery("SELECT * FROM TodoTable ", null);

        if (cursor.getCount() == 0) {
            emptyView.setVisibility(View.VISIBLE);
        }

        while (cursor.moveToNext()) {
            todoNames.add(cursor.getString(1));
        }
        cursor.close();
    }

    public final void showAddTodoDialog() {
        final Dialog alert = new Dialog(this);
        alert.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alert.setContentView(R.layout.remind_me_at_alert_dialog_box);

        final EditText addTimeEditText = alert.findViewById(R.id.remind_me_at_time_edit_text);
        final Button okButton = alert.findViewById(R.id.ok_button);
        final Button cancelButton = alert.findViewById(R.id.cancel_button);
        // The OK listener receives only its own button, while the cancel listener gets the time
        // field and the dialog so it can act on both.
        okButton.setOnClickListener(new DialogButtonListener(this, okButton, 1));
        cancelButton.setOnClickListener(new DialogOptionListener(this, addTimeEditText, alert, 2));
        alert.show();
        // Take up the whole width of the screen
        alert.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        alert.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Make dialog box animated
        alert.getWindow().getAttributes().windowAnimations = R.style.DialogBoxAnimation;
        // Anchor to the bottom of the screen
        alert.getWindow().setGravity(Gravity.BOTTOM);
        // A dismiss listener runs on every way the dialog closes, including the back key and taps
        // outside it, not just the two buttons.
        alert.setOnDismissListener(new DismissListener(1, this));
    }

    /**
     * Each string is checked on its own; an unknown value leaves the current default night mode
     * unchanged.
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
