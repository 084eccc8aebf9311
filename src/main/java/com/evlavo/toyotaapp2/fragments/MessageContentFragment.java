/*
 * Shows one stored message, picked by its index in the fragment arguments, as text, video or
 * image. onCreate loads the message into the ViewModel and goes back if none is found.
 * onCreateView rejects unsupported types, turns inner links in the top and bottom texts into
 * actions, and wires the expand and delete buttons. onViewCreated then applies the media aspect
 * ratio. Expand opens FullScreenMediaActivity, and delete removes the message and goes back.
 */
package com.evlavo.toyotaapp2.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.evlavo.toyotaapp2.FullScreenMediaActivity;
import com.evlavo.toyotaapp2.R;
import com.evlavo.toyotaapp2.customs.ToyotaDialog;
import com.evlavo.toyotaapp2.databinding.FragmentMessageContentBinding;
import com.evlavo.toyotaapp2.models.Message;
import com.evlavo.toyotaapp2.utils.Debug;
import com.evlavo.toyotaapp2.utils.InnerTextLinkMaker;
import com.evlavo.toyotaapp2.utils.IntentHelper;
import com.evlavo.toyotaapp2.utils.innerLinkRunnable;
import com.evlavo.toyotaapp2.viewmodels.MessageContentViewModel;

public class MessageContentFragment extends ParentFragment {
    /**
     * Argument key for the message index; MessagesListFragment uses it to pass the tapped
     * position.
     */
    static String KEY_MESSAGE_INDEX = "message_key";

    FragmentMessageContentBinding dataBinding;

    private MessageContentViewModel viewModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = ViewModelProviders.of(this).get(MessageContentViewModel.class);
        int messageKey = getMessageFromArgs();
        // An index of -1 or any index with no message yields false; the user sees a toast and is
        // sent back.
        boolean result = viewModel.setMessageByIndex(messageKey);
        if (!result) {
            Toast.makeText(getContext(), "Error: No Message Found", Toast.LENGTH_SHORT).show();
            requireActivity().onBackPressed();
        }
    }

    private int getMessageFromArgs() {
        Bundle mBundle = getArguments();
        // A null or empty bundle yields -1, the same as a missing key.
        return (mBundle != null && !mBundle.isEmpty()) ? mBundle.getInt(KEY_MESSAGE_INDEX, -1) : -1;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (!viewModel.getMessage().isTextMessage()) {
            String msgRatio = viewModel.getMessage().getContentRatio();
            Debug.log("msgRatio", "ratio = " + msgRatio);

            // A ratio containing "0:0" is left alone, so the media view keeps the size from its
            // layout.
            if (!msgRatio.contains("0:0")) {
                ConstraintSet constraintSet = new ConstraintSet();
                constraintSet.clone(dataBinding.contentHolder);
                // The ratio string goes straight to ConstraintSet, which takes forms such as
                // "16:9".
                constraintSet.setDimensionRatio(dataBinding.mediaVideoView.getId(), msgRatio);
                constraintSet.applyTo(dataBinding.contentHolder);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        dataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_message_content, container, false);

        Debug.log("juda_msg", "onCreateView");

        dataBinding.setViewModel(viewModel);

        dataBinding.deleteImg.setOnClickListener(v -> showDeleteMessageDialog());

        final int type = viewModel.getMessage().getType();
        // supported types: 0 text, 1 video, 2 image
        if (type != Message.TYPE_TEXT && type != Message.TYPE_VIDEO && type != Message.TYPE_IMAGE) {
            Toast.makeText(getContext(), "Error: Message Type Not Supported", Toast.LENGTH_SHORT).show();
            requireActivity().onBackPressed();
            // Returning null here means onViewCreated is not called for a message of an
            // unsupported type.
            return null;
        }

        handleLinkedActions();

        // Display full screen on click.
        dataBinding.mediaVideoView.setExpendImgListener(v -> {
            showContentInFullscreen();
        });

        return dataBinding.getRoot();
    }

    private void handleLinkedActions() {
        final innerLinkRunnable myRun = new innerLinkRunnable();

        // One runnable serves both texts; it reads the tapped link from myRun when it runs. The
        // garage token opens the treatment screen, http links open the browser, and anything else
        // does nothing.
        myRun.setRun(() -> {
            final String innerLink = myRun.getLink();

            if ("open_garage_screen".equals(innerLink)) {
                // Go to Garage screen.
                navigate(R.id.action_global_orderTreatmentFragment);
            } else if (innerLink.startsWith("http") || innerLink.startsWith("https")) {
                // Open the browser
                IntentHelper.instance().openWeb(requireContext(), innerLink);
            }

        });

        InnerTextLinkMaker.parseText(viewModel.getTopText(), dataBinding.topText, myRun);
        InnerTextLinkMaker.parseText(viewModel.getBottomText(), dataBinding.bottomText, myRun);
    }

    @Override
    public void onResume() {
        super.onResume();
        Debug.log("juda_msg", "onResume");
        // The binding can be null when onCreateView returned early for an unsupported type.
        if (this.dataBinding != null) {
            this.dataBinding.setViewModel(viewModel);
        }
    }

    private void showDeleteMessageDialog() {
        ToyotaDialog.Builder builder = new ToyotaDialog.Builder(requireContext());
        builder.setTitle(R.string.delete_message_alert)
                .setPositiveButton(R.string.remove, (dialog, which) -> {
                    // The message is deleted before going back, so the list screen no longer shows
                    // it.
                    viewModel.deleteMessage();
                    requireActivity().onBackPressed();
                })
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    private void showContentInFullscreen() {
        if (viewModel.getMessage().getType() == Message.TYPE_TEXT)
            return;

        // Fullscreen needs a non-text message that also has media content; otherwise a tap on
        // expand is ignored.
        if (!viewModel.hasMediaContent())
            return;

        Context context = requireContext();
        Intent showInFullScreenIntent = new Intent(context, FullScreenMediaActivity.class);
        showInFullScreenIntent.putExtra("MEDIA_PATH", viewModel.getMessage().getFilePath());
        // The activity receives the file path and whether the media should be played as video
        // instead of shown as an image.
        showInFullScreenIntent.putExtra("MEDIA_VIDEO_TYPE", viewModel.getMessage().getType() == Message.TYPE_VIDEO);
        context.startActivity(showInFullScreenIntent);
    }
}
