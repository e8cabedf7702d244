package com.example.zhou.garbageclassification.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.example.zhou.garbageclassification.bean.SortBean;

import java.util.List;

/**
 * Holds every category of the sort answer and lists the items of the one chosen by setIsCla, one
 * item name per row.
 */
public class SortAdapter extends RecyclerView.Adapter<SortAdapter2.ViewHolder> {
    private Context context;
    private int layoutId;
    private List<SortBean.ResultBean> data;
    private int isCla;

    public SortAdapter(Context context, int layoutId, List<SortBean.ResultBean> data) {
        this.context = context;
        this.layoutId = layoutId;
        this.data = data;
    }

    public List<SortBean.ResultBean> getData() {
        return data;
    }

    /**
     * @param isCla index of the category whose items the list shows
     */
    public void setIsCla(int isCla) {
        this.isCla = isCla;
    }

    private List<String> items() {
        // The list may not hold the chosen category yet (before the answer arrives).
        return isCla < data.size() ? data.get(isCla).getList() : null;
    }

    @NonNull
    @Override
    public SortAdapter2.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SortAdapter2.ViewHolder(LayoutInflater.from(context).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SortAdapter2.ViewHolder holder, int position) {
        holder.name.setText(items().get(position));
    }

    @Override
    public int getItemCount() {
        List<String> items = items();
        return items == null ? 0 : items.size();
    }
}
