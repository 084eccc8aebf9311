/*
 * Turns zero-based month numbers and one-based day numbers into names read from the app's
 * string-array resources. A number outside the cases each switch lists gives an empty string
 * rather than an exception.
 */
package insurance.calendar;

import android.content.Context;

import com.toyota.mobile.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class CalendarConverter {

    /**
     * num runs from 0 to 11, as Calendar.MONTH values do; for example, 2 returns the third entry
     * of R.array.months, and any other value returns "".
     */
    public static String convertMonthNumToString(Context context, int num, boolean isFullMonthName) {
        String[] namesArray = {""};
        if (isFullMonthName) {
            namesArray = context.getResources().getStringArray(R.array.months);
        } else {
            namesArray = context.getResources().getStringArray(R.array.months);
        }

        // The array is copied into a list only so that the switch below can read entries by index.
        List<String> monthsList = new ArrayList<String>(Arrays.asList(namesArray));

        String result = "";
        switch (num) {
            case (0):
                result = monthsList.get(0);
                break;
            case (1):
                result = monthsList.get(1);
                break;
            case (2):
                result = monthsList.get(2);
                break;
            case (3):
                result = monthsList.get(3);
                break;
            case (4):
                result = monthsList.get(4);
                break;
            case (5):
                result = monthsList.get(5);
                break;
            case (6):
                result = monthsList.get(6);
                break;
            case (7):
                result = monthsList.get(7);
                break;
            case (8):
                result = monthsList.get(8);
                break;
            case (9):
                result = monthsList.get(9);
                break;
            case (10):
                result = monthsList.get(10);
                break;
            case (11):
                result = monthsList.get(11);
                break;
        }

        return result;
    }

    /**
     * num is one-based, fitting Calendar.DAY_OF_WEEK values 1 to 7; for example, num 3 becomes
     * index 2, the third entry of the chosen array, and values outside 1 to 7 return "".
     */
    public static String convertDayNumToString(Context context, int num, boolean isFullDayName) {
        String[] namesArray = {""};
        int convertedNum = num - 1;
        // isFullDayName chooses between R.array.days and the shorter names in R.array.days_short.
        if (isFullDayName) {
            namesArray = context.getResources().getStringArray(R.array.days);
        } else {
            namesArray = context.getResources().getStringArray(R.array.days_short);
        }

        List<String> dayNames = new ArrayList<String>(Arrays.asList(namesArray));

        String result = "";
        switch (convertedNum) {
            case (0):
                result = dayNames.get(0);
                break;
            case (1):
                result = dayNames.get(1);
                break;
            case (2):
                result = dayNames.get(2);
                break;
            case (3):
                result = dayNames.get(3);
                break;
            case (4):
                result = dayNames.get(4);
                break;
            case (5):
                result = dayNames.get(5);
                break;
            case (6):
                result = dayNames.get(6);
                break;
        }

        return result;
    }
}
