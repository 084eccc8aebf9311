/*
 * Builds child views from a BaseAdapter once per setAdapter call and wires each child to a single
 * ClickListener that reports the child's index. requestViewUpdate hands each existing child back
 * to getView as convertView and ignores the view it returns. Only adapters that update convertView
 * in place therefore change what is shown.
 */
package insurance.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

/**
 * A LinearLayout filled from a BaseAdapter, one child per item, for short lists inside a scroll
 * view. Rows are built once by setAdapter; requestViewUpdate binds them again.
 */
public class LinearLayoutList extends LinearLayout {

    private BaseAdapter mAdapter;
    private ClickListener mClickListener;

    public LinearLayoutList(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Replaces any earlier rows with the adapter's rows.
     */
    public void setAdapter(BaseAdapter adapter) {
        mAdapter = adapter;
        removeAllViews();
        // Every item is built at once with no recycling, so the view count equals the adapter's
        // count.
        for (int i = 0; i < adapter.getCount(); i++) {
            addView(adapter.getView(i, null, this));
            // Binding here lets a listener set before setAdapter reach the new rows too.
            bindClick(i);
        }
    }

    /**
     * The listener replaces the rows' own click listeners; without one they keep theirs.
     */
    public void setOnItemClickListener(ClickListener listener) {
        mClickListener = listener;
        for (int i = 0; i < getChildCount(); i++) {
            bindClick(i);
        }
    }

    /**
     * Runs getView again on every row, e.g. after the adapter's selection changed.
     */
    public void requestViewUpdate() {
        for (int i = 0; i < getChildCount(); i++) {
            mAdapter.getView(i, getChildAt(i), this);
            // The listener is set again because getView may have put its own click listener on the
            // row.
            bindClick(i);
        }
    }

    private void bindClick(final int position) {
        if (mClickListener == null)
            return;
        getChildAt(position).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is captured per row, so it stays right only until the rows are
                // rebuilt by setAdapter.
                mClickListener.onClick(v, position);
            }
        });
    }

    public interface ClickListener {
        /**
         * @param v        the clicked row
         * @param position the row's adapter position
         */
        void onClick(View v, int position);
    }
}
