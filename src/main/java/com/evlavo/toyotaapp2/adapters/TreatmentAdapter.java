/*
 * Lists appointments in a RecyclerView through the item_treatment layout, with one click callback
 * shared by every row. Each binding gets the callback and an index of -1 when created, then the
 * appointment and its position on each bind, matching the two arguments of TreatmentCallBack. The
 * list can be swapped through setMessages, which redraws every row.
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
import com.evlavo.toyotaapp2.databinding.ItemTreatmentBinding;
import com.evlavo.toyotaapp2.models.Appointment;

import java.util.ArrayList;
import java.util.List;

public class TreatmentAdapter extends RecyclerView.Adapter<TreatmentAdapter.TreatmentViewHolder> {

    private final Context context;

    private List<Appointment> treatments;
    private TreatmentCallBack treatmentCallBack;

    public TreatmentAdapter(@NonNull Context context, @Nullable List<Appointment> treatments, @NonNull TreatmentCallBack treatmentCallBack) {
        this.context = context;
        // A null list becomes an empty one, so counts and binds work at once.
        this.treatments = (treatments == null ? new ArrayList<>() : treatments);
        this.treatmentCallBack = treatmentCallBack;
    }

    public interface TreatmentCallBack {
        void onClicked(Appointment appointment,int index);
    }

    @NonNull
    @Override
    public TreatmentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemTreatmentBinding dataBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_treatment, parent, false);
        // Set once per holder because the same callback serves every row; the index stays -1 until
        // the first bind gives it a position.
        dataBinding.setCallback(treatmentCallBack);
        dataBinding.setAppointmentIndex(-1);
        return new TreatmentViewHolder(dataBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull TreatmentViewHolder holder, int position) {
        // Out-of-range positions and null appointments return early, leaving the holder's earlier
        // appointment and index in place.
        if (position < 0 || position >= treatments.size())
            return;

        Appointment appointment = treatments.get(position);
        if (appointment == null)
            return;

        holder.dataBinding.setAppointment(appointment);
        holder.dataBinding.setAppointmentIndex(position);
    }

    @Override
    public int getItemCount() {
        return treatments.size();
    }

    class TreatmentViewHolder extends RecyclerView.ViewHolder {
        private ItemTreatmentBinding dataBinding;

        TreatmentViewHolder(@NonNull ItemTreatmentBinding dataBinding) {
            super(dataBinding.getRoot());
            this.dataBinding = dataBinding;
        }
    }

    /**
     * Stores the given list as is, without the null replacement the constructor makes.
     */
    public void setMessages(List<Appointment> treatments){
        this.treatments = treatments;
        notifyDataSetChanged();
    }
}
