/*
 * Converts between text and Calendar values in a set of fixed patterns, formats dates back to
 * text, and answers whether a given day is listed as a holiday or an evening holiday. Each parse
 * or format call builds its own SimpleDateFormat, mostly with Locale.ENGLISH, so no formatter is
 * shared between calls. The only shared state is the specialDays map, which is filled lazily from
 * two string-array resources on the first lookup. On a parse failure,
 * convertTextToCalenderByFormat and getCalendarFromEvlavoFormat return null, getCalendarFromText
 * returns the current time, and the response-date converter returns an empty string.
 */
package com.evlavo.toyotaapp2.utils;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evlavo.toyotaapp2.R;
import com.evlavo.toyotaapp2.ToyotaApp;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

/**
 * This class used for text to date conversion
 */
public final class DateHelper
{
    /**
     * Minute precision with no seconds; the same pattern is used both to write and to read
     * appointment dates, so the two stay symmetric.
     */
    private static final String CMS_APPOINTMENT_DATE = "yyyy-MM-dd HH:mm";
    public static final String DATE_ENG_TIME_FORMAT = "MM/dd/yyyy";
    public static final String DATE_TIME_FORMAT = "dd/MM/yyyy";
    public static final String HOUR_TIME_FORMAT = "HH:mm";
    public static final String FULL_DATE_TIME_FORMAT = DATE_TIME_FORMAT + " " + HOUR_TIME_FORMAT;
    public static final String DATE_MOSAKIT_TIME_FORMAT = "yyyy-MM-dd";
    /**
     * The trailing ":00" is literal text rather than a pattern letter, so formatting always writes
     * zero seconds.
     */
    public static final String MOSAKIT_FREE_SLOT_FULL_FORMAT = DATE_MOSAKIT_TIME_FORMAT + "'T'" + HOUR_TIME_FORMAT + ":00";
    /**
     * Parsing with this shorter pattern also accepts text that has seconds after the minutes,
     * because DateFormat.parse(String) need not consume the whole string.
     */
    private static final String MOSAKIT_FREE_SLOT_FORMAT = DATE_MOSAKIT_TIME_FORMAT + "'T'" + HOUR_TIME_FORMAT;
    /**
     * Keys are day/month/year strings from the holiday resources: true marks a full holiday, false
     * an evening holiday, and a missing key an ordinary day.
     */
    private static final HashMap<String, Boolean> specialDays = new HashMap<>();

    /**
     * Gives the short month name in the device's default locale, since no locale is passed.
     */
    static String getMonthName(Calendar startDate)
    {
        SimpleDateFormat sdf = new SimpleDateFormat("MMM");
        return sdf.format(startDate.getTime());
    }

    /**
     * Never returns null: on a parse failure or a null parse result it returns the current date
     * and time, so a caller cannot tell bad input from now.
     */
    public static Calendar getCalendarFromText(String date, String pattern)
    {
        try
        {
            Calendar today = Calendar.getInstance();
            Date sD = new SimpleDateFormat(pattern, Locale.ENGLISH).parse(date);

            if (sD != null)
                today.setTime(sD);
            else
                today = Calendar.getInstance();

            return today;
        }
        catch (ParseException e)
        {
            e.printStackTrace();
            return Calendar.getInstance();
        }
    }

    @Nullable
    public static Calendar getCalenderFromDate(Date date)
    {
        if (date == null)
            return null;
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar;
    }

    /**
     * Entries from holidays_evening are added after those from holidays, so a date listed in both
     * ends up false.
     */
    private static void initSpeacilDayList()
    {
        for (String holiDate : ToyotaApp.self().getResources().getStringArray(R.array.holidays))
            specialDays.put(holiDate, true);

        for (String holiDate : ToyotaApp.self().getResources().getStringArray(R.array.holidays_evening))
            specialDays.put(holiDate, false);
    }

    /**
     * Private so the class is used only through its static members; isSpecialDay fills the map
     * itself whenever it is empty.
     */
    private DateHelper()
    {
        initSpeacilDayList();
    }

    public static Boolean isSpecialDay(int day, int month, int year)
    {
        // The key must match the resource strings character for character, so day and month are
        // zero-padded to two digits and the year to four.
        String key = Converter.formatString("%02d/%02d/%04d", day, month, year);
        // The map is loaded on first use. A date that is in neither array returns null, not false,
        // so unboxing the result straight into a boolean would throw.
        if (specialDays.isEmpty())
            initSpeacilDayList();
        return specialDays.get(key);
    }

    public static Calendar convertMosakitFreeSlotToCalender(String freeSlot)
    {
        return convertTextToCalenderByFormat(freeSlot, MOSAKIT_FREE_SLOT_FORMAT);
    }

    /**
     * Unlike getCalendarFromText, this returns null when the text does not match. Locale.ENGLISH
     * keeps month and AM/PM words independent of the device language, and SimpleDateFormat is
     * lenient by default, so out-of-range fields roll over instead of failing.
     */
    public static Calendar convertTextToCalenderByFormat(String sDate, String format)
    {
        try
        {
            Calendar today = Calendar.getInstance();
            Date sD = new SimpleDateFormat(format, Locale.ENGLISH).parse(sDate);

            if (sD != null)
                today.setTime(sD);
            else
                return null;

            return today;
        }
        catch (ParseException e)
        {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Uses the same pattern as convertAppointmentDateToCalender, so a Calendar that passes through
     * both keeps its value down to the minute.
     */
    public static String convertCalenderToAppointmentDate(Calendar date)
    {
        return getDateAsText(date, CMS_APPOINTMENT_DATE);
    }

    public static Calendar convertAppointmentDateToCalender(String appointmentDate)
    {
        return convertTextToCalenderByFormat(appointmentDate, CMS_APPOINTMENT_DATE);
    }

    /**
     * Turns eight-character yyyyMMdd text into day.month.two-digit-year by taking characters 6-7,
     * 4-5 and 2-3; null or any other length gives "0".
     */
    public static String formatEvlavoDate(String date, boolean add1Year)
    {
        if (date == null)
            return "0";

        if (date.length() == 8)
        {
            if (add1Year)
            {
                // With add1Year, the two-digit year is parsed as a number and incremented, so 23
                // becomes 24.
                String year = date.substring(2, 4);
                int newYear = Integer.parseInt(year) + 1;
                year = String.valueOf(newYear);
                return date.substring(6, 8) + "." + date.substring(4, 6) + "." + year;
            }

            return date.substring(6, 8) + "." + date.substring(4, 6) + "." + date.substring(2, 4);
        }
        else
        {
            return "0";
        }
    }

    /**
     * Parses compact yyyyMMdd text and returns null on a parse failure.
     */
    public static Calendar getCalendarFromEvlavoFormat(@NonNull String date)
    {
        try
        {
            Calendar today = Calendar.getInstance();
            Date sD = new SimpleDateFormat("yyyyMMdd", Locale.ENGLISH).parse(date);

            if (sD != null)
                today.setTime(sD);
            else
                return null;

            return today;
        }
        catch (ParseException e)
        {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Reads time as epoch milliseconds in the default time zone before formatting it.
     */
    public static String getDateAsText(long time, String format)
    {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        return getDateAsText(calendar, format);
    }

    public static String getDateAsText(Calendar date, String format)
    {
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.ENGLISH);
        return sdf.format(date.getTime());
    }

    /**
     * Compares only year, month and day of month against now, so any time on today's date counts.
     */
    public static boolean isCurrentDay(Calendar date)
    {
        Calendar curr = Calendar.getInstance();
        return curr.get(Calendar.YEAR) == date.get(Calendar.YEAR)
                && curr.get(Calendar.MONTH) == date.get(Calendar.MONTH)
                && curr.get(Calendar.DAY_OF_MONTH) == date.get(Calendar.DAY_OF_MONTH);
    }

    public static String getDayText(Context context, Calendar date)
    {
        String[] days = context.getResources().getStringArray(R.array.week_days);
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so week_days needs seven entries
        // starting with Sunday.
        return days[date.get(Calendar.DAY_OF_WEEK) - 1];
    }

    /**
     * Converts server date text to yyyy-MM-dd, trying first the pattern with time and AM/PM and
     * then the date alone. Empty input, or text that neither pattern accepts, gives an empty
     * string.
     */
    public static String convertEvlavoResponseDateToEvlavoRequestDate(String date)
    {
        String formatedDate = "";

        if ("".equals(date))
            return formatedDate;

        try
        {
            Date day = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss a", Locale.ENGLISH).parse(date);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(day);
            formatedDate = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(calendar.getTime());
        }
        catch (ParseException e)
        {
            try
            {
                // Because parse need not consume the whole text, this fallback also accepts a
                // leading date followed by any other text.
                Date day = new SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH).parse(date);
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(day);
                formatedDate = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(calendar.getTime());
            }
            catch (ParseException parseException)
            {
                parseException.printStackTrace();
            }
        }

        return formatedDate;
    }
}
