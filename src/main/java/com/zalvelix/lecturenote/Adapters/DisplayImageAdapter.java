/*
 * Shows a list of stored image file names as RecyclerView rows, each with the picture and its
 * name. Each name is resolved to a file in the app's private Bookpad_Images folder and loaded with
 * Glide. Each row holder forwards taps and long presses to the OnNoteListener as the row's adapter
 * position. The list is only read here, never changed.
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

public class DisplayImageAdapter extends RecyclerView.Adapter<DisplayImageAdapter.MyViewHolder>{
    private final Context context;
    /**
     * Each entry is a bare file name inside Bookpad_Images under the app's files directory; the
     * list is held by reference, so the item count follows whatever the caller does to it.
     */
    private final ArrayList<String> image_id;
    private final OnNoteListener onNoteListener;
    DatabaseHelper db;

    public DisplayImageAdapter(Context context, ArrayList<String> image_id, OnNoteListener onNoteListener) {
        this.context = context;
        this.image_id = image_id;
        this.onNoteListener= onNoteListener;
        db = new DatabaseHelper(context.getApplicationContext());
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.display_image_layout, parent, false);
        return new MyViewHolder(view, onNoteListener);
    }


    @Override
    public void onBindViewHolder(@NonNull DisplayImageAdapter.MyViewHolder holder, int position) {
        // The name is also kept in the row's text view, so each holder carries the key of the
        // image it shows.
        holder.url.setText(String.valueOf(image_id.get(position)));
        File dir=new File(this.context.getFilesDir(), "Bookpad_Images");
        File f=new File(dir, String.valueOf(image_id.get(position)));
        if (f.exists()) {
            // The decoded size is capped at 2048 by 2048 pixels to bound memory per row, and
            // Glide's memory cache is bypassed for these loads.
            Glide.with(this.context)
                    .load(f.getAbsolutePath())
                    .apply(new RequestOptions().override(2048, 2048))
                    .skipMemoryCache(true)
                    .into(holder.pictureView);
        } else {
            // A recycled holder may still show the previous row's picture, so clearing it keeps a
            // missing file from displaying a stale image.
            Glide.with(this.context).clear(holder.pictureView);
        }
    }

    @Override
    public int getItemCount() {
        return image_id.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener{
        ImageView pictureView;
        TextView url;
        OnNoteListener onNoteListener;

        public MyViewHolder(@NonNull View itemView, OnNoteListener onNoteListener) {
            super(itemView);
            pictureView = itemView.findViewById(R.id.image_container);
            url = itemView.findViewById(R.id.url);
            this.onNoteListener= onNoteListener;
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition returns RecyclerView.NO_POSITION (-1) when the row is unbound or
            // a layout is pending, and that value is passed on unchanged.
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

    /**
     * Positions index the same list the caller passed in, so the caller can look the file name up
     * directly.
     */
    public interface OnNoteListener{
        void onImageClick(int position);
        void onImageLongClick(int p);
    }
}
