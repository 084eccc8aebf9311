/*
 * Static helpers for formatting strings and dates and for finding the bounds of a month. The month
 * helpers work on a clone, so the caller's Calendar is never changed.
 */
package com.evlavo.toyotaapp2.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class Converter {

    /**
     * String.format with English digits.
     */
    public static String formatString(String format, Object... args) {
        // Locale.ENGLISH keeps digits Latin whatever the device language is.
        return String.format(Locale.ENGLISH, format, args);
    }

    /**
     * Full form is month name and year ("March 2020" in the device language), short form the
     * abbreviated month name.
     */
    public static String getMonthNameFromMonth(Calendar calendar, boolean fullName) {
        // No locale is given, so month names follow the device's default locale.
        return new SimpleDateFormat(fullName ? "MMMM yyyy" : "MMM").format(calendar.getTime());
    }

    public static String convertCalenderToEvlavoServerDate(Calendar calendar) {
        // For example, 5 March 2020 at 14:07:09 becomes "2020-03-05 14:07:09".
        return DateHelper.getDateAsText(calendar, "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * New Calendar at the start of the first day of the month.
     */
    public static Calendar getFirstOfMonthFromDate(Calendar calendar) {
        Calendar first = (Calendar) calendar.clone();
        first.set(Calendar.DAY_OF_MONTH, 1);
        first.set(Calendar.HOUR_OF_DAY, 0);
        first.set(Calendar.MINUTE, 0);
        first.set(Calendar.SECOND, 0);
        first.set(Calendar.MILLISECOND, 0);
        return first;
    }

    /**
     * New Calendar at the end of the last day of the month.
     */
    public static Calendar getLastOfMonthFromDate(Calendar calendar) {
        Calendar last = (Calendar) calendar.clone();
        // getActualMaximum gives the month's real length: 29 for February 2020, 31 for March.
        last.set(Calendar.DAY_OF_MONTH, last.getActualMaximum(Calendar.DAY_OF_MONTH));
        last.set(Calendar.HOUR_OF_DAY, 23);
        last.set(Calendar.MINUTE, 59);
        last.set(Calendar.SECOND, 59);
        // MILLISECOND keeps the input's value here, unlike in getFirstOfMonthFromDate.
        return last;
    }
}
