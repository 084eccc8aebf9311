/*
 * Immutable pair of a name and an integer measured value, both set once in the constructor.
 */
package insurance.models;

public class Measures {
    private String name;
    private int measur;

    public Measures(String inputName, int measuredValue) {
        this.name = inputName;
        this.measur = measuredValue;
    }

    public String getName() {
        return name;
    }

    public int getMeasur() {
        return measur;
    }

}
