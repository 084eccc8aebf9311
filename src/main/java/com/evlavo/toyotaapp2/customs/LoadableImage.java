/*
 * A layout wrapping an image view and a busy indicator, filled through the data-binding attribute
 * carImage. The static adapter asks Glide to load the account's image URL into the binding's image
 * view. It hides the progress indicator when the request either succeeds or fails. The
 * constructors only inflate the layout and read no attributes.
 */
package com.evlavo.toyotaapp2.customs;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.BindingAdapter;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.evlavo.toyotaapp2.R;
import com.evlavo.toyotaapp2.databinding.CustomLoadableImageBinding;
import com.evlavo.toyotaapp2.models.AccountModel;

public class LoadableImage extends ConstraintLayout {
    CustomLoadableImageBinding dataBinding;

    public LoadableImage(Context context) {
        super(context);
        init(context);
    }

    public LoadableImage(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LoadableImage(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        dataBinding = DataBindingUtil.inflate(layoutInflater, R.layout.custom_loadable_image, this, true);
    }

    /**
     * Data binding calls this for carImage. A null account returns at once, leaving the image and
     * the progress indicator as they were.
     */
    @BindingAdapter("carImage")
    public static void loadImage(LoadableImage view, AccountModel account) {
        if (account == null) return;
        // DiskCacheStrategy.RESOURCE keeps the decoded, transformed result on disk rather than the
        // source data.
        Glide.with(view.getContext())
                .load(account.getImgUrl())
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        view.dataBinding.prgBusy.setVisibility(GONE);
                        // Returning false lets Glide continue with its default failure handling on
                        // the target.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        view.dataBinding.prgBusy.setVisibility(GONE);
                        // Returning false lets Glide place the drawable into imgToLoad as usual.
                        return false;
                    }
                })
                .into(view.dataBinding.imgToLoad);
    }


}
