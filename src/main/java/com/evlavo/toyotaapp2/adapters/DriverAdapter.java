/*
 * Binds drivers to item_driver rows, giving every row the same car plate, account index and
 * DriverCallBack, plus its own driver id and list position. A click can then report driver, plate,
 * position and account together. The plate and the driver list can be replaced after construction.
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
import com.evlavo.toyotaapp2.databinding.ItemDriverBinding;
import com.evlavo.toyotaapp2.models.DriversModel;

import java.util.ArrayList;
import java.util.List;

public class DriverAdapter extends RecyclerView.Adapter<DriverAdapter.DriverViewHolder> {
    private final Context context;
    private List<DriversModel> driverList;
    private String plate;
    private int accountIndex;
    private DriverCallBack driverCallBack;

    public DriverAdapter(@NonNull Context context, @Nullable List<DriversModel> drivers, String carPlate, int accountIndex, DriverCallBack driverCallBack) {
        this.context = context;
        // A null list becomes empty so binding and counting can read its size.
        driverList = drivers == null ? new ArrayList<>() : drivers;
        this.driverCallBack = driverCallBack;
        this.plate=carPlate;
        this.accountIndex=accountIndex;
    }

    @NonNull
    @Override
    public DriverAdapter.DriverViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemDriverBinding dataBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_driver, parent, false);
        // The callback is attached once per created row; driverIndex stays -1 until the first
        // bind.
        dataBinding.setCallback(driverCallBack);
        dataBinding.setDriverIndex(-1);
        return new DriverViewHolder(dataBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull DriverAdapter.DriverViewHolder holder, int position) {
        // Out-of-range positions and null entries return early, leaving the row unchanged.
        if (position < 0 || position >= driverList.size()) return;

        DriversModel driver = driverList.get(position);
        if (driver == null) return;


        holder.dataBinding.setDriverID(driver.getDriverId());
        holder.dataBinding.setDriverIndex(position);
        holder.dataBinding.setCarPlate(plate);
        holder.dataBinding.setDriverData(driver);
        // accountIndex is fixed at construction and is the same for every row.
        holder.dataBinding.setAccountIndex(accountIndex);
    }

    @Override
    public int getItemCount() {
        // The null check covers a null list passed to setDrivers, which stores the reference as
        // given and redraws all rows.
        return driverList == null ? 0 : driverList.size();
    }

    void setDrivers(List<DriversModel> drivers) {
        driverList = drivers;
        notifyDataSetChanged();
    }
    public void setPlate(String carPlate){
        // No notify call here; the plate is read at bind time, so visible rows keep the old plate
        // until they are bound again.
        plate=carPlate;
    }


    class DriverViewHolder extends RecyclerView.ViewHolder {

        private ItemDriverBinding dataBinding;

        /**
         * Create a ViewHolder which is bound to the current {@link android.view.View}'s layout.
         * In this case item_driver.xml
         *
         * @param dataBinding The {@link ItemDriverBinding} of the corresponding List View Item.
         */
        DriverViewHolder(@NonNull ItemDriverBinding dataBinding) {
            super(dataBinding.getRoot());
            this.dataBinding = dataBinding;
        }
    }

    public interface DriverCallBack {
        void onClicked(String driverId, String carPlate, int driverIndex, int accountIndex);
    }
}
