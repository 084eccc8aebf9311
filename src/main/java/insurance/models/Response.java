/*
 * Base result type holding one success flag that subclasses set while parsing.
 */
package insurance.models;

public class Response {
    private boolean Success;

    public void setSuccess(boolean success) {
        Success = success;
    }

    public boolean isSuccess() {
        return Success;
    }
}
