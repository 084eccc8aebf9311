/*
 * Subclasses supply the view holders and the binding. This base only owns the list and reports its
 * size as the item count.
 */
package com.evlavo.toyotaapp2.adapters;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter over a list of items. A null list starts empty. The list given is used as it is, so
 * changes to it show after notifyDataSetChanged.
 */
public abstract class RecyclerListAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    private final List<T> items;

    public RecyclerListAdapter(@Nullable List<T> items) {
        this.items = items != null ? items : new ArrayList<>();
    }

    public List<T> getItems() {
        return items;
    }

    /**
     * The caller notifies the change.
     */
    public void addItem(T item) {
        // Appends at the end, so the new item's position is getItemCount() - 1.
        items.add(item);
    }

    public T getItemsAt(int position) {
        // Throws IndexOutOfBoundsException for a position outside 0 to size - 1.
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
