/*
 * Parses a single trip's summary from XML: its id, start and end times and places, coordinates,
 * distance and duration. Each EventsReport_Events block is also parsed into an Event.
 */
package insurance.calendar.models;

import com.google.android.gms.maps.model.LatLng;

import insurance.network.XMLSimpleReader;

import java.util.ArrayList;
import java.util.List;

public class TripEventReport {

    private String tripId;
    private String startTime;
    private String endTime;
    private LatLng start;
    private LatLng end;
    private String startLocation;
    private String endLocation;
    private float totalKM;
    /**
     * Starts empty and is only appended to, so calling fromXML twice on one object collects events
     * from both calls.
     */
    private List<Event> eventList = new ArrayList<Event>();
    private String totalTime;

    public TripEventReport fromXML(String xml) {
        XMLSimpleReader reader = new XMLSimpleReader(xml);
        tripId = reader.find("trip_id");

        startTime = reader.find("start_time");
        endTime = reader.find("end_time");

        // lat_start, lon_start, lat_end, lon_end and total_km must all be numeric strings, as
        // Double.valueOf and Float.parseFloat throw on null or bad text. Coordinates pass through
        // float precision.
        float startLat = Double.valueOf(reader.find("lat_start")).floatValue();
        float startLon = Double.valueOf(reader.find("lon_start")).floatValue();
        start = new LatLng(startLat, startLon);

        float endLat = Double.valueOf(reader.find("lat_end")).floatValue();
        float endLon = Double.valueOf(reader.find("lon_end")).floatValue();
        end = new LatLng(endLat, endLon);

        startLocation = reader.find("start_location");
        endLocation = reader.find("end_location");

        totalKM = Float.parseFloat(reader.find("total_km"));
        totalTime = reader.find("total_time");

        // Events are parsed after the summary fields, so if an event throws, the summary fields
        // are already set.
        parseEvents(reader.findAll("EventsReport_Events"));

        return this;
    }

    private void parseEvents(List<String> _list) {
        for (String i: _list) {
            eventList.add(new Event().fromXML(i));
        }
    }

    public String getTripId() {
        return tripId;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    /**
     * Returns an empty string when start_location was null.
     */
    public String getStartLocation() {
        return startLocation == null ? "" : startLocation;
    }

    public String getEndLocation() {
        return endLocation;
    }

    public float getTotalKM() {
        return totalKM;
    }

    public String getTotalTime() {
        return totalTime;
    }

    public List<Event> getEventList() {
        return eventList;
    }

    public LatLng getStart() {
        return start;
    }

    public LatLng getEnd() {
        return end;
    }
}
