/*
 * Shows a privately copied item list in a RecyclerView, one data-binding layout per row.
 * getItemViewType asks the subclass for a row's type and layout and records the pair.
 * onCreateViewHolder inflates the recorded layout for a type. onBindViewHolder hands the item to
 * setVariable and routes row clicks to the optional listener.
 */
package com.mark.base_module.base_adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter whose rows are data-binding layouts; subclasses bind one item to a row.
 */
public abstract class BaseRvHeaderFooterAdapter<T> extends RecyclerView.Adapter<BaseRvHeaderFooterAdapter.BindingHolder> {

    protected Context mContext;
    private List<T> mData = new ArrayList<>();
    /**
     * Maps view type to layout id. RecyclerView asks getItemViewType before creating a holder of
     * that type, so the entry exists when onCreateViewHolder reads it.
     */
    private SparseIntArray mTypeLayouts = new SparseIntArray();
    private OnItemClickListener mOnItemClickListener;
    /**
     * Set just before setVariable, so a subclass can call getCurrentPosition while binding;
     * afterwards it keeps the last bound position.
     */
    private int mCurrentPosition;

    public BaseRvHeaderFooterAdapter(Context context) {
        mContext = context;
    }

    protected abstract void setVariable(ViewDataBinding viewDataBinding, T t);

    protected abstract int getItemType(int position);

    protected abstract int getLayoutId(int position);

    /**
     * Copies into the adapter's own list, so the caller's list is not kept; null leaves the
     * adapter empty.
     */
    public void updateAdapterData(List<T> data) {
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    /** The position of the row being bound. */
    public int getCurrentPosition() {
        return mCurrentPosition;
    }

    @Override
    public int getItemViewType(int position) {
        int type = getItemType(position);
        // Example: getItemType(3) = 2 and getLayoutId(3) = R.layout.row store 2 → R.layout.row; a
        // later pair with the same type overwrites it.
        mTypeLayouts.put(type, getLayoutId(position));
        return type;
    }

    @Override
    public BindingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), mTypeLayouts.get(viewType), parent, false);
        return new BindingHolder(binding);
    }

    @Override
    public void onBindViewHolder(final BindingHolder holder, int position) {
        mCurrentPosition = position;
        setVariable(holder.binding, mData.get(position));
        // Applies the bound values now rather than on the next frame, so the row is measured with
        // its data.
        holder.binding.executePendingBindings();
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // Reads the position at click time, so moves made after binding are reflected.
                    mOnItemClickListener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public static class BindingHolder extends RecyclerView.ViewHolder {
        final ViewDataBinding binding;

        BindingHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
