/*
 * Models one fifteen-minute interval entry of a calendar day, or a day-part divider that
 * CalendarDay inserts between trips. fromXML reads has_trip first and stops there when it is null.
 * Otherwise it goes on to read the time, date, color, trip details and id. The getters substitute
 * defaults for several missing values.
 */
package insurance.calendar.models;

import insurance.network.XMLSimpleReader;

public class TripEvent {

    /**
     * Parts of the day used to label divider entries.
     */
    public enum DAY_HOUR {MORNING, NOON, EVENING, NIGHT}

    private String time;
    private String Date;
    private Color color;

    private boolean hasTrip;

    ///additional infos
    private String tripDetails;
    private String startTime;
    private String endTime;
    private String startPlace = "";
    private String endPlace = "";
    private String tripId;

    ///For divider, morning, night,..
    private boolean isDevider = false;
    /**
     * Set only on divider entries, which carry no parsed XML data.
     */
    private DAY_HOUR deviderType;

    ///additional infos
    private TripEventReport tripEventReport;

    public TripEvent() {

    }

    public TripEvent fromXML(String xml) {
        XMLSimpleReader reader = new XMLSimpleReader(xml);

        String _hasTrip = reader.find("has_trip");
        // A null has_trip returns at once with every other field at its default. A value other
        // than "true" still goes on to parse the rest.
        if (_hasTrip == null) {
            hasTrip = false;
            return this;
        } else {
            if (_hasTrip.equals("true"))
                hasTrip = true;
            else
                hasTrip = false;
        }

        time = reader.find("time");
        Date = reader.find("date");

        String _color = reader.find("color");
        if (_color == null)
            color = Color.GREEN;
        else {
            switch (_color) {
                case "red":
                    color = Color.RED;
                    break;
                case "yellow":
                    color = Color.YELLOW;
                    break;
                default:
                    color = Color.GREEN;
            }
        }
        tripDetails = reader.find("trip_details");
        // tripDetails: "HH:mm [start place] - HH:mm [end place]"
        ///parse tripDetails string
        if (tripDetails != null) {
            // tripDetails is split on "-", and each side on its first space. "08:15 Home - 09:00
            // Office" gives startTime "08:15", startPlace "Home", endTime "09:00" and endPlace
            // "Office". Without a "-" none of these are set.
            String[] tmp = tripDetails.split("-");
            if (tmp.length > 1) {
                String[] str1 = tmp[0].trim().split(" ", 2);
                String[] str2 = tmp[1].trim().split(" ", 2);

                if (str1.length > 0)
                    startTime = str1[0];
                if (str1.length > 1)
                    startPlace = str1[1];

                if (str2.length > 0)
                    endTime = str2[0];
                if (str2.length > 1)
                    endPlace = str2[1];
            }
        }

        tripId = reader.find("trip_id");

        return this;
    }

    public String getTime() {
        return time;
    }

    public String getDate() {
        return Date;
    }

    public Color getColor() {
        return color;
    }

    public String getTripDetails() {
        return tripDetails;
    }

    /**
     * Missing or empty ids report "0", the same value CalendarDay uses as its starting marker, so
     * such entries compare equal to it.
     */
    public String getTripId() {
        if (tripId == null || tripId.length() == 0)
            return "0";
        else
            return tripId;
    }

    public boolean isHasTrip() {
        return hasTrip;
    }

    /**
     * Returns "00:00" when no start time was parsed, which CalendarDay files under night.
     */
    public String getStartTime() {
        return startTime == null ? "00:00" : startTime;
    }

    public String getEndTime() {
        return endTime == null ? "00:00" : endTime;
    }

    public String getStartPlace() {
        return startPlace == null ? "" : startPlace;
    }

    public String getEndPlace() {
        return endPlace == null ? "" : endPlace;
    }

    public TripEventReport getTripEventReport() {
        return tripEventReport;
    }

    public void setTripEventReport(TripEventReport tripEventReport) {
        this.tripEventReport = tripEventReport;
    }

    public boolean isDevider() {
        return isDevider;
    }

    public void setDevider(boolean isDevider) {
        this.isDevider = isDevider;
    }

    public DAY_HOUR getDeviderType() {
        return deviderType;
    }

    public void setDeviderType(DAY_HOUR deviderType) {
        this.deviderType = deviderType;
    }
}
