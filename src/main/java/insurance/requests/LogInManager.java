/*
 * Signs a user in by fetching their platforms with one POST call. The listener parses the reply
 * into UserPlatforms and posts it through update under the caller's Tag. It separates three cases:
 * a reply that can't be parsed, valid credentials that were rejected, and success. A failed
 * connection posts ERROR_CONNECTION_FAILED.
 */
package insurance.requests;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.evlavo.toyotaapp2.utils.Constants;
import com.toyota.mobile.R;

import insurance.models.UserPlatforms;
import insurance.network.HttpPostFetcher;

import java.util.HashMap;
import java.util.Map;

public class LogInManager extends Request<UserPlatforms> {

    public void LogIn(final Context context, final HttpPostFetcher fetcher, final String userName, String Password, final String getAddress, final String Tag) {
        HttpPostFetcher.StatusListener listener = new HttpPostFetcher.StatusListener() {
            @Override
            public void onCompleted(String xml) {
                UserPlatforms userPlatforms = new UserPlatforms().fromXML(xml);
                // A null result means the reply could not be parsed (ERROR_BAD_USER_DATA). It is
                // checked first because isSuccess can only be called on a non-null object.
                if (userPlatforms == null) {
                    update(Tag, true, ERROR_BAD_USER_DATA, context.getString(R.string.error_extracting_data), null);
                    return;
                }
                if (!userPlatforms.isSuccess()) {
                    // A parsed reply that reports no success is shown to the user as a wrong
                    // username or password, with ERROR_INCORRECT_DATA.
                    update(Tag, true, ERROR_INCORRECT_DATA, context.getString(R.string.wrong_uname_password), null);
                    return;
                }
                update(Tag, false, -1, null, userPlatforms);
            }

            @Override
            public void onFailed(int ErrorCode, @Nullable Bundle data) {
                update(Tag, true, ERROR_CONNECTION_FAILED, context.getString(R.string.service_connection_problem), null);
            }
        };
        Map<String, String> params = new HashMap<>();
        params.put("UserName", userName);
        params.put("Password", Password);
        // getAddress is passed on as given, as the GetAddress parameter.
        params.put("GetAddress", getAddress);

        String server_address = Constants.getFullEvlavoUrl() + "GetUserPlatforms";
        fetcher.fetch(server_address, params, 30, listener);
    }
}
