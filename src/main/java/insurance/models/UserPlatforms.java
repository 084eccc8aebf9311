/*
 * Parses a user's vehicle list from XML: fromXML takes the user name and return code, marks
 * success when the code contains OK, and builds one Vehicle per Veh element. It returns this, or
 * null when find gives no ReturnCode or when building the vehicles throws a NullPointerException.
 */
package insurance.models;

import insurance.network.XMLSimpleReader;

import java.util.ArrayList;
import java.util.List;

public class UserPlatforms extends Response {

    private String userName;
    private List<Vehicle> vehicleList;

    public UserPlatforms() {
    }

    public UserPlatforms fromXML(String xml) {
        XMLSimpleReader reader = new XMLSimpleReader(xml);
        userName = reader.find("Username");
        String errorCode = reader.find("ReturnCode");
        if (errorCode != null) {
            try {
                // Uses contains rather than equals, so any code with OK inside it counts as
                // success, unlike TermAccepted.
                setSuccess(errorCode.contains("OK"));
                vehicleList = new ArrayList<>();
                String[] vehicles = reader.findAll("Veh").toArray(new String[0]);
                for (String vehi : vehicles)
                    vehicleList.add(Vehicle.getVehicle(vehi));
                return this;
            } catch (NullPointerException ex) {
                return null;
            }
        } else {
            return null;
        }
    }

    public String getUserName() {
        return userName;
    }


    public List<Vehicle> getVehicleList() {
        return vehicleList;
    }

}
