/*
 * Fetches the events of one trip with one POST call and delivers them as a TripEventReport. The
 * listener hands the whole reply to TripEventReport.fromXML and posts the result through update
 * under the caller's Tag. A null result posts ERROR_BAD_USER_DATA, and a failed connection posts
 * ERROR_CONNECTION_FAILED.
 */
package insurance.requests;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.evlavo.toyotaapp2.utils.Constants;
import com.toyota.mobile.R;

import insurance.calendar.models.TripEventReport;
import insurance.network.HttpPostFetcher;

import java.util.HashMap;
import java.util.Map;

public class GetTripEvents extends Request<TripEventReport> {
    /**
     * These constants hide Request's with the same values 1, 2 and 3, so the error codes posted
     * match those of the other requests.
     */
    public static final int ERROR_BAD_USER_DATA = 1, ERROR_INCORRECT_DATA = 2, ERROR_CONNECTION_FAILED = 3;

    public void getEvents(final Context context, final HttpPostFetcher fetcher, String userName, String Password, String tripId, final String Tag) {
        Bundle info = new Bundle();

        HttpPostFetcher.StatusListener listener = new HttpPostFetcher.StatusListener() {
            @Override
            public void onCompleted(String xml) {
                // Any non-null report is posted as it is; only a null result from fromXML is
                // reported as an error.
                TripEventReport eventPoints = new TripEventReport().fromXML(xml);
                if (eventPoints == null) {
                    update(Tag, true, ERROR_BAD_USER_DATA, context.getString(R.string.error_extracting_data), null);
                    return;
                }
                update(Tag, false, -1, null, eventPoints);
            }

            @Override
            public void onFailed(int ErrorCode, @Nullable Bundle data) {
                update(Tag, true, ERROR_CONNECTION_FAILED, context.getString(R.string.service_connection_problem), null);
            }
        };
        Map<String, String> params = new HashMap<>();
        params.put("UserName", userName);
        params.put("Password", Password);
        // tripId is sent unchanged as text, unlike the plate numbers, which other requests convert
        // with String.valueOf.
        params.put("trip_id", tripId);
        params.put("culture", "he-il");

        String server_address = Constants.getFullEvlavoUrl() + "GetTripEvents";
        fetcher.fetch(server_address, params, 30, listener);
    }
}
