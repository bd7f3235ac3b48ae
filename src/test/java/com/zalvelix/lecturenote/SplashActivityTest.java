/*
 * Checks SplashActivity's start-up. Of two queued image files, the one an image row still uses is
 * kept and stays queued, while the other file and its queue row are deleted. The stored dark theme
 * turns night mode on, and after its delay the splash opens BookListActivity and finishes.
 */
package com.zalvelix.lecturenote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.appcompat.app.AppCompatDelegate;

import com.zalvelix.lecturenote.Database.DatabaseHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void startUpPurgesUnusedQueuedImagesAppliesThemeAndOpensCourseList() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File unused = TestData.imageFile(context, "unused.jpg");
        File used = TestData.imageFile(context, "used.jpg");
        DatabaseHelper db = new DatabaseHelper(context);
        // Recording used.jpg against a topic is what saves it from the purge. Both names are
        // queued, so the count of 1 afterwards is that used name's row.
        db.addImage("Math", "Limits", "used.jpg");
        TestData.queueDelete(db, "unused.jpg");
        TestData.queueDelete(db, "used.jpg");
        context.getSharedPreferences("preferences", Context.MODE_PRIVATE).edit()
                .putString("customTheme", "darkTheme").commit();

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Advances the main looper by 300 ms so that work the splash posted with a delay of up to
        // that long has run before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));

        assertFalse(unused.exists());
        assertTrue(used.exists());
        assertEquals(1, TestData.count(db, "DeleteImageTable"));
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        assertEquals(BookListActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
