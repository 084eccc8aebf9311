/*
 * getItemOffsets reserves indicatorHeight below every item. onDrawOver then paints the dots inside
 * that strip after the items are drawn, as a row centred horizontally with a fixed spacing between
 * centres.
 */
package com.evlavo.toyotaapp2.customs;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws one dot per page under a horizontal paging list; the dot of the page in full view is
 * dark. Dots follow the on-screen order of the pages, reverse layout and RTL included.
 */
public class CirclePagerIndicatorDecoration extends RecyclerView.ItemDecoration {
    /**
     * Read from the system display once, when the class loads, so every size below is a fixed dp
     * value converted to pixels.
     */
    private static final float DP = Resources.getSystem().getDisplayMetrics().density;
    private static final int ACTIVE_COLOR = 0xFF333333;
    private static final int INACTIVE_COLOR = 0x55333333;

    private final int indicatorHeight = (int) (DP * 16);
    private final float radius = DP * 3;
    private final float spacing = DP * 12;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.bottom = indicatorHeight;
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // The adapter is set through data binding, possibly after the first draw.
        if (parent.getAdapter() == null)
            return;
        int count = parent.getAdapter().getItemCount();
        // The cast requires a LinearLayoutManager.
        LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
        // Gives -1 when no page is fully in view, as mid-scroll, and then every dot is light.
        int active = layoutManager.findFirstCompletelyVisibleItemPosition();
        // The row is mirrored when exactly one of reverse layout and RTL holds; when both hold,
        // they cancel out.
        boolean mirrored = layoutManager.getReverseLayout() != (parent.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL);
        // Centres the row. At density 1, a 360 px wide list with 3 dots starts at (360 - 24) / 2 =
        // 168 and ends at 192.
        float startX = (parent.getWidth() - spacing * (count - 1)) / 2f;
        float y = parent.getHeight() - indicatorHeight / 2f;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == active ? ACTIVE_COLOR : INACTIVE_COLOR);
            c.drawCircle(startX + spacing * (mirrored ? count - 1 - i : i), y, radius, paint);
        }
    }
}
