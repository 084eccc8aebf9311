/*
 * Fetches per-day trip entries for one plate between two dates and turns them into CalendarDay
 * objects. getWeek posts the request. When the reply arrives, its listener stores the Tag in
 * parseTag and starts a Parse task on the AsyncTask thread pool. The task builds the list of days
 * that have trips and passes it to update from onPostExecute. A connection failure is reported
 * straight from the listener.
 */
package insurance.requests;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.evlavo.toyotaapp2.utils.Constants;
import com.toyota.mobile.R;

import insurance.calendar.models.CalendarDay;
import insurance.network.HttpPostFetcher;
import insurance.network.XMLSimpleReader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GetCalendarWeek extends Request<List<CalendarDay>> {
    /**
     * These constants hide Request's with the same values 1, 2 and 3, so either name gives the
     * same number.
     */
    public static final int ERROR_BAD_USER_DATA = 1, ERROR_INCORRECT_DATA = 2, ERROR_CONNECTION_FAILED = 3;

    public void getWeek(final Context context, final HttpPostFetcher fetcher, String userName, String Password, int plate, String _start, String _end, final String Tag) {
        HttpPostFetcher.StatusListener listener = new HttpPostFetcher.StatusListener() {
            @Override
            public void onCompleted(String xml) {
                parseTag = Tag;
                new Parse(context).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, xml);
            }

            @Override
            public void onFailed(int ErrorCode, @Nullable Bundle data) {
                update(Tag, true, Request.ERROR_CONNECTION_FAILED, context.getString(R.string.service_connection_problem), null);
            }
        };
        Map<String, String> params = new HashMap<>();
        params.put("UserName", userName);
        params.put("Password", Password);
        params.put("Plate", String.valueOf(plate));
        params.put("start", _start);
        params.put("end", _end);
        params.put("culture", "he-il");

        // The parameters match the month request, but this call goes to GetVehicleCalendarTrips
        // and the reply is read for a different element.
        String server_address = Constants.getFullEvlavoUrl() + "GetVehicleCalendarTrips";
        fetcher.fetch(server_address, params, 30, listener);
    }

    /**
     * This field is shared by every call on this instance and read when a Parse task finishes, so
     * overlapping getWeek replies share one Tag.
     */
    public String parseTag;

    class Parse extends AsyncTask<String, Void, List<CalendarDay>> {
        private final Context context;

        Parse(Context context) {
            this.context = context;
        }

        @Override
        protected List<CalendarDay> doInBackground(String... strings) {
            XMLSimpleReader reader = new XMLSimpleReader(strings[0]);
            List<CalendarDay> data = new ArrayList<>();
            ArrayList<String> weekXml = (ArrayList<String>) reader.findAll("Vehicle_WeeklyCalendarReport_Day");
            // If the reply has no Vehicle_WeeklyCalendarReport_Day element, the task returns null.
            // onPostExecute reports that as ERROR_BAD_USER_DATA, whereas the month request uses
            // ERROR_INCORRECT_DATA.
            if (weekXml.isEmpty()) {
                return null;
            }
            for (String t : weekXml) {
                CalendarDay day = new CalendarDay().fromXML(t);
                // Only days with trips are kept. A week of 7 parsed days with trips on 2 posts a
                // list of those 2.
                if (day.isHasTrips()) {
                    data.add(day);
                }
            }
            return data;
        }

        @Override
        protected void onPostExecute(List<CalendarDay> data) {
            super.onPostExecute(data);

            if (data == null) {
                update(parseTag, true, Request.ERROR_BAD_USER_DATA, context.getString(R.string.error_extracting_data), null);
                return;
            }
            update(parseTag, false, -1, null, data);
        }
    }
}
