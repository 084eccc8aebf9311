/*
 * Static UI hooks called with a context or root view; filterEvaluationReport keeps only reports
 * whose names match a regex taken from resources.
 */
package insurance;

import android.content.Context;
import android.view.View;

import com.toyota.mobile.R;

import insurance.models.EvaluationReport;
import insurance.utils.SharedPrefs;

import java.util.ArrayList;
import java.util.Iterator;

public class flavorUICoordinator {
    public static void showClickPopup(Context ctx,String[] codes, int[] positions) {

    }

    public static void showPopup(Context ctx, SharedPrefs sharedPrefs) {

    }

    /**
     * Removes entries in place from the passed list, which is also the returned list.
     * String.matches needs the whole name to match, not just part of it.
     */
    public static ArrayList<EvaluationReport> filterEvaluationReport(ArrayList<EvaluationReport> list,Context ctx) {
        Iterator<EvaluationReport> i = list.iterator();
        while (i.hasNext()) {
            EvaluationReport report = i.next(); // must be called before you can call i.remove()
            if (!report.getName().matches(ctx.getString(R.string.regex_for_sensors))) {
                i.remove();
            }
        }
        return list;
    }

    public static void mainView(View mRootView) {

    }

    public static void loginView(Context ctx, View mRootView) {

    }
}
