/*
 * Drives HomeActivity under Robolectric to check its first screen with the saved courses and both
 * home items checked, the drawer's home item, the rate prompt after a week, the removal of ads for
 * a purchaser, the banner that follows a connectivity check, and the double-back exit. Each test
 * seeds preferences, rows or network state before launch, because what it checks is how launch
 * itself reacts to them. All assertions run after the main looper is drained, so work the activity
 * posts has already happened.
 */
package com.zalvelix.lecturenote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.zalvelix.lecturenote.Database.DatabaseHelper;

import home.NavigationListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Every test goes through here. Without the idle, work the activity posts to the main looper,
     * such as a fragment transaction, could still be pending when the assertions run.
     */
    private HomeActivity launch() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Gives whatever fragment currently sits in contentFrame, or null if none is attached there.
     */
    private Fragment shownFragment(HomeActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.contentFrame);
    }

    @Test
    public void opensWithTheTitleTheCourseNamesAndHomeChecked() {
        // One saved book under Math gives exactly one course, so both the adapter count of 1 and
        // the hidden empty-list view depend on this row.
        new DatabaseHelper(context).saveBook("Math", "Limits", "", "", "", "", "");

        HomeActivity activity = launch();

        assertEquals(context.getString(R.string.title_home), activity.toolbar.getTitle().toString());
        View page = shownFragment(activity).requireView();
        RecyclerView names = page.findViewById(R.id.course_list);
        assertEquals(1, names.getAdapter().getItemCount());
        assertEquals(View.GONE, page.findViewById(R.id.empty_course_list_view).getVisibility());
        assertTrue(activity.bottomNavigation.getMenu().findItem(R.id.navigation_home).isChecked());
        assertTrue(activity.navigationView.getMenu().findItem(R.id.homeID).isChecked());
    }

    @Test
    public void drawerHomePutsAFreshPageIn() {
        HomeActivity activity = launch();
        Fragment first = shownFragment(activity);

        activity.navigationView.getMenu().performIdentifierAction(R.id.homeID, 0);
        shadowOf(Looper.getMainLooper()).idle();

        // assertNotSame compares identity, so the test passes only if the drawer item replaced the
        // page with a new fragment instance instead of keeping the old one.
        assertNotSame(first, shownFragment(activity));
    }

    @Test
    public void weeklyRatePromptOpensTheStorePageAndResetsTheLaunchTime() {
        // Eight days in milliseconds (8*24*60*60*1000 = 691,200,000) puts the stored launch time
        // more than a week back, which is what makes the prompt appear on launch.
        long weekAgo = System.currentTimeMillis() - 8L * 24 * 60 * 60 * 1000;
        context.getSharedPreferences("preferences", Context.MODE_PRIVATE).edit()
                .putLong("LaunchTime", weekAgo).commit();
        HomeActivity activity = launch();

        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The positive button must have started a view intent, meaning the store page. Only the
        // intent's action is checked, not its data.
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // A value later than weekAgo shows that the click stored a fresh launch time, which starts
        // the weekly wait over.
        assertTrue(activity.prefs.getLong("LaunchTime", 0) > weekAgo);
    }

    @Test
    public void purchaserSeesNoRemoveAdsItemAndNoBanner() {
        context.getSharedPreferences("preferences", Context.MODE_PRIVATE).edit()
                .putString("isLifetimePurchased", "yesLifetimePurchased").commit();

        HomeActivity activity = launch();

        // The preference is set before launch, and TaskClient still answers not purchased by
        // default, so these checks show that the stored value by itself is enough to hide the item
        // and the banner.
        assertFalse(activity.navigationView.getMenu().findItem(R.id.removeAdsID).isVisible());
        assertEquals(View.GONE, activity.findViewById(R.id.banner_ad_container).getVisibility());
    }

    @Test
    public void connectivityCheckShowsABannerAndNoAnswerHidesIt() throws Exception {
        ConnectivityManager connectivity = context.getSystemService(ConnectivityManager.class);
        NetworkCapabilities internet = ShadowNetworkCapabilities.newInstance();
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        // The active network gets an internet capability so that the activity's connectivity check
        // sees a connection. Without it, the loop below would use up all 100 tries without the
        // container getting a child.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), internet);
        HomeActivity activity = launch();
        ViewGroup container = activity.findViewById(R.id.banner_ad_container);
        // The check of this machine's address runs on another thread, then posts its answer.
        for (int i = 0; i < 100 && container.getChildCount() == 0; i++) {
            // Allows up to 100 rounds of 50 ms, about five seconds, for the other thread to
            // answer. Each round then idles the looper so whatever that thread posted gets to run,
            // and the loop stops early once a child appears.
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(View.VISIBLE, container.getVisibility());
        // If the wait ran out, getChildAt(0) is null and this instanceof check fails instead of
        // throwing.
        assertTrue(container.getChildAt(0) instanceof AdView);

        // Calls the listener directly with false, as an answer of no connection would, so nothing
        // has to wait on another thread.
        new NavigationListener(activity).handleConnectivity(false);
        assertEquals(View.GONE, container.getVisibility());
    }

    @Test
    public void backTwiceWithinTwoSecondsLeaves() {
        HomeActivity activity = launch();

        // The first back press only shows a warning toast, and the activity must still be open
        // afterwards.
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(context.getString(R.string.confirmExit), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        // A second press straight after the first falls inside the two-second window and finishes
        // the activity.
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
