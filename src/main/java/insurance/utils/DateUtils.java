/*
 * Formats Date values with SimpleDateFormat patterns held as constants, either in the device's
 * default locale or fixed to English. It can also move a date to the first of its month before
 * formatting.
 */
package insurance.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    public static final String YYYY_MM_DD = "yyyy-MM-dd";
    public static final String DD_MM = "dd/MM";
    public static final String MM_YYYY = "MM/yyyy";
    public static final String MMM = "MMM";
    public static final String MMMM = "MMMM";
    public static final String YYYY = "yyyy";
    public static final String YYYY_MMM = "MMMM yyyy";
    public static final String YYYY_MMM_DD_DDD = "EEEE d MMMM yyyy";

    public static String getFormattedDateHebrew(String dataFormat, Date date) {
        // Uses the default locale, so month and day names follow the device language.
        SimpleDateFormat mdyFormat = new SimpleDateFormat(dataFormat);
        return mdyFormat.format(date);
    }

    public static String getFormattedDate(String dataFormat, Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat(dataFormat, Locale.ENGLISH);
        return sdf.format(date);
    }

    public static String getFirstDayOfTheMonth(String dataFormat, Date calendarDate) {
        Calendar c = Calendar.getInstance();
        c.setTime(calendarDate);
        // Keeps the year, month and time of day, so 15 March becomes 1 March before it is
        // formatted in English.
        c.set(Calendar.DAY_OF_MONTH, 1);
        return getFormattedDate(dataFormat, c.getTime());
    }

}
