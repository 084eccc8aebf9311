/*
 * Takes the text size from the layout at construction as the upper limit. On each measure it
 * lowers the size one pixel at a time until the single line fits the offered width or half the
 * limit is reached. The normal TextView measure then runs with the chosen size.
 */
package insurance.views;

import android.content.Context;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A one-line TextView that shrinks its text, down to half the size set in the layout, until the
 * text fits its width.
 */
public class AutoResizeTextView extends AppCompatTextView {

    private final float mMaxTextSize;

    public AutoResizeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Read before any resizing, so this is the size set by the layout or style, in pixels.
        mMaxTextSize = getTextSize();
        setMaxLines(1);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // A new title is measured again even when the view keeps its size.
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int available = MeasureSpec.getSize(widthMeasureSpec) - getCompoundPaddingLeft() - getCompoundPaddingRight();
        // With no width limit, or no room left after padding, there is nothing to fit against, and
        // the current size is kept.
        if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED && available > 0) {
            String text = getText().toString();
            TextPaint paint = new TextPaint(getPaint());
            float size = mMaxTextSize;
            paint.setTextSize(size);
            // Example: a limit of 40 px gives a floor of 20 px. Text 300 px wide at 40 px, with
            // 250 px of room, shrinks step by step until it fits. The size never drops below 20
            // px, and the text may still overflow at that size.
            while (size > mMaxTextSize / 2 && paint.measureText(text) > available) {
                size -= 1;
                paint.setTextSize(size);
            }
            // The size is set only when it changes, because setTextSize requests a new layout and
            // would otherwise start another measure pass each time.
            if (size != getTextSize())
                setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
