/*
 * Fetches per-day report entries for one plate between two dates and turns them into CalendarDay
 * objects. getMonth posts the request. When the reply arrives, its listener stores the Tag in
 * parseTag and hands the XML to a Parse task. That task parses on the AsyncTask thread pool and
 * then calls update with the list from onPostExecute. A connection failure is reported straight
 * from the listener and never starts a Parse task.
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

public class GetCalendarMonth extends Request<List<CalendarDay>> {

    public void getMonth(final Context context, final HttpPostFetcher fetcher, String userName, String Password, int plate, String _start, String _end, final String Tag) {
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
        // The culture value is fixed here; callers can't choose it.
        params.put("culture", "he-il");

        String server_address = Constants.getFullEvlavoUrl() + "GetVehicles_WeeklyDayReport";
        fetcher.fetch(server_address, params, 30, listener);
    }

    /**
     * This field is shared by every call on this instance and is read only when a Parse task
     * finishes. If a second getMonth reply arrives before then, it changes which Tag receives the
     * earlier result.
     */
    public String parseTag;

    class Parse extends AsyncTask<String, Void, List<CalendarDay>> {
        private final Context context;

        public Parse(Context context) {
            this.context = context;
        }

        @Override
        protected List<CalendarDay> doInBackground(String... strings) {
            XMLSimpleReader reader = new XMLSimpleReader(strings[0]);
            List<CalendarDay> data = new ArrayList<>();
            ArrayList<String> monthXml = (ArrayList<String>) reader.findAll("Driver_WeeklyCalendarReport_Day");
            // If the reply has no Driver_WeeklyCalendarReport_Day element, the task returns null,
            // and onPostExecute reports that as ERROR_INCORRECT_DATA.
            if (monthXml.isEmpty()) {
                return null;
            }
            for (String t : monthXml) {
                CalendarDay day = new CalendarDay().fromXML(t);
                // Days without trips are dropped: of 30 parsed days with trips on 4, the list
                // holds those 4. If no day has trips, the empty list is still posted as a success.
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
                update(parseTag, true, Request.ERROR_INCORRECT_DATA, context.getString(R.string.error_extracting_data), null);
                return;
            }
            update(parseTag, false, -1, null, data);
        }
    }
}
