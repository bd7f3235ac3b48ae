/*
 * Exercises the drawer's upgrade item in BookListActivity against TaskClient, whose purchased
 * answer the tests set through setPurchasedForTest. While unpaid, choosing the item stores
 * nothing, keeps the item visible and shows the itemUnavailable toast. Once purchased, the same
 * choice stores yesLifetimePurchased, and a BookListActivity built afterwards no longer shows the
 * item.
 */
package com.zalvelix.lecturenote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.Menu;

import com.google.android.material.navigation.NavigationView;

import common.TaskClient;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;


@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = context.getSharedPreferences("preferences", Context.MODE_PRIVATE);

    /**
     * The purchased flag is static, so it outlives a single test. Resetting it after each test
     * keeps a purchased answer from leaking into later tests in the same run.
     */
    @After
    public void unpaid() {
        TaskClient.setPurchasedForTest(false);
    }

    @Test
    public void upgradeWhileUnpaidChangesNothing() {
        BookListActivity activity = Robolectric.buildActivity(BookListActivity.class).setup().get();
        Menu menu = activity.navigationView.getMenu();

        menu.performIdentifierAction(R.id.action_upgrade, 0);

        assertFalse(prefs.contains("isLifetimePurchased"));
        assertTrue(menu.findItem(R.id.action_upgrade).isVisible());
        assertEquals(context.getString(R.string.itemUnavailable), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void upgradeWhenPurchasedStoresItAndHidesTheItem() {
        // Set before the activity is built, so any answer TaskClient gives during setup already
        // reports purchased.
        TaskClient.setPurchasedForTest(true);
        BookListActivity activity = Robolectric.buildActivity(BookListActivity.class).setup().get();

        activity.navigationView.getMenu().performIdentifierAction(R.id.action_upgrade, 0);

        assertEquals("yesLifetimePurchased", prefs.getString("isLifetimePurchased", null));
        // A second activity is built here so the check sees a drawer set up after the purchase was
        // stored, not the one that was clicked.
        NavigationView drawer = Robolectric.buildActivity(BookListActivity.class).setup().get().navigationView;
        assertFalse(drawer.getMenu().findItem(R.id.action_upgrade).isVisible());
    }
}
