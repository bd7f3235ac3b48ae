/*
 * Serves two activity-result launchers of the note editor, told apart by kind: a permission
 * request whose Boolean answer is stored on the activity, and an image pick whose content URI is
 * copied into app storage. The raw callback type lets one class take both result types, with the
 * cast chosen by kind. A copied image's name is appended to the activity's image list, and the
 * activity's image adapter is told of the insert.
 */
package callbacks;

import android.app.Activity;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.zalvelix.lecturenote.CreateBookActivity;
import com.zalvelix.lecturenote.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;

/**
 * Kind 0 stores the answer to the media-access request. Kind 1 copies the picked image into
 * Bookpad_Images under a new name and lists it.
 */
@SuppressWarnings("rawtypes")
public class ResultCallback implements ActivityResultCallback {
    public final CreateBookActivity activity;
    public final int kind;

    public ResultCallback(CreateBookActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(Object result) {
        if (kind == 0) {
            activity.permissionGranted = (Boolean) result;
            return;
        }
        ActivityResult picked = (ActivityResult) result;
        // A cancelled pick, or one without an Intent or URI, returns before the progress bar is
        // shown.
        if (picked.getResultCode() != Activity.RESULT_OK || picked.getData() == null
                || picked.getData().getData() == null) {
            return;
        }
        Uri uri = picked.getData().getData();
        activity.progressBar.setVisibility(View.VISIBLE);
        File directory = new File(activity.getFilesDir(), "Bookpad_Images");
        // The result is not checked; if the folder cannot be made, the FileOutputStream below
        // throws and the error toast shows.
        directory.mkdirs();
        // A random UUID name keeps two picks of the same image from overwriting each other; only
        // this bare name is stored, not the folder.
        String name = UUID.randomUUID() + ".jpg";
        try (InputStream in = activity.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(new File(directory, name))) {
            in.transferTo(out);
            // The name is listed only after the copy finishes, so a failed copy adds no entry.
            activity.imagePaths.add(name);
            activity.imageAdapter.notifyItemInserted(activity.imagePaths.size() - 1);
        } catch (IOException e) {
            Toast.makeText(activity, R.string.error, Toast.LENGTH_SHORT).show();
        } finally {
            // The bar is hidden on success and failure alike.
            activity.progressBar.setVisibility(View.GONE);
        }
    }
}
