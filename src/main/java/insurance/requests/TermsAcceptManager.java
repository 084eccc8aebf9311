/*
 * Sends a terms-acceptance request for a user and reports the outcome through a two-method
 * callback. AcceptTerms builds a form map with the credentials and a fixed acceptance flag, then
 * posts it through the given HttpPostFetcher. The anonymous listener calls actionDone for a parsed
 * success response, and actionFail for a parse failure, an unsuccessful flag or a transport error.
 */
package insurance.requests;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.evlavo.toyotaapp2.utils.Constants;

import insurance.models.TermAccepted;
import insurance.network.HttpPostFetcher;

import java.util.HashMap;
import java.util.Map;

public class TermsAcceptManager {

    public void AcceptTerms(insurance.network.HttpPostFetcher httpPostFetcher, String userName, String password,
                            final AcceptTermsEvent acceptTermsEvent) {
        insurance.network.HttpPostFetcher.StatusListener statusListener = new insurance.network.HttpPostFetcher.StatusListener() {
            @Override
            public void onCompleted(String result) {
                TermAccepted terms = TermAccepted.getTerms(result);
                // A null callback is allowed: the response is still parsed, but nothing is
                // reported.
                if (acceptTermsEvent == null) {
                    return;
                }
                // A null parse result counts as failure, just like a false success flag.
                if (terms == null) {
                    acceptTermsEvent.actionFail();
                    return;
                }
                if (!terms.isSuccsess()) {
                    acceptTermsEvent.actionFail();
                    return;
                }
                acceptTermsEvent.actionDone();
                return;
            }

            @Override
            public void onFailed(int errorCode, @Nullable Bundle responseBundle) {
                if (acceptTermsEvent == null) {
                    return;
                }
                acceptTermsEvent.actionFail();
            }
        };
        Map<String, String> map = new HashMap();
        map.put("UserName", userName);
        map.put("Password", password);
        map.put("Accepted", "true");
        httpPostFetcher.fetch(Constants.getFullEvlavoUrl() + "TermsWereAccepted", map, 30, statusListener);
    }

    public interface AcceptTermsEvent {
        void actionDone();

        void actionFail();
    }
}
