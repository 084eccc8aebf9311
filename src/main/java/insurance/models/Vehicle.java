/*
 * Vehicle record built from one XML fragment by getVehicle, holding identity, driver and contact
 * details plus a safety flag. Like Driver, it keeps safety reports keyed by date string or by the
 * fixed key YEAR, along with a map of calendar days and a list of alert rules supplied from
 * outside. The constructor creates both maps empty, while the alert rule list stays null until
 * setAlertRule is called.
 */
package insurance.models;

import insurance.calendar.models.CalendarDay;
import insurance.network.XMLSimpleReader;
import insurance.utils.NumberUtils;

import java.util.HashMap;
import java.util.List;

public class Vehicle {
    private int PlatformId;
    private int Plate;
    private String Label;
    private String Address;
    private String date;
    private int DriverId;
    private String Name;
    private String Phone;
    private boolean isSafety;
    /**
     * Holds reports keyed by their date string, plus one entry under YEAR for the yearly report.
     */
    private HashMap<String, SafetyReport> safetyReport;
    private HashMap<String, List<CalendarDay>> months;
    private List<AlertRule> alertRule;
    public Vehicle(int platformId, int plate, String label, String address, String date, int driverId, String name, String phone, boolean isSafety) {
        PlatformId = platformId;
        Plate = plate;
        Label = label;
        Address = address;
        this.date = date;
        DriverId = driverId;
        Name = name;
        Phone = phone;
        this.isSafety = isSafety;
        this.safetyReport = new HashMap<>();
        months = new HashMap<>();
    }

    public static Vehicle getVehicle(String xml) {
        XMLSimpleReader reader = new XMLSimpleReader(xml);
        // Arguments follow the constructor's parameter order; the numeric tags pass through
        // NumberUtils, the driver and phone tags use the lower-case names driverId, driverName and
        // phone, and IsSafety is true only for the exact text true.
        return new Vehicle(NumberUtils.getIntegerNumber(reader.find("PlatformId")),
                NumberUtils.getIntegerNumber(reader.find("Plate")),
                reader.find("Label"),
                reader.find("Address"),
                reader.find("Date"),
                NumberUtils.getIntegerNumber(reader.find("driverId")),
                reader.find("driverName"),
                reader.find("phone"),
                reader.find("IsSafety").equals("true"));
    }

    public int getPlatformId() {
        return PlatformId;
    }

    public int getPlate() {
        return Plate;
    }

    public String getLabel() {
        return Label;
    }

    public String getAddress() {
        return Address;
    }

    public String getDate() {
        return date;
    }

    public int getDriverId() {
        return DriverId;
    }

    public String getName() {
        return Name;
    }

    public String getPhone() {
        return Phone;
    }

    public boolean isSafety() {
        return isSafety;
    }

    public void addSafetyReport(SafetyReport safetyReport) {
        // A report for a date already stored replaces the earlier one; a report whose date was
        // never set goes under a null key.
        this.safetyReport.put(safetyReport.getSafetyForDate(), safetyReport);
    }

    public void addYearSafetyReport(SafetyReport yearSafetyReport) {
        // The key is fixed, so each yearly report replaces the previous one.
        this.safetyReport.put("YEAR", yearSafetyReport);
    }

    public SafetyReport getSafetyByTag(String tag) {
        if (safetyReport.isEmpty()) {
            return null;
        }
        // Null means either no reports at all or none under that tag; the empty check gives the
        // same answer the lookup alone would.
        return safetyReport.containsKey(tag) ? safetyReport.get(tag) : null;
    }

    public List<AlertRule> getAlertRule() {
        return alertRule;
    }

    public void setAlertRule(List<AlertRule> alertRule) {
        this.alertRule = alertRule;
    }

    public HashMap<String, List<CalendarDay>> getMonths() {
        return months;
    }

    @Override
    public String toString() {
        // Leaves out the report map, calendar months and alert rules, so only the constructor's
        // fields appear.
        return "Vehicle{" +
                "PlatformId=" + PlatformId +
                ", Plate=" + Plate +
                ", Label='" + Label + '\'' +
                ", Address='" + Address + '\'' +
                ", date='" + date + '\'' +
                ", DriverId=" + DriverId +
                ", Name='" + Name + '\'' +
                ", Phone='" + Phone + '\'' +
                ", isSafety=" + isSafety +
                '}';
    }
}
