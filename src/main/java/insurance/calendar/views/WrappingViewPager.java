/*
 * A ViewPager whose height fits its tallest child rather than filling its parent, and whose
 * swiping can be switched off. onMeasure sets the height, and the touchEnabled flag gates both
 * touch entry points.
 */
package insurance.calendar.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class WrappingViewPager extends ViewPager {

    /**
     * When false, both touch overrides return false, so the pager neither intercepts nor handles
     * gestures and events go on to its children.
     */
    boolean touchEnabled = true;

    public WrappingViewPager(Context context) {
        super(context);
    }

    public WrappingViewPager(Context context, AttributeSet attrs){
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // Each child is measured with an UNSPECIFIED height to find its natural size, and the
        // largest wins. With pages 120 and 200 px tall the pager gets exactly 200; with no
        // children it gets 0.
        int heightRez = 0;

        for(int i = 0; i < this.getChildCount(); ++i) {
            View child = this.getChildAt(i);

            child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));

            int h = child.getMeasuredHeight();
            if(h > heightRez){
                heightRez = h;
            }
        }

        heightMeasureSpec = MeasureSpec.makeMeasureSpec(heightRez, MeasureSpec.EXACTLY);

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (touchEnabled) {
            return super.onTouchEvent(event);
        }

        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (touchEnabled) {
            return super.onInterceptTouchEvent(event);
        }

        return false;
    }


    public void enableTouch(boolean touch){
        touchEnabled = touch;
    }
}
