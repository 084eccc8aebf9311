/*
 * Holds one indicator light entry read from JSON by Gson and passed between Android components as
 * a Parcelable. Getters turn null fields into empty strings. The image file name doubles as the
 * numeric id that compareTo uses. The color picks the highlight text and whether action buttons
 * show. initBitmap starts one Glide download at a time and hands the result to the caller's
 * target.
 */
package com.evlavo.toyotaapp2.models;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.annotations.SerializedName;
import com.evlavo.toyotaapp2.R;
import com.evlavo.toyotaapp2.ToyotaApp;

public class IndicatorLightModel implements Comparable<IndicatorLightModel>, Parcelable {

    @SerializedName("Color")
    private String color;

    @SerializedName("Description")
    private String description;

    @SerializedName("Title")
    private String title;

    @SerializedName("ImageUrl")
    private String imageUrl;

    private boolean isDownloadingImage;

    private Bitmap bitmap;

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public String getColor() {
        return color == null ? "" : color;
    }

    public String getDescription() {
        return description == null ? "" : parseDesc();
    }

    /**
     * The regex matches a literal backslash followed by n, so each such two-character escape
     * becomes a real line break.
     */
    private String parseDesc() {
        return description.replaceAll("\\\\n","\n");
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    private String getImageUrl() {
        return imageUrl == null ? "" : imageUrl;
    }

    /**
     * Takes the text between the last '/' and the last '.' of the image URL, so ".../12.png" gives
     * "12". A URL with no '.' after its last '/', including the empty string, makes substring
     * throw StringIndexOutOfBoundsException.
     */
    public String getId() {
        return getImageUrl().substring(getImageUrl().lastIndexOf("/") + 1, getImageUrl().lastIndexOf("."));
    }

    public boolean shouldShowActiveButtons() {
        return color != null && !color.equals("ירוק");
    }

    /**
     * The two literal color values map to the orange and red texts; anything else, including the
     * empty string returned for a null color, falls to green.
     */
    @StringRes
    public int getHighLightIdByColor(){
        switch (getColor()){
            case "כתום":
                return R.string.orange_light_text;
            case "אדום":
                return R.string.red_light_text;
            default:
                return R.string.green_light_text;
        }
    }

    /**
     * Skips the request while one is running or once a bitmap is set. The bitmap field is filled
     * only through setBitmap, never here.
     */
    public void initBitmap(CustomTarget<Bitmap> customTarget) {
        if (!isDownloadingImage && bitmap == null) {
            isDownloadingImage = true;
            Glide.with(ToyotaApp.self())
                    .asBitmap()
                    .load(imageUrl)
                    .fitCenter()
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            customTarget.onResourceReady(resource, transition);
                            isDownloadingImage = false;
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }
                    });
        }
    }

    /**
     * Sorts ascending by numeric id: ids "3" and "12" give 3 - 12 = -9, so "3" comes first. A
     * non-numeric id prints the exception and yields 0, so the pair counts as equal.
     */
    @Override
    public int compareTo(@NonNull IndicatorLightModel indicatorLightModel) {
        int thisId;
        try {
            thisId = Integer.parseInt(getId());
            int thatId = Integer.parseInt(indicatorLightModel.getId());
            return thisId - thatId;
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        return 0;
    }

    // --- private + parcelable section ---
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(color);
        dest.writeString(description);
        dest.writeString(title);
        dest.writeString(imageUrl);
        dest.writeByte(isDownloadingImage ? (byte) 1 : (byte) 0);
    }

    // we don't want to copy the bitmap as well
    private IndicatorLightModel(Parcel in) {
        // Reads fields in exactly the order writeToParcel wrote them; any change to one side must
        // be mirrored in the other.
        color = in.readString();
        description = in.readString();
        title = in.readString();
        imageUrl = in.readString();
        isDownloadingImage = in.readByte() != 0;
    }

    public static final Creator<IndicatorLightModel> CREATOR = new Creator<IndicatorLightModel>() {
        @Override
        public IndicatorLightModel createFromParcel(Parcel in) {
            return new IndicatorLightModel(in);
        }

        @Override
        public IndicatorLightModel[] newArray(int size) {
            return new IndicatorLightModel[size];
        }
    };
}
