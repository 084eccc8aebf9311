/*
 * Shows an array of slot strings in a RecyclerView and highlights one selected position. An empty
 * string marks a padding cell whose text is never set. The owner sets the cell width with
 * setDesiredWidth, replaces the data with setFreeSlots and marks the pick with setSelecteditem,
 * and both of those setters redraw every row. getSlotPicked and getSlotInIndex read a slot back
 * and return "" when the array is null or the index is past the end.
 */
package com.evlavo.toyotaapp2.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.evlavo.toyotaapp2.R;
import com.evlavo.toyotaapp2.databinding.ItemCalenderSlotItemBinding;

public class FreeSlotAdapter extends RecyclerView.Adapter<FreeSlotAdapter.DateViewHolder> {
    /**
     * Rows whose string has length 0 get the padding type and every other row gets the item type
     * (see getItemViewType).
     */
    private static final int VIEW_TYPE_PADDING = 1;
    private static final int VIEW_TYPE_ITEM = 2;
    private String[] freeSlots;
    /**
     * A value of -1 means nothing is selected, and getSlotPicked returns "" for it.
     */
    private int selectedItem = -1;
    /**
     * A value of 0 keeps the width defined in the layout.
     */
    private int desiredWidth;

    class DateViewHolder extends RecyclerView.ViewHolder {
        ItemCalenderSlotItemBinding dataBinding;

        DateViewHolder(ItemCalenderSlotItemBinding dataBinding) {
            super(dataBinding.getRoot());
            this.dataBinding = dataBinding;
        }
    }

    public FreeSlotAdapter(String[] freeSlots) {
        this.desiredWidth=0;
        this.freeSlots = freeSlots;
    }

    public String getSlotInIndex(int index) {
        if (freeSlots ==  null)
            return "";
        // For example, index 5 on a five-slot array returns "" instead of reading past the end.
        if (index >= freeSlots.length)
            return "";
        return freeSlots[index];
    }

    /**
     * This does not notify the adapter, and the width is applied only in onCreateViewHolder, so
     * only holders inflated after this call get it.
     */
    public void setDesiredWidth(int desiredWidth) {
        this.desiredWidth = desiredWidth;
    }

    public void setFreeSlots(String[] freeSlots) {
        this.freeSlots = freeSlots;
        notifyDataSetChanged();
    }

    public String getSlotPicked(int index) {
        if (index == -1)
            return "";
        if (freeSlots == null)
            return "";
        if (freeSlots.length <= index)
            return "";

        return freeSlots[index];
    }

    @NonNull
    @Override
    public DateViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemCalenderSlotItemBinding dataBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_calender_slot_item, parent, false);

        //apply the requested slot width
        if (desiredWidth != 0 && dataBinding.calenderBackground.getLayoutParams() != null) {
            // The layout params are changed in place before the view is attached, so the parent
            // measures the cell at this width.
            dataBinding.calenderBackground.getLayoutParams().width = desiredWidth;
        }

        return new DateViewHolder(dataBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull DateViewHolder holder, int position) {
        String freeSlot = freeSlots[position];
        // Padding rows are not bound, so neither their text nor their highlight is touched here.
        if (getItemViewType(position) == VIEW_TYPE_ITEM) {
            holder.dataBinding.calenderTxt.setVisibility(View.VISIBLE);
            holder.dataBinding.calenderTxt.setText(freeSlot);
            //paint selected
            if (position == selectedItem) {
                holder.dataBinding.calenderTxt.setTextColor(0xFFF63948);
                holder.dataBinding.calenderBackground.setBackgroundResource(R.drawable.button_bg_with_shadow);
            } else {
                holder.dataBinding.calenderTxt.setTextColor(0xFF434654);
                holder.dataBinding.calenderBackground.setBackgroundResource(0);
            }
        }
    }

    public void setSelecteditem(int selectedItem) {
        this.selectedItem = selectedItem;
        // Rebinding every row also repaints the previously selected row without its highlight.
        notifyDataSetChanged();
    }

    public int getSelectedItem() {
        return selectedItem;
    }

    @Override
    public int getItemCount() {
        if (freeSlots == null)
            return 0;
        return freeSlots.length;
    }

    @Override
    public int getItemViewType(int position) {
        // An element of length 0 (an empty string) marks a padding cell.
        if (freeSlots [position].length() == 0)
            return VIEW_TYPE_PADDING;
        return VIEW_TYPE_ITEM;
    }
}
