/*
 * An enabled OnBackPressedCallback for the home screen that keeps the last press time in the
 * activity's backPressTime field.
 */
package home;

import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.core.view.GravityCompat;

import com.zalvelix.lecturenote.HomeActivity;
import com.zalvelix.lecturenote.R;

/** Back closes an open drawer; otherwise a second press within two seconds leaves the app. */
public class BackPressedCallback extends OnBackPressedCallback {
    public final HomeActivity activity;
    public final int kind;

    public BackPressedCallback(HomeActivity activity, int kind) {
        // true enables the callback at once, so it takes Back as soon as it is registered.
        super(true);
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void handleOnBackPressed() {
        if (activity.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            activity.drawerLayout.closeDrawer(GravityCompat.START);
        } else if (System.currentTimeMillis() - activity.backPressTime < 2000) {
            activity.finish();
        } else {
            activity.backPressTime = System.currentTimeMillis();
            Toast.makeText(activity, R.string.confirmExit, Toast.LENGTH_SHORT).show();
        }
    }
}
