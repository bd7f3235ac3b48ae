// Stand-in for the store's billing client (a billing service is not rebuilt here). No store is
// reachable, so it answers "not purchased" to every question, unless a test's own call to
// setPurchasedForTest makes it answer purchased.
package common;

import android.app.Activity;

public class TaskClient {

    public interface Listener {
        void onPurchaseResult(boolean purchased);
    }

    private static boolean purchased;

    /** For tests only. */
    public static void setPurchasedForTest(boolean value) {
        purchased = value;
    }

    TaskClient() {
    }

    /** Tells the listener at once whether the lifetime purchase is owned. */
    public void addListener(Listener listener) {
        listener.onPurchaseResult(purchased);
    }

    /** Answers a purchase of the product at once. */
    public void launchPurchase(Activity activity, String productId, Listener listener) {
        listener.onPurchaseResult(purchased);
    }
}
