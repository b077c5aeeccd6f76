/*
 * Holds its own copy of the items and inflates the one layout for every cell, leaving the filling
 * of each cell to the subclass's convert. Binding a cell fetches the item at that position, calls
 * convert and then sets the cell's click listener. addAllAndClear swaps the whole list and redraws
 * all cells.
 */
package com.brarefen.common.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of items, each shown in a cell of one layout; a tap on a cell reaches the
 * OnItemClickLitener with the cell's position and item.
 */
public abstract class BaseRecylerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnItemClickLitener<T> {
        void onItemClick(View view, int pos, T data);
    }

    protected final Context context;
    /**
     * Filled by copying the constructor's list, so later changes to the caller's list are not seen
     * here; addAllAndClear is the way to replace the items.
     */
    protected final List<T> list = new ArrayList<>();
    private final int layoutId;
    private OnItemClickLitener<T> onItemClickLitener;

    public BaseRecylerAdapter(Context context, List<T> list, int layoutId) {
        this.context = context;
        this.layoutId = layoutId;
        // A null list starts the adapter empty.
        if (list != null) {
            this.list.addAll(list);
        }
    }

    /**
     * Fills one cell with its item.
     */
    protected abstract void convert(View itemView, T item, int position);

    public void setOnItemClickLitener(OnItemClickLitener<T> onItemClickLitener) {
        this.onItemClickLitener = onItemClickLitener;
    }

    public void addAllAndClear(List<T> items) {
        list.clear();
        list.addAll(items);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the cell itself; the parent is
        // passed so the layout's size attributes apply.
        View view = LayoutInflater.from(context).inflate(layoutId, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        T item = list.get(position);
        convert(holder.itemView, item, position);
        // The listener field is read at tap time, so a listener set after binding still hears
        // taps; the position is the holder's at tap time, while item stays the one bound here.
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickLitener != null) {
                onItemClickLitener.onItemClick(v, holder.getBindingAdapterPosition(), item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
