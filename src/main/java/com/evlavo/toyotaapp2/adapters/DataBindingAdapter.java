/*
 * Static binding adapters that let layout XML set custom attributes: visibility switches, images,
 * text resources, scrolling, elevation, selection state, and setters on the app's custom input and
 * picker views. Data binding calls each method when the bound expression for its attribute
 * changes.
 */
package com.evlavo.toyotaapp2.adapters;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.core.view.ViewCompat;
import androidx.databinding.BindingAdapter;

import com.bumptech.glide.Glide;
import com.evlavo.toyotaapp2.customs.ImagePickerLayout;
import com.evlavo.toyotaapp2.customs.PhoneEditText;
import com.evlavo.toyotaapp2.customs.ToyotaInputField;

public class DataBindingAdapter {

    @BindingAdapter("visibleGone")
    public static void visibleGone(View view, boolean show) {
        // visibleGone and visible behave the same: false hides the view with GONE, freeing its
        // space, while visibleInvisible uses INVISIBLE and keeps the space.
        view.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @BindingAdapter("phoneSuffixBackground")
    public static void setImage(PhoneEditText view, Drawable bitmap) {
        view.setSuffixBackground(bitmap);
    }

    @BindingAdapter(value = {"validationInterface"})
    public static void setValidationInterface(ToyotaInputField etInput, ToyotaInputField.ValidationInterface validationInterface) {
        etInput.setValidationInterface(validationInterface);
    }
    @BindingAdapter("visible")
    public static void setVisible(View view, boolean show) {
        view.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @BindingAdapter("visibleInvisible")
    public static void setVisibleInvisible(View view, boolean show) {
        view.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    }

    @BindingAdapter("fitCenterBitmap")
    public static void setFitCenterBitmap(ImageView view, Bitmap bitmap) {
        // Glide loads the bitmap into the view, scaled to fit inside it while keeping its aspect
        // ratio.
        Glide.with(view).load(bitmap).fitCenter().into(view);
    }

    @BindingAdapter("textRes")
    public static void setTextRes(TextView textView, @StringRes int stringRes) {
        textView.setText(stringRes);
    }

    @BindingAdapter("scrollable")
    public static void setScrollable(TextView textView, boolean scrollable) {
        // A false value sets a null movement method, turning scrolling back off.
        textView.setMovementMethod(scrollable ? new ScrollingMovementMethod() : null);
    }

    @BindingAdapter("elevation")
    public static void setElevation(View view, float elevation) {
        // ViewCompat applies the elevation on platform versions that support it and does nothing
        // on older ones.
        ViewCompat.setElevation(view, elevation);
    }

    @BindingAdapter("selected")
    public static void setSelected(View view, boolean selected) {
        view.setSelected(selected);
    }

    @BindingAdapter("stringRes")
    public static void setStringRes(ImagePickerLayout view, @StringRes int stringRes) {
        // Zero is not a valid resource id, so an unset value leaves the wrapper description
        // unchanged.
        if (stringRes == 0) return;
        view.setWrapperDesc(view.getContext().getString(stringRes));
    }
}
