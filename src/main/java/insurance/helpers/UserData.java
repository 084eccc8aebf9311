/*
 * Process-wide singleton that holds the login credentials, the vehicle list and the selected
 * vehicle's index. Safety reports and calendar months are looked up through the selected vehicle.
 * getSelectedVehicle returns null for an empty list, and getSafetyReport passes that on as null,
 * but getMonthsHash does not check for it. deleteData swaps in a fresh instance for later
 * getInstance calls.
 */
package insurance.helpers;

import insurance.calendar.models.CalendarDay;
import insurance.models.SafetyReport;
import insurance.models.Vehicle;
import insurance.utils.DateUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

public class UserData {

    private String username, password;
    private List<Vehicle> vehicleList;
    private int selectedVehicle;
    private static UserData ourInstance = new UserData();

    public static UserData getInstance() {
        return ourInstance;
    }

    private UserData() {
        vehicleList = new ArrayList<Vehicle>();
    }

    /**
     * References obtained earlier from getInstance still point to the replaced object and its
     * data.
     */
    public void deleteData() {
        ourInstance = new UserData();
        selectedVehicle=0;
    }

    public void setUserLogin(String username, String password) {
        this.username=username;
        this.password=password;
    }

    public int getSelectedVehicleNumber(){
        return selectedVehicle;
    }


    /**
     * The index is not range-checked here, and setSelectedVehicle accepts any int.
     */
    public Vehicle getSelectedVehicle(){
        if(vehicleList.isEmpty())
            return null;
        return vehicleList.get(selectedVehicle);
    }

    public void setSelectedVehicle(int selected){
        this.selectedVehicle=selected;
    }

    public List<Vehicle> getVehicleList() {
        return vehicleList;
    }

    /**
     * Resetting the index to 0 keeps it in range for any non-empty new list.
     */
    public void setVehicleList(List<Vehicle> vehicleList) {
        this.vehicleList = vehicleList;
        selectedVehicle = 0;
    }

    public SafetyReport getSafetyReport(String tag){
        Vehicle vehicle = getSelectedVehicle();
        if (vehicle==null)
            return null;
        else return vehicle.getSafetyByTag(tag);
    }

    /**
     * Fills four slots, newest first: the calendar's month and then each earlier month, with null
     * for any month not cached. The calendar passed in ends up moved back four months.
     */
    public SafetyReport[] getSafetySet(Calendar calendar) {
        SafetyReport[] reports = new SafetyReport[4];


        for (int i=0; i<reports.length;i++){
            reports[i] = getSafetyReport(DateUtils.getFirstDayOfTheMonth("yyyy-MM-dd",calendar.getTime()));
            calendar.add(Calendar.MONTH,-1);
        }
        return reports;
    }

    /**
     * Slot 0 holds the year report and slots 1–3 hold the calendar's month and the two before it.
     * The calendar ends up three months earlier.
     */
    public SafetyReport[] getYearSafetySet(Calendar calendar) {
        SafetyReport[] reports = new SafetyReport[4];
        reports[0] = getSafetyReport("YEAR");

        for(int i=1;i<4;i++){
            reports[i] = getSafetyReport(DateUtils.getFirstDayOfTheMonth("yyyy-MM-dd", calendar.getTime()));
            calendar.add(Calendar.MONTH, -1);
        }
        return reports;
    }


    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }

    public HashMap<String, List<CalendarDay>> getMonthsHash(){
        return getSelectedVehicle().getMonths();
    }

    /**
     * Returns null when the selected vehicle has no entry under that key.
     */
    public List<CalendarDay> getMonths(String selectedVeh) {
        if(getMonthsHash().containsKey(selectedVeh))
            return getMonthsHash().get(selectedVeh);
        else
            return null;
    }
}
