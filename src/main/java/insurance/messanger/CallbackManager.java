package insurance.messanger;

import java.util.HashMap;

/**
 * The type CallbackManager
 * this class hold previous events and return an event class
 */

public class CallbackManager {
    /**
     * Set back to null by checkIfEmpty whenever holder becomes empty, so a later getDefault call
     * builds a fresh instance with an empty holder.
     */
    private static CallbackManager ourInstance = null;
    private HashMap<String, Event> holder;

    private CallbackManager() {
        holder = new HashMap<>();
    }

    /**
     * @return the default instance
     */
    public static CallbackManager getDefault() {
        if (ourInstance == null) {
            ourInstance = new CallbackManager();
        }
        return ourInstance;
    }

    /**
     * @param tag your special tag
     * @param event your event
     */
    public void subscribeEvent(String tag, Event event) {
        // State from an earlier use is cleared before storing; a tag that is already held is
        // replaced by the new event.
        event.resetEvent();
        holder.put(tag, event);
    }

    /**
     * @param tag your request tag
     * @return Event, or null if no event is subscribed at all
     */
    public Event getEvent(String tag) {
        // An empty holder also clears the default instance as a side effect of checkIfEmpty.
        if (checkIfEmpty()) {
            return null;
        }
        // An unknown tag gets an anonymous Event whose post only prints the stack trace of its
        // EventException and delivers nothing.
        return holder.containsKey(tag) ? holder.get(tag) : new Event() {
            @Override
            public void post(Object t) {
                try {
                    throw eventException;
                } catch (EventException ex) {
                    ex.printStackTrace();
                }
            }
        };
    }

    /**
     * @param tag delete a event by its tag
     */
    public void unSubscribe(String tag) {
        if (holder.containsKey(tag)) {
            holder.remove(tag);
        }
        checkIfEmpty();
    }

    /**
     * @param tag remove every event whose tag contains this string
     */
    public void unSubscribeAll(String tag) {
        // Keys are copied to an array first so entries can be removed from holder while looping
        // without a ConcurrentModificationException.
        Object[] tags = holder.keySet().toArray();
        String[] stags = getKeySet(tags);
        for (String stag : stags) {
            // Substring match, so the tag "login" removes both "login" and "loginRetry".
            if (stag.contains(tag)) {
                holder.remove(stag);
            }
        }
        checkIfEmpty();
    }

    /**
     * Drops the default instance once no event is left.
     *
     * @return if the event array is empty or not
     */
    private boolean checkIfEmpty() {
        boolean isEmpty = holder.isEmpty();
        if (isEmpty) {
            ourInstance = null;
        }
        return isEmpty;
    }

    /**
     * Converts the holder keySet to a string array
     *
     * @param keySet your HolderKeySet
     * @return a string Array of keys
     */
    private String[] getKeySet(Object[] keySet) {
        String[] aKeySet = new String[keySet.length];
        for (int c = 0; c < keySet.length; c++) {
            aKeySet[c] = (String) keySet[c];
        }
        return aKeySet;
    }

    public void printKeys() {
        Object[] tags = holder.keySet().toArray();
        String[] stags = getKeySet(tags);
    }

}
