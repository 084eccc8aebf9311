package insurance.network;

import android.os.AsyncTask;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * Helper class that handles parsing of downloaded data.
 * Should be used the same way as <code>HttpPostFetcher</code> class, most likely
 * in conjuction with <code>HttpPostFetcher</code> and store their instances at a place
 * that won't be destroyed when <code>Activity</code>, <code>Fragment</code> is destroyed
 * (e.g. <code>ViewModel</code>).
 *
 */
public final class AsyncParser<T> extends AsyncHelper {

    private static final String TAG = "AsyncParser";

    /**
     * Parse a {@link String} object and send parsed object to implementer of
     * {@link ParseListener} interface.
     * @param parser            implementer of {@link Parser} interface, doing the parse operation.
     * @param textToBeParsed    {@link String} to be parsed.
     * @param listener          implementer of {@link ParseListener} interface to receive parsed object.
     */
    public void parse(@NonNull Parser<T> parser, @NonNull String textToBeParsed, @NonNull ParseListener<T> listener) {
        // The task stays in mAsyncTasks from here until its onPostExecute removes it.
        ParseTask task = new ParseTask(parser, listener);
        mAsyncTasks.add(task);
        // execute() uses AsyncTask's default serial executor, so parses queue behind other tasks
        // started the same way.
        task.execute(textToBeParsed);
    }

    /**
     * {@link AsyncTask} for parsing string data.
     */
    private class ParseTask extends AsyncTask<String, Void, List<T>> {

        private final Parser<T>         mParser;
        private final ParseListener<T>  mListener;

        public ParseTask(@NonNull Parser<T> parser, @NonNull ParseListener<T> listener) {
            mParser     = parser;
            mListener   = listener;
        }

        @Override
        protected List<T> doInBackground(String... data) {
            // Runs off the main thread; only the first string passed to execute() is parsed.
            return mParser.parse(data[0]);
        }

        @Override
        protected void onPostExecute(List<T> dataList) {
            // Runs on the main thread. The task leaves mAsyncTasks before the listener is called,
            // and whatever list the parser returned, including null, is passed on unchanged.
            super.onPostExecute(dataList);
            mAsyncTasks.remove(this);
            mListener.onCompleted(dataList);
        }

    }

    /**
     * General interface for parsing a {@link String} object.
     */
    public interface Parser<T> {
        /**
         * Parse a {@link String} object.
         */
        List<T> parse(String data);
    }

    /**
     * {@link AsyncListener} for parsing operation.
     */
    public interface ParseListener<T> extends AsyncHelper.AsyncListener {
        /**
         * Called when parsing operation has finished.
         * @param data parsed object.
         */
        void onCompleted(List<T> data);
    }

}
