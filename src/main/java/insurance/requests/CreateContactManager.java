/*
 * Creates a contact and attaches it to an alert rule, using two chained POST calls through the
 * HttpPostFetcher. createContact sends CreateContact with the contact's details. Its listener
 * reads the new contact id from the reply and calls registerContact, which sends AlertAddContact
 * with that id and the SMS and email flags. The caller gets one update under its Tag. On success
 * that update carries the RuleId from the second reply; if either call fails or its reply can't be
 * used, it carries an error with null data.
 */
package insurance.requests;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.evlavo.toyotaapp2.utils.Constants;
import com.toyota.mobile.R;

import insurance.network.HttpPostFetcher;
import insurance.network.XMLSimpleReader;
import insurance.utils.NumberUtils;

import java.util.HashMap;
import java.util.Map;

public class CreateContactManager extends Request<Integer> {
    public void createContact(final Context context, final HttpPostFetcher fetcher, final String userName, final String Password, final int alertRuleId, String contactName, String phone, String email, String comment, final boolean smsSwitch, final boolean emailSwitch, final String Tag) {
        HttpPostFetcher.StatusListener listener = new HttpPostFetcher.StatusListener() {
            @Override
            public void onCompleted(String xml) {
                // Tags are removed so only the reply's text is left. For example, "<int>57</int>"
                // becomes "57" and yields contact id 57.
                xml = xml.replaceAll("<.*?>", "");
                if (xml == null) {
                    update(Tag, true, Request.ERROR_BAD_USER_DATA, context.getString(R.string.error_extracting_data), null);
                    return;
                }
                final int contactId = NumberUtils.getIntegerNumber(xml);
                // A parsed value of zero counts as no id, so in that case the contact is never
                // attached to the rule.
                if (contactId == 0) {
                    update(Tag, true, Request.ERROR_BAD_USER_DATA, context.getString(R.string.error_extracting_data), null);
                    return;
                }
                // alertRuleId becomes the AlertId parameter of the second call, which links the
                // new contact to that rule.
                registerContact(context, fetcher, userName, Password, alertRuleId, contactId, smsSwitch, emailSwitch, Tag);
            }

            @Override
            public void onFailed(int ErrorCode, @Nullable Bundle data) {
                update(Tag, true, Request.ERROR_CONNECTION_FAILED, context.getString(R.string.service_connection_problem), null);
            }
        };

        Map<String, String> params = new HashMap<>();
        params.put("UserName", userName);
        params.put("Password", Password);
        params.put("ContactName", contactName);
        params.put("Phone", phone);
        params.put("Email", email);
        params.put("Comment", comment);

        String server_address = Constants.getFullEvlavoUrl() + "CreateContact";
        fetcher.fetch(server_address, params, 30, listener);
    }

    private void registerContact(final Context context, final HttpPostFetcher fetcher, final String userName, final String Password, final int alertId, final int contactId, final boolean smsSwitch, final boolean emailSwitch, final String Tag) {
        HttpPostFetcher.StatusListener listener = new HttpPostFetcher.StatusListener() {
            @Override
            public void onCompleted(String xml) {
                XMLSimpleReader reader = new XMLSimpleReader(xml);
                String returnCode = reader.find("ReturnCode");
                if (returnCode == null) {
                    update(Tag, true, ERROR_BAD_USER_DATA, context.getString(R.string.error_extracting_data), null);
                    return;
                }
                if (!returnCode.equals("OK")) {
                    update(Tag, true, ERROR_BAD_USER_DATA, context.getString(R.string.error_extracting_data), null);
                    return;
                }
                // The success result is the RuleId element of this reply, read as an integer. It
                // is not the contact id from the first call.
                update(Tag, false, -1, null, NumberUtils.getIntegerNumber(reader.find("RuleId")));
            }

            @Override
            public void onFailed(int ErrorCode, @Nullable Bundle data) {
                // This failure path uses a fixed Hebrew message, while createContact's failure
                // path uses the service_connection_problem string resource.
                update(Tag, true, Request.ERROR_CONNECTION_FAILED, "בעיה בהתחברות לשרת", null);
            }
        };

        Map<String, String> params = new HashMap<>();
        params.put("UserName", userName);
        params.put("Password", Password);
        params.put("AlertId", String.valueOf(alertId));
        params.put("ContactId", String.valueOf(contactId));
        // The flags are sent as "1" or "0". With SMS on and email off, the call sends IsSendSMS=1
        // and IsSendEmail=0.
        params.put("IsSendSMS", smsSwitch ? "1" : "0");
        params.put("IsSendEmail", emailSwitch ? "1" : "0");
        String server_address = Constants.getFullEvlavoUrl() + "AlertAddContact";
        fetcher.fetch(server_address, params, 30, listener);
    }
}
