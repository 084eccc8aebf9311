/*
 * Driver record with a name and id, plus safety reports and a map of calendar days. getDriver
 * builds one from the FirstName, LastName and DriverId tags; reports go in with addSafetyReport
 * under their date string or with addYearSafetyReport under the fixed key YEAR, and getSafetyByTag
 * reads them back by those same keys.
 */
package insurance.models;

import insurance.calendar.models.CalendarDay;
import insurance.network.XMLSimpleReader;

import java.util.HashMap;
import java.util.List;

public class Driver {
    String driverID;
    String driverName;
    String driverLastName;
    private HashMap<String, SafetyReport> safetyReport;
    HashMap<String, List<CalendarDay>> months;

    public String getDriverId() {
        return driverID;
    }

    public Driver(String driverName, String driverLastName,String driverId) {
        this.driverID = driverId;
        this.driverName = driverName;
        this.driverLastName = driverLastName;
        this.months = new HashMap<>();
        this.safetyReport = new HashMap<>();
    }

    public String getName() {
        return driverName + " " + driverLastName;
    }

    public static Driver getDriver(String xml) {
        XMLSimpleReader reader = new XMLSimpleReader(xml);
        return new Driver(reader.find("FirstName"), reader.find("LastName"),reader.find("DriverId"));
    }


    public void addSafetyReport(SafetyReport safetyReport) {
        // The key is the report's date string, so a second report for the same date replaces the
        // first, and a report whose date was never set is stored under a null key.
        this.safetyReport.put(safetyReport.getSafetyForDate(), safetyReport);
    }

    public void addYearSafetyReport(SafetyReport yearSafetyReport) {
        this.safetyReport.put("YEAR", yearSafetyReport);
    }

    public SafetyReport getSafetyByTag(String tag) {
        if (safetyReport.isEmpty()) {
            return null;
        }
        // Null comes back both when no report is stored and when the tag is absent.
        return safetyReport.containsKey(tag) ? safetyReport.get(tag) : null;
    }

    public HashMap<String, List<CalendarDay>> getMonths() {
        return months;
    }

    public boolean isRealDriver() {
        // A null id or the text -1 counts as not real; any other id, even an empty one, counts as
        // real.
        return driverID != null && !"-1".equals(driverID);
    }
}
