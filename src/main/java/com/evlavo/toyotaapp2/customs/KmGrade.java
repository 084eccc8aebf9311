/*
 * A tile showing a month label, a grade text and a grade background image, inflated from km_grade
 * and looked up by id. XML attributes may supply the background, the grade and the month. The
 * setters skip null, so an attribute that is absent leaves what the layout already shows.
 * markNoData swaps in a no-data background chosen by the tile's position and reveals a no-data
 * text. The view's natural height is cached in measuredHeight during construction.
 */
package com.evlavo.toyotaapp2.customs;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.evlavo.toyotaapp2.R;

public class KmGrade extends ConstraintLayout {
    /**
     * Position codes for markNoData, counted from the right: RIGHT is 1, MIDDLE is 2, LEFT is 3.
     */
    public static final byte LEFT = 3;
    public static final byte MIDDLE = 2;
    public static final byte RIGHT = 1;
    TextView txtKmMonth;
    TextView txtKmGrade;
    TextView txtNoData;
    ImageView imgKmGrade;
    int measuredHeight = 0;

    public KmGrade(Context context) {
        super(context);
        init(context);
    }
    public KmGrade(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }
    public KmGrade(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
        measure(0, 0);
        measuredHeight = getMeasuredHeight();
    }

    private void init(Context context) {
        inflate(context, R.layout.km_grade, this);
        imgKmGrade = findViewById(R.id.imgKmGrade);
        txtKmMonth = findViewById(R.id.txtKmMonth);
        txtKmGrade = findViewById(R.id.txtKmGrade);
        txtNoData = findViewById(R.id.txtnoData);
        // measure(0, 0) passes an UNSPECIFIED spec of size 0 for both axes, so getMeasuredHeight
        // returns the height the content asks for.
        measure(0, 0);
        measuredHeight = getMeasuredHeight();
    }

    /**
     * Any value other than RIGHT or LEFT, MIDDLE included, falls to the default branch. For
     * example, 5 gets the middle no-data drawable.
     */
    public void markNoData(int position){
        switch (position){
            case RIGHT:
                setGradeBckg(getResources().getDrawable(R.drawable.km_no_grade_right));
                break;
            default:
                setGradeBckg(getResources().getDrawable(R.drawable.km_no_grade_middle));
                break;
            case LEFT:
                setGradeBckg(getResources().getDrawable(R.drawable.km_no_grade_left));
                break;
        }
        txtNoData.setVisibility(VISIBLE);
    }

    private void init(Context context, AttributeSet attrs) {
        inflate(context, R.layout.km_grade, this);
        imgKmGrade = findViewById(R.id.imgKmGrade);
        txtKmMonth = findViewById(R.id.txtKmMonth);
        txtKmGrade = findViewById(R.id.txtKmGrade);
        txtNoData = findViewById(R.id.txtnoData);
        measure(0, 0);
        measuredHeight = getMeasuredHeight();
        // Attributes are read only after the child views are found, so the setters have targets. A
        // missing attribute yields null, which the setters ignore.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.KmGrade);
        Drawable viewBkcg = typedArray.getDrawable(R.styleable.KmGrade_gradeBackground);
        String kmGrade = typedArray.getString(R.styleable.KmGrade_kmGrade);
        String kmMonth = typedArray.getString(R.styleable.KmGrade_kmMonth);
        setTxtMonth(kmMonth);
        setTxtGrade(kmGrade);
        setGradeBckg(viewBkcg);
        typedArray.recycle();
    }

    public void setTxtMonth(String text) {
        if(txtKmMonth != null && text != null)
            txtKmMonth.setText(text);
    }

    public void setTxtGrade(String text) {
        if(txtKmGrade != null && text != null)
            txtKmGrade.setText(text);
    }

    /**
     * A null drawable keeps the current image.
     */
    public void setGradeBckg(Drawable background) {
        if(imgKmGrade != null && background != null)
            imgKmGrade.setImageDrawable(background);
    }
}
