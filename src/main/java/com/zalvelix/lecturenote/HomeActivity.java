/*
 * Hosts the main screen, a toolbar, navigation drawer and bottom bar around a content frame that
 * starts with HomeFragment. onCreate reads saved preferences into a fresh UserSettings, may show a
 * weekly rating prompt and applies the night mode. It then wires the menus, back handling and
 * insets. For users without the lifetime purchase it checks connectivity and reports the result to
 * a NavigationListener, either directly or through a background NetworkCheckTask; purchasers
 * instead get the remove-ads item and the banner container hidden.
 */
package com.zalvelix.lecturenote;

import androidx.core.view.ViewCompat;

import listener.NegativeListener;
import listener.PositiveListener;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.WindowCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;

import com.zalvelix.lecturenote.Database.UserSettings;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;

import insets.InsetsListener;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import home.BackPressedCallback;
import home.BottomNavigationListener;
import home.HomeFragment;
import home.NavigationListener;

import task.NetworkCheckTask;

public class HomeActivity extends AppCompatActivity {

    public UserSettings userSettings;

    public BottomNavigationView bottomNavigation;
    public FrameLayout contentFrame;
    public DrawerLayout drawerLayout;
    public NavigationView navigationView;
    public Toolbar toolbar;

    public SharedPreferences prefs;

    public long backPressTime = 0;
    public static final int DEFAULT_FLAG = 0;

    /**
     * Registered in onCreate with this activity as lifecycle owner, so the dispatcher calls it
     * only while the activity is started and drops it on destroy.
     */
    public final BackPressedCallback backCallback = new BackPressedCallback(this, 2);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_home);

        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.title_home);
        setSupportActionBar(toolbar);

        // This instance is separate from the application-wide UserSettings used at startup; its
        // theme and purchase fields are filled from preferences below.
        userSettings = new UserSettings();

        prefs = getSharedPreferences("preferences", MODE_PRIVATE);
        String customTheme = prefs.getString("customTheme", "defaultTheme");

        long firstLaunchTime = prefs.getLong("LaunchTime", 0);

        userSettings.setCustomTheme(customTheme);

        // A stored 0 means no launch time yet, so the first run records the current time and the
        // prompt cannot appear until a week later.
        if (firstLaunchTime == 0) {
            firstLaunchTime = System.currentTimeMillis();
            SharedPreferences.Editor editor = prefs.edit();
            editor.putLong("LaunchTime", firstLaunchTime);
            editor.apply();
        }

        long currentTime = System.currentTimeMillis();
        // 7 × 24 × 60 × 60 × 1000 = 604,800,000 ms.
        long weekInMillis = 7L * 24 * 60 * 60 * 1000;
        // E.g. stored on day 0 and opened on day 8: the gap exceeds a week, so the dialog shows
        // and LaunchTime is reset below. The next prompt then waits another seven days whether or
        // not the user rated.
        if (currentTime - firstLaunchTime >= weekInMillis) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(getString(R.string.ratingAlert));
            builder.setMessage(R.string.ratingAlertDesc);
            builder.setPositiveButton(getString(R.string.ratingAlert), new PositiveListener(4, this));
            builder.setNegativeButton(getString(R.string.noThanks), new NegativeListener(3));
            AlertDialog dialog = builder.create();
            dialog.show();

            // Buttons are looked up after show() because AlertDialog creates them only once the
            // dialog is shown; the null checks cover a dialog without that button.
            int negativeColor = ContextCompat.getColor(this, R.color.purple);
            TextView negativeButton = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
            if (negativeButton != null) {
                negativeButton.setTextColor(negativeColor);
            }

            int positiveColor = ContextCompat.getColor(this, R.color.greenText);
            Button positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
            if (positiveButton != null) {
                positiveButton.setTextColor(positiveColor);
                positiveButton.setPadding(50, 0, 10, 0);
            }

            SharedPreferences.Editor editor = prefs.edit();
            editor.putLong("LaunchTime", System.currentTimeMillis());
            editor.apply();
        }

        // Any value other than exactly yesLifetimePurchased, including the default when unset,
        // counts as not purchased in the checks below.
        String lifeTimePurchase = prefs.getString("isLifetimePurchased", "noLifetimeNotPurchased");
        userSettings.setLifetimePurchase(lifeTimePurchase);

        applyTheme();

        drawerLayout = findViewById(R.id.drawerLayout);

        navigationView = findViewById(R.id.nav_view);

        Menu menu = navigationView.getMenu();

        if (userSettings.getLifetimePurchase().equals("yesLifetimePurchased")) {
            MenuItem removeAdsItem = menu.findItem(R.id.removeAdsID);
            removeAdsItem.setVisible(false);
        }

        navigationView.setNavigationItemSelectedListener(new NavigationListener(this));

        navigationView.setCheckedItem(R.id.homeID);
        navigationView.bringToFront();

        contentFrame = findViewById(R.id.contentFrame);

        bottomNavigation = findViewById(R.id.bottomNavigation);

        bottomNavigation.setOnItemSelectedListener(new BottomNavigationListener(12, this));

        getOnBackPressedDispatcher().addCallback(this, backCallback);

        FragmentManager fm = getSupportFragmentManager();

        // The first bottom-bar item is checked to match the fragment placed here.
        fm.beginTransaction().replace(R.id.contentFrame, new HomeFragment()).commit();
        bottomNavigation.getMenu().getItem(0).setChecked(true);

        WindowCompat.setDecorFitsSystemWindows(getWindow(), true);

        ViewCompat.setOnApplyWindowInsetsListener(toolbar, new InsetsListener(6));

        ViewCompat.setOnApplyWindowInsetsListener(bottomNavigation, new InsetsListener(7));

        // This listener is a separate instance from the one set on the drawer. Each failure path
        // reports false to it, and the early returns only skip the rest of this block, since
        // nothing follows it.
        if (!userSettings.getLifetimePurchase().equals("yesLifetimePurchased")) {
            NavigationListener navigationListener = new NavigationListener(this);
            ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager == null) {
                navigationListener.handleConnectivity(false);

                return;
            }

            Network network = connectivityManager.getActiveNetwork();

            if (network == null) {
                navigationListener.handleConnectivity(false);

                return;
            }

            // getNetworkCapabilities can return null for a network that has just gone away, so
            // null counts as no internet.
            NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(network);
            boolean hasInternet = networkCapabilities != null
                    && networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);

            if (hasInternet) {
                // shutdown() right after execute lets the one queued task finish while refusing
                // new ones, so the worker thread ends once NetworkCheckTask returns.
                ExecutorService executor = Executors.newSingleThreadExecutor();

                executor.execute(new NetworkCheckTask(14, navigationListener));
                executor.shutdown();
            } else {
                navigationListener.handleConnectivity(false);
            }
        } else {
            findViewById(R.id.banner_ad_container).setVisibility(View.GONE);
        }

    }

    /**
     * Same swap as in onCreate, with a fade. It assumes the home entry is item 0 in both the
     * bottom bar and the drawer menu; otherwise the wrong items get checked.
     */
    public void replaceHomeFragment() {

        FragmentManager fm = getSupportFragmentManager();

        fm.beginTransaction().setCustomAnimations(R.anim.anim_fade_in, R.anim.anim_fade_out).replace(R.id.contentFrame,
                new HomeFragment()).commit();
        bottomNavigation.getMenu().getItem(0).setChecked(true);
        navigationView.getMenu().getItem(0).setChecked(true);
    }

    /**
     * Unknown theme names match no case and leave the current night mode in place.
     */
    public void applyTheme() {
        switch (userSettings.getCustomTheme()) {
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
    }

}
