/*
 * Result callback for a purchase flow built on TaskClient. startLifetimePurchase creates a kind-13
 * listener holding the tapped menu item, builds a new client and launches the lifetime product.
 * onPurchaseResult then writes the preference and either hides the item or shows a toast.
 */
package listeners;

import android.app.Activity;
import android.content.Context;
import android.view.MenuItem;
import android.widget.Toast;

import com.zalvelix.lecturenote.R;

import common.TaskClient;
import common.TaskClientBuilder;
import handler.ErrorHandler;
import model.ModelFactory;

/**
 * Takes the store's answer about the lifetime purchase. Kind 11 (start-up) stores either answer in
 * "isLifetimePurchased"; an upgrade tap stores only a purchase, hiding its item, and otherwise
 * says that the item is unavailable.
 */
public class PurchaseListener implements TaskClient.Listener {
    public final int kind;
    public final Activity activity;
    public MenuItem upgradeItem;

    public PurchaseListener(int kind, Activity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onPurchaseResult(boolean purchased) {
        // Worked cases: kind 11 with no purchase writes the "no" value and stays silent; kind 13
        // with no purchase writes nothing and shows itemUnavailable; any purchase writes the "yes"
        // value.
        if (purchased || kind == 11) {
            activity.getSharedPreferences("preferences", Context.MODE_PRIVATE).edit()
                    .putString("isLifetimePurchased", purchased ? "yesLifetimePurchased" : "noLifetimeNotPurchased")
                    .apply();
        }
        // A purchase with no upgradeItem set only stores the preference.
        if (purchased && upgradeItem != null) {
            upgradeItem.setVisible(false);
        } else if (!purchased && kind != 11) {
            Toast.makeText(activity, R.string.itemUnavailable, Toast.LENGTH_SHORT).show();
        }
    }

    /** Starts the lifetime purchase for an upgrade item, which is hidden once it is bought. */
    public static void startLifetimePurchase(Activity activity, MenuItem item) {
        TaskClientBuilder builder = new TaskClientBuilder(activity);
        builder.setModelFactory(new ModelFactory(6));
        builder.setErrorHandler(new ErrorHandler(11));
        // Kind 13 is not 11, so a declined purchase from this path never overwrites the stored
        // answer.
        PurchaseListener listener = new PurchaseListener(13, activity);
        listener.upgradeItem = item;
        builder.build().launchPurchase(activity, activity.getString(R.string.app_lifetime_product_id), listener);
    }
}
