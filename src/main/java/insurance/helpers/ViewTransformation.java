/*
 * Animates a view's height to expand or collapse it, with an optional AnimationFinnish callback
 * when it ends. expand grows the view from 1px to a target height and then switches to
 * WRAP_CONTENT. collapse shrinks it from its measured height and then sets it to GONE. Durations
 * are the height in dp, so the speed is 1dp per ms, capped at 800 ms for expand and 400 ms for
 * collapse. defaultSize is static, so a dpSize passed to an overload persists for later calls.
 */
package insurance.helpers;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import insurance.utils.NumberUtils;

public class ViewTransformation {

    /**
     * Fallback target height in dp, used when the view's current height is 50px or less; it is 100
     * until an overload changes it.
     */
    private static  int defaultSize=100;

    public interface AnimationFinnish{
        public void done();
    }

    public static void expandWithDefaultSize(final View v){
        expand(v,null);
    }
    public static void expandWithDefaultSize(int dpSize,final View v){
        defaultSize = dpSize;
        expand(v,null);
    }
    public static void expandWithDefaultSize(int dpSize,final View v, final AnimationFinnish animationFinnish){
        defaultSize = dpSize;
        expand(v,animationFinnish);
    }


    public static void expand(final View v, final AnimationFinnish animationFinnish) {
        v.measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        final int targetHeight ;
        // Checks the laid-out height, not the measured one. Example: a view at height 0 with
        // defaultSize 100 at density 2 targets 200px.
        if(v.getHeight()>50)
            targetHeight = v.getMeasuredHeight();
        else
            targetHeight = NumberUtils.dpToPx(v.getContext(),defaultSize);

        v.setVisibility(View.VISIBLE);
        v.getLayoutParams().height = 1;
        Animation a = new Animation()
        {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // On the final frame, WRAP_CONTENT replaces the computed target so the view
                // settles at its content size.
                if (interpolatedTime == 1){
                    v.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    if(animationFinnish!=null)
                        animationFinnish.done();
                }
                else
                    v.getLayoutParams().height = (int)(targetHeight * interpolatedTime);
                v.requestLayout();
            }


            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        // Example: 200px at density 2 gives 100 ms, while 2400px at density 2 gives 1200, which
        // the cap reduces to 800.
        int durationMs = (int)(targetHeight / v.getContext().getResources().getDisplayMetrics().density);

        // Expand speed of 1dp/ms
        a.setDuration(durationMs<800?durationMs:800);
        v.startAnimation(a);
    }

    public static void collapse(final View v) {
        collapse(v,null);
    }
    public static void collapse(final View v, final AnimationFinnish animationFinnish) {
        // Uses the height from the last measure pass as the starting point.
        final int initialHeight = v.getMeasuredHeight();

        Animation a = new Animation()
        {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                if(interpolatedTime == 1)
                {
                    // The last partial height stays in the layout params, and the next expand
                    // overwrites it.
                    v.setVisibility(View.GONE);
                    if(animationFinnish!=null)
                        animationFinnish.done();
                }
                else
                {
                    v.getLayoutParams().height = initialHeight - (int)(initialHeight * interpolatedTime);
                    v.requestLayout();
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        // Example: 900px at density 3 gives 300 ms, while 1500px at density 3 gives 500, which the
        // cap reduces to 400.
        int durationMs = (int)(initialHeight / v.getContext().getResources().getDisplayMetrics().density);
        // Collapse speed of 1dp/ms
        a.setDuration(durationMs<400?durationMs:400);
        v.startAnimation(a);
    }

}
