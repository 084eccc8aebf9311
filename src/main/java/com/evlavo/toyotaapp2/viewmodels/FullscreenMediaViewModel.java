/*
 * Holds the path of one media item, and whether it is a video, for a fullscreen viewer; initData
 * sets both and the getters read them back.
 */
package com.evlavo.toyotaapp2.viewmodels;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

public class FullscreenMediaViewModel extends AndroidViewModel {
    private String mediaPath;
    private boolean isVideoMediaType;

    public FullscreenMediaViewModel(@NonNull Application application) {
        super(application);
    }

    public String getMediaPath() {
        return mediaPath;
    }

    public boolean isVideoMediaType() {
        return isVideoMediaType;
    }

    /**
     * A null path returns false and leaves any earlier path and flag in place. An empty string is
     * accepted as a path.
     */
    public boolean initData(String mediaPath, boolean isVideoMediaType) {
        if (mediaPath == null)
            return false;
        this.mediaPath = mediaPath;
        this.isVideoMediaType = isVideoMediaType;
        return true;
    }
}
