/*
 * Builds a two-column grid of course names read once when the view is created, with a tap listener
 * that does nothing, and shows the empty view when there are no names.
 */
package home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvelix.lecturenote.Database.DatabaseHelper;
import com.zalvelix.lecturenote.R;

import java.util.ArrayList;

import adapters.ItemAdapter;

/** The course names, as the course list shows them; a tap does nothing here. */
public class HomeFragment extends Fragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        DatabaseHelper dbHelper = new DatabaseHelper(requireContext());
        ArrayList<String> names = dbHelper.getCourseNames();
        // getCourseNames returns a new list, so the helper can close before the adapter uses it.
        dbHelper.close();
        RecyclerView courseList = view.findViewById(R.id.course_list);
        courseList.setLayoutManager(new GridLayoutManager(requireContext(), 2));
        // The names are not reloaded later; only a new fragment reflects course changes.
        courseList.setAdapter(new ItemAdapter(requireContext(), names, position -> { }));
        // The empty view follows only the count read at creation.
        view.findViewById(R.id.empty_course_list_view).setVisibility(names.isEmpty() ? View.VISIBLE : View.GONE);
        return view;
    }
}
