/*
 * A dialog button listener that opens the store details page for this app's package through a VIEW
 * intent on a market: URI, whatever the kind.
 */
package dialogs;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.zalvelix.lecturenote.R;

/** Opens the app's page in the store. */
public class PositiveClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Activity activity;

    public PositiveClickListener(int kind, Activity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The package name comes from the running activity, so the link follows the installed
        // application id.
        Uri page = Uri.parse("market://details?id=" + activity.getPackageName());
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, page));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, R.string.thereIsNoIntentApp, Toast.LENGTH_SHORT).show();
        }
    }
}
