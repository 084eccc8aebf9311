/*
 * Switches an alert rule on or off with one POST call and reports only whether it worked. It does
 * not use update or Tag events. Instead its listener calls the given ResultCallBack exactly once:
 * true means an error, false means success.
 */
package insurance.requests;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.evlavo.toyotaapp2.utils.Constants;

import insurance.models.AlertRule;
import insurance.network.HttpPostFetcher;
import insurance.network.XMLSimpleReader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class EnableDisableRuleAlert extends Request<ArrayList<AlertRule>> {

    public void setEnable(final HttpPostFetcher fetcher, String userName, String Password, int ruleId, boolean isActive, final ResultCallBack callBack) {

        HttpPostFetcher.StatusListener listener = new HttpPostFetcher.StatusListener() {
            @Override
            public void onCompleted(String xml) {
                XMLSimpleReader reader = new XMLSimpleReader(xml);
                String returnCode = reader.find("ReturnCode");
                // No ReturnCode, a ReturnCode other than OK, and a failed connection all lead to
                // call(true). Only a reply with ReturnCode OK gives call(false).
                if (returnCode == null) {
                    callBack.call(true);
                    return;
                }
                if (!returnCode.equals("OK")) {
                    callBack.call(true);
                    return;
                }
                callBack.call(false);
            }

            @Override
            public void onFailed(int ErrorCode, @Nullable Bundle data) {
                callBack.call(true);
            }
        };
        Map<String, String> params = new HashMap<>();
        params.put("UserName", userName);
        params.put("Password", Password);
        params.put("ruleId", String.valueOf(ruleId));
        // String.valueOf sends "true" or "false" here, unlike the "1"/"0" flags that
        // CreateContactManager sends.
        params.put("isActive", String.valueOf(isActive));

        String server_address = Constants.getFullEvlavoUrl() + "EnableDisableRuleAlert";
        fetcher.fetch(server_address, params, 30, listener, true);
    }
}
