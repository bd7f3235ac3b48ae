/*
 * Binds the checklist's task strings to checkbox rows. Besides the usual adapter methods it lets
 * outside callers work on the list by position: read a task, remove it, or replace it. These only
 * change the list; the caller must still notify the adapter, and call checkEmpty so the
 * ChecklistListener shows or hides the empty view.
 */
package com.zalvelix.lecturenote.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvelix.lecturenote.R;

import java.util.ArrayList;

import adapters.ChecklistListener;

/**
 * Shows each task on a checkbox. The list is the activity's own, so the swipe callback's changes
 * made through refreshRemoved and refreshUpdate are the activity's too.
 */
public class Todo_adapter extends RecyclerView.Adapter<Todo_adapter.MyViewHolder> {
    private final Context context;
    private final ArrayList<String> tasks;
    private final ChecklistListener listener;

    public Todo_adapter(Context context, ArrayList<String> tasks, ChecklistListener listener) {
        this.context = context;
        this.tasks = tasks;
        this.listener = listener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.task_layout, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Only the label is set on each bind.
        holder.checkBox.setText(tasks.get(position));
    }

    @Override
    public int getItemCount() {
        return tasks.size();
    }

    public Context getContext() {
        return context;
    }

    public String getTaskName(int position) {
        return tasks.get(position);
    }

    /**
     * Removes by index, so later tasks shift down by one; the RecyclerView sees nothing until the
     * caller notifies it.
     */
    public void refreshRemoved(int position) {
        tasks.remove(position);
    }

    /**
     * Replaces in place, so the list's size and the other positions stay the same.
     */
    public void refreshUpdate(String task, int position) {
        tasks.set(position, task);
    }

    /**
     * Call after a removal so the empty view appears when the last task goes.
     */
    public void checkEmpty() {
        listener.checkEmpty(tasks.isEmpty());
    }

    /**
     * Static, since a row needs nothing from the adapter.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        CheckBox checkBox;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            checkBox = itemView.findViewById(R.id.checkbox);
        }
    }
}
