/*
 * Requests the user's drivers with one POST call and reports back through a getUserDriversAction.
 * A failed fetch calls dataRecivedError from the listener. A completed fetch starts a new
 * background thread, which reads the reply with XMLSimpleReader and writes its ReturnCode, content
 * and length to the debug log under "safety_bug". The action is then called from that thread, so
 * callers must not assume they are on the main thread.
 */
package insurance.requests;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.evlavo.toyotaapp2.utils.Constants;
import com.evlavo.toyotaapp2.utils.Debug;

import insurance.models.Driver;
import insurance.network.HttpPostFetcher;
import insurance.network.XMLSimpleReader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * It has only static members, and being abstract it is never instantiated.
 */
public abstract class GetDriversIdList {


    public static void getUserDrivers(final HttpPostFetcher fetcher, String userName, String password, final getUserDriversAction action) {
        Debug.log("safety_bug", "getUserDrivers start");
        HttpPostFetcher.StatusListener listener = new HttpPostFetcher.StatusListener() {
            @Override
            public void onFailed(int ErrorCode, @Nullable Bundle data) {
                action.dataRecivedError();
            }

            @Override
            public void onCompleted(final String content) {
                Debug.log("safety_bug", "getUserDrivers parse start");
                // A new Thread per reply keeps the XML reading and logging off the listener's
                // thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        XMLSimpleReader reader = new XMLSimpleReader(content);
                        Debug.log("safety_bug", "getUserDrivers content = " + content);
                        List<Driver> drivers = new ArrayList<>();
                        Debug.log("safety_bug", "getUserDrivers result = " + reader.find("ReturnCode"));
                        Debug.log("safety_bug", "getUserDrivers content size = " + content.length());
                        action.dataRecivedError();
                        Debug.log("safety_bug", "getUserDrivers end");
                    }
                }).start();
            }
        };
        Map<String, String> params = new HashMap<>();
        params.put("UserName", userName);
        params.put("Password", password);

        String server_address = Constants.getFullEvlavoUrl() + "GetUserDrivers";
        // This call passes 180 as the fetch's third argument, where the other requests pass 30.
        fetcher.fetch(server_address, params, 180, listener, true);
    }

    /**
     * Callers implement this: dataRecivedOK takes a list of drivers, and dataRecivedError carries
     * no detail about the failure.
     */
    public interface getUserDriversAction {

        void dataRecivedOK(List<Driver> drivers);

        void dataRecivedError();

    }
}
