/*
 * Draws a horizontal bar with a red-yellow-green gradient and a white round knob with a grey
 * centre, placed at pointerOffset's share of maxOffset along the bar. The setters store a value
 * and call invalidate, so the next onDraw uses it. flipView swaps the gradient's end colours and
 * also mirrors the knob's position.
 */
package insurance.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.toyota.mobile.R;

/**
 * A score scale running from red to green with a round pointer at pointerOffset / maxOffset.
 */
public class CustomSlider extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mPointerOffset = 0;
    private int mMaxOffset = 100;
    private boolean mFlipped = false;

    public CustomSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPointerOffset(int offset) {
        mPointerOffset = offset;
        invalidate();
    }

    public void setMaxOffset(int maxOffset) {
        mMaxOffset = maxOffset;
        invalidate();
    }

    /**
     * Mirrors the scale, green to red. It sets a state, so calling it on every bind is safe.
     */
    public void flipView() {
        mFlipped = true;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The view's height sets the knob: its radius is half the height, and the bar is inset by
        // that radius at each end so the knob never passes the view's edges.
        float radius = getHeight() / 2f;
        float length = getWidth() - 2 * radius;
        int[] colors = {ContextCompat.getColor(getContext(), R.color.headerRed),
                ContextCompat.getColor(getContext(), R.color.headerYellow),
                ContextCompat.getColor(getContext(), R.color.headerGreen)};
        if (mFlipped) {
            int first = colors[0];
            colors[0] = colors[2];
            colors[2] = first;
        }
        mPaint.setShader(new LinearGradient(radius, 0, radius + length, 0, colors, null, Shader.TileMode.CLAMP));
        // The bar is half the view's height, running from a quarter to three quarters of the way
        // down.
        canvas.drawRect(radius, radius / 2, radius + length, radius * 3 / 2, mPaint);
        mPaint.setShader(null);

        // Offsets outside 0..maxOffset stay at the ends of the scale.
        float fraction = Math.max(0f, Math.min(1f, mPointerOffset / (float) mMaxOffset));
        if (mFlipped)
            fraction = 1f - fraction;
        float x = radius + fraction * length;
        mPaint.setColor(Color.WHITE);
        canvas.drawCircle(x, radius, radius, mPaint);
        mPaint.setColor(Color.DKGRAY);
        canvas.drawCircle(x, radius, radius * 0.6f, mPaint);
    }
}
