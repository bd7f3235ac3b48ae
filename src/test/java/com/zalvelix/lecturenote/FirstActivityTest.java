/*
 * Checks in one run that launching FirstActivity removes a queued image file and empties
 * DeleteImageTable, turns the stored light theme into night mode off, records the user as unpaid,
 * and starts HomeActivity while finishing itself. The file, the queue row and the theme are all
 * put in place before the activity is built, because setup() runs create, start and resume in one
 * call.
 */
package com.zalvelix.lecturenote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.appcompat.app.AppCompatDelegate;

import com.zalvelix.lecturenote.Database.DatabaseHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

/** On its own: its night mode would recreate the screens that other tests leave open. */
@RunWith(RobolectricTestRunner.class)
public class FirstActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = context.getSharedPreferences("preferences", Context.MODE_PRIVATE);

    @Test
    public void firstActivityPurgesAppliesThemeStoresUnpaidAndOpensHome() throws Exception {
        File unused = TestData.imageFile(context, "old.jpg");
        DatabaseHelper db = new DatabaseHelper(context);
        // No image row names old.jpg, so the purge has nothing keeping it and must delete both the
        // file and its queue row.
        TestData.queueDelete(db, "old.jpg");
        prefs.edit().putString("customTheme", "lightTheme").commit();

        FirstActivity first = Robolectric.buildActivity(FirstActivity.class).setup().get();

        assertFalse(unused.exists());
        assertEquals(0, TestData.count(db, "DeleteImageTable"));
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
        // The test never writes isLifetimePurchased, so this value can only come from the
        // activity's own start-up.
        assertEquals("noLifetimeNotPurchased", prefs.getString("isLifetimePurchased", null));
        assertEquals(HomeActivity.class.getName(),
                shadowOf(first).getNextStartedActivity().getComponent().getClassName());
        assertTrue(first.isFinishing());
    }
}
