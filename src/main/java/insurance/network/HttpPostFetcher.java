package insurance.network;

import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import insurance.utils.CoreConstant;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * Sends a POST request to a URL on an AsyncTask and reports the body or an error code to a
 * StatusListener on the main thread.
 */
public final class HttpPostFetcher extends AsyncHelper {
    /**
     * Default timeout in seconds for the one-argument fetch; each task converts it to
     * milliseconds.
     */
    private int     mTimeOut            = 10; // Second
    private final static String TAG     = "HttpPostFetcher";

    @NonNull
    private static String getQueryString(Map<String, String> params) throws UnsupportedEncodingException {
        StringBuilder result = new StringBuilder();
        boolean first = true;

        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (first)
                first = false;
            else
                result.append("&");

            result.append(URLEncoder.encode(entry.getKey(), "UTF-8"));
            result.append("=");
            result.append(URLEncoder.encode(entry.getValue(), "UTF-8"));
        }
        return result.toString();
    }

    /**
     * Download data from internet and send them to implementer of {@link StatusListener}.
     * Same as {@link #fetch(String, Map, int, StatusListener)} except without param.
     * @param urlToDownload URL link to be downloaded.
     */
    public void fetch(String urlToDownload) {
        // No params and no listener, so the downloaded text is dropped.
        fetch(urlToDownload, new HashMap<>(), mTimeOut, null);
    }

    /**
     * Download data from internet and send them to implementer of {@link StatusListener}.
     * @param urlToDownload URL link to be downloaded.
     * @param timeOut       Time out of downloading duration in second.
     * @param listener      implementer of {@link StatusListener} to cope up with status of the work.
     */
    public void fetch(String urlToDownload, Map<String, String> params, int timeOut, StatusListener listener) {
        fetch(urlToDownload, params, timeOut, listener, false);
    }

    /**
     * Download data from internet and send them to implementer of {@link StatusListener}.
     * Support triggering two or more {@link AsyncTask}'s at the same time.
     * @param urlToDownload URL link to be downloaded.
     * @param timeOut       Time out of downloading duration in second.
     * @param listener      implementer of {@link StatusListener} to cope up with status of the work.
     * @param enableParallelFetching    Whether or not to support parallel operation of this method.
     *
     */
    public void fetch(String urlToDownload, Map<String, String> params, int timeOut, StatusListener listener, boolean enableParallelFetching) {
        DownloadTask task = new DownloadTask(params, timeOut, listener);
        mAsyncTasks.add(task);
        if (enableParallelFetching) {
            // The thread pool lets several downloads run at once; execute() queues them one after
            // another.
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, urlToDownload);
        } else {
            task.execute(urlToDownload);
        }
    }

    public int getTimeOut() {
        return mTimeOut;
    }

    public void setTimeOut(int timeOut) {
        this.mTimeOut = timeOut;
    }

    /**
     * {@link AsyncTask} download the data.
     */
    private class DownloadTask extends AsyncTask<String, Void, String> {
        private final int                   mTimeOut;
        private final Map<String, String>   mParams;
        private final StatusListener        mStatusListener;
        private Bundle                      mFailedData;

        private DownloadTask(@NonNull Map<String, String> params, int timeOut, @Nullable StatusListener listener) {
            // Seconds to milliseconds, e.g. 10 becomes 10000.
            mTimeOut        = timeOut*1000;
            // Copied so that later changes to the caller's map do not alter this request.
            mParams         = new HashMap<>(params);
            mStatusListener = listener;
        }

        @NonNull
        private String streamToString(InputStream inputStream) throws IOException {
            StringBuilder result = new StringBuilder();

            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));

            String line;
            while ((line = bufferedReader.readLine()) != null) {
                result.append(line);
            }
            bufferedReader.close();
            return result.toString();
        }

        @Override
        protected String doInBackground(String... url) {
            // Cancellation is checked between the slow steps so that a cancelled task stops early.
            if (isCancelled()) return null;

            HttpURLConnection connection    = null;
            InputStream       inputStream   = null;
            String            result        = null;

            try {
                URL urlToDownload = new URL(url[0]);
                if (isCancelled()) return null;

                connection = (HttpURLConnection) urlToDownload.openConnection();
                connection.setRequestMethod("POST");
                // Output is enabled even when there are no params, so the request is always a
                // POST, possibly with an empty body.
                connection.setDoOutput(true);
                connection.setConnectTimeout(mTimeOut);
                connection.setReadTimeout(mTimeOut);

                if (isCancelled()) return null;

                // The body is written only when there are params. getOutputStream opens the
                // connection itself, and connect() on an open connection has no effect.
                if (!mParams.isEmpty()) {
                    connection.setDoInput(true);
                    OutputStream os = connection.getOutputStream();
                    BufferedWriter writer = new BufferedWriter(
                            new OutputStreamWriter(os, "UTF-8"));
                    writer.write(getQueryString(mParams));
                    writer.flush();
                    writer.close();
                    os.close();
                }

                connection.connect();
                if (isCancelled()) {
                    connection.disconnect();
                    return null;
                }

                // HttpURLConnection throws IOException here for an error status, which ends in
                // ERROR_BAD_RESPONSE.
                inputStream = connection.getInputStream();
                result      = streamToString(inputStream);

            } catch (SocketTimeoutException e) {
                // SocketTimeoutException extends IOException, so this handler must stay before the
                // general one. The timeout is stored in milliseconds.
                Log.e(TAG, "doInBackground: connection timeout");
                mFailedData = new Bundle();
                mFailedData.putInt(CoreConstant.TIMEOUT, mTimeOut);
                mFailedData.putInt(CoreConstant.ERROR_CODE, StatusListener.ERROR_TIMEOUT);

            } catch (IOException e) {
                Log.e(TAG, "doInBackground: problem getting data from web");
                e.printStackTrace();
                mFailedData = new Bundle();
                mFailedData.putInt(CoreConstant.ERROR_CODE, StatusListener.ERROR_BAD_RESPONSE);

            } finally {
                // Runs on every path, including errors and the early returns inside the try.
                if (connection != null) connection.disconnect();
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                        Log.e(TAG, "doInBackground: problem closing InputStream");
                    }
                }
            }
            return result;
        }

        @Override
        protected void onPostExecute(String result) {
            // A cancelled task returns before it is removed from mAsyncTasks and before the
            // listener is called.
            if (isCancelled()) return;

            super.onPostExecute(result);
            mAsyncTasks.remove(this);
            if (mStatusListener != null) {
                // A null result means one of the catch blocks filled mFailedData. An empty body ""
                // still counts as success.
                if (result != null) {
                    mStatusListener.onCompleted(result);
                } else {
                    int error = mFailedData.getInt(CoreConstant.ERROR_CODE);
                    mStatusListener.onFailed(error, mFailedData);
                }
            }
        }
    }

    /**
     * {@link StatusListener} to listen status of downloading.
     */
    public interface StatusListener extends AsyncListener {
        // Failure status
        int ERROR_TIMEOUT           = 1;
        /**
         * Also reported for a malformed URL, since MalformedURLException is an IOException.
         */
        int ERROR_BAD_RESPONSE      = 2;

        /**
         * Send back the data downloaded.
         * @param dataDownloaded    data downloaded.
         */
        void onCompleted(String dataDownloaded);
    }
}
