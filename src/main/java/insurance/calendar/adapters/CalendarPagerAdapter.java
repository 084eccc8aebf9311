/*
 * Supplies one CalendarPageFragment per month page and gives each its month offset from the
 * current month, which is zero or negative.
 */
package insurance.calendar.adapters;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import insurance.calendar.CalendarPageFragment;

/**
 * Month pages of the calendar. The last page, CURRENT_MONTH_PAGE, is the current month and each
 * page before it is one month earlier. Only the page on screen is resumed, so only it answers the
 * CalendarControl events.
 */
public class CalendarPagerAdapter extends FragmentStatePagerAdapter {

    public static final int CURRENT_MONTH_PAGE = 1199;

    public CalendarPagerAdapter(FragmentManager fm) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Page 1199 gets offset 0 (this month), page 1198 gets -1, and page 0 gets -1199, so the
        // user can swipe back through 1200 months.
        return CalendarPageFragment.newInstance(position - CURRENT_MONTH_PAGE);
    }

    @Override
    public int getCount() {
        return CURRENT_MONTH_PAGE + 1;
    }
}
