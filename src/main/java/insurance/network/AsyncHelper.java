/*
 * Holds a shared list of started AsyncTasks that subclasses fill and that cancel() stops together.
 * It also declares the failure callback that all helper listeners share.
 */
package insurance.network;

import android.os.AsyncTask;
import android.os.Bundle;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of HttpPostFetcher and AsyncParser. It keeps the tasks a helper has started, so cancel()
 * can stop all of them, for example when the screen that owns the helper goes away.
 */
public class AsyncHelper {

    /**
     * Tasks add themselves when started and remove themselves in onPostExecute.
     */
    protected final List<AsyncTask<?, ?, ?>> mAsyncTasks = new ArrayList<>();

    /**
     * Cancels every running task. A cancelled task calls no listener.
     */
    public void cancel() {
        for (AsyncTask<?, ?, ?> task : mAsyncTasks) {
            // Passing true also interrupts a task already in doInBackground, rather than only
            // stopping one that has not yet started.
            task.cancel(true);
        }
        // The list is cleared after cancelling, so a second cancel() finds nothing and the
        // cancelled tasks are no longer held.
        mAsyncTasks.clear();
    }

    /**
     * Failure half of every helper listener.
     */
    public interface AsyncListener {
        /**
         * @param errorCode the failure code of the helper, e.g. HttpPostFetcher.StatusListener.ERROR_TIMEOUT
         * @param data      details of the failure, may be null
         */
        void onFailed(int errorCode, @Nullable Bundle data);
    }
}
