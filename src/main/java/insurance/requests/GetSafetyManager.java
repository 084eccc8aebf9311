/*
 * Fetches the evaluation report for one plate between two dates and delivers it as a SafetyReport.
 * The listener hands the whole reply to SafetyReport.fromXML, stamps the result with the start
 * date and posts it through update under the caller's Tag. A null parse result posts
 * ERROR_BAD_USER_DATA, and a failed connection posts ERROR_CONNECTION_FAILED.
 */
package insurance.requests;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.evlavo.toyotaapp2.utils.Constants;
import com.toyota.mobile.R;

import insurance.models.SafetyReport;
import insurance.network.HttpPostFetcher;

import java.util.HashMap;
import java.util.Map;

public class GetSafetyManager extends Request<SafetyReport> {

    public void getSafety(final Context context, final HttpPostFetcher fetcher, String userName, String Password, int plate, final String dateStart, String dateEnd, final String Tag) {
        HttpPostFetcher.StatusListener listener = new HttpPostFetcher.StatusListener() {
            @Override
            public void onCompleted(String xml) {
                // The whole reply goes to fromXML; only a null result is treated as unusable here.
                SafetyReport safetyReport = new SafetyReport().fromXML(xml);
                if (safetyReport == null) {
                    update(Tag, true, ERROR_BAD_USER_DATA, context.getString(R.string.error_extracting_data), null);
                    return;
                }
                // dateStart is final so the listener can store it on the report, letting receivers
                // tell which date the report covers.
                safetyReport.setSafetyForDate(dateStart);
                update(Tag, false, -1, null, safetyReport);
            }

            @Override
            public void onFailed(int ErrorCode, @Nullable Bundle data) {
                update(Tag, true, ERROR_CONNECTION_FAILED, context.getString(R.string.service_connection_problem), null);
            }
        };
        Map<String, String> params = new HashMap<>();
        params.put("UserName", userName);
        params.put("Password", Password);
        params.put("Plate", String.valueOf(plate));
        params.put("start", dateStart);
        params.put("end", dateEnd);
        params.put("culture", "he-il");

        String server_address = Constants.getFullEvlavoUrl() + "GetVehicleEvaluationReport";
        fetcher.fetch(server_address, params, 30, listener, true);
    }
}
