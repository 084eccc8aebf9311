package com.evlavo.toyotaapp2.adapters;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.evlavo.toyotaapp2.R;
import com.evlavo.toyotaapp2.databinding.ItemIndicatorLightBinding;
import com.evlavo.toyotaapp2.models.IndicatorLightModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter class for displaying a list of indicator lights in a RecyclerView.
 * It supports loading and displaying images using Glide.
 */
public class IndicatorLightsAdapter extends RecyclerView.Adapter<IndicatorLightsAdapter.ViewHolder> {

    /**
     * Never null, because the constructor and setItems replace null with an empty list.
     */
    private List<IndicatorLightModel> items;
    private LightClickListener lightClickListener;

    /**
     * Constructor for creating an IndicatorLightsAdapter.
     *
     * @param items              The list of indicator light items to be displayed
     * @param lightClickListener Listener for handling click events on indicator lights
     */
    public IndicatorLightsAdapter(List<IndicatorLightModel> items, LightClickListener lightClickListener) {
        this.items = items == null ? new ArrayList<>() : items;
        // A null listener becomes a no-op so the binding always has one to call.
        this.lightClickListener = lightClickListener == null ? clickedLight -> {
        } : lightClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemIndicatorLightBinding dataBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.item_indicator_light,
                parent, false);
        // The listener is the same for every row, so it is set once per holder and not on each
        // bind.
        dataBinding.setLightClickListener(lightClickListener);
        return new ViewHolder(dataBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (position >= 0 && position < items.size()) {
            IndicatorLightModel currItem = items.get(position);
            if (currItem == null)
                return;

            //Wait to bitmap if needed
            if (currItem.getBitmap() == null) {
                // Loading is asynchronous. The row is bound now without an image and rebound once
                // the bitmap arrives.
                currItem.initBitmap(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap loadResource, @Nullable Transition<? super Bitmap> transition) {
                        // Stored on the model so the rebind takes the else branch and sets the
                        // image directly. The position rebound is the one captured when this bind
                        // ran.
                        currItem.setBitmap(loadResource);
                        // Notify adapter from the view's message queue
                        holder.itemView.post(() -> notifyItemChanged(position));
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                        // this is called when imageView is cleared on lifecycle call or for
                        // some other reason.
                        // if you are referencing the bitmap somewhere else too other than this imageView
                        // clear it here as you can no longer have the bitmap
                    }
                });
            }
            // If it's already there, set on view
            else {
                holder.dataBinding.lightImage.setImageBitmap(currItem.getBitmap());
            }

            holder.dataBinding.setLightModel(currItem);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Redraws all rows; a null list shows as empty.
     */
    public void setItems(List<IndicatorLightModel> items) {
        this.items = items == null ? new ArrayList<>() : items;
        notifyDataSetChanged();
    }

    /**
     * ViewHolder class for holding and binding the item layout (item_indicator_light.xml).
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        ItemIndicatorLightBinding dataBinding;

        ViewHolder(@NonNull ItemIndicatorLightBinding dataBinding) {
            super(dataBinding.getRoot());
            this.dataBinding = dataBinding;
        }
    }

    public interface LightClickListener {
        void onLightClicked(IndicatorLightModel clickedLight);
    }
}
