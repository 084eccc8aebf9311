/*
 * onCreateView builds the month grid. On resume the page subscribes to CALLBACK_MAIN and loads the
 * month from the UserData cache or from the server. Server answers return through CallbackManager
 * events under tags that include the month offset. Every message to CalendarControl goes through
 * postToControl, so off-screen pages stay silent. The cell, trip-day and week-day maps share one
 * day-and-month text key, and server days are found only when their text matches dayKey's.
 */
package insurance.calendar;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import insurance.calendar.adapters.CalendarEventAdapter;
import insurance.calendar.models.CalendarDay;
import insurance.calendar.views.CalendarCell;
import insurance.helpers.UserData;
import insurance.messanger.CallbackManager;
import insurance.messanger.Event;
import insurance.network.HttpPostFetcher;
import insurance.requests.GetCalendarMonth;
import insurance.requests.GetCalendarWeek;
import insurance.utils.DateUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

/**
 * One month page of the calendar pager. Days with trips get a coloured bullet from
 * GetCalendarMonth. Tapping such a day opens it: the page keeps only that day's week, loads the
 * week's trips with GetCalendarWeek and shows the day's trips in ExtendedMapView, below the pager.
 * The page on screen answers CALLBACK_MAIN: CalendarControl.CLOSE_BTN closes the day and
 * CalendarControl.REFRESH_BTN loads again.
 */
public class CalendarPageFragment extends Fragment implements View.OnClickListener {

    /**
     * All pages share this name, and the page resumed last holds the subscription.
     */
    public static final String CALLBACK_MAIN = "CalendarPageFragment.main";
    private static final String CALLBACK_MAIN_TAG = "CalendarPageFragment.";
    private static final String ARG_MONTH_OFFSET = "monthOffset";

    static final int ACTION_OPENED = 2013, ACTION_CLOSED = 2014;
    static final int ACTION_LOADED = 2015, ACTION_LOADING = 2016, ACTION_LOAD_FAILED = 2017;
    static final int ACTION_MONTH_TITLE = 3001, ACTION_DAY_TITLE = 3002;

    /**
     * Each page has its own fetcher, so onDestroy cancels only this page's requests.
     */
    private final HttpPostFetcher fetcher = new HttpPostFetcher();
    /**
     * Day 1 of this page's month.
     */
    private Calendar mMonth;
    /**
     * The opened day, null while the page shows the whole month.
     */
    private Calendar mSelectedDay;
    /**
     * Week rows in display order; opening a day hides every row but the one holding it.
     */
    private final ArrayList<LinearLayout> mWeeks = new ArrayList<>();
    /**
     * Cells of this month's days by "dd/MM".
     */
    private final HashMap<String, CalendarCell> mCells = new HashMap<>();
    /**
     * Days of the month that have trips, by "dd/MM".
     */
    private final HashMap<String, CalendarDay> mTripDays = new HashMap<>();
    /**
     * The opened week's days with their trips, by "dd/MM"; null until loaded.
     */
    private HashMap<String, CalendarDay> mWeekDays;
    private ExtendedMapView mExtendedMapView;

    public static CalendarPageFragment newInstance(int monthOffset) {
        CalendarPageFragment fragment = new CalendarPageFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_MONTH_OFFSET, monthOffset);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mMonth = Calendar.getInstance();
        // Day 1 first, so adding months never rolls over from a 31st.
        mMonth.set(Calendar.DAY_OF_MONTH, 1);
        // Offset -1 viewed in March gives 1 February.
        mMonth.add(Calendar.MONTH, requireArguments().getInt(ARG_MONTH_OFFSET));
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The maps are refilled each time the view is rebuilt, so cells from an earlier view are
        // dropped.
        mWeeks.clear();
        mCells.clear();
        LinearLayout page = new LinearLayout(getContext());
        page.setOrientation(LinearLayout.VERTICAL);

        LinearLayout names = newRow(page);
        for (int day = Calendar.SUNDAY; day <= Calendar.SATURDAY; day++) {
            TextView name = new TextView(getContext());
            name.setText(CalendarConverter.convertDayNumToString(getContext(), day, false));
            name.setGravity(Gravity.CENTER);
            names.addView(name, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }

        // Weeks start on Sunday; only weeks holding days of this month are built.
        Calendar day = (Calendar) mMonth.clone();
        // Steps back to that week's Sunday: if day 1 is a Wednesday (4), it adds 1 - 4 = -3 days.
        day.add(Calendar.DAY_OF_MONTH, Calendar.SUNDAY - day.get(Calendar.DAY_OF_WEEK));
        // Rows continue while the day is in this month or still before it. The loop stops at the
        // first Sunday after the month ends, so a month has four to six rows.
        while (day.get(Calendar.MONTH) == mMonth.get(Calendar.MONTH) || day.before(mMonth)) {
            LinearLayout week = newRow(page);
            mWeeks.add(week);
            for (int i = 0; i < 7; i++) {
                CalendarCell cell = new CalendarCell(getContext());
                // Cells for other months' days stay blank and unclickable and are left out of
                // mCells.
                if (day.get(Calendar.MONTH) == mMonth.get(Calendar.MONTH)) {
                    cell.setText(String.valueOf(day.get(Calendar.DAY_OF_MONTH)));
                    // Stored as a clone because day keeps moving through the loop.
                    cell.setTag(day.clone());
                    cell.setOnClickListener(this);
                    mCells.put(dayKey(day), cell);
                }
                week.addView(cell, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
                day.add(Calendar.DAY_OF_MONTH, 1);
            }
        }
        return page;
    }

    private LinearLayout newRow(LinearLayout page) {
        LinearLayout row = new LinearLayout(getContext());
        page.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return row;
    }

    private static String dayKey(Calendar day) {
        // This key is used for mCells, onClick and showDay lookups.
        return DateUtils.getFormattedDateHebrew(DateUtils.DD_MM, day.getTime());
    }

    private String monthTag() {
        // The month offset in the tag keeps each page's pending requests apart.
        return CALLBACK_MAIN_TAG + "month" + requireArguments().getInt(ARG_MONTH_OFFSET);
    }

    private String weekTag() {
        return CALLBACK_MAIN_TAG + "week" + requireArguments().getInt(ARG_MONTH_OFFSET);
    }

    @Override
    public void onStart() {
        super.onStart();
        // ExtendedMapView exists only after the first week load, so lifecycle forwarding is
        // guarded.
        if (mExtendedMapView != null)
            mExtendedMapView.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Subscribing on resume takes CALLBACK_MAIN from whichever page held it, so the control's
        // buttons reach the visible page.
        CallbackManager.getDefault().subscribeEvent(CALLBACK_MAIN, mainEvent);
        if (mExtendedMapView != null)
            mExtendedMapView.onResume();
        postTitle();
        // An open day is kept as it is; the month reloads only when no day is open.
        if (mSelectedDay == null)
            loadMonth();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mExtendedMapView != null)
            mExtendedMapView.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mExtendedMapView != null)
            mExtendedMapView.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The day panel belongs to the screen, not the page; a page that goes away open (e.g. on a
        // vehicle change) closes it.
        if (mExtendedMapView != null && mExtendedMapView.isCalendarExpanded())
            mExtendedMapView.collapse(null);
        // Reset so a rebuilt view starts with the whole month showing.
        mSelectedDay = null;
        mWeekDays = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        fetcher.cancel();
        // Unsubscribes only if the slot still holds this page's event, so a newer page's
        // subscription survives.
        if (CallbackManager.getDefault().getEvent(CALLBACK_MAIN) == mainEvent)
            CallbackManager.getDefault().unSubscribe(CALLBACK_MAIN);
        // Drops pending answer callbacks so they cannot reach a destroyed page.
        CallbackManager.getDefault().unSubscribe(monthTag());
        CallbackManager.getDefault().unSubscribe(weekTag());
        if (mExtendedMapView != null)
            mExtendedMapView.onDestroy();
    }

    /**
     * Reaches CalendarControl only from the page on screen.
     */
    private void postToControl(String tag, int action, Calendar calendar) {
        // Pages the pager keeps off screen cannot overwrite the title or the loading state.
        if (isResumed())
            CallbackManager.getDefault().getEvent(tag).setAction(action).post(calendar);
    }

    private void postTitle() {
        if (mSelectedDay == null)
            postToControl(CalendarControl.CALLBACK_VIEW_UPDATER, ACTION_MONTH_TITLE, mMonth);
        else
            postToControl(CalendarControl.CALLBACK_VIEW_UPDATER, ACTION_DAY_TITLE, mSelectedDay);
    }

    private Event mainEvent = new Event() {
        @Override
        public void post(Object data) {
            // action is the value the sender set with setAction before calling post.
            if (action == CalendarControl.CLOSE_BTN) {
                closeDay();
            } else if (action == CalendarControl.REFRESH_BTN) {
                if (mSelectedDay == null)
                    loadMonth();
                else
                    loadWeek();
            }
        }
    };

    /**
     * Months already loaded for the selected vehicle are kept in it by "MM/yyyy".
     */
    private void loadMonth() {
        String key = DateUtils.getFormattedDate(DateUtils.MM_YYYY, mMonth.getTime());
        List<CalendarDay> days = UserData.getInstance().getMonths(key);
        // A cache hit skips the network and reports the month loaded at once.
        if (days != null) {
            showMonth(days);
            postToControl(CalendarControl.CALLBACK_VIEW_UPDATER, ACTION_LOADED, null);
            return;
        }
        postToControl(CalendarControl.CALLBACK_VIEW_UPDATER, ACTION_LOADING, null);
        Calendar end = (Calendar) mMonth.clone();
        // The range ends on the last day, e.g. February 2021 gives 2021-02-01 to 2021-02-28.
        end.set(Calendar.DAY_OF_MONTH, end.getActualMaximum(Calendar.DAY_OF_MONTH));
        UserData userData = UserData.getInstance();
        // Subscribes before sending so the answer always has a receiver.
        CallbackManager.getDefault().subscribeEvent(monthTag(), monthCallback);
        new GetCalendarMonth().getMonth(getContext(), fetcher, userData.getUsername(), userData.getPassword(),
                userData.getSelectedVehicle().getPlate(),
                DateUtils.getFormattedDate(DateUtils.YYYY_MM_DD, mMonth.getTime()),
                DateUtils.getFormattedDate(DateUtils.YYYY_MM_DD, end.getTime()), monthTag());
    }

    private Event<List<CalendarDay>> monthCallback = new Event<List<CalendarDay>>() {
        @Override
        public void post(List<CalendarDay> days) {
            // One-shot: the callback unsubscribes itself before handling the answer.
            CallbackManager.getDefault().unSubscribe(monthTag());
            if (hasError()) {
                postToControl(CalendarControl.CALLBACK_VIEW_UPDATER, ACTION_LOAD_FAILED, null);
                return;
            }
            // Only successful answers are cached, so a refresh after a failure asks the server
            // again.
            UserData.getInstance().getMonthsHash().put(DateUtils.getFormattedDate(DateUtils.MM_YYYY, mMonth.getTime()), days);
            postToControl(CalendarControl.CALLBACK_VIEW_UPDATER, ACTION_LOADED, null);
            // The view may be gone by now; the cache is still filled for the next visit.
            if (getView() != null)
                showMonth(days);
        }
    };

    private void showMonth(List<CalendarDay> days) {
        mTripDays.clear();
        for (CalendarDay day : days) {
            // Days with no cell in this month's grid are skipped and get no bullet.
            String key = day.getDay() + "/" + day.getMonth();
            CalendarCell cell = mCells.get(key);
            if (cell != null) {
                mTripDays.put(key, day);
                // The colour's ordinal indexes CalendarEventAdapter.COLORS.
                cell.setBullet(CalendarEventAdapter.COLORS[day.getColor().ordinal()]);
                // The delay grows 30 ms per bulleted day, so the third one waits 90 ms and the
                // bullets appear one after another.
                cell.setBulletAnimation(mTripDays.size() * 30L);
            }
        }
    }

    @Override
    public void onClick(View view) {
        Calendar day = (Calendar) view.getTag();
        // Only days with trips can be opened.
        if (!mTripDays.containsKey(dayKey(day)))
            return;
        boolean wasOpen = mSelectedDay != null;
        mSelectedDay = day;
        postTitle();
        // Once a day is open only its week is visible, so the loaded week already covers the new
        // day and no reload is needed.
        if (wasOpen) {
            showDay();
            return;
        }
        // Only the opened day's week stays on the page.
        for (LinearLayout week : mWeeks) {
            // indexOfChild returns -1 when the opened day's cell is not in this row.
            if (week.indexOfChild(mCells.get(dayKey(day))) < 0)
                week.setVisibility(View.GONE);
        }
        postToControl(CalendarControl.CALLBACK_OPEN_LISTENER, ACTION_OPENED, null);
        loadWeek();
    }

    /**
     * Loads the trips of the opened day's week, Sunday to Saturday.
     */
    private void loadWeek() {
        Calendar start = (Calendar) mSelectedDay.clone();
        // A Tuesday the 10th (DAY_OF_WEEK 3) gives Sunday the 8th to Saturday the 14th; the range
        // may cross into another month.
        start.add(Calendar.DAY_OF_MONTH, Calendar.SUNDAY - start.get(Calendar.DAY_OF_WEEK));
        Calendar end = (Calendar) start.clone();
        end.add(Calendar.DAY_OF_MONTH, 6);
        postToControl(CalendarControl.CALLBACK_VIEW_UPDATER, ACTION_LOADING, null);
        UserData userData = UserData.getInstance();
        CallbackManager.getDefault().subscribeEvent(weekTag(), weekCallback);
        new GetCalendarWeek().getWeek(getContext(), fetcher, userData.getUsername(), userData.getPassword(),
                userData.getSelectedVehicle().getPlate(),
                DateUtils.getFormattedDate(DateUtils.YYYY_MM_DD, start.getTime()),
                DateUtils.getFormattedDate(DateUtils.YYYY_MM_DD, end.getTime()), weekTag());
    }

    private Event<List<CalendarDay>> weekCallback = new Event<List<CalendarDay>>() {
        @Override
        public void post(List<CalendarDay> days) {
            CallbackManager.getDefault().unSubscribe(weekTag());
            if (hasError()) {
                postToControl(CalendarControl.CALLBACK_VIEW_UPDATER, ACTION_LOAD_FAILED, null);
                return;
            }
            postToControl(CalendarControl.CALLBACK_VIEW_UPDATER, ACTION_LOADED, null);
            // An answer that arrives after the day was closed or the view was destroyed is
            // dropped.
            if (getView() == null || mSelectedDay == null)
                return;
            mWeekDays = new HashMap<>();
            for (CalendarDay day : days)
                mWeekDays.put(day.getDay() + "/" + day.getMonth(), day);
            if (mExtendedMapView == null) {
                // The day panel's views are in the screen that holds the pager.
                mExtendedMapView = new ExtendedMapView(getContext(), mWeekDays, requireParentFragment().requireView());
                mExtendedMapView.init(getLayoutInflater(), null);
                // Started and resumed at once because the page is already resumed; later lifecycle
                // calls are forwarded from this fragment.
                mExtendedMapView.onStart();
                mExtendedMapView.onResume();
            } else {
                mExtendedMapView.updateCalendarEvents(mWeekDays);
            }
            showDay();
        }
    };

    private void showDay() {
        // ExtendedMapView needs the day in its map.
        if (mWeekDays == null || !mWeekDays.containsKey(dayKey(mSelectedDay)))
            return;
        // An expanded panel is updated in place instead of being expanded again.
        if (mExtendedMapView.isCalendarExpanded())
            mExtendedMapView.updateView(getContext(), mSelectedDay);
        else
            mExtendedMapView.extended(getContext(), mSelectedDay);
    }

    private void closeDay() {
        // A second close does nothing.
        if (mSelectedDay == null)
            return;
        mSelectedDay = null;
        mWeekDays = null;
        for (LinearLayout week : mWeeks)
            week.setVisibility(View.VISIBLE);
        if (mExtendedMapView != null && mExtendedMapView.isCalendarExpanded())
            mExtendedMapView.collapse(null);
        // The listener is told, and the title switches back to the month.
        postToControl(CalendarControl.CALLBACK_OPEN_LISTENER, ACTION_CLOSED, null);
        postTitle();
    }
}
