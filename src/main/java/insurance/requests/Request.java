/*
 * Base class for the request managers. Its update method delivers each result or error to the
 * Event registered under a Tag in the default CallbackManager.
 */
package insurance.requests;

import insurance.messanger.CallbackManager;
import insurance.messanger.Event;

@SuppressWarnings("unused")
public class Request<T> {
    public static final int ERROR_BAD_USER_DATA = 1, ERROR_INCORRECT_DATA = 2, ERROR_CONNECTION_FAILED = 3;

    void update(String Tag, boolean has_error, int error_number, String error, T data) {
        Event event = CallbackManager.getDefault().getEvent(Tag);
        // If no Event is registered under Tag, the result is dropped without notice.
        if (event == null) {
            return;
        }
        if (has_error) {
            // On error the data argument is ignored: the error number and message are set, then
            // null is posted.
            event.setError(error_number).setErrorMessage(error).post(null);
        } else {
            event.post(data);
        }
    }

    /**
     * Used by requests that report only success or failure; true means the request failed.
     */
    public interface ResultCallBack {
        void call(boolean error);
    }
}
