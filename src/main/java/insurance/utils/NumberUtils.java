/*
 * Converts dp values to pixels and parses numeric strings to whole numbers, falling back to zero.
 */
package insurance.utils;

import android.content.Context;
import android.util.DisplayMetrics;

import com.evlavo.toyotaapp2.ToyotaApp;

public class NumberUtils {

    public static int dpToPx(Context context, int dp) {
        DisplayMetrics displayMetrics = ToyotaApp.self().getResources().getDisplayMetrics();
        // Scales by the logical density bucket; with densityDpi 320, 10 dp gives 20 px.
        return Math.round(dp * displayMetrics.density);
    }

    public static int getIntegerNumber(String textNumber) {
        int num = 0;
        if (textNumber == null) return 0;
        try {
            if (textNumber.contains(".")) {
                // Any text with a dot is parsed as a float and floored: "3.7" gives 3 and "-2.5"
                // gives -3.
                num = (int) Math.floor(Float.parseFloat(textNumber));
            } else {
                num = Integer.parseInt(textNumber);
            }
        } catch (NumberFormatException e) {
        }
        // Unparseable text such as "abc" leaves num at 0.
        return num;
    }

}
