/*
 * Binds a list of course names to RecyclerView cards inflated from the course caption layout. Each
 * holder looks up its text view once and forwards taps, by current adapter position, to the
 * ItemClickListener given at construction. The adapter itself never changes the list.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvelix.lecturenote.R;

import java.util.ArrayList;

/** One card per course name; a tap hands the card's position to the listener. */
public class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.MyViewHolder> {
    private final Context context;
    private final ArrayList<String> names;
    private final ItemClickListener listener;

    public ItemAdapter(Context context, ArrayList<String> names, ItemClickListener listener) {
        this.context = context;
        // The caller's list is kept by reference; the caller notifies the adapter after changing it.
        this.names = names;
        this.listener = listener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.card_course_caption, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // The position indexes straight into names, so the list must hold at least getItemCount
        // entries when a card is bound.
        holder.name.setText(names.get(position));
    }

    @Override
    public int getItemCount() {
        return names.size();
    }

    /**
     * An inner class, not static, so the click lambda can reach the adapter's listener.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView name;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.course_name_text);
            // The position is read at tap time rather than captured here, because a recycled
            // holder is rebound to other positions.
            itemView.setOnClickListener(v -> listener.onItemClick(getAdapterPosition()));
        }
    }
}
