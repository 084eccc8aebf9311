/*
 * Removes a contact from an alert rule and then deletes the contact record, using two chained POST
 * calls through the HttpPostFetcher. deleteContactAlert sends the first call. Only when that reply
 * carries ReturnCode OK does its listener start deleteContact, which sends the second. Every path
 * ends in one update call under the caller's Tag. Success posts the position the caller passed in;
 * any failure posts an error code and message with null data.
 */
package insurance.requests;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.evlavo.toyotaapp2.utils.Constants;
import com.toyota.mobile.R;

import insurance.models.ContactAlert;
import insurance.network.HttpPostFetcher;
import insurance.network.XMLSimpleReader;
import insurance.utils.NumberUtils;

import java.util.HashMap;
import java.util.Map;

public class ContactDeleteManager extends Request<Integer> {
    /**
     * alertRule must not be null, because its contact id goes into the first request and is also
     * passed to the chained delete. position is not used here; it is only handed back as the
     * success result.
     */
    public void deleteContactAlert(final Context context, final HttpPostFetcher fetcher, final String userName, final String Password, int alertId, final ContactAlert alertRule, final int position, final String Tag) {
        HttpPostFetcher.StatusListener listener = new HttpPostFetcher.StatusListener() {
            @Override
            public void onCompleted(String xml) {
                XMLSimpleReader reader = new XMLSimpleReader(xml);
                String returnCode = reader.find("ReturnCode");
                if (returnCode == null) {
                    update(Tag, true, Request.ERROR_BAD_USER_DATA, context.getString(R.string.error_extracting_data), null);
                    return;
                }
                // A reply with no ReturnCode, or with any value other than OK, ends the chain
                // here, so DeleteContactId is never sent and the contact record stays.
                if (!returnCode.equals("OK")) {
                    update(Tag, true, Request.ERROR_BAD_USER_DATA, context.getString(R.string.error_extracting_data), null);
                    return;
                }
                deleteContact(context, fetcher, userName, Password, alertRule.getContactId(), position, Tag);
            }

            @Override
            public void onFailed(int ErrorCode, @Nullable Bundle data) {
                // This failure path uses a fixed Hebrew message, while deleteContact's failure
                // path uses the service_connection_problem string resource.
                update(Tag, true, Request.ERROR_CONNECTION_FAILED, "בעיה בהתחברות לשרת", null);
            }
        };

        Map<String, String> params = new HashMap<>();
        params.put("UserName", userName);
        params.put("Password", Password);
        params.put("AlertId", String.valueOf(alertId));
        params.put("ContactId", String.valueOf(alertRule.getContactId()));

        String server_address = Constants.getFullEvlavoUrl() + "AlertRemoveContact";
        fetcher.fetch(server_address, params, 30, listener);
    }

    private void deleteContact(final Context context, final HttpPostFetcher fetcher, final String userName, final String Password, final int contactId, final int position, final String Tag) {
        HttpPostFetcher.StatusListener listener = new HttpPostFetcher.StatusListener() {
            @Override
            public void onCompleted(String xml) {
                // Every tag is stripped so only the reply's text remains; for example
                // "<int>42</int>" becomes "42".
                xml = xml.replaceAll("<.*?>", "");
                if (xml == null) {
                    update(Tag, true, Request.ERROR_BAD_USER_DATA, context.getString(R.string.error_extracting_data), null);
                    return;
                }
                // The reply must hold the deleted id. With contactId 42, a reply of "42" succeeds.
                // Any other number that NumberUtils reads from the text reports
                // ERROR_BAD_USER_DATA.
                if (NumberUtils.getIntegerNumber(xml) != contactId) {
                    update(Tag, true, Request.ERROR_BAD_USER_DATA, context.getString(R.string.error_extracting_data), null);
                    return;
                }
                update(Tag, false, -1, null, position);
            }

            @Override
            public void onFailed(int ErrorCode, @Nullable Bundle data) {
                update(Tag, true, Request.ERROR_CONNECTION_FAILED, context.getString(R.string.service_connection_problem), null);
            }
        };
        Map<String, String> params = new HashMap<>();
        params.put("UserName", userName);
        params.put("Password", Password);
        params.put("ContactId", String.valueOf(contactId));
        String server_address = Constants.getFullEvlavoUrl() + "DeleteContactId";
        fetcher.fetch(server_address, params, 30, listener);
    }
}
