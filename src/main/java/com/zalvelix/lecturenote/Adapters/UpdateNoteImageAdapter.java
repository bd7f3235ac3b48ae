/*
 * Shows the images of a note being edited as RecyclerView rows, each with its picture and file
 * name. Each name is resolved to a file in the app's private Bookpad_Images folder and loaded with
 * Glide. The clear button only edits the list it was given, and the caller sees that change
 * because the list is held by reference. Taps and long presses elsewhere on a row go to the
 * OnNoteListener as the row's adapter position.
 */
package com.zalvelix.lecturenote.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zalvelix.lecturenote.Database.DatabaseHelper;
import com.zalvelix.lecturenote.R;

import java.io.File;
import java.util.ArrayList;

public class UpdateNoteImageAdapter extends RecyclerView.Adapter<UpdateNoteImageAdapter.MyViewHolder>{
    private final Context context;
    /**
     * Bare file names under Bookpad_Images; the same list object the caller passed, so removals
     * here shrink the caller's list too.
     */
    private final ArrayList<String> image_id;
    private final OnNoteListener onNoteListener;
    DatabaseHelper db;

    public UpdateNoteImageAdapter(Context context, ArrayList<String> image_id, OnNoteListener onNoteListener) {
        this.context = context;
        this.image_id = image_id;
        this.onNoteListener= onNoteListener;
        // Opened on the application context so the helper does not keep the activity alive.
        db = new DatabaseHelper(context.getApplicationContext());
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.image_layout, parent, false);
        return new MyViewHolder(view, onNoteListener);
    }


    @Override
    public void onBindViewHolder(@NonNull UpdateNoteImageAdapter.MyViewHolder holder, int position) {
        // Stored in the text view so the clear button can read back which name this row holds.
        holder.url.setText(String.valueOf(image_id.get(position)));
        File dir=new File(this.context.getFilesDir(), "Bookpad_Images");
        File f=new File(dir, String.valueOf(image_id.get(position)));
        if (f.exists()) {
            // Decoding is capped at 2048 by 2048 pixels, and the memory cache is skipped for these
            // loads.
            Glide.with(this.context)
                    .load(f.getAbsolutePath())
                    .apply(new RequestOptions().override(2048, 2048))
                    .skipMemoryCache(true)
                    .into(holder.pictureView);
        }
    }

    @Override
    public int getItemCount() {
        return image_id.size();
    }

    /**
     * An inner class so the clear button can modify the adapter's list and call
     * notifyDataSetChanged.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener{
        ImageView pictureView;
        ImageView cancelBtn;
        TextView url;
        OnNoteListener onNoteListener;

        public MyViewHolder(@NonNull View itemView, OnNoteListener onNoteListener) {
            super(itemView);
            pictureView = itemView.findViewById(R.id.image_container);
            cancelBtn = itemView.findViewById(R.id.clear_image);
            url = itemView.findViewById(R.id.url);
            this.onNoteListener= onNoteListener;
            // Removes the image from the list only; the file and database entry are kept
            cancelBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Because the argument is a String, remove(Object) matches by value rather
                    // than index, dropping only the first equal name.
                    image_id.remove(url.getText().toString());
                    // Rebinding all rows keeps every holder's position and name in step with the
                    // shortened list.
                    notifyDataSetChanged();
                }
            });
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition yields RecyclerView.NO_POSITION (-1) when the row is unbound or a
            // layout is pending, and it is forwarded as is.
            onNoteListener.onImageClick(getAdapterPosition());
        }

        @Override
        public boolean onLongClick(View v) {
            onNoteListener.onImageLongClick(getAdapterPosition());
            // Returning true consumes the long press so the plain click handler does not also
            // fire.
            return true;
        }
    }

    public interface OnNoteListener{
        void onImageClick(int position);
        void onImageLongClick(int p);
    }
}
