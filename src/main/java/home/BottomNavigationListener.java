/*
 * Bottom-bar selection listener that has HomeActivity replace its home fragment when the home item
 * is chosen.
 */
package home;

import android.view.MenuItem;

import androidx.annotation.NonNull;

import com.google.android.material.navigation.NavigationBarView;
import com.zalvelix.lecturenote.HomeActivity;
import com.zalvelix.lecturenote.R;

/** The bottom bar: its one item, home, puts a fresh HomeFragment in. */
public class BottomNavigationListener implements NavigationBarView.OnItemSelectedListener {
    public final int kind;
    public final HomeActivity activity;

    public BottomNavigationListener(int kind, HomeActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.navigation_home) {
            activity.replaceHomeFragment();
        }
        // Returns true for every item, so the bar marks any tapped item as selected even though
        // only home acts.
        return true;
    }
}
