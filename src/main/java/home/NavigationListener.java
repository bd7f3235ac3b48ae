/*
 * Drawer listener for HomeActivity: home swaps in a fresh home fragment, remove-ads starts the
 * lifetime purchase through PurchaseListener, and every item then closes the drawer.
 * handleConnectivity is a separate entry point that takes the result of a connectivity check and
 * shows or hides the banner container.
 */
package home;

import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.view.GravityCompat;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.material.navigation.NavigationView;
import com.zalvelix.lecturenote.HomeActivity;
import com.zalvelix.lecturenote.R;

import listeners.PurchaseListener;

/** Home's drawer, and the banner that follows the connectivity check. */
public class NavigationListener implements NavigationView.OnNavigationItemSelectedListener {
    public final HomeActivity activity;

    public NavigationListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.homeID) {
            activity.replaceHomeFragment();
        } else if (item.getItemId() == R.id.removeAdsID) {
            PurchaseListener.startLifetimePurchase(activity, item);
        }
        activity.drawerLayout.closeDrawer(GravityCompat.START);
        // true marks the tapped item as selected in the drawer.
        return true;
    }

    /** Shows a banner ad when the network answers, else hides its container. */
    public void handleConnectivity(boolean connected) {
        FrameLayout container = activity.findViewById(R.id.banner_ad_container);
        if (connected) {
            AdView adView = new AdView(activity);
            // Clearing first keeps repeated connected calls from stacking banners; each call
            // builds and loads a new AdView.
            container.removeAllViews();
            container.addView(adView);
            adView.loadAd(new AdRequest.Builder().build());
            container.setVisibility(View.VISIBLE);
        } else {
            // When offline the container is hidden, but any banner already in it stays attached.
            container.setVisibility(View.GONE);
        }
    }
}
