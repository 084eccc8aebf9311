/*
 * Checked exception that holds only a message; Event creates one up front for tags with no
 * subscriber.
 */
package insurance.messanger;

public class EventException extends Exception {
    public EventException(String message) {
        super(message);
    }
}
