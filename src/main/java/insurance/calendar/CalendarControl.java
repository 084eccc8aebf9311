/*
 * Drives the calendar header around a paging calendar view: it wires the previous, next, close and
 * refresh buttons and reacts to events that the calendar pages post through CallbackManager. The
 * constructor looks up the views, opens the pager on the current-month page and subscribes two
 * Event handlers under the CALLBACK_ tags; destroy removes both subscriptions by the same tags.
 * Close and refresh clicks travel the other way, as actions posted to the
 * "CalendarPageFragment.main" event.
 */
package insurance.calendar;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentManager;

import com.toyota.mobile.R;

import insurance.calendar.adapters.CalendarPagerAdapter;
import insurance.calendar.views.WrappingViewPager;
import insurance.messanger.CallbackManager;
import insurance.messanger.Event;
import insurance.utils.DateUtils;
import insurance.views.AutoResizeTextView;

import java.util.Calendar;

public class CalendarControl implements View.OnClickListener {

    /**
     * Event tags are built from this prefix; for example, CALLBACK_OPEN_LISTENER becomes
     * "CalendarControl.openListener".
     */
    public static final String CALLBACK_MAIN_TAG = "CalendarControl.";
    public static final String CALLBACK_OPEN_LISTENER = CALLBACK_MAIN_TAG + "openListener";
    public static final String CALLBACK_VIEW_UPDATER = CALLBACK_MAIN_TAG + "viewUpdater";

    /**
     * Action codes that onClick sets on the page event before posting it.
     */
    public static final int CLOSE_BTN = 23;
    public static final int REFRESH_BTN = 24;


    private WrappingViewPager mViewPager;
    private ImageView btnPrev;
    private ImageView btnNext;
    private ImageView btnClose;
    private ImageView reloadCalendar;
    private LinearLayout header;
    private FrameLayout extendedView;
    private AutoResizeTextView dateTitle;
    private ProgressBar loadingProgressBar;

    private FragmentManager fragmentManager;
    private Context mContext;

    /**
     * Tracks whether the calendar is open: while it is open the paging buttons are hidden and
     * swiping on the pager is off, and closing reverses both.
     */
    private Event<Object> calendarOpenListener = new Event() {

        @Override
        public void post(Object data) {
            // Posts whose action is -1 change nothing.
            if (action == -1) return;

            // 2013: calendar opened, 2014: calendar closed
            if (action == CalendarPageFragment.ACTION_OPENED) {
                btnPrev.setVisibility(View.GONE);
                btnNext.setVisibility(View.GONE);
                btnClose.setVisibility(View.VISIBLE);
                Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.insurance_close_btn_open);
                btnClose.startAnimation(animation);
                mViewPager.enableTouch(false);

            } else if (action == CalendarPageFragment.ACTION_CLOSED) {
                btnPrev.setVisibility(View.VISIBLE);
                btnNext.setVisibility(View.VISIBLE);
                // The close animation runs only while the button is still showing, so a repeated
                // close post does not replay it.
                if (btnClose.getVisibility() != View.INVISIBLE) {
                    btnClose.setVisibility(View.INVISIBLE);
                    Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.insurance_close_btn_close);
                    btnClose.startAnimation(animation);
                }
                mViewPager.enableTouch(true);
            }
        }
    };


    /**
     * Handles loading state and title updates; in each loading branch at most one of the progress
     * bar and the refresh button is left visible.
     */
    private Event<Calendar> viewUpdater = new Event<Calendar>() {

        @Override
        public void post(Calendar calendar) {
            if (action == -1) return;

            // 2015-2017: loading states, 3001/3002: month/day title update
            if (action == CalendarPageFragment.ACTION_LOADED) {
                loadingProgressBar.setVisibility(View.GONE);
                reloadCalendar.setVisibility(View.GONE);

            } else if (action == CalendarPageFragment.ACTION_LOADING) {
                loadingProgressBar.setVisibility(View.VISIBLE);
                reloadCalendar.setVisibility(View.GONE);
            } else if (action == CalendarPageFragment.ACTION_LOAD_FAILED) {
                loadingProgressBar.setVisibility(View.GONE);
                reloadCalendar.setVisibility(View.VISIBLE);
            } else if (action == CalendarPageFragment.ACTION_MONTH_TITLE || action == CalendarPageFragment.ACTION_DAY_TITLE) {
                updateTitle(calendar, action);
            }
        }
    };

    public CalendarControl(Context context, View view, FragmentManager fragmentManager) {
        // init builds the pager adapter from fragmentManager, so it has to be assigned before init
        // runs.
        this.fragmentManager = fragmentManager;
        init(view);
        mContext = context;
    }

    /**
     * Day titles carry weekday, day, month and year, while month titles carry only month and year;
     * any other action leaves the title as it is.
     */
    private void updateTitle(Calendar calendar, int action) {
        if (action == CalendarPageFragment.ACTION_DAY_TITLE) {
            dateTitle.setText(DateUtils.getFormattedDateHebrew("EEEE d MMMM yyyy", calendar.getTime()));
        } else if (action == CalendarPageFragment.ACTION_MONTH_TITLE) {
            dateTitle.setText(DateUtils.getFormattedDateHebrew("MMMM yyyy", calendar.getTime()));
        }
    }

    private void init(View view) {
        header = view.findViewById(R.id.calendar_header);
        extendedView = view.findViewById(R.id.calendar_extended_view);
        btnPrev = view.findViewById(R.id.calendar_prev_button);
        btnNext = view.findViewById(R.id.calendar_next_button);
        btnClose = view.findViewById(R.id.calendar_close_button);
        reloadCalendar = view.findViewById(R.id.calendar_refresh);
        dateTitle = view.findViewById(R.id.calendar_date_display);
        mViewPager = view.findViewById(R.id.v_control_calendar_view_pager);
        loadingProgressBar = view.findViewById(R.id.calendar_progressBar);
        mViewPager.setAdapter(new CalendarPagerAdapter(this.fragmentManager));
        // Keeps one page built on each side of the current one, which is the step the next and
        // previous buttons move by.
        mViewPager.setOffscreenPageLimit(1);
        // Starts on CalendarPagerAdapter.CURRENT_MONTH_PAGE without a scroll animation.
        mViewPager.setCurrentItem(CalendarPagerAdapter.CURRENT_MONTH_PAGE, false);

        callbackRegister();
        btnClose.setOnClickListener(this);
        btnNext.setOnClickListener(this);
        btnPrev.setOnClickListener(this);
        reloadCalendar.setOnClickListener(this);

    }

    /**
     * Puts the header back into its closed look at once, with no animation; if any of the three
     * buttons is null, nothing changes, not even pager touch.
     */
    public void closeCalendar() {
        if (btnPrev != null && btnNext != null && btnClose != null) {
            btnPrev.setVisibility(View.VISIBLE);
            btnNext.setVisibility(View.VISIBLE);
            btnClose.setVisibility(View.INVISIBLE);

            mViewPager.enableTouch(true);
        }
    }


    public void destroy() {
        CallbackManager.getDefault().unSubscribe(CALLBACK_OPEN_LISTENER);
        CallbackManager.getDefault().unSubscribe(CALLBACK_VIEW_UPDATER);
    }

    @Override
    public void onClick(View view) {

        // Buttons are told apart by view id; close and refresh are not handled here but posted to
        // the page event with CLOSE_BTN or REFRESH_BTN and no data.
        if (view.getId() == btnClose.getId()) {

            CallbackManager.getDefault().getEvent("CalendarPageFragment.main")
                    .setAction(CLOSE_BTN)
                    .post(null);

        } else if (view.getId() == btnNext.getId()) {

            // Moves one page forward with the pager's default smooth scroll.
            mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1);

        } else if (view.getId() == btnPrev.getId()) {

            // Moves one page back, as next does forward.
            mViewPager.setCurrentItem(mViewPager.getCurrentItem() - 1);

        } else if (view.getId() == reloadCalendar.getId()) {

            CallbackManager.getDefault().getEvent("CalendarPageFragment.main")
                    .setAction(REFRESH_BTN)
                    .post(null);
        }

    }

    /**
     * Subscribes both handlers under their tags; destroy unsubscribes them by the same tags.
     */
    public void callbackRegister() {
        CallbackManager.getDefault().subscribeEvent(CALLBACK_OPEN_LISTENER, calendarOpenListener);
        CallbackManager.getDefault().subscribeEvent(CALLBACK_VIEW_UPDATER, viewUpdater);
    }


}
