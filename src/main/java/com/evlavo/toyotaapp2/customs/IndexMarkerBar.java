/*
 * A three-step progress indicator (start, middle, end) that gives each step one of three looks:
 * marked as current, finished, or unmarked. It gets each look by swapping the step's image, text
 * size and typeface. Attributes read at inflation give the current step and whether the first two
 * steps are finished, and setIndexMarked paints all three steps from them. The two public setters
 * then repaint a single step, consulting intToMark so that clearing a finished flag leaves the
 * current-step look alone. The end step has no finished look.
 */
package com.evlavo.toyotaapp2.customs;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;

import com.evlavo.toyotaapp2.R;
import com.evlavo.toyotaapp2.adapters.DataBindingAdapter;
import com.evlavo.toyotaapp2.databinding.IndexBarLayoutBinding;

public class IndexMarkerBar extends ConstraintLayout {
    /**
     * Binding for index_bar_layout, attached to this view. Every style method reaches the step
     * images, texts and card holders through it.
     */
    private IndexBarLayoutBinding dataBinding;
    /**
     * The current step: 1 is start, 2 is middle, 3 is end, and any other value marks no step. It
     * stays 0 when the view is built from code alone.
     */
    private int intToMark;
    private boolean firstPageFinished;
    private boolean secondPageFinished;

    public IndexMarkerBar(Context context) {
        super(context);
        init(context);
    }

    public IndexMarkerBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public IndexMarkerBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    /**
     * Only inflates and attaches the layout. The code-only constructor calls just this, so no step
     * style is applied there.
     */
    private void init(Context context) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        dataBinding = DataBindingUtil.inflate(layoutInflater, R.layout.index_bar_layout, this, true);
    }

    private void init(Context context, AttributeSet attrs) {
        init(context);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.IndexMarkerBar);
        // The default of 1 marks the first step.
        intToMark = typedArray.getInt(R.styleable.IndexMarkerBar_indexToMark, 1);
        firstPageFinished = typedArray.getBoolean(R.styleable.IndexMarkerBar_firstPageFinished, false);
        secondPageFinished = typedArray.getBoolean(R.styleable.IndexMarkerBar_secondPageFinished, false);
        boolean hasShadow = typedArray.getBoolean(R.styleable.IndexMarkerBar_hasShadow, false);
        dataBinding.setHasShadow(hasShadow);
        // The fields must be filled before this call, because setIndexMarked reads the finished
        // flags for steps that are not current. The two setter calls after it can override the
        // marked look. For example, with indexToMark 1 and firstPageFinished true, the start step
        // gets the finished image and 13sp text, while the elevation of 10 set by setMark stays in
        // place.
        setIndexMarked(intToMark);
        setFirstPageFinished(firstPageFinished);
        setSecondPageFinished(secondPageFinished);
        // Releases the styled attributes once every value has been read.
        typedArray.recycle();
    }

    /**
     * Each of the three steps is decided on its own. For example, indexMark 2 with
     * firstPageFinished true and secondPageFinished false gives a finished start, a marked middle
     * and an unmarked end.
     */
    private void setIndexMarked(int indexMark) {
        if (indexMark == 1)
            setMark(dataBinding.imgIndexStart, dataBinding.txtIndexStart, dataBinding.imgIndexStartHolder);
        else if (firstPageFinished)
            setFinished(dataBinding.imgIndexStart, dataBinding.txtIndexStart);
         else
            setUnMarked(dataBinding.imgIndexStart, dataBinding.txtIndexStart);

        if (indexMark == 2)
            setMark(dataBinding.imgIndexMiddle, dataBinding.txtIndexMiddle, dataBinding.imgIndexMiddleHolder);
        else if (secondPageFinished)
            setFinished(dataBinding.imgIndexMiddle, dataBinding.txtIndexMiddle);
         else
            setUnMarked(dataBinding.imgIndexMiddle, dataBinding.txtIndexMiddle);

        if (indexMark == 3)
            setMark(dataBinding.imgIndexEnd, dataBinding.txtIndexEnd, dataBinding.imgIndexEndHolder);
        else
            setUnMarked(dataBinding.imgIndexEnd, dataBinding.txtIndexEnd);
    }

    /**
     * The argument shadows the field, which is never updated here. setIndexMarked keeps the
     * value read from attributes.
     */
    public void setFirstPageFinished(boolean firstPageFinished) {
        // With false while the start step is current, nothing changes, so the marked look
        // survives.
        if (firstPageFinished)
            setFinished(dataBinding.imgIndexStart, dataBinding.txtIndexStart);
        else if (intToMark != 1)
            setUnMarked(dataBinding.imgIndexStart, dataBinding.txtIndexStart);
    }

    public void setSecondPageFinished(boolean secondPageFinished) {
        // Storing the flag lets getSecondPageFinished report the last value passed in, not only
        // the attribute value.
        this.secondPageFinished = secondPageFinished;
        if (secondPageFinished)
            setFinished(dataBinding.imgIndexMiddle, dataBinding.txtIndexMiddle);
        else if (intToMark != 2)
            setUnMarked(dataBinding.imgIndexMiddle, dataBinding.txtIndexMiddle);
    }

    /**
     * The parameter names mention the end step, but setIndexMarked and the setters pass the start
     * and middle views here.
     */
    private void setFinished(ImageView imgIndexEnd, TextView txtIndexEnd) {
        imgIndexEnd.setImageResource(R.drawable.index_image_finished);
        txtIndexEnd.setTextSize(13f);
        txtIndexEnd.setTypeface(ResourcesCompat.getFont(getContext(), R.font.rubik_medium));
    }

    /**
     * The marked look uses 15sp text instead of 13sp, and an elevation of 10 on the card holder,
     * the image and the text, which raises the current step above the others.
     */
    private void setMark(ImageView image, TextView text, CardView background) {
        image.setImageResource(R.drawable.unread_message_dot);
        text.setTextSize(15);
        background.setCardElevation(10f);
        text.setTypeface(ResourcesCompat.getFont(getContext(), R.font.rubik_medium));
        DataBindingAdapter.setElevation(image, 10f);
        DataBindingAdapter.setElevation(text, 10f);
    }

    private void setUnMarked(ImageView image, TextView text) {
        image.setImageResource(R.drawable.index_image_not_focused);
        text.setTextSize(13f);
        text.setTypeface(ResourcesCompat.getFont(getContext(), R.font.rubik_regular));
    }

    public boolean getSecondPageFinished() {
        return secondPageFinished;
    }
}
