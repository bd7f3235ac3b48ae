/*
 * A mixin for the checklist activity: its default method toggles the empty-list view from a single
 * flag.
 */
package adapters;

import android.app.Activity;
import android.view.View;

import com.zalvelix.lecturenote.R;

/** The checklist screen, which shows its empty view while it has no tasks. */
public interface ChecklistListener {

    default void checkEmpty(boolean empty) {
        // The cast holds only when an Activity implements this interface; any other implementer
        // throws ClassCastException here.
        View emptyView = ((Activity) this).findViewById(R.id.empty_list_linear);
        emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
    }
}
