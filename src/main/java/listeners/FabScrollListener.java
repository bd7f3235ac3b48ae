/*
 * Attached to the checklist's RecyclerView, it switches the activity's extended New-task button
 * according to the sign of each scroll step.
 */
package listeners;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvelix.lecturenote.ChecklistActivity;

/** Shrinks the New-task button while the list scrolls down and extends it when it scrolls up. */
public class FabScrollListener extends RecyclerView.OnScrollListener {
    public final int kind;
    public final ChecklistActivity activity;

    public FabScrollListener(int kind, ChecklistActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        // A positive dy means the content moved toward the end of the list; a dy of zero leaves
        // the button as it is.
        if (dy > 0) {
            activity.addTodoButton.shrink();
        } else if (dy < 0) {
            activity.addTodoButton.extend();
        }
    }
}
