/*
 * A calendar day cell that inflates a layout holding a text view and a bullet view and paints the
 * bullet's background from a resource id. The id comes from the CalendarCell styleable attributes
 * when the view is built from XML, or from setBullet later. initControl must run assignUiElements
 * before updateCell, because updateCell uses the bullet view that assignUiElements finds.
 */
package insurance.calendar.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.toyota.mobile.R;

public class CalendarCell extends FrameLayout {


    private View bullet;
    private TextView textView;

    /**
     * Holds a resource id, not a color value, because updateCell passes it to
     * setBackgroundResource; the one-argument constructor never sets it, so it stays at
     * DEFAULT_COLOR.
     */
    private int bulletColor;

    private static final int DEFAULT_COLOR = 0;


    public CalendarCell(Context context) {
        super(context);

        initControl(context);
    }

    public CalendarCell(Context context, AttributeSet attrs) {
        super(context, attrs);

        initControl(context, attrs);
    }

    public CalendarCell(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        initControl(context, attrs);
    }

    /**
     * Loads the attribute before updateCell runs, so the first paint already uses the XML bullet
     * resource.
     */
    private void initControl(Context context, AttributeSet attrs){
        inflate(context, R.layout.insurance_i_calendar_cell, this);

        loadBulletColor(attrs);
        assignUiElements();
        updateCell();
    }

    /**
     * Skips attribute loading, so bulletColor stays 0 and setBackgroundResource(0) leaves the
     * bullet with no background until setBullet is called.
     */
    private void initControl(Context context){
        inflate(context, R.layout.insurance_i_calendar_cell, this);

        assignUiElements();
        updateCell();
    }

    private void loadBulletColor(AttributeSet attrs){
        // Reads the bulletColor attribute as a resource id, falling back to DEFAULT_COLOR when it
        // is missing; the finally block recycles the TypedArray even if reading throws.
        TypedArray ta = getContext().obtainStyledAttributes(attrs, com.evlavo.toyotaapp2.R.styleable.CalendarCell);

        try {
            bulletColor = ta.getResourceId(com.evlavo.toyotaapp2.R.styleable.CalendarCell_bulletColor, DEFAULT_COLOR);
        } finally {
            ta.recycle();
        }
    }

    private void assignUiElements(){
        bullet = findViewById(R.id.i_calendar_cell_bullet);
        textView = findViewById(R.id.i_calendar_cell_text);
    }

    private void updateCell() {
        bullet.setBackgroundResource(bulletColor);
    }

    public void setText(String text){
        textView.setText(text);
        invalidate();
        requestLayout();
    }

    /**
     * Stores the new resource id and repaints at once; requestLayout also runs, since a new
     * background can change the bullet's size.
     */
    public void setBullet(int colorResource){
        bulletColor = colorResource;
        updateCell();
        invalidate();
        requestLayout();
    }

    public TextView getTextView(){
        return textView;
    }

    /**
     * Fades the bullet from transparent to opaque over 100 ms, slowing toward the end, after
     * waiting startOffset ms; callers can give each cell its own offset.
     */
    public void setBulletAnimation(long startOffset){
        AlphaAnimation animation = new AlphaAnimation(0.0f , 1.0f );
        animation.setInterpolator(new DecelerateInterpolator());
        animation.setDuration(100);
        animation.setStartOffset(startOffset);

        bullet.startAnimation(animation);
    }
}
