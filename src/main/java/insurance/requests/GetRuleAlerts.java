/*
 * Loads the alert rules of one platform with one POST call. The listener parses every RuleAlert
 * element of the reply into an AlertRule and posts the resulting list through update under the
 * caller's Tag. A failed connection posts ERROR_CONNECTION_FAILED with null data.
 */
package insurance.requests;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.evlavo.toyotaapp2.utils.Constants;
import com.toyota.mobile.R;

import insurance.models.AlertRule;
import insurance.network.HttpPostFetcher;
import insurance.network.XMLSimpleReader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GetRuleAlerts extends Request<ArrayList<AlertRule>> {
    public void getRules(final Context context, final HttpPostFetcher fetcher, String userName, String Password, int PlatformId, final String Tag) {

        HttpPostFetcher.StatusListener listener = new HttpPostFetcher.StatusListener() {
            @Override
            public void onCompleted(String xml) {
                XMLSimpleReader reader = new XMLSimpleReader(xml);
                // Each RuleAlert element becomes one AlertRule, kept in the order it appears in
                // the reply.
                List<String> alertRuleChildren = reader.findAll("RuleAlert");
                ArrayList<AlertRule> alertRuleList = new ArrayList<>();
                for (String alertRuleXml : alertRuleChildren) {
                    alertRuleList.add(new AlertRule().fromXML(alertRuleXml));
                }
                // An empty list is treated as an error. So a reply with no RuleAlert elements
                // posts ERROR_BAD_USER_DATA rather than an empty success, whatever the reason
                // there are none.
                if (alertRuleList.isEmpty()) {
                    update(Tag, true, ERROR_BAD_USER_DATA, context.getString(R.string.error_extracting_data), null);
                    return;
                }
                update(Tag, false, -1, null, alertRuleList);
            }

            @Override
            public void onFailed(int ErrorCode, @Nullable Bundle data) {
                update(Tag, true, ERROR_CONNECTION_FAILED, context.getString(R.string.service_connection_problem), null);
            }
        };
        Map<String, String> params = new HashMap<>();
        params.put("UserName", userName);
        params.put("Password", Password);
        // The parameter name here is Platformid, with a lower-case "id".
        params.put("Platformid", String.valueOf(PlatformId));

        String server_address = Constants.getFullEvlavoUrl() + "GetUserPlatformRuleAlerts";
        fetcher.fetch(server_address, params, 30, listener, true);
    }
}
