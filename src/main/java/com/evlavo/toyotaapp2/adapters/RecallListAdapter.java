/*
 * Shows recall items in a RecyclerView, each through the item_recall data-binding layout, which
 * receives its RecallItem on bind. The list is replaced as a whole by setRecallList or
 * setMessages, each followed by a full redraw.
 */
package com.evlavo.toyotaapp2.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.evlavo.toyotaapp2.R;
import com.evlavo.toyotaapp2.databinding.ItemRecallBinding;
import com.evlavo.toyotaapp2.models.RecallItem;

import java.util.ArrayList;
import java.util.List;

public class RecallListAdapter extends RecyclerView.Adapter<RecallListAdapter.RecallViewHolder> {

    private final Context context;

    private List<RecallItem> recallList;

    public RecallListAdapter(@NonNull Context context) {
        this.context = context;
        // Starts empty so getItemCount works before any list is set.
        this.recallList =new ArrayList<>();
    }

    public void setRecallList(@Nullable List<RecallItem> recallList) {
        // A null argument becomes an empty list, keeping getItemCount and onBindViewHolder off
        // null.
        this.recallList = recallList == null ? new ArrayList<>() : recallList;
        notifyDataSetChanged();

    }

    @NonNull
    @Override
    public RecallViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the adapter's context rather than the parent's.
        ItemRecallBinding dataBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_recall, parent, false);
        return new RecallViewHolder(dataBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecallViewHolder holder, int position) {
        // Out-of-range positions and null entries leave the holder as it was.
        if (position < 0 || position >= recallList.size())
            return;

        RecallItem recallItem = recallList.get(position);
        if (recallItem == null)
            return;

        holder.dataBinding.setRecallItem(recallItem);

    }

    @Override
    public int getItemCount() {
        return recallList.size();
    }

    class RecallViewHolder extends RecyclerView.ViewHolder {
        private ItemRecallBinding dataBinding;

        RecallViewHolder(@NonNull ItemRecallBinding dataBinding) {
            super(dataBinding.getRoot());
            this.dataBinding = dataBinding;
        }
    }

    /**
     * Unlike setRecallList, stores the argument as given, with no null replacement.
     */
    public void setMessages(List<RecallItem> recallList){
        this.recallList = recallList;
        notifyDataSetChanged();
    }
}
