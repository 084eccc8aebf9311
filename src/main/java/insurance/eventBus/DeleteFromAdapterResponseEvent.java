/*
 * A bus message that reports whether a delete-from-adapter operation succeeded.
 */
package insurance.eventBus;

public class DeleteFromAdapterResponseEvent {
    public boolean succeed;

    public DeleteFromAdapterResponseEvent(boolean succeed){
        this.succeed = succeed;
    }
}
