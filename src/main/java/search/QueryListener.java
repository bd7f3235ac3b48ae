/*
 * Filters a screen's list in place on each keystroke. It reloads the full list into the activity's
 * own name list, removes every name that does not contain the query, and notifies the adapter, so
 * the visible rows and the activity's list always match.
 */
package search;

import android.app.Activity;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvelix.lecturenote.BookListActivity;
import com.zalvelix.lecturenote.ChecklistActivity;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Shows only the names that contain the typed text, ignoring case: course names (kind 15) or
 * tasks (kind 16). An empty query shows them all again.
 */
public class QueryListener implements SearchView.OnQueryTextListener {
    public final int kind;
    public final Activity activity;

    public QueryListener(int kind, Activity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves submit to the SearchView's default handling, since filtering
        // already happens on each change.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Both sides are lower-cased with Locale.ROOT, so matching does not depend on the device
        // language. For example, "MA" becomes "ma" and keeps "Math" but drops "Art".
        String query = newText.toLowerCase(Locale.ROOT);
        ArrayList<String> shown;
        RecyclerView.Adapter<?> adapter;
        if (kind == 15) {
            BookListActivity courses = (BookListActivity) activity;
            courses.loadCourses();
            shown = courses.courseNames;
            adapter = courses.courseAdapter;
        } else {
            ChecklistActivity checklist = (ChecklistActivity) activity;
            checklist.todoNames.clear();
            checklist.loadTodos();
            shown = checklist.todoNames;
            adapter = checklist.todoAdapter;
        }
        // With an empty query every name contains it, so nothing is removed and the whole reloaded
        // list shows again.
        shown.removeIf(name -> !name.toLowerCase(Locale.ROOT).contains(query));
        adapter.notifyDataSetChanged();
        return true;
    }
}
