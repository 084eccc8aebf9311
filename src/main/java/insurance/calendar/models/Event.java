/*
 * Parses one driving event from XML into plain fields read through getters, mapping its color
 * string to a Color and its coordinates to a LatLng.
 */
package insurance.calendar.models;

import com.google.android.gms.maps.model.LatLng;
import com.toyota.mobile.R;

import insurance.network.XMLSimpleReader;
import insurance.utils.NumberUtils;

public class Event {

    private String time;
    private String eventName;

    private int eventId;
    private int speed;
    /**
     * eventType and eventTypeTag hold drawable resource ids that fromXML never changes, so every
     * Event reports the same marker icons.
     */
    private int eventType = R.drawable.insurance_marker_event;
    private int eventTypeTag = R.drawable.insurance_marker_event_tag;

    private Color color;

    private LatLng position;
    private String location;

    public Event() {

    }

    public Event fromXML(String xml) {
        XMLSimpleReader reader = new XMLSimpleReader(xml);
        time = reader.find("time");
        eventName = reader.find("event_name");
        // event_id must be an integer string, since Integer.parseInt throws otherwise; speed goes
        // through NumberUtils instead.
        eventId = Integer.parseInt(reader.find("event_id"));
        speed = NumberUtils.getIntegerNumber(reader.find("speed"));

        String _color = reader.find("color");
        if (_color == null)
            color = Color.GREEN;
        else {
            // "red" and "yellow" map directly; any other string becomes GREEN, as does a null.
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

        // Coordinates are parsed as double, narrowed to float and widened back by LatLng, so they
        // keep only float precision; both tags must hold numbers.
        float lon = Double.valueOf(reader.find("longtitude")).floatValue();
        float lat = Double.valueOf(reader.find("latitude")).floatValue();

        position = new LatLng(lat, lon);
        location = reader.find("location");

        return this;
    }

    public String getTime() {
        return time;
    }

    public String getEventName() {
        return eventName;
    }

    public int getEventId() {
        return eventId;
    }

    public int getSpeed() {
        return speed;
    }

    public Color getColor() {
        return color;
    }

    public LatLng getPosition() {
        return position;
    }

    public String getLocation() {
        return location;
    }

    public int getEventType() {
        return eventType;
    }

    public int getEventTypeTag() {
        return eventTypeTag;
    }
}
