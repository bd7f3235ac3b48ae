/*
 * Shows a note's stored images as RecyclerView rows and lets each row delete its image outright.
 * Each file name is resolved to a file in the app's private Bookpad_Images folder and loaded with
 * Glide. A row's clear button removes the file, deletes its database record through
 * DatabaseHelper.deleteImage, drops the name from the shared list and then redraws every row. Taps
 * and long presses elsewhere on a row go to the OnNoteListener as the row's adapter position.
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

public class NoteImageAdapter extends RecyclerView.Adapter<NoteImageAdapter.MyViewHolder>{
    private final Context context;
    private final ArrayList<String> image_id;
    private final OnNoteListener onNoteListener;
    /**
     * Opened on the application context so it does not keep the activity alive; the clear button's
     * delete uses it.
     */
    DatabaseHelper db;

    public NoteImageAdapter(Context context, ArrayList<String> image_id, OnNoteListener onNoteListener) {
        this.context = context;
        this.image_id = image_id;
        this.onNoteListener= onNoteListener;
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
    public void onBindViewHolder(@NonNull NoteImageAdapter.MyViewHolder holder, int position) {
        // The text view doubles as the key that the clear button reads back, so it is rebound
        // together with the picture on every bind.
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
        } else {
            // Without this, a recycled holder would keep showing the picture from its previous
            // row.
            Glide.with(this.context).clear(holder.pictureView);
        }
    }

    @Override
    public int getItemCount() {
        return image_id.size();
    }

    /**
     * An inner class so the click handlers can reach the adapter's list, database helper and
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
            cancelBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    File dir=new File(context.getFilesDir(), "Bookpad_Images");
                    // Reading the name from the row's text view ties the delete to whatever row is
                    // currently shown, not to the position the holder was created for.
                    File f=new File(dir, url.getText().toString());
                    if(f.exists()){
                        f.delete();
                    }
                    // The database and list steps run whether or not the file was found on disk.
                    db.deleteImage(url.getText().toString());
                    // remove(Object) drops only the first entry equal to the name, so with
                    // duplicate names one copy stays; the caller sees the removal because the list
                    // is shared.
                    image_id.remove(url.getText().toString());
                    // Every row is rebound rather than one removal being animated, so positions
                    // and row names are recomputed from the shortened list.
                    notifyDataSetChanged();
                }
            });
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View v) {
            onNoteListener.onImageClick(getAdapterPosition());
        }

        @Override
        public boolean onLongClick(View v) {
            // Returning true consumes the long press so the plain click handler does not also
            // fire.
            onNoteListener.onImageLongClick(getAdapterPosition());
            return true;
        }
    }

    public interface OnNoteListener{
        void onImageClick(int position);
        void onImageLongClick(int p);
    }
}
