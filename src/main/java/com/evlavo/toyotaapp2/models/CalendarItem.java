/*
 * Describes one cell of a calendar grid: either a title cell, or a day cell with text and
 * selectable/highlighted flags, plus an optional day-slot string. The CalendarItem binding adapter
 * picks the cell's text color from those flags.
 */
package com.evlavo.toyotaapp2.models;

import android.widget.TextView;

import androidx.databinding.BindingAdapter;

public class CalendarItem
{
    private String daySlot = null;
    private boolean mTitle;


    private String text;
    private boolean selectable;
    private boolean highlighted;

    public void setDaySlot(String daySlot)
    {
        this.daySlot = daySlot;
    }

    public String getDaySlot()
    {
        return daySlot;
    }


    public String getText()
    {
        return text;
    }

    public boolean isSelectable()
    {
        return selectable;
    }

    public boolean isHighlighted()
    {
        return highlighted;
    }

    public boolean isTitle()
    {
        return mTitle;
    }

    public void setHighlighted(boolean highlighted)
    {
        this.highlighted = highlighted;
    }

    /**
     * The three-argument constructor resets mTitle to false, so the title flag has to be set after
     * that call.
     */
    public CalendarItem(String text)
    {
        this(text, false, false);
        mTitle = true;
    }

    public CalendarItem(String text, boolean selectable, boolean highlighted)
    {
        this.text = text;
        this.selectable = selectable;
        this.highlighted = highlighted;
        this.mTitle = false;
    }

    /**
     * A day cell shows its day number as text, for example 7 becomes "7".
     */
    public CalendarItem(int dayOfMonth, boolean selectable, boolean highlighted)
    {
        this(String.valueOf(dayOfMonth), selectable, highlighted);
    }

    /**
     * The title color takes precedence over highlighting. Non-title cells use one color when
     * highlighted and another otherwise. Only the color is set here, never the text, and a null
     * item leaves the view as it is.
     */
    @BindingAdapter("CalendarItem")
    public static void updateCalenderItem(TextView tv, CalendarItem item)
    {
        if (item != null)
        {
            if (item.isTitle())
            {
                tv.setTextColor(0xFF081C2B);
            }
            else
            {
                if (item.isHighlighted())
                {
                    tv.setTextColor(0xFFFFFFFF);
                }
                else
                {
                    tv.setTextColor(0xFF363742);
                }
            }

        }
    }
}
