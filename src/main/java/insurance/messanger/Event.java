/*
 * Abstract event carrying an action code, an error code and an error message beside a typed post
 * callback; the setters return this for chaining, and resetEvent restores the unset value -1 and
 * an empty message.
 */
package insurance.messanger;

public abstract class Event<Data> {
    protected int action = -1, error = -1;
    protected String errorMessage = "";
    protected EventException eventException = new EventException("No Event By This Tag");

    public void resetEvent() {
        action = -1;
        error = -1;
        errorMessage = "";
    }

    public Event setAction(int action) {
        this.action = action;
        return this;
    }

    public Event setError(int error) {
        this.error = error;
        return this;
    }

    public Event setErrorMessage(String message) {
        this.errorMessage = message;
        return this;
    }

    /**
     * Any error value other than -1 counts as an error, zero included.
     */
    protected boolean hasError() {
        return this.error != -1;
    }

    public abstract void post(Data t);
}
