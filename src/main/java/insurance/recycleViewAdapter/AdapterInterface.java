/*
 * Callback the row holders invoke with the tapped row's index.
 */
package insurance.recycleViewAdapter;

public interface AdapterInterface {
    public void doAction(int index);
}
