/*
 * Reads the media extras into a FullscreenMediaViewModel, closes at once when the model rejects
 * them, and otherwise shows the media view full screen. The screen orientation is locked to match
 * the content. The model comes from ViewModelProviders, so it outlives a recreation of the
 * activity.
 */
package com.evlavo.toyotaapp2;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.evlavo.toyotaapp2.databinding.ActivityFullScreenMediaBinding;
import com.evlavo.toyotaapp2.viewmodels.FullscreenMediaViewModel;

/**
 * Shows a message's downloaded media full screen: extra MEDIA_PATH is the file, MEDIA_VIDEO_TYPE
 * is true for a video (which plays at once) and false for an image. Without a path it closes.
 */
public class FullScreenMediaActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FullscreenMediaViewModel viewModel = ViewModelProviders.of(this).get(FullscreenMediaViewModel.class);
        // getStringExtra gives null when MEDIA_PATH is absent. A false result finishes the
        // activity before any layout is set, and the return keeps the rest from running on a
        // finishing activity.
        if (!viewModel.initData(getIntent().getStringExtra("MEDIA_PATH"), getIntent().getBooleanExtra("MEDIA_VIDEO_TYPE", false))) {
            finish();
            return;
        }
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ActivityFullScreenMediaBinding dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_full_screen_media);

        // The type goes first, because setMediaPath measures the orientation by it.
        dataBinding.mediaView.setMediaVideoType(viewModel.isVideoMediaType());
        // Auto play is set along with the type before the path, so both are in place when
        // setMediaPath takes the media.
        dataBinding.mediaView.setMediaAutoPlay(true);
        dataBinding.mediaView.setMediaPath(viewModel.getMediaPath());
        // Read only after setMediaPath has set the content. True locks the screen to portrait and
        // false locks it to landscape, however the device is held.
        setRequestedOrientation(dataBinding.mediaView.isContentPortrait()
                ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        // The expand button leaves full screen.
        dataBinding.mediaView.setExpendImgListener(v -> finish());
    }
}
