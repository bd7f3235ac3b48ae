/*
 * Drawer item handler shared by two screens, told apart by kind. The checks against 14 keep a
 * screen from restarting itself, while upgrade passes the tapped item on so that a completed
 * purchase can hide it.
 */
package navigation;

import android.content.Intent;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.zalvelix.lecturenote.BookListActivity;
import com.zalvelix.lecturenote.ChecklistActivity;
import com.zalvelix.lecturenote.R;

import listeners.PurchaseListener;

/**
 * The drawer of the course list (kind 14) and of the checklist (kind 15): each opens the other
 * screen, and upgrade starts the lifetime purchase. The drawer closes after any item.
 */
public class NavigationListener implements NavigationView.OnNavigationItemSelectedListener {
    public final int kind;
    public final AppCompatActivity activity;

    public NavigationListener(int kind, AppCompatActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        // On kind 14, my-courses only closes the drawer. On any other kind, the checklist item
        // likewise only closes it.
        if (id == R.id.action_my_courses && kind != 14) {
            activity.startActivity(new Intent(activity, BookListActivity.class));
        } else if (id == R.id.action_all_todo_courses && kind == 14) {
            Intent intent = new Intent(activity, ChecklistActivity.class);
            // VALUE 0 opens the checklist without the add dialog, which the checklist tests show
            // VALUE 1 opening at launch.
            intent.putExtra("VALUE", 0);
            activity.startActivity(intent);
        } else if (id == R.id.action_upgrade) {
            PurchaseListener.startLifetimePurchase(activity, item);
        }
        // The activity's layout must contain drawer_layout. Returning true marks the item as
        // handled.
        DrawerLayout drawerLayout = activity.findViewById(R.id.drawer_layout);
        drawerLayout.closeDrawer(GravityCompat.START);
        return true;
    }
}
