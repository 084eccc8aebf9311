/*
 * Displays agencies and keeps one of them marked as the user's agency, both through each model's
 * userAgency flag and through selectedItemIndex. The selection can be set from outside by matching
 * station ids in setSelectedItem, or by tapping a row. Both paths clear the previous flag, set the
 * new one and refresh the two affected rows. getSelectedItem reads the stored index back and
 * returns null when nothing is selected.
 */
package com.evlavo.toyotaapp2.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.evlavo.toyotaapp2.R;
import com.evlavo.toyotaapp2.databinding.ItemAgencyBinding;
import com.evlavo.toyotaapp2.models.AgencyModel;

import java.util.ArrayList;
import java.util.List;

public class AgenciesAdapter extends RecyclerView.Adapter<AgenciesAdapter.AgencyViewHolder> {

    /**
     * The adapter's own list; setItems clears and refills it rather than keeping the caller's
     * reference.
     */
    private final ArrayList<AgencyModel> items = new ArrayList<>();
    /**
     * Index in items of the flagged agency, or -1 when none is flagged.
     */
    private int selectedItemIndex = -1;

    public AgenciesAdapter(List<AgencyModel> items, AgencyModel selectedItem) {
        // Items are loaded before the selection so that the station-id search in setSelectedItem
        // has rows to match.
        if (items != null) setItems(items);
        if (selectedItem != null) setSelectedItem(selectedItem);
    }

    public void setItems(@NonNull List<AgencyModel> items) {
        this.items.clear();
        this.items.addAll(items);
        // Passing null makes findItemIndex clear every userAgency flag and return -1, so a new
        // list starts with no selection.
        selectedItemIndex = findItemIndex(null);
        notifyItemRangeChanged(0, this.items.size());
    }

    /**
     * Set the selected item by passing the {@link AgencyModel} instance.
     *
     * @param item   The {@link AgencyModel} representing the agency that the user already
     *               selected or by default.
     * @return The index of the agency that the user already selected.
     */
    public int setSelectedItem(@NonNull AgencyModel item) {
        if (selectedItemIndex != -1) {
            items.get(selectedItemIndex).setUserAgency(false);
        }
        notifyItemChanged(selectedItemIndex);
        // Searches by station id and resets every other flag; if nothing matches, all flags end up
        // false and -1 is returned. Example: station ids A, B, C and an item with id B give index
        // 1.
        selectedItemIndex = findItemIndex(item);
        if (selectedItemIndex == -1) return -1;
        items.get(selectedItemIndex).setUserAgency(true);
        notifyItemChanged(selectedItemIndex);
        return selectedItemIndex;
    }

    private int findItemIndex(AgencyModel selItem) {
        int index = -1;
        for (int i = 0; i < items.size(); i++) {
            AgencyModel current = items.get(i);
            // With duplicate station ids every match is flagged, and the index of the last match
            // is the one returned.
            if (selItem != null && current.getStationId().equals(selItem.getStationId())) {
                current.setUserAgency(true);
                index = i;
            } else {
                current.setUserAgency(false);
            }
        }
        return index;
    }

    @NonNull
    @Override
    public AgencyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemAgencyBinding dataBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_agency, parent, false);
        AgencyViewHolder holder = new AgencyViewHolder(dataBinding);

        AgencyClickCallback callback = model -> {
            // The row is identified only by its adapter position at click time; the agency passed
            // into the callback is not used.
            int clickPosition = holder.getAdapterPosition();
            if (selectedItemIndex != -1) {
                items.get(selectedItemIndex).setUserAgency(false);
            }
            notifyItemChanged(selectedItemIndex);
            selectedItemIndex = clickPosition;
            items.get(selectedItemIndex).setUserAgency(true);
            notifyItemChanged(selectedItemIndex);

        };
        holder.dataBinding.setCallback(callback);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull AgencyViewHolder holder, int position) {
        if (position < 0 || position >= items.size()) return;
        holder.itemView.setVisibility(View.VISIBLE);
        AgencyModel agency = items.get(position);
        if (agency == null) return;

        holder.dataBinding.setAgency(agency);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public AgencyModel getSelectedItem() {
        return selectedItemIndex == -1 ? null : items.get(selectedItemIndex);
    }

    class AgencyViewHolder extends RecyclerView.ViewHolder {
        private ItemAgencyBinding dataBinding;

        /**
         * Create a ViewHolder which is bound to the current {@link View}'s layout.
         * In this case item_agency.xml.
         *
         * @param dataBinding The {@link ItemAgencyBinding} of the corresponding List View Item.
         */
        AgencyViewHolder(@NonNull ItemAgencyBinding dataBinding) {
            super(dataBinding.getRoot());
            this.dataBinding = dataBinding;
        }
    }

    public interface AgencyClickCallback {
        void onAgencyClicked(AgencyModel agency);
    }
}
