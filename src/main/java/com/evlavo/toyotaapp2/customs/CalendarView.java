/*
 * Shows a month grid of days and, when slots are needed, a horizontal snapping list of time slots
 * for the picked day. setFreeSlots builds the grid from a list of available days and a map from
 * day to times. setCalendar instead generates ten-minute slots for a month, runs them through
 * GetFreeSlotsMonthModel and hands the result to setFreeSlots; setCalendarNoSlots hides the slot
 * list and enables every day. Tapping a day sets pickedDay and loads that day's slots, and the
 * scroll listener sets pickedTime when the list comes to rest. slotNeeded, set by whichever of the
 * two month builders ran last, decides what the month arrows rebuild and what getPickedTime
 * returns.
 */
package com.evlavo.toyotaapp2.customs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import com.evlavo.toyotaapp2.R;
import com.evlavo.toyotaapp2.adapters.CalendarAdapter;
import com.evlavo.toyotaapp2.adapters.FreeSlotAdapter;
import com.evlavo.toyotaapp2.databinding.CalednerViewLayoutBinding;
import com.evlavo.toyotaapp2.models.CalendarItem;
import com.evlavo.toyotaapp2.models.mosakit_response_model.GetFreeSlotsMonthModel;
import com.evlavo.toyotaapp2.models.response_model.FreeSlots;
import com.evlavo.toyotaapp2.network.FailureCode;
import com.evlavo.toyotaapp2.utils.DateHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

public class CalendarView extends ConstraintLayout {
    private static final String DAY_FORMAT = "%02d";
    private static final String DASH = "-";
    private static final String EMPTY_STRING = "";
    /**
     * Six rows of seven cells are enough for any month: a 31-day month whose first day has
     * DAY_OF_WEEK 7 ends at cell 37.
     */
    private static final int MAXIMUM_CALENDAR_DAYS_CAPACITY_WITHOUT_NAMES = 42;
    private static final String CALENDAR_DATE_PREVIEW_FORMAT = "MMMM yyyy";
    /**
     * One column for each weekday, matching the seven title cells and the Calendar.DAY_OF_WEEK
     * values 1–7.
     */
    private static final int CALENDAR_HORIZONTAL_SPAN_COUNT = 7;
    private CalendarAdapter mCalendarAdapter;
    private Calendar selectedMonth;
    /**
     * True in the slot mode set by setCalendar and false after setCalendarNoSlots. It is read by
     * the day listener, the month arrows and getPickedTime.
     */
    boolean slotNeeded = true;
    String[] availableDays = null;
    /**
     * Keys are the day strings checked by the day listener; values are the time strings shown in
     * the slot list for that day.
     */
    HashMap<String, String[]> freeSlots = null;
    String pickedDay;
    String pickedTime;
    String[] freeSlotsForDay;
    private CalednerViewLayoutBinding dataBinding;
    private FreeSlotAdapter mFreeSlotsAdapter;
    /**
     * A quarter of the slot list's measured width, so four slots show at once. It is zero until
     * the first pre-draw pass has run.
     */
    private int freeSlotWidth;
    SnapHelper snapHelper;
    private Date leastAllowedDate = null;
    private Date maxAllowedDate = null;
    final ArrayList<CalendarItem> calendarItems = new ArrayList<>();
    private final SimpleDateFormat mCalendarDatePreviewFormat = new SimpleDateFormat(CALENDAR_DATE_PREVIEW_FORMAT, Locale.getDefault());
    private OnCalendarChangedListener calendarChangedListener;

    public CalendarView(Context context) {
        super(context);
        init(context);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public CalendarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * The slot is split on spaces: the first part is used as a day key and the second as a time to
     * match. Anything with fewer than two parts is ignored.
     */
    public void showSelectedSlotTime(String slot) {

        if (slot == null)
            return;

        String[] splitted = slot.split(" ");
        if (splitted.length < 2 )
            return;


        // Measures again on the next draw, because the slot width must be known before the list is
        // scrolled by slots.
        dataBinding.calenderSlotsList.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                dataBinding.calenderSlotsList.getViewTreeObserver().removeOnPreDrawListener(this);

                int width = dataBinding.calenderSlotsList.getMeasuredWidth();
                freeSlotWidth =  width / 4;
                mFreeSlotsAdapter.setDesiredWidth(freeSlotWidth);

                dataBinding.calenderSlotsList.addOnScrollListener(scrollListener);
                return false;
            }
        });


        // The delay lets layout and width measurement happen before the day's slots are loaded and
        // the matching slot is searched for.
        dataBinding.calenderSlotsList.postDelayed(() -> {

            updateSlotList(splitted[0]);


            for (int i = 0; i < mFreeSlotsAdapter.getItemCount(); i++) {
                if (splitted[1].equals(mFreeSlotsAdapter.getSlotInIndex(i))) {
                    // Scrolls to two positions past the match. The second delay gives the newly
                    // set adapter items time to lay out first.
                    final int position = i + 2;
                    dataBinding.calenderSlotsList.postDelayed(() -> {
                        dataBinding.calenderSlotsList.smoothScrollToPosition(position);
                    }, 150);
                    break;
                }
            }
        }, 150);
    }

    /**
     * preSelectedDate only marks the matching day as highlighted; when it is null, no day is
     * marked.
     */
    public void setFreeSlots(String[] availableDays, HashMap<String, String[]> freeSlots, Calendar selectedMonth, @Nullable Calendar preSelectedDate) {

        this.selectedMonth = selectedMonth;
        this.availableDays = availableDays;
        this.freeSlots = freeSlots;


        dataBinding.calenderMonthName.setText(mCalendarDatePreviewFormat.format(selectedMonth.getTime()));
        // Each call rebuilds the grid from scratch: the seven titles first, then blank cells, then
        // the days.
        calendarItems.clear();
        fillCalendarItemsDayTitle();

        // This is the same object as selectedMonth and the caller's calendar, so it is left set to
        // day 1. The month arrows then add or subtract months starting from day 1.
        Calendar monthDays = selectedMonth;
        monthDays.set(Calendar.DAY_OF_MONTH, 1);


        int monthMaxDays = monthDays.getActualMaximum(Calendar.DAY_OF_MONTH);
        int firstWeekDay = monthDays.get(Calendar.DAY_OF_WEEK);
        int currMonth = monthDays.get(Calendar.MONTH);
        int currentYear = monthDays.get(Calendar.YEAR);

        int todayMonth = -1;
        int todayYear = -1;
        int todayDay = -1;

        if (preSelectedDate != null) {
            todayDay = preSelectedDate.get(Calendar.DAY_OF_MONTH);
            todayMonth = preSelectedDate.get(Calendar.MONTH);
            todayYear = preSelectedDate.get(Calendar.YEAR);
        }

        int monthCount = 1;

        for (int i = 1; i <= MAXIMUM_CALENDAR_DAYS_CAPACITY_WITHOUT_NAMES; i++) {
            // DAY_OF_WEEK runs from 1 to 7, so a month whose first day has value 3 gets two blank
            // cells, and day 1 lands in cell 3.
            if (i < firstWeekDay) {
                calendarItems.add(new CalendarItem(EMPTY_STRING, false, false));
            } else if (monthCount <= monthMaxDays) {
                String cMonth;
                CalendarItem calendarItem;

                cMonth = String.format(Locale.ENGLISH, DAY_FORMAT, currMonth + 1);

                boolean enabled = false;
                boolean today = false;
                String date = null;


                // With a list, a day is enabled only if some entry starts with its "year-MM-dd"
                // text; for example, month index 2 and day 5 give "-03-05". Without a list, every
                // day is enabled.
                if (availableDays != null) {
                    for (String day : availableDays) {
                        String dayString = String.format(Locale.ENGLISH, DAY_FORMAT, monthCount);
                        if (day.startsWith(currentYear + "-" + cMonth + "-" + dayString)) {
                            enabled = true;
                            date = currentYear + "-" + cMonth + "-" + dayString;
                            today = currentYear == todayYear && currMonth == todayMonth && monthCount == todayDay;
                            break;
                        }
                    }
                    calendarItem = new CalendarItem(monthCount, enabled, today);
                    monthCount++;
                }else {
                    enabled = true;
                    date = currentYear + "-" + String.format(Locale.ENGLISH, DAY_FORMAT, currMonth + 1) + "-" + String.format(Locale.ENGLISH, DAY_FORMAT, monthCount);

                    calendarItem = new CalendarItem(monthCount, enabled, today);
                    monthCount++;
                }
                // date stays null for a day not found in the list, so only enabled days carry a
                // day key.
                calendarItem.setDaySlot(date);
                calendarItems.add(calendarItem);
            } else {
                // Stops once the last day is placed instead of padding the final row.
                break;
            }
        }
        mCalendarAdapter.setmCalendarItems(calendarItems);
    }

    public Calendar getMaxAllowedDate() {
        return DateHelper.getCalenderFromDate(maxAllowedDate);
    }

    public Calendar getLeastAllowedDate() {
        return DateHelper.getCalenderFromDate(leastAllowedDate);
    }

    public void setLeastAllowedDate(Calendar date) {
        this.leastAllowedDate = date.getTime();
    }

    public void setMaxAllowedDate(Calendar date) {
        this.maxAllowedDate = date.getTime();
    }

    /**
     * Hides the slot list and its arrows. Passing null lists to setFreeSlots enables every day of
     * the month.
     */
    public void setCalendarNoSlots(Calendar selectedMonth, boolean showEmptyMonth) {
        slotNeeded = false;
        dataBinding.calenderSlotsList.setVisibility(GONE);
        dataBinding.imgNextSlot.setVisibility(GONE);
        dataBinding.imgPrevSlot.setVisibility(GONE);
        setFreeSlots(null, null, selectedMonth, null);
    }

    public void setCalendar(Calendar bookingDate) {
        if (maxAllowedDate != null) {
            Calendar self = Calendar.getInstance();
            self.setTime(maxAllowedDate);

        }

        slotNeeded = true;


        Calendar now = Calendar.getInstance();

        boolean sameMounth = false;


        int monthSelected = bookingDate.get(Calendar.MONTH);
        int yearSelected = bookingDate.get(Calendar.YEAR);

        int dayNow = now.get(Calendar.DAY_OF_MONTH);
        int monthNow = now.get(Calendar.MONTH);
        int yearNow = now.get(Calendar.YEAR);

        int hourNow = now.get(Calendar.HOUR_OF_DAY);
        int minuteNow = now.get(Calendar.MINUTE);


        // Only in the same calendar month as now is generation limited by today's date and time.
        if (yearNow == yearSelected && monthNow == monthSelected)
            sameMounth = true;


        // temp starts on day 1 of the booked month. It keeps its time of day from now until the
        // first pass resets hour and minute.
        Calendar temp = Calendar.getInstance();

        temp.set(Calendar.YEAR, yearSelected);
        temp.set(Calendar.MONTH, monthSelected);
        temp.set(Calendar.DAY_OF_MONTH, 1);

        GetFreeSlotsMonthModel calendar = new GetFreeSlotsMonthModel(FailureCode.RESPONSE_FAILURE);
        ArrayList<FreeSlots> freeSlots = new ArrayList<>();
        calendar.freeSlotsList = freeSlots;


        // builds 10 minute slots for each day of the month; in the current month it stops at the current time
        while (monthSelected == temp.get(Calendar.MONTH) && (!sameMounth || (dayNow >= temp.get(Calendar.DAY_OF_MONTH)))) {

            // hour and minute hold the time read on the previous pass, and start at zero for each
            // day.
            int hour = 0;
            int minute = 0;


            temp.set(Calendar.HOUR_OF_DAY, 0);
            temp.set(Calendar.MINUTE, 0);

            // Runs until the time read reaches 23:50. A full day therefore gives 144 slots from
            // 00:00 to 23:50, and the last ten-minute step rolls temp into the next day.
            while (hour < 23 || minute < 50) {

                // On today's date, once the previous pass read the current hour with minutes not
                // past now, one slot ten minutes after temp is added. temp then jumps a day, which
                // ends today's list and, in the current month, the whole loop.
                if (dayNow == temp.get(Calendar.DAY_OF_MONTH) && hourNow == hour && minuteNow >= minute && sameMounth) {
                    temp.add(Calendar.MINUTE, 10);
                    FreeSlots dayBooking = new FreeSlots();
                    dayBooking.setDateTime(DateHelper.getDateAsText(temp, DateHelper.MOSAKIT_FREE_SLOT_FULL_FORMAT));
                    freeSlots.add(dayBooking);
                    temp.add(Calendar.DATE, 1);
                    break;
                }


                minute = temp.get(Calendar.MINUTE);
                hour = temp.get(Calendar.HOUR_OF_DAY);


                FreeSlots dayBooking = new FreeSlots();

                dayBooking.setDateTime(DateHelper.getDateAsText(temp, DateHelper.MOSAKIT_FREE_SLOT_FULL_FORMAT));


                freeSlots.add(dayBooking);
                temp.add(Calendar.MINUTE, 10);
            }
        }

        // processFreeSlots turns the flat slot list into the available-day list and the
        // day-to-times map that setFreeSlots reads.
        calendar.setFreeSlotsList(freeSlots);
        calendar.processFreeSlots();

        setFreeSlots(calendar.getAvailableDays(), calendar.getFreeSlots(), bookingDate, null);
    }

    /**
     * In slot mode, both a day and a time must be picked. Without slots, a picked day is given a
     * fixed 12:30 time.
     */
    public String getPickedTime() {
        if (slotNeeded) {
            if (this.pickedDay != null && this.pickedTime != null)
                return this.pickedDay + " " + this.pickedTime;
            else
                return null;
        } else {
            if (this.pickedDay == null)
                return null;
            return this.pickedDay + " 12:30";
        }
    }

    public Calendar getPickedCalendar() {
        String date = getPickedTime();

        if (date == null)
            return null;


        // Parses the "day time" text built above, so day keys must be in yyyy-MM-dd form to parse.
        return DateHelper.getCalendarFromText(date, "yyyy-MM-dd HH:mm");
    }

    /**
     * INVISIBLE rather than GONE keeps the busy view's space in the layout.
     */
    public void showBusy(boolean show) {

        if (show)
            dataBinding.calenderBusy.setVisibility(VISIBLE);
        else
            dataBinding.calenderBusy.setVisibility(INVISIBLE);
    }

    private void init(Context context) {
        dataBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.caledner_view_layout, this, true);

        // A vertical grid of seven columns: the first row holds the titles, then one row per week.
        GridLayoutManager mGridLayoutManager = new GridLayoutManager(getContext(), CALENDAR_HORIZONTAL_SPAN_COUNT, LinearLayoutManager.VERTICAL, false);
        mFreeSlotsAdapter = new FreeSlotAdapter(new String[]{});
        mCalendarAdapter = new CalendarAdapter();
        mCalendarAdapter.setGridLayoutManager(mGridLayoutManager);
        dataBinding.calenderDaysList.setLayoutManager(mGridLayoutManager);
        dataBinding.calenderDaysList.setAdapter(mCalendarAdapter);
        dataBinding.calenderSlotsList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        dataBinding.calenderSlotsList.setAdapter(mFreeSlotsAdapter);


        // Without slots, a tap picks the day and notifies at once. With slots, a day missing from
        // freeSlots is ignored, and pickedTime waits for the slot list to settle.
        mCalendarAdapter.setDayChangedListener(day -> {
            if (day == null)
                return;

            if (!slotNeeded) {
                pickedDay = day;

                if (calendarChangedListener != null) {
                    calendarChangedListener.onCalendarChanged(CalendarView.this);
                }
                return;
            }

            if (freeSlots == null || !freeSlots.containsKey(day))
                return;


            updateSlotList(day);
        });


        snapHelper = new LinearSnapHelper();
        snapHelper.attachToRecyclerView(dataBinding.calenderSlotsList);
        // The width is only known after layout, so the slot width is set on the first pre-draw.
        // Returning false cancels that one drawing pass so the next one uses the new width.
        dataBinding.calenderSlotsList.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                dataBinding.calenderSlotsList.getViewTreeObserver().removeOnPreDrawListener(this);


                int width = dataBinding.calenderSlotsList.getMeasuredWidth();
                freeSlotWidth =  width / 4;
                mFreeSlotsAdapter.setDesiredWidth(freeSlotWidth);
                dataBinding.calenderSlotsList.addOnScrollListener(scrollListener);
                return false;
            }
        });


        // Until the first setFreeSlots call, the grid shows only the seven titles.
        fillCalendarItemsDayTitle();

        mCalendarAdapter.setmCalendarItems(calendarItems);
    }

    /**
     * Runs on every scroll state change, but only the idle state reads the snapped slot.
     */
    final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);


            synchronized (this) {
                // 0 is RecyclerView.SCROLL_STATE_IDLE: the snap helper has settled, so the snapped
                // child is the chosen slot and its text becomes pickedTime.
                if (newState == 0) {
                    View snapView = snapHelper.findSnapView(recyclerView.getLayoutManager());
                    if (snapView != null) {
                        int snapPosition = recyclerView.getChildLayoutPosition(snapView);
                        mFreeSlotsAdapter.setSelecteditem(snapPosition);
                        pickedTime = mFreeSlotsAdapter.getSlotPicked(snapPosition);
                        if (calendarChangedListener != null)
                            calendarChangedListener.onCalendarChanged(CalendarView.this);
                    }


                }
            }
        }
    };

    /**
     * Resets pickedDay and replaces the adapter's items; pickedTime keeps its old value until the
     * list next comes to rest.
     */
    private void updateSlotList(String day) {
        pickedDay = day;
        freeSlotsForDay = freeSlots.get(day);

        mFreeSlotsAdapter.setFreeSlots(freeSlotsForDay);
        dataBinding.imgNextSlot.setVisibility(VISIBLE);
        dataBinding.imgNextSlot.setOnClickListener(nextSlot);
        dataBinding.imgPrevSlot.setVisibility(VISIBLE);
        dataBinding.imgPrevSlot.setOnClickListener(prevSlot);

        // Posted so it runs after the new items are set. The half-slot nudge ends in an idle
        // state, which makes the scroll listener pick the snapped slot.
        dataBinding.calenderSlotsList.post(() -> {
            dataBinding.calenderSlotsList.scrollToPosition(0);
            dataBinding.calenderSlotsList.smoothScrollBy(freeSlotWidth / 2, 0);
        });


    }

    /**
     * Adds seven single-letter title cells, one per column, ahead of any day cells.
     */
    private void fillCalendarItemsDayTitle() {
        calendarItems.add(new CalendarItem("א"));
        calendarItems.add(new CalendarItem("ב"));
        calendarItems.add(new CalendarItem("ג"));
        calendarItems.add(new CalendarItem("ד"));
        calendarItems.add(new CalendarItem("ה"));
        calendarItems.add(new CalendarItem("ו"));
        calendarItems.add(new CalendarItem("ש"));
    }

    /**
     * Only the attribute-based constructors wire the month arrows; the context-only constructor
     * leaves them unset.
     */
    private void init(Context context, AttributeSet attrs) {
        init(context);


        // Stops at the month of maxAllowedDate. Otherwise it moves one month forward and rebuilds
        // in the current mode.
        setNextMonthAction(view -> {
            if (getMaxAllowedDate() != null) {
                Calendar cal = DateHelper.getCalenderFromDate(maxAllowedDate);
                if (cal.get(Calendar.YEAR) == selectedMonth.get(Calendar.YEAR) && cal.get(Calendar.MONTH) == selectedMonth.get(Calendar.MONTH)) {
                    return;
                }
            }

            selectedMonth.add(Calendar.MONTH, 1);
            if (slotNeeded)
                setCalendar(selectedMonth);
            else
                setCalendarNoSlots(selectedMonth, false);
        });

        // Applies the same bound going back, using the month of leastAllowedDate.
        setPrevMonthAction(view -> {
            if (leastAllowedDate != null) {
                Calendar cal = DateHelper.getCalenderFromDate(leastAllowedDate);
                if (cal.get(Calendar.YEAR) == selectedMonth.get(Calendar.YEAR) && cal.get(Calendar.MONTH) == selectedMonth.get(Calendar.MONTH)) {
                    return;
                }
            }

            selectedMonth.add(Calendar.MONTH, -1);
            if (slotNeeded)
                setCalendar(selectedMonth);
            else
                setCalendarNoSlots(selectedMonth, false);
        });


    }

    public void setNextMonthAction(View.OnClickListener listener) {
        dataBinding.imgMonthNext.setOnClickListener(listener);
    }

    public void setPrevMonthAction(View.OnClickListener listener) {
        dataBinding.imgMonthPrev.setOnClickListener(listener);
    }

    public void setOnDateSelectedListener(OnCalendarChangedListener listener) {
        calendarChangedListener = listener;
    }

    private final View.OnClickListener nextSlot = new OnClickListener() {
        @Override
        public void onClick(View view) {
            // Scrolls back by one slot width; the scroll listener then picks whichever slot snaps
            // into place.
            dataBinding.calenderSlotsList.smoothScrollBy((freeSlotWidth * -1), 0);

        }
    };

    private final View.OnClickListener prevSlot = new OnClickListener() {
        @Override
        public void onClick(View view) {
            // Scrolls forward by one slot width, with the same pick once the list settles.
            dataBinding.calenderSlotsList.smoothScrollBy(freeSlotWidth, 0);
        }
    };

    public interface dayPickChange {
        void dayChanged(String dayChanged);
    }

    /**
     * Called when a day is picked in no-slot mode or when the slot list settles in slot mode.
     */
    public interface OnCalendarChangedListener {
        void onCalendarChanged(@NonNull CalendarView view);
    }


}
