/*
 * Builds the day panel's rows from a list of TripEvent items. A divider item becomes a centred
 * title that names the part of the day. Any other item inflates a row showing the start time and
 * place, the end time and place, and a colour strip. Every getView call builds a new view and
 * ignores convertView, so a caller that passes an old row back gets a fresh view and must use the
 * returned one.
 */
package insurance.calendar.adapters;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.toyota.mobile.R;

import insurance.calendar.models.TripEvent;

import java.util.ArrayList;

/**
 * Rows of one day's trips in the day panel: a title row for each part of the day, and for each
 * trip its start and end with a closed map holder that ExtendedMapView opens.
 */
public class CalendarEventAdapter extends BaseAdapter {

    /**
     * In TripEvent.DAY_HOUR order: morning, noon, evening, night.
     */
    private static final String[] DAY_PARTS = {"בוקר", "צהריים", "ערב", "לילה"};
    /**
     * In calendar.models.Color order: green, yellow, red.
     */
    public static final int[] COLORS = {R.color.headerGreen, R.color.headerYellow, R.color.headerRed};

    /**
     * Held as passed, not copied, so getCount and getView follow whatever the caller's list holds
     * at the time they run.
     */
    private final ArrayList<TripEvent> mTripEvents;
    private final Context mContext;

    public CalendarEventAdapter(ArrayList<TripEvent> tripEvents, Context context) {
        mTripEvents = tripEvents;
        mContext = context;
    }

    @Override
    public int getCount() {
        return mTripEvents.size();
    }

    @Override
    public Object getItem(int position) {
        return mTripEvents.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id names a different trip once the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TripEvent tripEvent = mTripEvents.get(position);
        if (tripEvent.isDevider()) {
            // A title row has no map holder, so ExtendedMapView ignores clicks on it.
            TextView title = new TextView(mContext);
            // The divider type's ordinal indexes DAY_PARTS, so that enum and the array must keep
            // the same order and length; an extra enum value would throw
            // ArrayIndexOutOfBoundsException here.
            title.setText(DAY_PARTS[tripEvent.getDeviderType().ordinal()]);
            title.setGravity(Gravity.CENTER);
            title.setPadding(0, 8, 0, 8);
            title.setBackgroundResource(R.color.list_selected);
            return title;
        }
        // The parent is passed only for layout params; with attachToRoot false the list that
        // receives the row attaches it.
        View row = LayoutInflater.from(mContext).inflate(R.layout.insurance_r_calendar_event, parent, false);
        ((TextView) row.findViewById(R.id.r_calendar_event_start)).setText(tripEvent.getStartTime() + " " + tripEvent.getStartPlace());
        ((TextView) row.findViewById(R.id.r_calendar_event_end)).setText(tripEvent.getEndTime() + " " + tripEvent.getEndPlace());
        // The same ordinal rule holds for the colour: ordinal 0 picks headerGreen and ordinal 2
        // picks headerRed, so the colour enum must match COLORS in order.
        row.findViewById(R.id.r_calendar_event_color).setBackgroundResource(COLORS[tripEvent.getColor().ordinal()]);
        return row;
    }
}
