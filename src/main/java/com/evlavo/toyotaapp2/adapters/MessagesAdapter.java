package com.evlavo.toyotaapp2.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.evlavo.toyotaapp2.R;
import com.evlavo.toyotaapp2.databinding.ItemMessageBinding;
import com.evlavo.toyotaapp2.models.Message;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter class for displaying messages in a RecyclerView.
 */
public class MessagesAdapter extends RecyclerView.Adapter<MessagesAdapter.MessagesViewHolder> {

    private final Context context;
    private List<Message> messages;
    private MessageCallback messageCallback;

    /**
     * Constructor for creating a MessagesAdapter.
     *
     * @param context         The context in which the adapter is operating
     * @param messages        The list of messages to be displayed
     * @param messageCallback Callback for handling actions on individual messages
     */
    public MessagesAdapter(@NonNull Context context, @Nullable List<Message> messages, @NonNull MessageCallback messageCallback) {
        this.context = context;
        // A null list becomes empty so getItemCount can always read its size.
        this.messages = messages == null ? new ArrayList<>() : messages;
        this.messageCallback = messageCallback;
    }


    @NonNull
    @Override
    public MessagesViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemMessageBinding itemMessageBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_message, parent, false);
        // The callback is the same for every row, so it is set once per holder.
        itemMessageBinding.setCallback(messageCallback);
        // Stays -1 until the first bind, when onBindViewHolder sets the row's real position.
        itemMessageBinding.setMessageIndex(-1);
        return new MessagesViewHolder(itemMessageBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull MessagesViewHolder holder, int position) {

        // Skips positions outside the current list.
        if (position >= 0 && position < messages.size()) {
            Message currMessage = messages.get(position);
            if (currMessage == null)
                return;

            holder.dataBinding.setMessageModel(currMessage);
            // The index reported to onClicked is the position at bind time.
            holder.dataBinding.setMessageIndex(position);
        }
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    /**
     * The list is stored as given and getItemCount reads its size, so callers must pass a non-null
     * list. Unlike the constructor, null is not turned into an empty list.
     */
    public void setMessages(List<Message> messages) {
        this.messages = messages;
        notifyDataSetChanged();
    }

    /**
     * ViewHolder class for holding and binding an item layout (item_message.xml).
     */
    class MessagesViewHolder extends RecyclerView.ViewHolder {
        private ItemMessageBinding dataBinding;

        MessagesViewHolder(@NonNull ItemMessageBinding dataBinding) {
            super(dataBinding.getRoot());
            this.dataBinding = dataBinding;
        }
    }



    public interface MessageCallback {
        /**
         * Callback method invoked when a message is clicked.
         *
         * @param messageModel The clicked message
         * @param index        The index of the clicked message in the list
         */
        void onClicked(Message messageModel, int index);
    }
}
