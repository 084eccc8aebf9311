/*
 * Lists stored messages and opens one when tapped, passing its position as the index that
 * MessageContentFragment resolves. The adapter starts with whatever messages the ViewModel already
 * holds. subscribeUi then keeps it, the empty state, a download progress indicator and the unread
 * mark in step with the ViewModel's LiveData.
 */
package com.evlavo.toyotaapp2.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.evlavo.toyotaapp2.R;
import com.evlavo.toyotaapp2.adapters.MessagesAdapter;
import com.evlavo.toyotaapp2.databinding.FragmentMessagesListBinding;
import com.evlavo.toyotaapp2.viewmodels.MessagesListViewModel;

public class MessagesListFragment extends ParentFragment {

    private MessagesAdapter messagesAdapter;

    private FragmentMessagesListBinding dataBinding;
    private MessagesListViewModel viewModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = ViewModelProviders.of(this).get(MessagesListViewModel.class);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        dataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_messages_list, container, false);

        // The adapter starts with the current value, which may still be null; subscribeUi passes
        // in the full list once it arrives.
        messagesAdapter = new MessagesAdapter(requireContext(), viewModel.getMessagesData().getValue(),
                (message, position) -> {
                    final Bundle mBundle = new Bundle();
                    mBundle.putInt(MessageContentFragment.KEY_MESSAGE_INDEX, position);
                    navigate(R.id.action_messagesListFragment_to_messageContentFragment, mBundle);
                });

        dataBinding.setMessagesAdapter(messagesAdapter);
        // The view starts in the empty state until the first non-null list arrives.
        dataBinding.setHasMessages(false);
        return dataBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        subscribeUi();
    }

    private void subscribeUi() {
        viewModel.getMessagesData().observe(getViewLifecycleOwner(), messages -> {
            if (messages == null) {
                return;
            }

            dataBinding.setHasMessages(!messages.isEmpty());
            messagesAdapter.setMessages(messages);

            // This yields a LiveData of a LiveData; the inner one, holding the count still to
            // download, is observed in turn, and a new pair of observers is added each time the
            // list changes.
            viewModel.getMessagesCountToDownload()
                    .observe(getViewLifecycleOwner(),
                            downloadCount -> {
                                downloadCount.observe(getViewLifecycleOwner(), messagesToDownload -> {
                                    // While downloads remain, the progress bar is shown and hidden
                                    // after 30000 ms, i.e. 30 seconds, even if the count has not
                                    // yet reached zero; a count of zero hides it at once.
                                    if (messagesToDownload > 0) {
                                        dataBinding.appActionBar.showProgress(true);
                                        dataBinding.appActionBar.postDelayed(() ->
                                                dataBinding.appActionBar.showProgress(false), 30000);
                                    } else {
                                        dataBinding.appActionBar.showProgress(false);
                                    }
                                });
                            }
                    );
        });

        viewModel.getUnreadMessagesCount().observe(getViewLifecycleOwner(), count -> {
            if (count == null) {
                return;
            }
            dataBinding.messagesActionBar.setHasUnreadMessages(count > 0);
        });
    }
}
