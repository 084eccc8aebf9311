/*
 * Runs a caller-supplied Parser on a background thread pool and hands the resulting list to a
 * ParseListener on the main thread. parse creates a ParseTask, records it in the inherited
 * mAsyncTasks collection and starts it. The task removes itself from that collection when it
 * finishes, just before notifying the listener.
 */
package insurance;

import android.os.AsyncTask;

import androidx.annotation.NonNull;

import insurance.network.AsyncHelper;

import java.util.List;
import java.util.concurrent.Executor;

@SuppressWarnings("ALL")
public final class AsyncParser<T> extends AsyncHelper {
    private static final String TAG = AsyncParser.class.getSimpleName();
    /**
     * The shared thread pool lets several parses run in parallel instead of queuing on AsyncTask's
     * serial default executor.
     */
    private Executor executorWeWorkWith = AsyncTask.THREAD_POOL_EXECUTOR;

    /**
     * starts a task which parses an input text
     */
    public void parse(@NonNull Parser<T> parser, @NonNull String content, @NonNull ParseListener<T> parseListener) {
        final ParseTask task = new ParseTask(parser, parseListener);
        mAsyncTasks.add(task);
        task.executeOnExecutor(executorWeWorkWith, content);
    }

    private class ParseTask extends AsyncTask<String, Void, List<T>> {

        private final Parser<T> mParser;
        private final ParseListener<T> mListener;


        public ParseTask(@NonNull Parser<T> parser, @NonNull ParseListener<T> listener) {
            mParser = parser;
            mListener = listener;
        }

        @Override
        protected List<T> doInBackground(String... params) {
            return mParser.parse(params[0]);
        }

        @Override
        protected void onPostExecute(List<T> data) {
            super.onPostExecute(data);
            mAsyncTasks.remove(this);
            mListener.onCompleted(data);
        }
    }

    public interface Parser<T> {
        List<T> parse(String input);
    }

    public interface ParseListener<T> extends AsyncHelper.AsyncListener {
        void onCompleted(List<T> objects);
    }
}
