/*
 * A media tile that shows a still image or a video from one path, with a play/pause button over
 * it. Setting the path or the video flag runs readyContent. That method loads the path through
 * Glide into the image view, which also serves as the poster for video. For video, it hands the
 * path to the VideoView and wires the click, completion, prepared and play-button listeners in
 * handleVideo. While video plays, the play button hides two seconds after a tap, through a Handler
 * and hidePlayBtnCallback. checkContentOrientation reads the width and height metadata of the path
 * to report whether the content is portrait.
 */
package com.evlavo.toyotaapp2.customs;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.VideoView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.evlavo.toyotaapp2.R;
import com.evlavo.toyotaapp2.databinding.MediaVideoLayoutBinding;

public class MediaVideoView extends ConstraintLayout {

    private boolean isVideoType;
    private boolean isAutoPlay;
    private String mediaPath;
    private MediaVideoLayoutBinding dataBinding;
    private MediaPlayer.OnCompletionListener onCompletionListener;
    /**
     * When false, taps and completion no longer bring the play button back. It changes only
     * through showController.
     */
    private boolean needToShowController = true;
    @DrawableRes
    private final int playDrawable = android.R.drawable.ic_media_play;
    @DrawableRes
    private final int pauseDrawable = android.R.drawable.ic_media_pause;
    private Handler handler;
    private boolean isContentPortrait;

    /**
     * Checks isPlaying when it runs, so the button stays visible if playback paused or ended
     * during the delay.
     */
    private Runnable hidePlayBtnCallback = () -> {
        if (dataBinding.videoView.isPlaying()){
            dataBinding.playBtn.setVisibility(GONE);
        }
    };

    public MediaVideoView(Context context) {
        super(context);
        init(context, null);
    }

    public MediaVideoView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public MediaVideoView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        dataBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.media_video_layout, this, true);
        obtainAttrs(context, attrs);
    }

    private void obtainAttrs(Context context, AttributeSet attrs) {
        if (attrs == null){
            return;
        }

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MediaVideoView);
        // The path is set while isVideoType is still false, so this first readyContent only loads
        // the image. For example, with a path and mediaVideoType true, the next line runs
        // readyContent again, which sets the video path, reloads the image, shows the VideoView
        // and calls handleVideo.
        setMediaPath(typedArray.getString(R.styleable.MediaVideoView_mediaPath));
        setMediaVideoType(typedArray.getBoolean(R.styleable.MediaVideoView_mediaVideoType, false));
        // Autoplay is read last. It is consulted only when the prepared callback fires, not here.
        setMediaAutoPlay(typedArray.getBoolean(R.styleable.MediaVideoView_mediaAutoPlay, false));
        typedArray.recycle();
    }

    //<editor-fold desc="Video players region">
    private void handleVideo() {
        // The Handler is bound to the current thread's Looper and is created anew on each call.
        // The listeners set below replace any that an earlier call set.
        handler = new Handler();
        this.setOnClickListener( v -> {
            if (!needToShowController)
                return;

            dataBinding.playBtn.setVisibility(VISIBLE);
            // Removing the pending hide before re-posting it restarts the 2000 ms timer from the
            // latest tap, so an older tap cannot hide the button early.
            handler.removeCallbacks(hidePlayBtnCallback);
            handler.postDelayed(hidePlayBtnCallback, 2000);
        });

        dataBinding.videoView.setOnCompletionListener(mediaPlayer -> {
            if (!needToShowController)
                return;

            handler.removeCallbacks(hidePlayBtnCallback);
            // Completion restores the play icon so the next tap starts playback again. The
            // external listener runs last, and only while the controller is shown.
            dataBinding.playBtn.setImageResource(android.R.drawable.ic_media_play);
            dataBinding.playBtn.setVisibility(VISIBLE);
            dataBinding.expandImageBtn.setVisibility(VISIBLE);
            if (onCompletionListener != null) onCompletionListener.onCompletion(mediaPlayer);
        });

        dataBinding.playBtn.setOnClickListener(v -> {
            if (dataBinding.videoView.isPlaying()) {
                dataBinding.playBtn.setImageResource(playDrawable);
                dataBinding.videoView.pause();
                dataBinding.expandImageBtn.setVisibility(VISIBLE);
            }
            else {
                dataBinding.playBtn.setImageResource(pauseDrawable);
                PlayVideo();
                // performClick runs this view's own click listener, which shows the button and
                // schedules its hide two seconds later.
                performClick();
            }
        });

        // Once prepared, playback either starts at once or waits behind a visible play button.
        dataBinding.videoView.setOnPreparedListener(mp -> {
            if (isAutoPlay)
                PlayVideo();
            else{
                dataBinding.playBtn.setVisibility(VISIBLE);
                dataBinding.playBtn.setImageResource(playDrawable);
            }
        });

    }

    /**
     * Does nothing when the path is null or empty. The info listener is installed just before
     * start, so the poster and expand button stay until the first video frame is rendered.
     */
    public void PlayVideo(){
        if (mediaPath == null || mediaPath.isEmpty())
            return;

        dataBinding.videoView.setOnInfoListener((mp, what, extra) -> {
            if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                dataBinding.imageView.setVisibility(GONE);
                dataBinding.expandImageBtn.setVisibility(GONE);
            }
            return false;
        });

        dataBinding.videoView.start();
    }
    //</editor-fold>

    //<editor-fold desc="Image handlers region">
    private void handleImage() {
        // readyContent returns early on a null path, so from there only an empty path reaches this
        // branch.
        if (mediaPath == null || mediaPath.isEmpty()) {
            dataBinding.imageView.setVisibility(GONE);
            return;
        }
        dataBinding.imageView.setVisibility(VISIBLE);
        Glide.with(this)
                .load(mediaPath)
                .fitCenter()
                .placeholder(android.R.drawable.ic_menu_report_image)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // A failed load hides the image view. The placeholder was shown only while
                        // loading.
                        dataBinding.imageView.setVisibility(GONE);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }
                })
                .into(dataBinding.imageView);
    }
    //</editor-fold>

    private void checkContentOrientation(String value){
        // A null or empty path counts as landscape.
        if (value == null || value.isEmpty()){
            isContentPortrait = false;
            return;
        }
        int typeWidth = isVideoType? MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH : MediaMetadataRetriever.METADATA_KEY_IMAGE_WIDTH;
        int typeHeight = isVideoType? MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT : MediaMetadataRetriever.METADATA_KEY_IMAGE_HEIGHT;
        try {
            MediaMetadataRetriever media = new MediaMetadataRetriever();
            media.setDataSource(value);

            // A missing metadata entry makes Integer.valueOf throw NumberFormatException, a
            // RuntimeException, so it lands in the catch and counts as portrait.
            Integer videoWidth = Integer.valueOf(media.extractMetadata(typeWidth));
            Integer videoHeight = Integer.valueOf(media.extractMetadata(typeHeight));
            media.release();
            // For example, 1080x1920 gives true and 1920x1080 gives false. Equal sides count as
            // landscape.
            isContentPortrait = videoWidth < videoHeight;
        } catch (RuntimeException | java.io.IOException ex) {
            isContentPortrait = true;
        }
    }

    //<editor-fold desc="Bindings & listeners region">
    public VideoView getVideo(){
        return  dataBinding.videoView;
    }

    public void setOnCompletionListener(MediaPlayer.OnCompletionListener onCompletionListener) {
        this.onCompletionListener = onCompletionListener;
    }


    /**
     * Returns early when nothing changes. Otherwise it shows or hides the button immediately.
     */
    public void showController(boolean show){
        if (needToShowController == show)
            return;

        needToShowController = show;
        dataBinding.playBtn.setVisibility(needToShowController? VISIBLE : GONE);
    }

    /**
     * Forces the button visible, then simulates a tap, which toggles play or pause through the
     * button's listener.
     */
    public void togglePlayBtn(){
        dataBinding.playBtn.setVisibility(VISIBLE);
        dataBinding.playBtn.performClick();
    }

    public void setMediaPath(@Nullable String value) {
        // The probe runs before the field is set and uses the isVideoType in force at that moment.
        // When the path is set before the flag, as in obtainAttrs, the image width and height keys
        // are used.
        checkContentOrientation(value);
        this.mediaPath = value;
        readyContent();
    }

    public void setMediaVideoType(boolean isVideoType) {
        this.isVideoType = isVideoType;
        readyContent();
    }

    /**
     * The VideoView gets the path only when both the flag and the path are set. The binding gets
     * the flag in every case, and nothing more happens while the path is null.
     */
    private void readyContent(){
        if (isVideoType && mediaPath != null)
            dataBinding.videoView.setVideoPath(mediaPath);
        dataBinding.setIsVideoType(isVideoType);
        if (mediaPath == null) return;

        handleImage();

        if (isVideoType) {
            dataBinding.videoView.setVisibility(VISIBLE);
            handleVideo();
        }
        else
            dataBinding.videoView.setVisibility(GONE);
    }

    /**
     * Takes effect at the next prepared callback and starts no playback by itself.
     */
    public void setMediaAutoPlay(boolean isAutoPlay) {
        this.isAutoPlay = isAutoPlay;
    }

    public boolean isContentPortrait() {
        return isContentPortrait;
    }

    public void setExpendImgListener(View.OnClickListener expendImgListener){
        dataBinding.expandImageBtn.setOnClickListener(expendImgListener);
    }
    //</editor-fold>
}
