/*
 * Fetches safety reports for the selected vehicle, for one month or for the year to date, but only
 * when UserData does not already hold them. Results are stored on that vehicle. mSafetyCallCount
 * counts requests in flight: the load methods increment it before sending and the callbacks
 * decrement it. When it reaches zero, returnSafetyReport posts to the caller's event, marking
 * error 1 if any response failed. If nothing needs fetching, the caller's event fires at once.
 */
package insurance.helpers;

import android.content.Context;

import insurance.messanger.CallbackManager;
import insurance.messanger.Event;
import insurance.models.SafetyReport;
import insurance.network.HttpPostFetcher;
import insurance.requests.GetSafetyManager;
import insurance.utils.DateUtils;

import java.util.Calendar;

public class SafetyLoader {

    /**
     * Fixed event tags under which the network responses are delivered, separate from the
     * caller-supplied callbackTag used for the final notification.
     */
    public static final String CALLBACK_MAIN_TAG = "SafetyLoader.";
    public static final String CALLBACK_GET_SAFETY = CALLBACK_MAIN_TAG + "getRules";
    public static final String CALLBACK_GET_YEAR_SAFETY = CALLBACK_MAIN_TAG + "getYearRules";

    private String callbackTag;
    private HttpPostFetcher postFetcher;

    private boolean errorFlag = false;
    private int mSafetyCallCount;
    /**
     * Handles a monthly response: on error it only records errorFlag and skips storing, but it
     * still fires the final notification when it is the last outstanding call.
     */
    private Event<SafetyReport> safetyCallback = new Event<SafetyReport>() {

        @Override
        public void post(SafetyReport safetyReport) {
            mSafetyCallCount--;
            if(hasError()){
                errorFlag = true;
                if (mSafetyCallCount == 0) {
                    returnSafetyReport();
                }
                return;
            }

            UserData.getInstance().getSelectedVehicle().addSafetyReport(safetyReport);
            if (mSafetyCallCount == 0) {
                returnSafetyReport();
            }
        }
    };




    /**
     * Same flow as safetyCallback, but successful reports are stored as the vehicle's year report.
     */
    private Event<SafetyReport> yearSafetyCallback = new Event<SafetyReport>() {

        @Override
        public void post(SafetyReport safetyReport) {
            mSafetyCallCount--;
            if(hasError()){
                errorFlag = true;
                if (mSafetyCallCount == 0) {
                    returnSafetyReport();
                }
                return;
            }
            UserData.getInstance().getSelectedVehicle().addYearSafetyReport(safetyReport);
            if (mSafetyCallCount == 0) {
                returnSafetyReport();
            }
        }
    };



    /**
     * Sets callbackTag and postFetcher before loading, because the request and the final
     * notification both use them.
     */
    public void getSafety(Context context, HttpPostFetcher postFetcher, Calendar calendar, String calbackTag) {
        this.callbackTag = calbackTag;
        this.postFetcher = postFetcher;
        loadSafetyDate(context, calendar);
        if(mSafetyCallCount==0)
            returnSafetyReport();
    }

    public void getYearSafety(Context context, HttpPostFetcher postFetcher,String calbackTag) {
        Calendar calendar = Calendar.getInstance();
        this.callbackTag = calbackTag;
        this.postFetcher = postFetcher;
        loadYearSafetyDate(context, calendar);
        if(mSafetyCallCount==0)
            returnSafetyReport();

    }

    private void loadSafetyDate(Context context, Calendar calendar) {
        // The cache key is the month's first day as yyyy-MM-dd, the same key UserData.getSafetySet
        // looks up.
        String formattedDate = DateUtils.getFirstDayOfTheMonth("yyyy-MM-dd", calendar.getTime());
        if (UserData.getInstance().getSafetyReport(formattedDate) == null) {
            mSafetyCallCount++;
            getSafetyData(context, calendar);
        }
    }

    private void loadYearSafetyDate(Context context, Calendar calendar) {
        // The year-to-date report is cached under the fixed tag "YEAR", which getYearSafetySet
        // reads into slot 0.
        if (UserData.getInstance().getSafetyReport("YEAR") == null) {
            mSafetyCallCount++;
            getYearSafetyDate(context, calendar);
        }
    }

    private void getYearSafetyDate(Context context, Calendar calendar) {
        String startDate, endDate;

        UserData userData = UserData.getInstance();
        // Works on a clone so the caller's calendar keeps its date. The range runs from the 1st of
        // January of the calendar's year to the calendar's own day.
        Calendar ranges = (Calendar) calendar.clone();
        ranges.set(Calendar.MONTH, calendar.getMinimum(Calendar.MONTH));
        ranges.set(Calendar.DAY_OF_MONTH, calendar.getMinimum(Calendar.DAY_OF_MONTH));

        startDate = DateUtils.getFormattedDateHebrew("yyyy-MM-dd", ranges.getTime());
        endDate = DateUtils.getFormattedDateHebrew("yyyy-MM-dd", calendar.getTime());
        GetSafetyManager getSafetyManager = new GetSafetyManager();
        CallbackManager.getDefault().subscribeEvent(CALLBACK_GET_YEAR_SAFETY, yearSafetyCallback);
        getSafetyManager.getSafety(context, postFetcher, userData.getUsername(), userData.getPassword(),
                userData.getSelectedVehicle().getPlate(), startDate, endDate, CALLBACK_GET_YEAR_SAFETY);

    }

    private void getSafetyData(Context context, Calendar calendar) {
        UserData data = UserData.getInstance();
        Calendar ranges = null;
        String startDate, endDate;
        // If calendar is today, the range ends today; otherwise it ends on the month's last day.
        // ranges aliases calendar, so the caller's calendar is changed in place. For example, a
        // past 30-day month gives days 30 and then 1, while today on the 12th gives 12 and then 1.
        if (Calendar.getInstance().get(Calendar.DAY_OF_MONTH) == calendar.get(Calendar.DAY_OF_MONTH) &&
                Calendar.getInstance().get(Calendar.MONTH) == calendar.get(Calendar.MONTH) &&
                Calendar.getInstance().get(Calendar.YEAR) == calendar.get(Calendar.YEAR))
            ranges = calendar;
        else {
            ranges = calendar;
            ranges.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        }

        endDate = DateUtils.getFormattedDateHebrew("yyyy-MM-dd", ranges.getTime());
        ranges.set(Calendar.DAY_OF_MONTH, calendar.getActualMinimum(Calendar.DAY_OF_MONTH));
        startDate = DateUtils.getFormattedDateHebrew("yyyy-MM-dd", ranges.getTime());
        GetSafetyManager getSafetyManager = new GetSafetyManager();
        // The subscription is made before the request is sent, so the callback is registered by
        // the time the response is posted.
        CallbackManager.getDefault().subscribeEvent(CALLBACK_GET_SAFETY, safetyCallback);
        getSafetyManager.getSafety(context, postFetcher, data.getUsername(), data.getPassword(), data.getSelectedVehicle().getPlate(),
                startDate, endDate, CALLBACK_GET_SAFETY);
    }


    /**
     * Reads and clears errorFlag before posting, so a listener that starts another load begins
     * with a clear flag. It posts null because the data already sits in UserData.
     */
    private void returnSafetyReport(){
        Event event = CallbackManager.getDefault().getEvent(callbackTag);
        boolean hadError = errorFlag;
        errorFlag = false;
        (hadError ? event.setError(1) : event).post(null);
    }
}
