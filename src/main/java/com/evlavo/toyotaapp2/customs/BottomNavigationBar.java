/*
 * Drives a five-item bottom bar whose background is a Lottie animation for each item, swapped
 * between two stacked views in turn. A tap goes through itemClickByPosition, which animates item 4
 * (or a move away from item 4) itself and always reports the position to the NavClickListener.
 * Other moves to items 0–3 come from moveByDestination, which maps a destination id to a position
 * and logs analytics. moveTo plays the visible view in reverse, then shows the other view and
 * plays the new background on it. flip records which view is current, and animInProgress drops
 * taps until the swap ends.
 */
package com.evlavo.toyotaapp2.customs;

import android.animation.Animator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.airbnb.lottie.LottieAnimationView;
import com.evlavo.toyotaapp2.R;
import com.evlavo.toyotaapp2.ToyotaApp;
import com.evlavo.toyotaapp2.databinding.BottomNavigationBarLayoutBinding;
import com.evlavo.toyotaapp2.utils.AnalyticsManager;

public class BottomNavigationBar extends ConstraintLayout {
    /**
     * Toggled on each move. False means anim1 is the visible background view and anim2 is the
     * spare that receives the next animation.
     */
    boolean flip;
    private final int[] bgAnimations = {
            R.raw.navbar_1_full,
            R.raw.navbar_2_full,
            R.raw.navbar_3_full,
            R.raw.navbar_4_full,
            R.raw.navbar_5_full
    };
    private NavClickListener clickListener;
    private BottomNavigationBarLayoutBinding dataBinding;
    /**
     * Position the bar last animated to. moveTo compares against it to skip a repeat, and item 4
     * is treated specially for taps and unknown destinations.
     */
    private int lastPosition = 0;
    /**
     * Destination id from the last mapped moveByDestination call. It prevents logging the same
     * screen open twice and is replayed by moveToLast.
     */
    private int lastDestId;
    /**
     * Set when a swap starts and cleared by the listener when the swap ends or is cancelled; while
     * it is true, taps are ignored.
     */
    private boolean animInProgress;


    public BottomNavigationBar(Context context) {
        super(context);
        init(context);
    }

    public BottomNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BottomNavigationBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        dataBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.bottom_navigation_bar_layout, this, true);
    }

    /**
     * Plays the first background on anim1 directly, without changing flip, lastPosition or the
     * visibility of either view.
     */
    public void returnToMainFragment() {
        dataBinding.anim1.setAnimation(R.raw.navbar_1_full);
        dataBinding.anim1.playAnimation();
    }

    private void moveTo(int position) {

        // When the position is unchanged there is nothing to animate, and animInProgress stays
        // false so taps keep working.
        if (position == lastPosition)
            return;

        animInProgress = true;
        lastPosition = position;


        // anim1 plays the current background in reverse, anim2 then plays the new one
        final LottieAnimationView anim1;
        final LottieAnimationView anim2 = flip ? dataBinding.anim1 : dataBinding.anim2;


        anim1 = flip ? dataBinding.anim2 : dataBinding.anim1;
        flip = !flip;


        // A speed of -1 makes Lottie play the current background backwards, undoing it before the
        // new one plays forward.
        anim1.setSpeed(-1);
        anim2.setAnimation(bgAnimations[position]);
        anim2.setSpeed(1);
        anim1.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                anim2.setVisibility(VISIBLE);
                anim1.setVisibility(INVISIBLE);
                anim2.playAnimation();
                // The listener removes itself so that a later move does not rerun this swap when
                // this view is reused as the reversing one.
                anim1.removeAnimatorListener(this);
                animInProgress = false;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                // A cancelled reverse still swaps the views and clears animInProgress; otherwise
                // taps would stay blocked.
                onAnimationEnd(animation);
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        anim1.playAnimation();


    }

    /**
     * Passing null stores no listener and leaves any earlier button handlers in place; those
     * handlers then return early because clickListener is null.
     */
    public void setNavListener(@Nullable NavClickListener listener) {
        clickListener = listener;
        if (clickListener == null)
            return;

        dataBinding.btn1.setOnClickListener(view -> itemClickByPosition(0));
        dataBinding.btn2.setOnClickListener(view -> itemClickByPosition(1));
        dataBinding.btn3.setOnClickListener(view -> itemClickByPosition(2));
        dataBinding.btn4.setOnClickListener(view -> itemClickByPosition(3));
        dataBinding.btn5.setOnClickListener(view -> itemClickByPosition(4));

    }

    private void itemClickByPosition(int position) {
        if (animInProgress || clickListener == null) {
            return;
        }
        // Item 4 animates from here. Items 0–3 animate here only when leaving item 4; otherwise
        // only the listener is told, and the bar waits for moveByDestination.
        if (position == 4) {
            moveTo(4);
        } else if ((lastPosition == 4)) {
            moveTo(position);
        }
        clickListener.onItemClick(position);
    }

    /**
     * set animation for each navigation item
     *
     * @param destinationId which tab is selected at the moment
     */
    public void moveByDestination(@IdRes int destinationId) {
        int position = 0;
        // Maps destinations to positions 0–3. For example, myToyotaFragment gives position 3; a
        // repeat call with the same id logs nothing new, and moveTo returns early.
        switch (destinationId) {
            case R.id.mainFragment2:
                AnalyticsManager.getInstance().logWindowClose();
                position = 0;
                break;
            case R.id.myToyotaFragment:
                // analytics
                if (lastDestId != R.id.myToyotaFragment) {
                    AnalyticsManager.getInstance().logWindowOpen("", ToyotaApp.getAppString(R.string.my_toyota_screen_name), true);
                }
                position = 3;
                break;
            case R.id.orderTreatmentFragment:
                AnalyticsManager.getInstance().logWindowClose();
                position = 1;
                break;
            case R.id.myAgencyFragment:
                AnalyticsManager.getInstance().logWindowClose();
                position = 2;
                break;
            default:
                // Unknown destinations never move the bar. When the bar sits on item 4, the stored
                // id is also cleared, so a later moveToLast maps nothing.
                if (lastPosition == 4) {
                    lastDestId = 0;
                    return;
                } else {
                    return;
                }
        }
        lastDestId = destinationId;
        moveTo(position);

    }

    /**
     * Replays the last mapped destination. Because moveTo skips an unchanged position, this only
     * animates after the bar has moved elsewhere, such as to item 4.
     */
    public void moveToLast() {
        moveByDestination(lastDestId);
    }


    public interface NavClickListener {
        void onItemClick(int position);
    }
}
