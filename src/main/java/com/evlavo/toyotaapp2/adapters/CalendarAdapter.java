/*
 * Lays out calendar cells in a grid of 7 columns by 6 rows and lets the user pick one selectable
 * day. onCreateViewHolder sizes each cell from the parent, and onBindViewHolder colors it as a
 * title, highlighted, selectable or disabled cell. A tap on a selectable, not yet highlighted day
 * drops the previous choice, records the new position and reports the day slot to the listener,
 * while dropping reports null. The old cell is only un-highlighted and repainted when a
 * GridLayoutManager has been set, because dropCurrentSelection returns early without one.
 */
package com.evlavo.toyotaapp2.adapters;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evlavo.toyotaapp2.R;
import com.evlavo.toyotaapp2.ToyotaApp;
import com.evlavo.toyotaapp2.customs.CalendarView;
import com.evlavo.toyotaapp2.models.CalendarItem;

import java.util.ArrayList;

/**
 * Adapter for showing the user time-slots.
 * It sets highlighted items to brand color, selectable items to dark gray, others are light gray.
 * Notifies to interface {@link CalendarView.dayPickChange} what is the user's selection.
 */
public class CalendarAdapter extends RecyclerView.Adapter<CalendarAdapter.ViewHolder> {
    private ArrayList<CalendarItem> mCalendarItems = new ArrayList<>();
    /**
     * Position of the selected cell, or NO_POSITION; binding a highlighted day also writes it.
     */
    private int mSelectedPosition = RecyclerView.NO_POSITION;
    private GridLayoutManager gridLayoutManager = null;
    private CalendarView.dayPickChange dayPickChangeListener = null;

    public void setDayChangedListener(CalendarView.dayPickChange dayPickChangeListener) {
        this.dayPickChangeListener = dayPickChangeListener;
    }

    public void setmCalendarItems(ArrayList<CalendarItem> days) {
        mCalendarItems = days;
        // A new day list drops the stored selection, though highlighted flags inside the new items
        // restore one when they are bound.
        mSelectedPosition = RecyclerView.NO_POSITION;
        notifyDataSetChanged();
    }

    public void setGridLayoutManager(GridLayoutManager layoutManager) {
        gridLayoutManager = layoutManager;
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        final CardView lineView;
        final TextView textView;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            lineView = itemView.findViewById(R.id.calenderBackground);
            textView = itemView.findViewById(R.id.calender_txt);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int clickedPosition = getAdapterPosition();
            if (clickedPosition == RecyclerView.NO_POSITION) return;
            CalendarItem day = mCalendarItems.get(clickedPosition);
            // Disabled cells and already highlighted ones ignore taps, so tapping the chosen day
            // again does nothing.
            if (!day.isSelectable()) return;

            if (day.isHighlighted()) return;
            // The day is flagged before the old selection is dropped; dropCurrentSelection clears
            // the flag only at the previous mSelectedPosition, so the new day keeps it.
            day.setHighlighted(true);

            if (mSelectedPosition == clickedPosition) {
                dropCurrentSelection(v);
                return;
            }
            //Drop current selection.
            dropCurrentSelection(null);

            //Set new selection views.
            mSelectedPosition = clickedPosition;
            if (dayPickChangeListener != null) {
                // The listener hears the new slot right after dropCurrentSelection has reported
                // null for the old one.
                dayPickChangeListener.dayChanged(day.getDaySlot());
            }

            lineView.setCardBackgroundColor(ContextCompat.getColor(ToyotaApp.self(), R.color.brand_color));
            textView.setTextColor(Color.WHITE);
        }


        /**
         * Un-highlights the previous day, resets the position, reports null and repaints the old
         * cell. Given null, it looks the cell up by position; an off-screen cell yields null and
         * is only repainted when bound again.
         */
        void dropCurrentSelection(View currentView) {
            if (gridLayoutManager == null) return;
            if (currentView == null) {
                currentView = gridLayoutManager.findViewByPosition(mSelectedPosition);
            }
            if (mSelectedPosition != RecyclerView.NO_POSITION)
                mCalendarItems.get(mSelectedPosition).setHighlighted(false);

            mSelectedPosition = RecyclerView.NO_POSITION;
            if (dayPickChangeListener != null) {
                dayPickChangeListener.dayChanged(null);
            }

            if (currentView != null) {
                TextView lastSelectionTextView = currentView.findViewById(R.id.calender_txt);
                CardView lastCardView = currentView.findViewById(R.id.calenderBackground);
                lastCardView.setCardBackgroundColor(Color.TRANSPARENT);
                lastSelectionTextView.setTextColor(CALENDAR_DARK_GRAY);
            }
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_calender_item, parent, false);
        // Each cell gets an equal share of the parent: a 700 by 600 pixel parent gives width 700 /
        // 7 = 100 and height 600 / 6 = 100.
        int cvHeight = parent.getHeight() / CALENDAR_VERTICAL_SPAN_COUNT;
        int cvWidth = parent.getWidth() / CALENDAR_HORIZANTAL_SPAN_COUNT;
        itemView.getLayoutParams().width = cvWidth;
        itemView.getLayoutParams().height = cvHeight;
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CalendarItem day = mCalendarItems.get(position);

        holder.textView.setText(day.getText());
        if (day.isTitle()) {
            holder.textView.setTextColor(CALENDAR_WEEK_DAYS);
            holder.textView.setTypeface(ResourcesCompat.getFont(ToyotaApp.self(), R.font.rubik_regular));
        } else if (day.isHighlighted()) {
            // Restoring the selection from the highlighted flag keeps it across scrolling and
            // rebinding.
            mSelectedPosition = position;
            holder.textView.setTextColor(Color.WHITE);
            holder.lineView.setCardBackgroundColor(ContextCompat.getColor(ToyotaApp.self(), R.color.brand_color));
        } else if (day.isSelectable()) {
            holder.textView.setTextColor(CALENDAR_DARK_GRAY);
            holder.lineView.setCardBackgroundColor(Color.TRANSPARENT);
        } else {
            holder.textView.setTextColor(CALENDAR_LIGHT_GRAY);
            holder.lineView.setCardBackgroundColor(Color.TRANSPARENT);
        }

        // Paints the selected cell's background last, overriding a transparent background set by
        // the branches above.
        if (mSelectedPosition == position) {
            // Here I am just highlighting the background
            holder.lineView.setVisibility(View.VISIBLE);
            holder.lineView.setCardBackgroundColor(
                    ContextCompat.getColor(ToyotaApp.self(), R.color.brand_color));
        } else if (!day.isHighlighted()) holder.lineView.setCardBackgroundColor(Color.TRANSPARENT);
    }

    @Override
    public int getItemCount() {
        // The null check covers a null list passed to setmCalendarItems.
        return mCalendarItems == null ? 0 : mCalendarItems.size();
    }

    private static final int CALENDAR_HORIZANTAL_SPAN_COUNT = 7;
    private static final int CALENDAR_VERTICAL_SPAN_COUNT = 6;
    private static final int CALENDAR_WEEK_DAYS = 0xFF081C2B;
    private static final int CALENDAR_DARK_GRAY = 0xFF363742;
    private static final int CALENDAR_LIGHT_GRAY = 0xFFD7D7D9;
}
