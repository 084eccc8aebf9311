package insurance.utils;

import androidx.annotation.NonNull;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * A class for checking whether in a given moment of time there is a working day or not
 */

public class WorkDayChecker {
    private static final String TAG = "WorkDayChecker";

    private WorkDayChecker() {
    }

    /**
     * @param holidays //array of holidays by specific format
     * @return
     * true if it's work time in Toyota call center right now, false otherwise
     */
    public static boolean isWorkDay(String[] holidays) {
        // taken on every call so the check reflects the current time
        Calendar now = Calendar.getInstance();
        int day = now.get(Calendar.DAY_OF_WEEK);
        // Friday and Saturday count as days off.
        if (day == Calendar.FRIDAY || day == Calendar.SATURDAY) {
            return false;
        }

        int hour = now.get(Calendar.HOUR_OF_DAY);
        // Hours 8 through 16 pass, so work time runs from 08:00 to 16:59 in the device time zone.
        if (hour < 8 || hour > 16) {
            return false;
        }

        return !isDayInArray(now, holidays);
    }

    /**
     * @param cur
     * @param holidays
     * @return
     * true if the given day is in holidays array format, false otherwise
     */
    public static boolean isDayInArray(@NonNull Calendar cur, String[] holidays){
        // Lenient parsing rolls out-of-range dates over, e.g. 31/02 becomes early March.
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
        Date holidayDate;
        Calendar holidayCal;
        // A null holidays array throws here.
        for (String s: holidays) {
            try {
                holidayDate = sdf.parse(s);
            } catch (ParseException e){
                continue;
            }

            holidayCal = Calendar.getInstance();
            holidayCal.setTime(holidayDate);
            // Matching on year and day of year ignores the time of day.
            if (cur.get(Calendar.YEAR) == holidayCal.get(Calendar.YEAR)
                    && cur.get(Calendar.DAY_OF_YEAR) == holidayCal.get(Calendar.DAY_OF_YEAR)) {
                return true;
            }
        }

        return false;
    }

}
