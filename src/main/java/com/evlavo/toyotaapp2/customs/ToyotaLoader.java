/*
 * Provides a loading animation that every constructor sets to a bundled Lottie asset repeating
 * without end and starts at once; visibility changes play it when shown and pause it otherwise, so
 * a hidden loader does not keep animating.
 */
package com.evlavo.toyotaapp2.customs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;

public class ToyotaLoader extends LottieAnimationView {
	public ToyotaLoader(@NonNull Context context) {
		super(context);
		init();
	}

	public ToyotaLoader(@NonNull Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public ToyotaLoader(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}

	private void init() {
		setAnimation("lottie_toyota_loader.json");
		setRepeatCount(LottieDrawable.INFINITE);
		playAnimation();
	}

	/**
	 * Pausing keeps the current frame, so showing the view again resumes from there instead of
	 * restarting.
	 */
	@Override
	public void setVisibility(int visibility) {
		if(visibility == View.VISIBLE){
			playAnimation();
		}else
			pauseAnimation();
		super.setVisibility(visibility);
	}
}
