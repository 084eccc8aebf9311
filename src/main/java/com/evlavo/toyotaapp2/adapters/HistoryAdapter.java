/*
 * Binds a list of HistoryData into item_history rows through data binding. Each row also receives
 * its own binding object, so the layout's "showMoreInfo" binding adapter can reach the row's
 * sibling views. That static adapter runs on every bind. It resets the description to two lines
 * with the closed icon and installs a toggle that animates maxLines between 2 and 25 over 400 ms.
 * It keeps the toggle hidden until a check posted after layout finds more than two lines of text.
 * A null list passed to the constructor becomes an empty list.
 */
package com.evlavo.toyotaapp2.adapters;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.BindingAdapter;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.evlavo.toyotaapp2.R;
import com.evlavo.toyotaapp2.databinding.ItemHistoryBinding;
import com.evlavo.toyotaapp2.models.HistoryData;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter class for displaying history messages in a RecyclerView.
 */
public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.HistoryViewHolder> {
    /**
     * This context supplies the LayoutInflater for every row.
     */
    private final Context context;
    private List<HistoryData> messages;

    /**
     * Constructor for creating a HistoryAdapter.
     *
     * @param context  The context in which the adapter is operating
     * @param messages The list of history messages to be displayed
     */
    public HistoryAdapter(@NonNull Context context, @Nullable List<HistoryData> messages) {
        this.context = context;
        this.messages = messages == null ? new ArrayList<>() : messages;
    }

    @NonNull
    @Override
    public HistoryAdapter.HistoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemHistoryBinding itemHistoryBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_history, parent, false);
        return new HistoryViewHolder(itemHistoryBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull HistoryAdapter.HistoryViewHolder holder, int position) {

        // Positions outside the list leave the row unbound.
        if (position >= 0 && position < messages.size()) {
            HistoryData currHistoryMessage = messages.get(position);
            // A null entry skips binding, so a recycled row keeps whatever it last showed.
            if (currHistoryMessage == null)
                return;

            holder.dataBinding.setHistoryData(currHistoryMessage);
            // The row's own binding is handed back into the layout so the showMoreInfo expression
            // can pass it to setMaxLines.
            holder.dataBinding.setDataBinding(holder.dataBinding);
        }
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    public void setMessages(List<HistoryData> messages) {
        this.messages = messages;
        // Every row is rebound, which also re-runs setMaxLines and collapses any expanded row.
        notifyDataSetChanged();
    }

    /**
     * ViewHolder class for holding and binding an item layout (item_history.xml).
     */
    class HistoryViewHolder extends RecyclerView.ViewHolder {
        private ItemHistoryBinding dataBinding;

        HistoryViewHolder(@NonNull ItemHistoryBinding dataBinding) {
            super(dataBinding.getRoot());
            this.dataBinding = dataBinding;
        }
    }

    /**
     * This runs whenever a layout view sets showMoreInfo to a binding, and the view it receives is
     * the toggle label.
     */
    @BindingAdapter("showMoreInfo")
    public static void setMaxLines(TextView view, ItemHistoryBinding dataBinding) {
        // Each bound message starts collapsed, with the label the layout starts with.
        dataBinding.cardDescTxt.setMaxLines(2);
        dataBinding.imgHistoryMessageStatus.setImageResource(R.drawable.ic_history_close);
        view.setText(R.string.history_show_more);
        view.setOnClickListener((view1 -> {
            //animate maxLine to open
            if (dataBinding.cardDescTxt.getMaxLines() == 2) {
                // ObjectAnimator drives setMaxLines through the "maxLines" property name, stepping
                // the int from the current value to 25.
                ObjectAnimator openAnimation = ObjectAnimator.ofInt(dataBinding.cardDescTxt, "maxLines", 25);
                openAnimation.setDuration(400);
                openAnimation.start();
                dataBinding.imgHistoryMessageStatus.setImageResource(R.drawable.ic_history_open);
                ((TextView) view).setText("סגירה");
            } else {
                //close message
                ObjectAnimator closeAnimation = ObjectAnimator.ofInt(dataBinding.cardDescTxt, "maxLines", 2);
                closeAnimation.setDuration(400);
                closeAnimation.start();
                dataBinding.imgHistoryMessageStatus.setImageResource(R.drawable.ic_history_close);
                ((TextView) view).setText("לפירוט המלא");

            }
        }));

        //check if we should show the button
        view.setVisibility(View.INVISIBLE);
        // Posting defers the check until after layout; before the text is laid out, getLineCount
        // returns 0 and the toggle would never show.
        dataBinding.cardDescTxt.post(() -> {
            if (dataBinding.cardDescTxt.getLineCount() > 2) {
                view.setVisibility(View.VISIBLE);
                // The status icon is only ever made visible here and never hidden again in this
                // method.
                dataBinding.imgHistoryMessageStatus.setVisibility(View.VISIBLE);
            }
        });
    }

}
