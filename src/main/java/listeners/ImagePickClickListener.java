/*
 * Click handler for the image row of CreateBookActivity. It branches on the activity's
 * permissionGranted flag and hands either case back to the activity.
 */
package listeners;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

import com.zalvelix.lecturenote.CreateBookActivity;

/** The camera row: opens the gallery once access is held, else asks for access again. */
public class ImagePickClickListener implements View.OnClickListener {
    public final int kind;
    public final CreateBookActivity activity;

    public ImagePickClickListener(int kind, CreateBookActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.permissionGranted) {
            // The pick intent targets the shared image collection, and its result arrives at the
            // activity's imagePickLauncher, not here.
            activity.imagePickLauncher.launch(new Intent(Intent.ACTION_PICK,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI));
        } else {
            activity.requestMediaAccess();
        }
    }
}
