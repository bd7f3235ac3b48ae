package com.zalvelix.lecturenote;

import L.D_2;

import actions.ClickHandler;

import adapters.ChecklistListener;
import adapters.ItemAdapter;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.activity.m_2;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvelix.lecturenote.Database.UserSettings;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.navigation.NavigationView;

import e.b_2;
import e.j_2;

import insets.InsetsListener;

import java.util.ArrayList;
import java.util.Calendar;

import listeners.AdsInitListener;
import listeners.DialogButtonListener;
import listeners.DialogOptionListener;
import listeners.SwipeCallback;

import n0.c0_2;
import n0.i_2;
import n0.o_2;
import n0.p_2;
import n0.q_2;
import n0.r_2;
import n0.s_2;

import navigation.NavigationListener;

import search.QueryListener;

import storage.DatabaseHelper;

public class ChecklistActivity extends j_2 implements ChecklistListener {

    public static final int DEFAULT_INDEX = 0;
    public ExtendedFloatingActionButton addTodoButton;
    public DatabaseHelper dbHelper;
    public ItemAdapter todoAdapter;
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
        View drawer = drawerLayout.f(Gravity.START);
        // Null-checked because the drawer lookup for the START edge can return null.
        if (drawer != null && DrawerLayout.n(drawer)) {
            drawerLayout.d();
        } else {
            // When the drawer is not open, back goes to BookListActivity on a fresh task, so this
            // screen is not left underneath it.
            Intent intent = new Intent(ChecklistActivity.this, BookListActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            overridePendingTransition(R.anim.slide_out_left_go_left, R.anim.slide_in_right_go_left);
        }
        // Runs after either branch, including after only closing the drawer.
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_checklist);

        m_2.a(this);

        addTodoButton = findViewById(R.id.new_todo_button);
        addTodoButton.setOnClickListener(new ClickHandler(7, this));

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.todo);
        t(toolbar);

        userSettings = (UserSettings) getApplication();
        // Must use the same file name and keys as BookListActivity, or the two screens read
        // different theme and purchase state.
        SharedPreferences preferences = getSharedPreferences("preferences", MODE_PRIVATE);
        String customTheme = preferences.getString("customTheme", "defaultTheme");
        userSettings.customTheme = customTheme;
        String isLifetimePurchased = preferences.getString("isLifetimePurchased", "noLifetimeNotPurchased");
        userSettings.lifetimePurchase = isLifetimePurchased;
        applyTheme();

        drawerLayout = findViewById(R.id.drawer_layout);
        navigationView = findViewById(R.id.navigation_view);
        Menu menu = navigationView.getMenu();
        if (userSettings.lifetimePurchase.equals("yesLifetimePurchased")) {
            menu.findItem(R.id.action_upgrade).setVisible(false);
        }
        navigationView.setNavigationItemSelectedListener(new NavigationListener(15, this));
        navigationView.setCheckedItem(R.id.action_all_todo_courses);
        navigationView.bringToFront();

        b_2 drawerToggle = new b_2(this, drawerLayout, toolbar);
        drawerLayout.a(drawerToggle);
        drawerToggle.e();

        dbHelper = new DatabaseHelper(this);
        todoNames = new ArrayList<>();
        pendingItems = new ArrayList<>();

        todoList = findViewById(R.id.todo_list);
        todoAdapter = new ItemAdapter(this, todoNames, this);
        todoList.setAdapter(todoAdapter);
        todoList.setLayoutManager(new LinearLayoutManager(1));

        emptyView = findViewById(R.id.empty_list_linear);

        loadTodos();

        // Everything after this point runs only when the launching intent carries extras: ads
        // initialisation, swipe handling, the list listener and the insets listener.
        Bundle intent = getIntent().getExtras();
        if (intent == null)
            return;

        // getInt returns 0 when "VALUE" is missing, so only an explicit 1 opens the add dialog.
        int value = intent.getInt("VALUE");
        if (value == 1) {
            showAddTodoDialog();
        }

        MobileAds.a(this, new AdsInitListener());

        // Attach swipe handling to the todo list
        SwipeCallback callback = new SwipeCallback(todoAdapter);
        s_2 itemTouchHelper = new s_2(callback);
        RecyclerView recyclerView = todoList;
        RecyclerView attachedView = itemTouchHelper.r;
        if (attachedView != recyclerView) {
            o_2 touchListener = itemTouchHelper.z;
            if (attachedView != null) {
                attachedView.X(itemTouchHelper);
                RecyclerView previousView = itemTouchHelper.r;
                previousView.B.remove(touchListener);
                if (previousView.C == touchListener) {
                    previousView.C = null;
                }
                ArrayList childListeners = itemTouchHelper.r.N;
                if (childListeners != null) {
                    childListeners.remove(itemTouchHelper);
                }
                ArrayList recoverAnimations = itemTouchHelper.p;
                for (int i = recoverAnimations.size() - 1; i >= 0; i--) {
                    c0_2 viewHolder = ((p_2) recoverAnimations.get(0)).e;
                    q_2.a(viewHolder);
                }
                // The list is emptied after the loop whatever the loop left in it.
                recoverAnimations.clear();
                itemTouchHelper.w = null;
                VelocityTracker velocityTracker = itemTouchHelper.t;
                if (velocityTracker != null) {
                    // The tracker is recycled and then nulled, so it is never recycled twice.
                    velocityTracker.recycle();
                    itemTouchHelper.t = null;
                }
                r_2 gestureListener = itemTouchHelper.y;
                if (gestureListener != null) {
                    gestureListener.a = false;
                    itemTouchHelper.y = null;
                }
                if (itemTouchHelper.x != null) {
                    itemTouchHelper.x = null;
                }
            }
            itemTouchHelper.r = recyclerView;
            if (recyclerView != null) {
                Resources resources = recyclerView.getResources();
                itemTouchHelper.f = resources.getDimension(2131099806);
                itemTouchHelper.g = resources.getDimension(2131099805);
                itemTouchHelper.q = ViewConfiguration.get(itemTouchHelper.r.getContext()).getScaledTouchSlop();
                itemTouchHelper.r.g(itemTouchHelper);
                itemTouchHelper.r.B.add(touchListener);
                RecyclerView currentView = itemTouchHelper.r;
                // The list is created lazily, so it can be null on the first attachment to this
                // view.
                if (currentView.N == null) {
                    currentView.N = new ArrayList<>();
                }
                currentView.N.add(itemTouchHelper);
                // The gesture detector is built last, after the helper is registered on the new
                // view.
                itemTouchHelper.y = new r_2(itemTouchHelper);
                Context context = itemTouchHelper.r.getContext();
                r_2 gestureListener = itemTouchHelper.y;
                A0.m_2 detector = new A0.m_2();
                detector.n = new GestureDetector(context, gestureListener, null);
                itemTouchHelper.x = detector;
            }
        }

        todoList.h(new i_2(1, this));

        D_2.u(drawerLayout, new InsetsListener(6));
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
        // Unlike course loading, this does not trim, deduplicate or sort. Entries keep the order
        // the query returns them in.
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        @SuppressLint("Recycle") Cursor cursor = db.rawQuery("SELECT * FROM TodoTable ", null);

        if (cursor.getCount() == 0) {
            emptyView.setVisibility(View.VISIBLE);
        }

        while (cursor.moveToNext()) {
            todoNames.add(cursor.getString(1));
        }
    }

    public final void showAddTodoDialog() {
        final Dialog alert = new Dialog(this);
        alert.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alert.setContentView(R.layout.remind_me_at_alert_dialog_box);

        final EditText addTimeEditText = alert.findViewById(R.id.remind_me_at_time_edit_text);
        final Button okButton = alert.findViewById(R.id.ok_button);
        final Button cancelButton = alert.findViewById(R.id.cancel_button);
        okButton.setOnClickListener(new DialogButtonListener(this, okButton, 1));
        cancelButton.setOnClickListener(new DialogOptionListener(this, addTimeEditText, alert, 2));
        // The window layout, background, animation and gravity below are changed after show().
        alert.show();
        // Take up the whole width of the screen
        alert.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        alert.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Make dialog box animated
        alert.getWindow().getAttributes().windowAnimations = R.style.DialogBoxAnimation;
        // Anchor to the bottom of the screen
        alert.getWindow().setGravity(Gravity.BOTTOM);
        // Set after show(); it runs on every dismissal, whichever button closed the dialog.
        alert.setOnDismissListener(new androidx.fragment.app.i_2(1, this));
    }

    /**
     * Uses the same name-to-mode mapping as BookListActivity. Any other value leaves the current
     * mode untouched.
     */
    public final void applyTheme() {
        if (userSettings.customTheme.equals("defaultTheme")) {
            e.p_2.m(-1);
        }
        if (userSettings.customTheme.equals("lightTheme")) {
            e.p_2.m(1);
        }
        if (userSettings.customTheme.equals("darkTheme")) {
            e.p_2.m(2);
        }
    }
}
