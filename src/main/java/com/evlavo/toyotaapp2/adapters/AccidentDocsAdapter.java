/*
 * Shows a list of accident document models, each row holding an image picker wired to one shared
 * PhotoCaptureHelper. When a picture is chosen in a row, the model bound to that row receives the
 * new image path, and the optional listeners are told in order: the local-save listener first,
 * then the pick listener with the updated model. Item storage and lookup come from the
 * RecyclerListAdapter base class.
 */
package com.evlavo.toyotaapp2.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.evlavo.toyotaapp2.R;
import com.evlavo.toyotaapp2.customs.saveLocalDataListener;
import com.evlavo.toyotaapp2.databinding.ItemAccidentDocBinding;
import com.evlavo.toyotaapp2.models.AccidentDocModel;
import com.evlavo.toyotaapp2.utils.PhotoCaptureHelper;

import java.util.List;

public class AccidentDocsAdapter extends RecyclerListAdapter<AccidentDocModel, AccidentDocsAdapter.DocsViewHolder> {

    /**
     * Stays null when the three-argument constructor is used, so picks then skip the local save
     * call.
     */
    private saveLocalDataListener updateDataInterface = null;
    private final PhotoCaptureHelper pickerHelper;
    private final DocPickedListener pickedListener;

    public AccidentDocsAdapter(@Nullable List<AccidentDocModel> items, PhotoCaptureHelper captureHelper,
            DocPickedListener listener) {
        super(items);
        pickerHelper = captureHelper;
        pickedListener = listener;
    }
    public AccidentDocsAdapter(@Nullable List<AccidentDocModel> items, PhotoCaptureHelper captureHelper,
                               saveLocalDataListener localDataListener,DocPickedListener listener) {
        super(items);
        pickerHelper = captureHelper;
        pickedListener = listener;
        updateDataInterface=localDataListener;
    }

    @NonNull
    @Override
    public AccidentDocsAdapter.DocsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemAccidentDocBinding dataBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                                                                     R.layout.item_accident_doc, parent, false);

        // The callback is set once per created holder, so it reads the model from the binding at
        // pick time instead of capturing one; a recycled row then reports whichever document it
        // currently shows.
        dataBinding.imagePicker.setPickerHelper(pickerHelper, layout -> {
            AccidentDocModel doc = dataBinding.getItem();
            if (doc == null) return;
            // The save listener runs before the new path is set on the model, so anything it saves
            // reflects the model as it was before this pick.
            if(updateDataInterface!=null)
                updateDataInterface .saveLocalData();
            doc.setImgPath(layout.getImagePath());
            if (pickedListener != null) pickedListener.onImgPicked(doc);
        });
        return new DocsViewHolder(dataBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull AccidentDocsAdapter.DocsViewHolder holder, int position) {
        // The item bound here is what the picker callback later reads back through getItem.
        holder.dataBinding.setItem(getItemsAt(position));
    }

    class DocsViewHolder extends RecyclerView.ViewHolder {
        private final ItemAccidentDocBinding dataBinding;
        DocsViewHolder(@NonNull ItemAccidentDocBinding dataBinding) {
            super(dataBinding.getRoot());
            this.dataBinding = dataBinding;
        }
    }

    public interface DocPickedListener {
        void onImgPicked(AccidentDocModel doc);
    }
}
