/*
 * Shows a calendar's per-day trip list in an expandable panel and, when a trip row is tapped,
 * opens a map inside that row with the trip's start, end and event markers. extended() and
 * updateView() fill the list from a map of CalendarDay values keyed by "dd/MM" strings, and row
 * clicks go to showExtendedEvent(), which moves one shared inflated map layout into the tapped
 * row. loadTripEventData() either uses a report already on the trip or requests one and waits for
 * it on a CallbackManager event tag, and both paths end in insertMap() and setMarkers(). The
 * hosting screen must call init() before any other method and forward its lifecycle calls, since
 * the embedded MapView only works when they are passed on.
 */
package insurance.calendar;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.gson.Gson;
import com.toyota.mobile.R;

import insurance.calendar.adapters.CalendarEventAdapter;
import insurance.calendar.adapters.MarkerSideListAdapter;
import insurance.calendar.models.CalendarDay;
import insurance.calendar.models.TripEvent;
import insurance.calendar.models.TripEventReport;
import insurance.helpers.UserData;
import insurance.helpers.ViewTransformation;
import insurance.messanger.CallbackManager;
import insurance.messanger.Event;
import insurance.network.HttpPostFetcher;
import insurance.requests.GetTripEvents;
import insurance.utils.DateUtils;
import insurance.views.LinearLayoutList;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

/**
 * Owns no views of its own: it looks up the calendar panel in the given root view and inflates one
 * map layout that is reused for whichever trip row is open.
 */
public class ExtendedMapView implements OnMapReadyCallback{

    private Context context;
    private View rootView;
    private LinearLayoutList CalendarExtendedList;
    private FrameLayout CalendarExtendedView;
    private View mEventDetailsExpanderView;
    private LinearLayout title, loading, loadingPlaceHolder;
    private FrameLayout mapHolder;
    private MapView mMapView;
    private GoogleMap googleMap;
    private TextView titleText, titleSpeed, titleEventName;
    private RecyclerView sideMarkerList;
    MarkerSideListAdapter adapter;
    /**
     * Tag prefix for this class's CallbackManager events; the event-report tag below is subscribed
     * before each report request and unsubscribed when the reply arrives.
     */
    public static final String CALLBACK_MAIN_TAG = "ExtendedMapView.";
    public static final String CALLBACK_EVENT_REPORT = CALLBACK_MAIN_TAG + "EventReport";
    /**
     * The row holder that currently contains the shared map layout, and its arrow; both are null
     * when no row is open, and showExtendedEvent() relies on that to decide whether another row
     * must be closed first.
     */
    private FrameLayout mLastExpandedView = null;
    private ImageView mLastExpandedArrow = null;
    /**
     * Set on the transparent image over the map and, until setMarkers() replaces it, on the side
     * marker list; it posts action 1 to the "FragmentMain.scroll" event while a finger is down or
     * moving and action 2 when it lifts.
     */
    View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            int action = event.getAction();
            switch (action){
                case MotionEvent.ACTION_DOWN:
                // Returning false here leaves the down and move events unconsumed so the map or
                // list under the finger still receives them.
                case MotionEvent.ACTION_MOVE: updateScroll(1); return false;
                case MotionEvent.ACTION_UP: updateScroll(2); return true;
            }
            return true;
        }
    };

    /**
     * Keys are dates formatted as "dd/MM", the same format extended() and updateView() use to look
     * a day up.
     */
    private HashMap<String, CalendarDay> calendarDayHashMap;
    private boolean isCalendarExpanded = false;
    /**
     * One fetcher is shared by every report request so that onStop() can cancel whichever request
     * is in flight.
     */
    private HttpPostFetcher fetcher = new HttpPostFetcher();

    public ExtendedMapView(Context context, HashMap<String, CalendarDay> calendarDayHashMap, View rootView) {
        this.context = context;
        this.calendarDayHashMap = calendarDayHashMap;
        this.rootView = rootView;
    }

    /**
     * Must run before extended(), updateView() or any lifecycle call, because those dereference
     * the views and the MapView found here.
     */
    public void init(LayoutInflater inflater, @Nullable Bundle savedInstance) {
        CalendarExtendedView = rootView.findViewById(R.id.calendar_extended_view);
        CalendarExtendedList = rootView.findViewById(R.id.calendar_extended_list);
        loadingPlaceHolder = rootView.findViewById(R.id.calendar_extended_view_loading);
        initMapView(inflater, savedInstance);
    }

    private void initMapView(LayoutInflater inflater, @Nullable Bundle savedInstance) {
        // The map's state is read from a nested bundle under "savedBundle", and a null saved state
        // gives the MapView a fresh start.
        Bundle savedBundle = (savedInstance != null) ? savedInstance.getBundle("savedBundle") : null;
        // create the layout after inflating it with layout inflater:
        mEventDetailsExpanderView = inflater.inflate(R.layout.insurance_i_event_extande, null,false);

        // find the map view and its map holder:
        mMapView = mEventDetailsExpanderView.findViewById(R.id.i_event_extend_map);
        ImageView transparentImage= mEventDetailsExpanderView.findViewById(R.id.i_event_extend_transparent_image);
        title = mEventDetailsExpanderView.findViewById(R.id.i_event_extend_header);
        mapHolder = mEventDetailsExpanderView.findViewById(R.id.i_event_extend_map_holder);
        loading = mEventDetailsExpanderView.findViewById(R.id.i_event_extend_loading);
        titleText = mEventDetailsExpanderView.findViewById(R.id.i_event_extend_title_disc);
        titleSpeed = mEventDetailsExpanderView.findViewById(R.id.i_event_extend_title_speed);
        titleEventName = mEventDetailsExpanderView.findViewById(R.id.i_event_extend_title_event_name);
        sideMarkerList = mEventDetailsExpanderView.findViewById(R.id.i_event_extend_marker_list);
        // getMapAsync() delivers the map later through onMapReady(); until then googleMap stays
        // null and setMarkers() adds nothing.
        mMapView.onCreate(savedBundle);
        mMapView.getMapAsync(this);

        // set the touch listeners and the sideMarkerList:
        transparentImage.setOnTouchListener(touchListener);
        sideMarkerList.setOnTouchListener(touchListener);
        sideMarkerList.setNestedScrollingEnabled(true);
    }

    public void onSaveInstanceState(Bundle outState) {
        mMapView.onSaveInstanceState(outState);
    }


    public void onStart() {
        mMapView.onStart();
    }

    public void onResume() {
        mMapView.onResume();
    }

    public void onStop() {
        // Cancels a pending report request before the map stops, so a late reply does not reach a
        // stopped screen.
        if(fetcher != null) fetcher.cancel();
        mMapView.onStop();
    }

    public void onPause() { mMapView.onPause(); }

    public void onDestroy() {
        mMapView.onDestroy();
    }

    public void onLowMemory() {
        mMapView.onLowMemory();
    }

    public boolean isCalendarExpanded() {
        return isCalendarExpanded;
    }

    public void updateCalendarEvents(HashMap<String, CalendarDay> calendarDayHashMap){
        this.calendarDayHashMap = calendarDayHashMap;
    }

    private void updateScroll(int enable){
        // Posts the given number as the action of the "FragmentMain.scroll" event with no payload;
        // the touch listener sends 1 or 2.
        CallbackManager.getDefault().getEvent("FragmentMain.scroll").setAction(enable).post(null);
    }

    /**
     * Shows the list for the chosen day: clears old rows, shows the loading placeholder, then
     * builds rows only if the day has events. On the first call it also sets the expanded flag and
     * grows the panel to 240, then hides the placeholder and slides the list in. Later calls only
     * swap rows, and a day without events leaves the placeholder visible.
     */
    public void extended(final Context context, Calendar calendar) {
        if (calendar != null && this.calendarDayHashMap != null) {
            CalendarExtendedList.removeAllViews();
            loadingPlaceHolder.setVisibility(View.VISIBLE);
            String formattedStringDate = DateUtils.getFormattedDateHebrew("dd/MM", calendar.getTime());
            final CalendarDay cd = calendarDayHashMap.get(formattedStringDate);
            // Nothing is looked up when the calendar or day map is null, so the whole call is
            // skipped in that case.
            if(cd.isHasEvents()) {
                CalendarEventAdapter adapter = new CalendarEventAdapter((ArrayList<TripEvent>) cd.getTripEventList(),context);
                CalendarExtendedList.setAdapter(adapter);
                // Each click passes the clicked row view along, since the map holder that gets
                // expanded lives inside that row.
                CalendarExtendedList.setOnItemClickListener(new LinearLayoutList.ClickListener() {
                    @Override
                    public void onClick(View view, int position) {
                        showExtendedEvent(context, cd.getTripEventList().get(position), view);
                    }
                });
            }
            if(!this.isCalendarExpanded){
                isCalendarExpanded = true;
                ViewTransformation.expandWithDefaultSize(240, CalendarExtendedView);
                if(cd.isHasEvents()) {
                    loadingPlaceHolder.setVisibility(View.GONE);
                    Animation animation = AnimationUtils.loadAnimation(context, R.anim.insurance_slide_in_anim);
                    CalendarExtendedList.startAnimation(animation);
                }
            } else {
                if(cd.isHasEvents())
                    loadingPlaceHolder.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Refreshes the list for another day while the panel is open; when closed, or when the day has
     * no events, the current rows are left as they are.
     */
    public void updateView(final Context context, Calendar calendar){
        if(!isCalendarExpanded)
            return;
        String formattedStringDate = DateUtils.getFormattedDateHebrew("dd/MM", calendar.getTime());
        final CalendarDay cd = calendarDayHashMap.get(formattedStringDate);
        if(!cd.isHasEvents())
            return;
        loadingPlaceHolder.setVisibility(View.GONE);
        CalendarEventAdapter adapter = new CalendarEventAdapter((ArrayList<TripEvent>) cd.getTripEventList(),context);
        CalendarExtendedList.setAdapter(adapter);
        CalendarExtendedList.setOnItemClickListener(new LinearLayoutList.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                showExtendedEvent(context, cd.getTripEventList().get(position), view);
            }
        });
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.insurance_slide_in_anim);
        CalendarExtendedList.startAnimation(animation);
    }

    /**
     * The flag is cleared before the collapse animation starts, so extended() called during the
     * animation treats the panel as closed and expands it again.
     */
    public void collapse(ViewTransformation.AnimationFinnish animationFinnish) {
        isCalendarExpanded = false;
        ViewTransformation.collapse(CalendarExtendedView,animationFinnish);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
        // Caps zoom at 17 so fitting the camera to a short trip, whose start and end may be almost
        // the same point, cannot zoom in further than that.
        this.googleMap.setMaxZoomPreference(17);
    }


    /**
     * Keeps at most one trip row open. If the tapped row is closed and another is open, it
     * collapses the other row, detaches the shared map layout from it, resets its arrow, clears
     * both fields and calls itself again, which then opens the tapped row. If the tapped row is
     * already open, it is closed instead.
     */
    private void showExtendedEvent(Context context,TripEvent tripEvent, View view){
        FrameLayout layout = view.findViewById(R.id.r_calendar_event_map_holder);
        ImageView arrow = view.findViewById(R.id.r_calendar_event_open_arrow);

        // Rows without a map holder are ignored.
        if(layout == null)
            return;

        if(layout.getVisibility() == View.GONE){
            if(mLastExpandedView == null){
                mLastExpandedView = layout;
                // Flipping the arrow vertically with scale -1 marks the row as open; scale 1
                // restores it.
                arrow.setScaleY(-1);
                mLastExpandedArrow = arrow;
                ViewTransformation.expandWithDefaultSize(400,layout);
                // The shared layout can be added here only because the previous holder's
                // removeAllViews() has already detached it; Android refuses to add a view that
                // still has a parent.
                layout.addView(mEventDetailsExpanderView);
                loadTripEventData(context, tripEvent);
            } else {
                // here we will collapse the last view and call the method again.
                ViewTransformation.collapse(mLastExpandedView);
                mLastExpandedView.removeAllViews();
                mLastExpandedArrow.setScaleY(1);
                mLastExpandedArrow = null;
                mLastExpandedView = null;
                showExtendedEvent(context,tripEvent, view);
            }
        }else{
            if (mLastExpandedView != null) mLastExpandedView.removeAllViews();
            mLastExpandedView = null;
            ViewTransformation.collapse(layout);
            arrow.setScaleY(1);
        }
    }

    /**
     * Resets the shared map layout for a new trip: clears old markers, sets the header back to
     * green and hides the header and map behind the loading view until insertMap() runs.
     */
    private void loadTripEventData(Context context, TripEvent tripEvent) {
        UserData instance = UserData.getInstance();
        GetTripEvents server = new GetTripEvents();
        // clear previous settings:
        if(googleMap != null)
            googleMap.clear();
        title.setBackgroundResource(R.color.eventDetailsGreen);
        title.setVisibility(View.INVISIBLE);
        mapHolder.setVisibility(View.INVISIBLE);
        loading.setVisibility(View.VISIBLE);

        // A report already attached to the trip is shown at once with no request.
        if(tripEvent.getTripEventReport() != null) insertMap(tripEvent.getTripEventReport());
        else{
            // Subscribing before the request is sent means a quick reply cannot arrive before the
            // callback is registered.
            CallbackManager.getDefault().subscribeEvent(CALLBACK_EVENT_REPORT, eventReportCallback);
            server.getEvents(context, fetcher, instance.getUsername(), instance.getPassword(), tripEvent.getTripId(),CALLBACK_EVENT_REPORT);
        }
    }

    /**
     * Receives the requested report. Either way it unsubscribes the tag so the next
     * loadTripEventData() can subscribe again; an error value other than -1 ends here and leaves
     * the loading view showing.
     */
    private Event<TripEventReport> eventReportCallback = new Event<TripEventReport>() {
        @Override
        public void post(TripEventReport tripEventReport) {
            if(error != -1){
                CallbackManager.getDefault().unSubscribe(CALLBACK_EVENT_REPORT);
                return;
            }
            CallbackManager.getDefault().unSubscribe(CALLBACK_EVENT_REPORT);
            insertMap(tripEventReport);
        }
    };

    /**
     * Clears the header texts from the previous trip, swaps the loading view for the header and
     * map, then draws the markers.
     */
    private void insertMap(TripEventReport tripEventReport) {
        titleText.setText("");
        titleEventName.setText("");
        titleSpeed.setText("");
        title.setVisibility(View.VISIBLE);
        mapHolder.setVisibility(View.VISIBLE);
        loading.setVisibility(View.GONE);
        setMarkers(tripEventReport);
    }

    /**
     * Builds all markers and the bounds to fit. Start and end markers get a title and a time
     * snippet; each event marker gets no title and its whole Event serialised to JSON as the
     * snippet. The marker-click and side-list handlers depend on that split: a title means start
     * or end, no title means an event whose details are read back from the snippet.
     */
    private void setMarkers(TripEventReport tripEventReport) {
        if(googleMap == null)
            return;
        List<MarkerOptions> markers = new ArrayList<>();
        LatLngBounds.Builder builder = new LatLngBounds.Builder();

        MarkerOptions startMarker = new MarkerOptions();
        startMarker.position(tripEventReport.getStart());
        startMarker.icon(createMarkerIcon(R.drawable.insurance_marker_start));
        startMarker.title("התחלה ב"+tripEventReport.getStartLocation());
        startMarker.snippet(tripEventReport.getStartTime());
        titleText.setText("התחלה ב"+tripEventReport.getStartTime()+" "+tripEventReport.getStartLocation());
        MarkerOptions endMarker = new MarkerOptions();
        endMarker.position(tripEventReport.getEnd());
        endMarker.icon(createMarkerIcon(R.drawable.insurance_marker_end));
        endMarker.title("סיום ב"+tripEventReport.getEndLocation());
        endMarker.snippet(tripEventReport.getEndTime());

        markers.add(startMarker);
        markers.add(endMarker);
        builder.include(startMarker.getPosition());
        builder.include(endMarker.getPosition());
        googleMap.addMarker(startMarker);
        googleMap.addMarker(endMarker);


        ArrayList<MarkerSideListAdapter.MarkerSideItem> markerSideItems = new ArrayList<>();
        for(insurance.calendar.models.Event event:tripEventReport.getEventList()){
            MarkerOptions eventMarker = new MarkerOptions();
            eventMarker.position(event.getPosition());
            eventMarker.snippet(new Gson().toJson(event));
            // The event type is passed straight to createMarkerIcon(), which treats it as a
            // drawable resource id.
            eventMarker.icon(createMarkerIcon(event.getEventType()));
            // The side list item keeps the MarkerOptions, so a tap on it can recover the position
            // and the JSON snippet.
            markerSideItems.add(new MarkerSideListAdapter.MarkerSideItem(eventMarker,event.getEventTypeTag()));
            markers.add(eventMarker);
            builder.include(eventMarker.getPosition());
            googleMap.addMarker(eventMarker);
        }

        adapter = new MarkerSideListAdapter(context, markerSideItems, new MarkerSideListAdapter.onClick() {
            @Override
            public void onclick(MarkerOptions markerOptions) {
                // Only pans to the event's point without changing zoom, then shows its details in
                // the red header, as a tap on the event's map marker does.
                CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLng(markerOptions.getPosition());
                googleMap.animateCamera(cameraUpdate);

                insurance.calendar.models.Event event = new Gson().fromJson(markerOptions.getSnippet(),insurance.calendar.models.Event.class);
                if (event != null) {
                    title.setBackgroundResource(R.color.eventDetailsRed);
                    titleText.setText(event.getTime()+" "+event.getLocation());
                    titleEventName.setText(event.getEventName());
                    titleSpeed.setText(event.getSpeed()+" "+context.getString(R.string.kmh));
                }
            }
        });
        sideMarkerList.setHasFixedSize(true);
        sideMarkerList.setLayoutManager(new LinearLayoutManager(context));
        sideMarkerList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Nudge the list by one pixel shortly after dragging starts.
                if(newState == RecyclerView.SCROLL_STATE_DRAGGING)
                    sideMarkerList.postDelayed(new Runnable() {
                                                   @Override
                                                   public void run() {
                                                       sideMarkerList.scrollBy(0,1);
                                                   }
                    }, 150);

            }
        });
        // replace the scroll-locking touch listener; touches are not consumed.
        sideMarkerList.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        sideMarkerList.setAdapter(adapter);

        sideMarkerList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // do nothing
            }
        });
        // This overload of newLatLngBounds needs the map view to have a size, so the camera is
        // moved only once the map view has been laid out. The builder always holds at
        // least the start and end points, so build() cannot fail for lack of points. The padding
        // is 110 px on every side.
        final CameraUpdate update = CameraUpdateFactory.newLatLngBounds(builder.build(), 110);

        googleMap.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // Start and end markers are the only ones with a title; they show their time
                // snippet and title in the green header and return true, so the map's own info
                // window is not opened.
                if (marker.getTitle()!=null){
                    title.setBackgroundResource(R.color.eventDetailsGreen);
                    titleText.setText(marker.getSnippet()+" "+marker.getTitle());
                    titleEventName.setText("");
                    titleSpeed.setText("");
                    return true;
                }

                // Event markers carry JSON in the snippet, so it is parsed back into an Event for
                // the red header; returning false when nothing parses lets the map handle the tap
                // its own way.
                insurance.calendar.models.Event event = new Gson().fromJson(marker.getSnippet(),insurance.calendar.models.Event.class);
                if (event != null) {
                    title.setBackgroundResource(R.color.eventDetailsRed);
                    titleText.setText(event.getTime()+" "+event.getLocation());
                    titleEventName.setText(event.getEventName());
                    titleSpeed.setText(event.getSpeed()+" "+context.getString(R.string.kmh));
                    return true;
                }
                return false;
            }
        });
        // Moves right away when the MapView already has a size, otherwise waits for a layout that
        // gives it a width and height.
        if (mMapView.getWidth() > 0 && mMapView.getHeight() > 0) {
            googleMap.moveCamera(update);
        } else {
            mMapView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                           int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    if (v.getWidth() == 0 || v.getHeight() == 0)
                        return;
                    // The listener removes itself on its first sized layout, so the camera is
                    // fitted once and later layouts do not reset the user's view.
                    v.removeOnLayoutChangeListener(this);
                    googleMap.moveCamera(update);
                }
            });
        }
    }

    /**
     * Decodes the drawable and scales it by 1.2 in each direction with the result cut to whole
     * pixels, so a 40x50 image becomes 48x60 and a width of 33 becomes 39.
     */
    private BitmapDescriptor createMarkerIcon(int markerResId) {
        Bitmap image = BitmapFactory.decodeResource(context.getResources(), markerResId);
        return BitmapDescriptorFactory.fromBitmap(Bitmap.createScaledBitmap(image, (int)(image.getWidth()*1.2), (int)(image.getHeight()*1.2),false));
    }

}
