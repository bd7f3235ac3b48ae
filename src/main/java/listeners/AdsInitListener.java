/*
 * Its one method has an empty body, so whatever status arrives is dropped and nothing runs
 * afterward.
 */
package listeners;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/** Nothing waits for the ads SDK to start, so its completion is ignored. */
public class AdsInitListener implements OnInitializationCompleteListener {
    @Override
    public void onInitializationComplete(InitializationStatus status) {
    }
}
