package com.example.zhou.garbageclassification.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.zhou.garbageclassification.R;

import java.util.List;

/**
 * Lists item names, one per row; the list is the caller's and is read on every bind.
 */
public class SortAdapter4 extends RecyclerView.Adapter<SortAdapter4.ViewHolder> {
    private Context context;
    private int layoutId;
    private List<String> data;

    public SortAdapter4(Context context, int layoutId, List<String> data) {
        this.context = context;
        this.layoutId = layoutId;
        this.data = data;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.name.setText(data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView name;

        ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_item_sort);
        }
    }
}
