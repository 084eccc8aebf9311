/*
 * A bus message that reports whether an add-to-adapter operation succeeded.
 */
package insurance.eventBus;

public class AddToAdapterResponseEvent {
    public boolean succeed;

    public AddToAdapterResponseEvent(boolean succeed){
        this.succeed = succeed;
    }
}
