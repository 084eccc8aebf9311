/*
 * Builds one calendar day from XML. fromXML turns every fifteen-minute interval block into a
 * TripEvent and keeps those flagged as trips. It then strips the interval blocks and reads the
 * day's own has_trip, color and dd_mm values. setDayHours takes the kept trips in their given
 * order and builds a display list, putting a divider before the first trip in each part of the
 * day.
 */
package insurance.calendar.models;

import androidx.annotation.NonNull;

import insurance.network.XMLSimpleReader;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class CalendarDay {

    private Color color;
    private String day;
    private String month;

    private boolean hasTrips;
    private boolean hasEvents;

    private List<TripEvent> tripEventList;

    public CalendarDay() {

    }

    /**
     * Returns this for chaining. tripEventList is reset to an empty list first, so it is non-null
     * even when no interval blocks are found.
     */
    public CalendarDay fromXML(String xml){
        List<String> _list = new XMLSimpleReader(xml).findAll("Vehicle_WeeklyCalendarReport_FifteenMinuteIntervals");
        tripEventList = new ArrayList<>();



        if (_list.isEmpty()) {
            hasEvents = false;
        } else {
            hasEvents = true;
            parseEvents(_list);
        }

        //remove these tags, which contains intervals day and night
        xml = xml.replaceAll("(?s)<fifteenMinuteIntervals[^>]*>.*?</fifteenMinuteIntervals>", "");

        // A fresh reader over the stripped XML keeps the has_trip and color lookups on the day's
        // own tags rather than on tags inside the removed fifteenMinuteIntervals blocks.
        XMLSimpleReader reader = new XMLSimpleReader(xml);
        String _color = reader.find("color");
        String _hasTrip = reader.find("has_trip");

        // A null has_trip returns early, leaving color, day and month null.
        if (_hasTrip == null) {
            hasTrips = false;
            return this;
        } else {
            if (_hasTrip.equals("true"))
                hasTrips = true;
            else
                hasTrips = false;
        }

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

        // "05/03" gives day "05" and month "03"; a value without exactly one slash leaves both
        // null.
        String _date = reader.find("dd_mm");
        if (_date != null) {
            String[] tmp = _date.split("/");
            if (tmp.length == 2) {
                day = tmp[0];
                month = tmp[1];
            }
        }

        return this;
    }

    private void parseEvents(List<String> _list) {
        if (_list == null)
            return;

        ArrayList<TripEvent> triplist = new ArrayList<TripEvent>();

        for (String string : _list) {
            TripEvent tripEvent = new TripEvent().fromXML(string);

            if (tripEvent.isHasTrip()) {
                triplist.add(tripEvent);
            }
        }

        //Added time interval
        tripEventList = setDayHours(triplist);
    }

    /**
     * Four flags let each day part's divider appear at most once, so trips at 23:00 and 02:00
     * share one NIGHT divider. Example: 08:15 id 7, 08:30 id 7, 13:00 id 9 gives [MORNING divider,
     * trip 7, NOON divider, trip 9].
     */
    private ArrayList<TripEvent> setDayHours(@NonNull ArrayList<TripEvent> tripEventList) {

        ArrayList<TripEvent> arrayList = new ArrayList<>();

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
        Calendar calendar = Calendar.getInstance();

        // Starts as "0", which getTripId reports for a missing id, so leading entries without an
        // id are not added.
        String _tempID = "0";

        boolean morning = false;
        boolean noon = false;
        boolean evening = false;
        boolean night = false;

        for (int i=0; i<tripEventList.size(); i++) {
            TripEvent _trip = tripEventList.get(i);
            try {
                // getStartTime falls back to "00:00", which lands in the night part. An
                // unparseable time throws ParseException, and that entry gets neither a divider
                // nor a trip.
                calendar.setTime(simpleDateFormat.parse(_trip.getStartTime()));
                int hour = calendar.get(Calendar.HOUR_OF_DAY);//0...23

//                Parts of the day and their time intervals:
//                Morning 04:00 AM – 11:59 AM
//                Lunchtime 12:00 PM – 04:59 PM
//                Evening (Afternoon) 05:00 PM – 09:59 PM
//                Night 10:00 PM – 3:59 AM

                TripEvent _divider = new TripEvent();

                if (hour >= 4 && hour < 12) {
                    //Morning
                    if (!morning) {
                        morning = true;
                        _divider.setDevider(true);
                        _divider.setDeviderType(TripEvent.DAY_HOUR.MORNING);
                        arrayList.add(_divider);
                    }
                } else if (hour >= 12 && hour < 17){
                    //NOOn
                    if (!noon) {
                        noon = true;
                        _divider.setDevider(true);
                        _divider.setDeviderType(TripEvent.DAY_HOUR.NOON);
                        arrayList.add(_divider);
                    }
                } else if (hour >= 17 && hour < 22){
                    //Evening
                    if (!evening) {
                        evening = true;
                        _divider.setDevider(true);
                        _divider.setDeviderType(TripEvent.DAY_HOUR.EVENING);
                        arrayList.add(_divider);
                    }
                } else {
                    //Night
                    if (!night) {
                        night = true;
                        _divider.setDevider(true);
                        _divider.setDeviderType(TripEvent.DAY_HOUR.NIGHT);
                        arrayList.add(_divider);
                    }
                }

                // Only the first interval of a run with one trip id is kept. An id that comes back
                // after a different one is added again.
                if (!_tempID.equals(_trip.getTripId())) {
                    //it is new valid trip
                    _tempID = _trip.getTripId();

                    //add it to list
                    arrayList.add(tripEventList.get(i));
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        return arrayList;
    }

    public Color getColor() {
        return color;
    }

    public String getDay() {
        return day;
    }

    public String getMonth() {
        return month;
    }

    public boolean isHasTrips() {
        return hasTrips;
    }

    public boolean isHasEvents() {
        return hasEvents;
    }

    public List<TripEvent> getTripEventList() {
        return tripEventList;
    }
}
