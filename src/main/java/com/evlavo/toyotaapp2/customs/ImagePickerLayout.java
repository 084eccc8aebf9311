/*
 * Image slot view: tapping the image starts a photo capture through PhotoCaptureHelper. A returned
 * path and URI are stored, the image is loaded with Glide, and the result listener is told. The
 * edit button opens a dialog that either repeats the image tap or clears the image, path and edit
 * button before notifying the listener. Taps do nothing until setPickerHelper supplies a helper.
 * The XML attributes and the data-binding adapters can set the description, the edit button, the
 * image and replacement click listeners.
 */
package com.evlavo.toyotaapp2.customs;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.BindingAdapter;
import androidx.databinding.BindingMethod;
import androidx.databinding.BindingMethods;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.evlavo.toyotaapp2.R;
import com.evlavo.toyotaapp2.databinding.ImagePickerLayoutBinding;
import com.evlavo.toyotaapp2.utils.Debug;
import com.evlavo.toyotaapp2.utils.PhotoCaptureHelper;

/**
 * Lets layouts bind the PickerHasEditBtn attribute straight to setHasEditBtn.
 */
@BindingMethods({
        @BindingMethod(type = ImagePickerLayout.class,
                attribute = "PickerHasEditBtn",
                method = "setHasEditBtn")
})
public class ImagePickerLayout extends ConstraintLayout {

    private ImagePickerLayoutBinding dataBinding;
    private PhotoCaptureHelper pickerHelper;

    // This constructor reads no XML attributes, so the edit button stays hidden and the
    // description keeps the layout's text.
    public ImagePickerLayout(Context context) {
        super(context);
        init(context);
    }

    public ImagePickerLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ImagePickerLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context) {
        dataBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.image_picker_layout, this, true);
        dataBinding.setHasEditBtn(false);
        // Taps are ignored until setPickerHelper has supplied a helper.
        View.OnClickListener listener = v -> {
            if (pickerHelper == null) return;
            pickImageFromGallery();
        };
        dataBinding.ImageView.setOnClickListener(listener);
        dataBinding.editButton.setOnClickListener(view -> {
            new ToyotaDialog.Builder(view.getContext())
                    .setTitle(R.string.edit_image)
                    .setPositiveButton(R.string.edit, (dialog, which) -> dataBinding.ImageView.callOnClick())
                    .setNegativeButton(R.string.remove, (dialog, which) -> {
                        // The cast picks the Bitmap overload, since null would fit the Uri, Bitmap
                        // and String overloads alike; the null Bitmap shows the placeholder
                        // drawable.
                        setImage((Bitmap) null);
                        setHasEditBtn(false);
                        imgPath = null;
                        if (pickerResultListener != null)
                            pickerResultListener.onPickerResult(this);
                    }).show();
        });
    }

    // Last picked or set path; null after removal. setImage(Uri) does not change it,
    // setImage(String) does.
    private String imgPath;

    private void pickImageFromGallery() {
        // The callback's imgPath parameter shadows the field, hence this.imgPath for the store.
        pickerHelper.capture((imgPath, resultUri) -> {
            // A result missing either value is ignored entirely. An empty path is stored and
            // reported to the listener but leaves the current image in place.
            if (resultUri != null && imgPath != null) {
                Debug.log("abcde - " + imgPath);
                this.imgPath = imgPath;
                if (!imgPath.isEmpty())
                    setImage(resultUri);
                if (pickerResultListener != null)
                    pickerResultListener.onPickerResult(this);
            }
        });
    }

    private void init(Context context, AttributeSet attrs) {
        // Runs the plain init first, which hides the edit button, so the XML value read below can
        // override that default (false when absent).
        init(context);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ImagePickerLayout);
        String wrapperDesc = typedArray.getString(R.styleable.ImagePickerLayout_wrapperDesc);
        boolean hasEditBtn = typedArray.getBoolean(R.styleable.ImagePickerLayout_hasEditBtn, false);
        setWrapperDesc(wrapperDesc);
        setHasEditBtn(hasEditBtn);
        // The TypedArray is recycled only after both values are read and applied.
        typedArray.recycle();
    }

    public void setHasEditBtn(boolean hasEditBtn) {
        dataBinding.setHasEditBtn(hasEditBtn);
    }

    // Null shows the placeholder drawable. Otherwise Glide loads a center-cropped image, shows a
    // 30% size thumbnail first, and keeps the placeholder until loading finishes.
    public void setImage(Uri uri) {
        if (uri == null) {
            dataBinding.ImageView.setImageResource(R.drawable.ic_load_img);
        } else
            Glide.with(this)
                    .load(uri)
                    .centerCrop()
                    .thumbnail(.3f)
                    .placeholder(R.drawable.ic_load_img)
                    .into(dataBinding.ImageView);
    }

    private void setImage(Bitmap bitmap) {
        if (bitmap == null) {
            dataBinding.ImageView.setImageResource(R.drawable.ic_load_img);
        } else
            Glide.with(this)
                    .load(bitmap)
                    .centerCrop()
                    .thumbnail(.3f)
                    .placeholder(R.drawable.ic_load_img)
                    .into(dataBinding.ImageView);
    }

    public void setImage(String path) {
        this.imgPath = path;
        if (imgPath == null) {
            dataBinding.ImageView.setImageResource(R.drawable.ic_load_img);
        } else
            Glide.with(this)
                    .load(imgPath)
                    .centerCrop()
                    .thumbnail(.3f)
                    .placeholder(R.drawable.ic_load_img)
                    .into(dataBinding.ImageView);
    }

    // A null description leaves whatever text the layout already shows.
    public void setWrapperDesc(@Nullable String wrapperDesc) {
        if (wrapperDesc != null) {
            dataBinding.TextView.setText(wrapperDesc);
        }
    }

    // Binding adapters share the app:bitmap attribute; the data-binding compiler picks one by the
    // bound value's type, Bitmap or String.
    @BindingAdapter(value = {"app:bitmap"})
    public static void setImage(ImagePickerLayout imagePickerLayout, Bitmap bitmap) {
        imagePickerLayout.setImage(bitmap);
    }

    @BindingAdapter(value = {"app:bitmap"})
    public static void setImage(ImagePickerLayout imagePickerLayout, String path) {
        imagePickerLayout.setImage(path);
    }

    // Replaces the capture listener set in init, so a bound image click no longer starts a
    // capture.
    @BindingAdapter(value = {"app:imageOnClick"})
    public static void setImageClicklistener(ImagePickerLayout imagePickerLayout, View.OnClickListener listener) {
        imagePickerLayout.dataBinding.ImageView.setOnClickListener(listener);
    }

    @BindingAdapter(value = {"app:editOnClick"})
    public static void setEditBtnClicklistener(ImagePickerLayout imagePickerLayout, View.OnClickListener listener) {
        // Replaces the edit dialog listener set in init.
        imagePickerLayout.dataBinding.editButton.setOnClickListener(listener);
    }

    private OnPickerResultListener pickerResultListener;

    // Must be called before image taps do anything; the listener may be null, in which case
    // results are stored but nobody is told.
    public void setPickerHelper(PhotoCaptureHelper pickerHelper, OnPickerResultListener resultListener) {
        this.pickerHelper = pickerHelper;
        this.pickerResultListener = resultListener;
    }

    public String getImagePath() {
        return this.imgPath;
    }

    public interface OnPickerResultListener {
        void onPickerResult(ImagePickerLayout imagePickerLayout);
    }
}
