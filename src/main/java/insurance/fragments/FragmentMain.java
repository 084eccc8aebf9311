/*
 * Drives the insurance app's main driving-score screen: a coloured header for the selected vehicle
 * and period, a list of measure evaluations, alert rules, and contact buttons. initViews finds the
 * views, reads the cached current-month safety set, then runs buildHeader, buildCalendar and
 * buildAlertRules. Picking a month or vehicle from the two drop-down lists starts a load through
 * SafetyLoader or AlertRuleController. Each load reports back through a CallbackManager event key,
 * and that callback rebuilds the header or the rule list. The fragment's fields are shared state
 * across these callbacks: the selected month index, the current animation runner, the progress
 * dialog and the one HTTP fetcher.
 */
package insurance.fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import com.toyota.mobile.R;

import insurance.FragmentSuper;
import insurance.adapters.EvaluationAdapter;
import insurance.adapters.MonthSelectAdapter;
import insurance.adapters.VehicleSelectAdapter;
import insurance.calendar.CalendarControl;
import insurance.flavorUICoordinator;
import insurance.helpers.AlertRuleController;
import insurance.helpers.AnimationRunner;
import insurance.helpers.AnimationSets;
import insurance.helpers.SafetyLoader;
import insurance.helpers.UserData;
import insurance.helpers.ViewTransformation;
import insurance.messanger.CallbackManager;
import insurance.messanger.Event;
import insurance.models.EvaluationReport;
import insurance.models.SafetyReport;
import insurance.network.HttpPostFetcher;
import insurance.utils.DateUtils;
import insurance.utils.NumberUtils;
import insurance.utils.SharedPrefs;
import insurance.views.CustomSlider;
import insurance.views.LinearLayoutList;
import insurance.views.TypefaceTextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Handles clicks for every header and contact control itself; the listener is attached in
 * initViews, so onClick relies on those fields being found first.
 */
public class FragmentMain extends FragmentSuper implements View.OnClickListener {

    /**
     * The constants below are event keys for CallbackManager; a callback runs only after it is
     * subscribed under its key, which each load method does just before starting its request.
     */
    public static final String CALLBACK_MAIN_TAG = "FragmentMain.";

    public static final String CALLBACK_SCROLL = CALLBACK_MAIN_TAG + "scroll";
    public static final String CALLBACK_GET_RULE_ALERTS = CALLBACK_MAIN_TAG + "getRuleAlerts";
    public static final String CALLBACK_ALERT_RULE_CONTROLLER = CALLBACK_MAIN_TAG + "alertRuleController";
    public static final String CALLBACK_ALERT_RULE_UPDATE = CALLBACK_MAIN_TAG + "alertRuleUpdate";
    public static final String CALLBACK_GET_SAFETY = CALLBACK_MAIN_TAG + "getSafety";

    /**
     * One fetcher serves both the rules and safety requests, so cancelling it in onStop stops
     * whichever request is pending.
     */
    private HttpPostFetcher fetcher = new HttpPostFetcher();

    private CalendarControl controller;
    private TextView mMenuVehicleNumber;
    private TextView mMenuMonth;
    private TextView mMenuMonthPre;
    private LinearLayout mMonthSelect;
    private LinearLayoutList mMonthSelectList;
    private LinearLayout mVehicleSelect;
    private LinearLayoutList mVehicleSelectList;
    private ImageView mMonthArrow;
    private ImageView mVehicleArrow;
    private LinearLayoutList mEvaluationList;
    private LinearLayout mCallInsurance;
    private LinearLayout mCallSafety;
    private ImageView mRoadBG;

    private LinearLayoutList mRuleList;
    private ProgressDialog progressDialog;

    /**
     * Only element 0 is read; a null first element makes buildHeader keep the previous header.
     */
    private SafetyReport[] safetyReportsSet;
    /**
     * 0 means the whole year; a value n of 1 or more means n - 1 months back from today, so 1 is
     * the current month and 3 is two months ago.
     */
    private int monthPickerSelectedMonth = 1;

    private ImageView mHeaderBG;
    private TextView mNumericScore;
    private TextView mKMText;
    private TextView mScoreTitle;

    private View mGiftArea;
    private ImageView mGiftIcon;
    /**
     * The two open flags are kept in step with the arrow rotations; every toggle goes through
     * openMonthSelectList or openVehicleSelectList so arrows and lists do not drift apart.
     */
    private boolean isMonthSelectOpen = false;

    private boolean isVehicleSelectOpen = false;
    private View mScoreDivider;
    private CustomSlider mMainScoreSlider;
    private AnimationRunner runner;
    private TypefaceTextView mPrevMonthCenterName;
    private TypefaceTextView mPrevMonthCenterNum;
    private TypefaceTextView mPrevMonthLeftName;
    private TypefaceTextView mPrevMonthLeftNum;
    private MonthSelectAdapter monthSelectAdapter;
    /**
     * Chooses which figure the header's big number shows; it survives header rebuilds, so a reload
     * keeps the mode the user last toggled.
     */
    private boolean showScore = true;
    /**
     * Holds title, body and phone for the gift popup, in that order; the green band stores an
     * empty phone.
     */
    private String[] popupContent = new String[3];
    /**
     * Text shown in the dialog opened by tapping the score; buildHeader sets it from the score
     * band.
     */
    private String mTasotMessage = "";
    private TypefaceTextView mPrevMonthRightName;
    private TypefaceTextView mPrevMonthRightNum;
    private NestedScrollView mMainScrollView;
    private View mScoreSpace;
    /**
     * Set in buildAlertRules and read later by AlertRulesCallBack, so that callback works on the
     * controller of the latest rule list.
     */
    private AlertRuleController ruleController;

    @Override
    public void onClick(View v) {

        // Views are matched by id, so each compared field must already be found in initViews.
        if (v.getId() == mCallInsurance.getId()) {

            checkWorkHours();

        } else if (v.getId() == mCallSafety.getId()) {

            openDialIntent(getString(R.string.evlavo_phone));

        } else if (v.getId() == mMonthSelect.getId()) {

            openMonthSelectList();

        } else if (v.getId() == mVehicleSelect.getId()) {

            openVehicleSelectList();

        } else if (v.getId() == mGiftArea.getId()){

            // The popup is placed from the gift area's position in the window, written into x and
            // y slots of the array.
            int[] location = new int[2];
            mGiftArea.getLocationInWindow(location);

            flavorUICoordinator.showClickPopup(getContext(), popupContent, location);
        }
    }

    private void checkWorkHours() {

        // Both bounds are read as "HH:mm" strings; a value in another format throws
        // ParseException, and the catch below then skips the dial.
        String timePlanedStartTime = getString(R.string.work_hours_start);
        String timePlanedEndTime = getString(R.string.work_hours_end);

        Date planedStartTime = null;
        Date planedEndTime = null;

        try {
            // A new SimpleDateFormat per parse uses the default locale, which onResume sets to
            // "iw".
            planedStartTime = new SimpleDateFormat("HH:mm").parse(timePlanedStartTime);
            planedEndTime = new SimpleDateFormat("HH:mm").parse(timePlanedEndTime);

            Calendar parsedStart = Calendar.getInstance();
            Calendar parsedEnd = Calendar.getInstance();

            parsedStart.setTime(planedStartTime);
            parsedEnd.setTime(planedEndTime);

            Calendar planedStartTimeCalendar = Calendar.getInstance();
            Calendar planedEndTimeCalendar = Calendar.getInstance();

            planedStartTimeCalendar.set(Calendar.HOUR_OF_DAY, parsedStart.get(Calendar.HOUR_OF_DAY));
            planedStartTimeCalendar.set(Calendar.MINUTE, parsedStart.get(Calendar.MINUTE));

            planedEndTimeCalendar.set(Calendar.HOUR_OF_DAY, parsedEnd.get(Calendar.HOUR_OF_DAY));
            planedEndTimeCalendar.set(Calendar.MINUTE, parsedEnd.get(Calendar.MINUTE));


            Calendar currentTimeCalendar = Calendar.getInstance();

            // The contact number is dialled once both times parse.
            openDialIntent(getString(R.string.company_contact_us_phone));
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    private Event ScrollControl = new Event() {

        @Override
        public void post(Object message) {
            // action 1 locks the parent scroll, action 2 releases it
            if (this.action == 1) {
                mMainScrollView.requestDisallowInterceptTouchEvent(true);

            } else if (this.action == 2) {
                mMainScrollView.requestDisallowInterceptTouchEvent(false);
            }

        }
    };

    /**
     * After the rule controller reports a change and the rules are fetched again, this callback
     * either shows the error or redraws the rule list from the refreshed data.
     */
    private Event getRuleAlerts = new Event() {

        @Override
        public void post(Object message) {

            if (hasError()) {

                // The null check on the toast view skips the text resize when the toast has no
                // view, and the toast is still shown.
                Toast toast = Toast.makeText(getContext(), errorMessage, Toast.LENGTH_SHORT);
                ViewGroup group = (ViewGroup) toast.getView();
                if (group != null) {
                    TextView messageTextView = (TextView) group.getChildAt(0);
                    messageTextView.setTextSize(15);
                }
                toast.show();

            } else {
                buildAlertRules();
            }
        }
    };

    private void buildAlertRules() {
        // A failed rules fetch leaves the vehicle without rules; the list then stays empty.
        mRuleList.removeAllViews();
        if (UserData.getInstance().getSelectedVehicle().getAlertRule() == null)
            return;
        // Subscribing before the controller is created ensures the controller's events reach
        // AlertRulesCallBack as soon as createRuleList starts posting.
        CallbackManager.getDefault().subscribeEvent(CALLBACK_ALERT_RULE_CONTROLLER, AlertRulesCallBack);
        ruleController = new AlertRuleController() {
            @Override
            protected Context getActivityContext() {
                return getContext();
            }

            @Override
            protected HttpPostFetcher getFetcher() {
                return fetcher;
            }
        };
        ruleController.createRuleList(getContext(), mRuleList);
    }

    /**
     * Runs when the rule controller posts under CALLBACK_ALERT_RULE_CONTROLLER; on success it
     * fetches the rules again and routes the reply to getRuleAlerts, closing the loop controller
     * event, fetch, rebuild.
     */
    Event<Integer> AlertRulesCallBack = new Event<Integer>() {

        @Override
        public void post(Integer message) {
            if (hasError()) {

                Toast toast = Toast.makeText(getContext(), errorMessage, Toast.LENGTH_SHORT);
                ViewGroup group = (ViewGroup) toast.getView();
                if (group != null) {
                    TextView messageTextView = (TextView) group.getChildAt(0);
                    messageTextView.setTextSize(15);
                }
                toast.show();
                return;
            }
            // getRuleAlerts is subscribed before getRules is called so that a fast reply on
            // CALLBACK_ALERT_RULE_UPDATE is not lost.
            CallbackManager.getDefault().subscribeEvent(CALLBACK_ALERT_RULE_UPDATE, getRuleAlerts);
            ruleController.getRules(getContext(), CALLBACK_ALERT_RULE_UPDATE);
        }
    };

    /**
     * Reply to loadNewSafety and loadYearSafety; the dialog is dismissed first so that both the
     * error and success paths release the screen.
     */
    private Event safetyCallback = new Event() {
        @Override
        public void post(Object message) {

            // progressDialog holds the dialog made by the load that subscribed this callback,
            // since each load replaces the field before its request starts.
            progressDialog.dismiss();

            if (hasError()) {
                Toast toast = Toast.makeText(getContext(), "error on getting data", Toast.LENGTH_SHORT);
                ViewGroup group = (ViewGroup) toast.getView();
                if (group != null) {
                    TextView messageTextView = (TextView) group.getChildAt(0);
                    messageTextView.setTextSize(15);
                }
                toast.show();
            } else {

                monthSelectAdapter.setSelectedMonth(monthPickerSelectedMonth);
                mMonthSelectList.requestViewUpdate();

                // The requested period is recomputed from monthPickerSelectedMonth. For index 3,
                // adding -2 months gives two months ago, the same date loadNewSafety sent, so the
                // matching cached set is read back from UserData.
                Calendar calendar = Calendar.getInstance();

                if (monthPickerSelectedMonth != 0) {
                    calendar.add(Calendar.MONTH, -monthPickerSelectedMonth + 1);
                    safetyReportsSet = UserData.getInstance().getSafetySet(calendar);
                } else {
                    safetyReportsSet = UserData.getInstance().getYearSafetySet(calendar);
                }

                buildHeader();
            }
        }
    };

    /**
     * Reply to the rules request made by loadAlertRules for a vehicle with no rules yet; on
     * success it follows the same steps as the else branch there.
     */
    private Event getRules = new Event() {
        @Override
        public void post(Object message) {

            progressDialog.dismiss();

            if (hasError()) {

                Toast toast = Toast.makeText(getContext(), errorMessage, Toast.LENGTH_SHORT);
                ViewGroup group = (ViewGroup) toast.getView();
                if (group != null) {
                    TextView messageTextView = (TextView) group.getChildAt(0);
                    messageTextView.setTextSize(15);
                }
                toast.show();
            } else {

                // A vehicle change resets the period to the current month before the safety load,
                // which reads this index.
                monthPickerSelectedMonth = 1;

                buildAlertRules();
                loadNewSafety();

            }
        }
    };

    /**
     * Replaces the JVM default locale and the resources' configuration, so later getString calls
     * and date formatting use this language.
     */
    private void changeLanguage(String lan) {
        Locale locale = new Locale(lan);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.setLocale(locale);
        getContext().getResources().updateConfiguration(config,
                getResources().getDisplayMetrics());
    }

    @Override
    protected void initViews() {

        mMainScoreSlider = rootView.findViewById(R.id.i_top_background_slider);
        mNumericScore = rootView.findViewById(R.id.i_top_background_numeric_score);
        mKMText = rootView.findViewById(R.id.i_top_background_km_text);
        mScoreTitle = rootView.findViewById(R.id.i_top_background_score_title);
        mScoreDivider = rootView.findViewById(R.id.i_top_background_divider);
        mMonthSelect = rootView.findViewById(R.id.i_top_menu_month_select);
        mVehicleSelect = rootView.findViewById(R.id.i_top_menu_vehicle_select);
        mMonthSelectList = rootView.findViewById(R.id.i_top_menu_month_list);
        // Each selection list is wired as soon as its view is found, since the adapters only need
        // the context and the list view.
        BuildMonthSelectList();
        mVehicleSelectList = rootView.findViewById(R.id.i_top_menu_vehicle_list);
        BuildVehicleSelectList();
        mVehicleArrow = rootView.findViewById(R.id.i_top_menu_arrow_car);
        mMonthArrow = rootView.findViewById(R.id.i_top_menu_arrow_month);
        mMenuVehicleNumber = rootView.findViewById(R.id.i_top_menu_vehicle_number);
        mMenuMonth = rootView.findViewById(R.id.i_top_menu_month_name);
        mMenuMonthPre = rootView.findViewById(R.id.i_top_menu_month_name_prefix);
        mEvaluationList = rootView.findViewById(R.id.f_main_LinearList);
        mHeaderBG = rootView.findViewById(R.id.i_top_background_header_bg);
        mRoadBG = rootView.findViewById(R.id.i_top_background_road);
        mGiftIcon = rootView.findViewById(R.id.i_top_background_gift);
        mGiftArea = rootView.findViewById(R.id.i_top_background_gift_area);
        mRuleList = rootView.findViewById(R.id.i_main_notification_rule_list);
        mMainScrollView = rootView.findViewById(R.id.parentScrollView);

        mPrevMonthRightName = rootView.findViewById(R.id.i_top_background_prev_month_right_name);
        mPrevMonthRightNum = rootView.findViewById(R.id.i_top_background_prev_month_right_num);

        mPrevMonthCenterName = rootView.findViewById(R.id.i_top_background_prev_month_center_name);
        mPrevMonthCenterNum = rootView.findViewById(R.id.i_top_background_prev_month_center_num);

        mPrevMonthLeftName = rootView.findViewById(R.id.i_top_background_prev_month_left_name);
        mPrevMonthLeftNum = rootView.findViewById(R.id.i_top_background_prev_month_left_num);
        mScoreSpace = rootView.findViewById(R.id.i_top_background_space);

        mCallInsurance = rootView.findViewById(R.id.i_main_contact_us_call_insurance);
        mCallSafety = rootView.findViewById(R.id.i_main_contact_us_call_safety);
        mCallInsurance.setOnClickListener(this);
        mCallSafety.setOnClickListener(this);

        mMonthSelect.setOnClickListener(this);
        mVehicleSelect.setOnClickListener(this);
        mGiftArea.setOnClickListener(this);

        // The first header uses the current-month set already held in UserData, so no request is
        // made when the screen opens.
        safetyReportsSet = UserData.getInstance().getSafetySet(Calendar.getInstance());

        // buildHeader needs every header view above, so it must come after the findViewById calls.
        buildHeader();
        buildCalendar();
        // The rules were preloaded at login.
        buildAlertRules();

        flavorUICoordinator.mainView(rootView);
    }

    @Override
    protected int getViewId() {
        return R.layout.insurance_f_main;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume so that the language is re-applied even if something else changed
        // the configuration while paused.
        changeLanguage("iw");

        // The scroll lock is only active while the fragment is resumed; onPause removes the
        // subscription.
        CallbackManager.getDefault().subscribeEvent(CALLBACK_SCROLL, ScrollControl);

        if (controller != null)
            controller.callbackRegister();
    }

    @Override
    public void onPause() {
        super.onPause();

        CallbackManager.getDefault().unSubscribe(CALLBACK_SCROLL);

        controller.destroy();
    }

    @Override
    public void onStop() {
        super.onStop();

        // Cancelling here keeps a late reply from reaching callbacks while the fragment is
        // stopped.
        if (fetcher != null)
            fetcher.cancel();
    }

    private void buildHeader() {

        // An empty period leaves the header, lists and listeners from the last build untouched.
        if (safetyReportsSet[0] == null)
            return;

        int km = safetyReportsSet[0].getTotalKM();
        int mountScore = safetyReportsSet[0].getCurrentSafetyGrade();

        if (monthPickerSelectedMonth != 0) {
            Calendar current = Calendar.getInstance();
            // Calendar months start at 0, so a report month of 1 becomes January.
            current.set(Calendar.MONTH, safetyReportsSet[0].getMonthNum() - 1);
            // Day 1 is set so that on the 31st, setting a 30-day or shorter month does not roll
            // over into the next month before formatting.
            current.set(Calendar.DAY_OF_MONTH, 1);
            mMenuMonth.setText(DateUtils.getFormattedDateHebrew("MMMM", current.getTime()));
            mMenuMonthPre.setText(getString(R.string.for_month));
        } else {
            mMenuMonth.setText(R.string.flavored_main_fragment_top_picker_bottom_line);
            mMenuMonthPre.setText(R.string.flavored_main_fragment_top_picker_top_line);
        }

        mMenuVehicleNumber.setText(String.valueOf(UserData.getInstance().getSelectedVehicle().getPlate()));

        buildMeasureList((ArrayList<EvaluationReport>) safetyReportsSet[0].getEvaluationReports());

        ImageView mertzev = rootView.findViewById(R.id.i_top_background_road_animation);

        // The gift area stays unclickable and the icon hidden until showGiftAnimation places them
        // after the car animation ends.
        mGiftArea.setClickable(false);
        mGiftIcon.setVisibility(View.GONE);
        SharedPrefs prefs = new SharedPrefs(getContext());

        // Scores below 27 give the red band, 27 to 75 the yellow band, and 76 or more the green
        // band.
        if (mountScore < 27) {

            mTasotMessage = getString(R.string.please_note_dangerous_journey);
            mGiftIcon.setImageResource(R.drawable.red_info_0);
            setHeaderBackGround(HEADER.RED);

            runner = new AnimationRunner(mertzev, new AnimationSets().redCarSet) {
                @Override
                protected void animationDone() {
                    super.animationDone();
                    if(isDetached())
                        return;
                    showGiftAnimation(HEADER.RED);
                }
            };

            popupContent[0] = getString(R.string.red_popup_title);
            popupContent[1] = getString(R.string.red_popup_content);
            popupContent[2] = getString(R.string.company_contact_us_phone);

            // The red animation stops at a frame scaled from the score: a score of 20 gives 15 +
            // round(36.8) = 52.
            int frame = 15 + (int) Math.round(mountScore * 1.84);

            runner.stopAtFrame(frame);
            runner.startAnim();

            if (!prefs.getGiftPopupState()) {
                prefs.turnOnGiftPopup();
            }

        } else if (mountScore < 76) {

            mTasotMessage = getString(R.string.drive_is_not_careful);
            mGiftIcon.setImageResource(R.drawable.gift_orang_24);
            setHeaderBackGround(HEADER.YELLOW);

            runner = new AnimationRunner(mertzev, new AnimationSets().orangeCarSet) {
                @Override
                protected void animationDone() {
                    super.animationDone();
                    if(isDetached())
                        return;
                    showGiftAnimation(HEADER.YELLOW);
                }
            };

            popupContent[0] = getString(R.string.red_popup_title);
            popupContent[1] = getString(R.string.red_popup_content);
            popupContent[2] = getString(R.string.company_contact_us_phone);

            // In the yellow band the stop frame is the score minus 15; for example, 50 stops at
            // frame 35.
            int frame = mountScore - 15;

            runner.stopAtFrame(frame);
            runner.startAnim();

            if (!prefs.getGiftPopupState()) {
                prefs.turnOnGiftPopup();
            }

        } else {

            mTasotMessage = getString(R.string.well_done_keep_driving_safe);

            setHeaderBackGround(HEADER.GREEN);

            popupContent[0] = getString(R.string.green_popup_title);
            popupContent[1] = getString(R.string.green_popup_content);
            popupContent[2] = "";

            // Only the green animation also asks the coordinator for its popup when it ends; it
            // runs the whole set with no stop frame.
            runner = new AnimationRunner(mertzev, new AnimationSets().greenCarSet) {
                @Override
                protected void animationDone() {
                    super.animationDone();
                    if(isDetached())
                        return;
                    showGiftAnimation(HEADER.GREEN);
                    flavorUICoordinator.showPopup(getContext(), prefs);
                }
            };
            // Each band replaces runner, so loads cancel whichever car or gift animation is
            // current.
            runner.startAnim();
        }

        // Tapping the kilometre text swaps the two views and flips showScore; the listener
        // captures this build's km and score, so a rebuild installs a fresh one.
        mKMText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (showScore) {
                    showScore = false;
                    showAverageKM(km, mountScore);
                    return;
                } else {
                    showScore = true;
                    showAverageScore(km, mountScore);
                }
            }
        });

        // Draws the mode chosen by showScore, so a rebuild keeps the user's last choice.
        if (showScore) {
            showAverageScore(km, mountScore);
        } else {
            showAverageKM(km, mountScore);
        }
    }

    /**
     * Positions the gift icon and its 60 dp tap area at band-specific offsets, and starts the icon
     * animation for yellow and red. The detached checks before each resource lookup stop work once
     * the fragment has left its activity.
     */
    private void showGiftAnimation(HEADER type) {
        if(isDetached())
            return;

        try {
            int startOffset = 0;
            int topOffset = 0;
            int size = NumberUtils.dpToPx(getContext(), 60);
            // The tap area has a fixed square size; only its margins change per band, and they
            // match the icon's margins.
            FrameLayout.LayoutParams buttonParams = new FrameLayout.LayoutParams(size, size);

            switch (type) {
                case GREEN:

                    // The green band sets offsets only; the icon's layout and animation are left
                    // as buildHeader set them.
                    if(isDetached())
                        return;

                    topOffset = (int) getResources().getDimension(R.dimen.green_gift_top_offset);
                    startOffset = (int) getResources().getDimension(R.dimen.green_gift_start_offset);
                    break;

                case YELLOW:

                    if(isDetached())
                        return;

                    FrameLayout.LayoutParams iconParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);

                    topOffset = (int) getResources().getDimension(R.dimen.orange_gift_top_offset);
                    startOffset = (int) getResources().getDimension(R.dimen.orange_gift_start_offset);

                    iconParams.setMargins(0, topOffset, 0, 0);
                    iconParams.setMarginStart(startOffset);

                    mGiftIcon.setLayoutParams(iconParams);

                    runner = new AnimationRunner(mGiftIcon, new AnimationSets().giftSet);
                    runner.startAnim();
                    break;

                case RED:

                    if(isDetached())
                        return;

                    iconParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);

                    topOffset = (int) getResources().getDimension(R.dimen.red_info_top_offset);
                    startOffset = (int) getResources().getDimension(R.dimen.red_info_start_offset);

                    iconParams.setMargins(0, topOffset, 0, 0);
                    iconParams.setMarginStart(startOffset);

                    mGiftIcon.setLayoutParams(iconParams);

                    runner = new AnimationRunner(mGiftIcon, new AnimationSets().infoSet);
                    runner.startAnim();
                    break;

            }

            if(isDetached())
                return;

            // Reached only without an exception; the catch below swallows IllegalStateException
            // from the lookups above, leaving the area unclickable.
            buttonParams.setMargins(0, topOffset, 0, 0);
            buttonParams.setMarginStart(startOffset);
            mGiftArea.setLayoutParams(buttonParams);
            mGiftArea.setClickable(true);

        } catch (IllegalStateException ignore) {

        }
    }


    /**
     * Score mode: the big number is the score on the slider, the side text is kilometres for the
     * month or year, and tapping the number opens a dialog with mTasotMessage.
     */
    private void showAverageScore(int km, int score) {

        String km_text = "";

        if (monthPickerSelectedMonth == 0) {
            km_text = km + " " + getString(R.string.km) + "\n" + getString(R.string.from_) + " " + getString(R.string.year);
        } else {
            km_text = km + " " + getString(R.string.km) + "\n" + getString(R.string.from_) + " " + getString(R.string.month);
        }

        mKMText.setText(km_text);

        mScoreTitle.setText(R.string.calculated_score_for_selected_period);

        mNumericScore.setText(String.valueOf(score));

        mNumericScore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                new AlertDialog.Builder(getContext())
                        .setTitle(getString(R.string.calculated_score))
                        .setMessage(mTasotMessage)
                        .setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                dialog.dismiss();
                            }
                        })
                        .setCancelable(true)
                        .create()
                        .show();

            }
        });

        mScoreDivider.setVisibility(View.GONE);
        mMainScoreSlider.setVisibility(View.VISIBLE);
        // The slider pointer is set from the raw score, so it moves with each rebuild.
        mMainScoreSlider.setPointerOffset(score);

        Calendar current = Calendar.getInstance();
        current.set(Calendar.MONTH, safetyReportsSet[0].getMonthNum() - 1);
        current.set(Calendar.DAY_OF_MONTH, 1);

        mScoreSpace.setVisibility(View.GONE);
    }

    private void showAverageKM(int km, int score) {

        // Kilometre mode: the period title puts the score where "(0-100)" appears; if the resource
        // has no such text, it is shown unchanged.
        String esek = getString(R.string.calculated_score_for_selected_period).replace("(0-100)", " " + score + " ");

        mKMText.setText(esek);

        String km_text = "";
        if (monthPickerSelectedMonth == 0) {
            km_text = getString(R.string.km) + " " + getString(R.string.from_) + " " + getString(R.string.year);
        } else {
            km_text = getString(R.string.km) + " " + getString(R.string.from_) + " " + getString(R.string.month);
        }

        mScoreTitle.setText(km_text);

        mScoreDivider.setVisibility(View.VISIBLE);
        mMainScoreSlider.setVisibility(View.GONE);

        mNumericScore.setText(String.valueOf(km));

        // Clearing the listener stops the score dialog from opening while the number shows
        // kilometres.
        mNumericScore.setOnClickListener(null);

        Calendar current = Calendar.getInstance();
        current.set(Calendar.MONTH, safetyReportsSet[0].getMonthNum() - 1);
        current.set(Calendar.DAY_OF_MONTH, 1);

        mScoreSpace.setVisibility(View.VISIBLE);
    }


    /**
     * The header image comes from the enum's drawable; the road image and, from API 21, the status
     * bar colour follow the same band.
     */
    private void setHeaderBackGround(HEADER type) {

        mHeaderBG.setImageResource(type.getValue());

        switch (type) {
            case GREEN:
                mRoadBG.setImageResource(R.drawable.insurance_road_green_wb);
                break;
            case YELLOW:
                mRoadBG.setImageResource(R.drawable.insurance_road_orange);
                break;
            case RED:
                mRoadBG.setImageResource(R.drawable.insurance_road_red);
                break;
        }

        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getActivity().getWindow();
            // let the window draw the status bar background
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // finally change the color
            switch (type) {
                case GREEN:
                    window.setStatusBarColor(ContextCompat.getColor(getContext(), R.color.headerGreen));
                    mRoadBG.setImageResource(R.drawable.insurance_road_green_wb);
                    break;
                case YELLOW:
                    window.setStatusBarColor(ContextCompat.getColor(getContext(), R.color.headerYellow));
                    mRoadBG.setImageResource(R.drawable.insurance_road_orange);
                    break;
                case RED:
                    window.setStatusBarColor(ContextCompat.getColor(getContext(), R.color.headerRed));
                    mRoadBG.setImageResource(R.drawable.insurance_road_red);
                    break;
            }

        }
    }

    private void buildMeasureList(ArrayList<EvaluationReport> evaluationReports) {

        // The coordinator may filter the reports before they reach the adapter, so the list can
        // show fewer items than the report holds.
        evaluationReports = flavorUICoordinator.filterEvaluationReport(evaluationReports, getContext());

        EvaluationAdapter evaluationAdapter = new EvaluationAdapter(evaluationReports, getContext());
        mEvaluationList.setAdapter(evaluationAdapter);
    }

    private void BuildMonthSelectList() {
        monthSelectAdapter = new MonthSelectAdapter(getContext());

        mMonthSelectList.setAdapter(monthSelectAdapter);
        mMonthSelectList.setOnItemClickListener(new LinearLayoutList.ClickListener() {
            @Override
            public void onClick(View v, int position) {

                // Tapping the month already selected only closes the list without reloading.
                if (monthPickerSelectedMonth == position) {
                    openMonthSelectList();
                } else {

                    // The index is stored before loading because both loaders and safetyCallback
                    // read it.
                    monthPickerSelectedMonth = position;

                    if (position != 0) {
                        loadNewSafety();
                    } else {
                        loadYearSafety();
                    }

                    openMonthSelectList();
                }
            }
        });
    }

    private void BuildVehicleSelectList() {

        VehicleSelectAdapter vehicleSelectAdapter = new VehicleSelectAdapter(getContext());

        mVehicleSelectList.setAdapter(vehicleSelectAdapter);

        mVehicleSelectList.setOnItemClickListener(new LinearLayoutList.ClickListener() {
            @Override
            public void onClick(View v, int position) {

                // Tapping the current vehicle only closes the list; any other vehicle changes
                // UserData's selection and reloads rules and safety.
                if (UserData.getInstance().getSelectedVehicleNumber() == position) {

                    openVehicleSelectList();

                } else {

                    UserData.getInstance().setSelectedVehicle(position);

                    mVehicleSelectList.requestViewUpdate();

                    // The calendar built for the previous vehicle is closed before a new
                    // controller replaces the field.
                    controller.closeCalendar();
                    buildCalendar();

                    loadAlertRules();

                    openVehicleSelectList();
                }
            }
        });
    }

    /**
     * Replaces controller, which onResume registers and onPause destroys.
     */
    private void buildCalendar() {
        controller = new CalendarControl(getContext(), rootView, getChildFragmentManager());
    }

    private void openDialIntent(String number) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + number));
        startActivity(intent);
    }

    /**
     * The two drop-down lists never stay open together: opening one first collapses the other,
     * then this one toggles.
     */
    private void openMonthSelectList() {

        if (isVehicleSelectOpen) {
            rotateView(mVehicleArrow);
            isVehicleSelectOpen = false;
            ViewTransformation.collapse(mVehicleSelectList);
        }

        // The arrow turns 180 degrees on every toggle, so its direction follows the open flag only
        // while each change passes through here.
        if (!isMonthSelectOpen) {
            rotateView(mMonthArrow);
            isMonthSelectOpen = true;
            ViewTransformation.expandWithDefaultSize(400, mMonthSelectList);
        } else {
            rotateView(mMonthArrow);
            isMonthSelectOpen = false;
            ViewTransformation.collapse(mMonthSelectList);
        }
    }

    private void openVehicleSelectList() {

        if (isMonthSelectOpen) {
            rotateView(mMonthArrow);
            isMonthSelectOpen = false;
            ViewTransformation.collapse(mMonthSelectList);
        }

        if (!isVehicleSelectOpen) {
            rotateView(mVehicleArrow);
            isVehicleSelectOpen = true;
            ViewTransformation.expandWithDefaultSize(100, mVehicleSelectList);
        } else {
            rotateView(mVehicleArrow);
            isVehicleSelectOpen = false;
            ViewTransformation.collapse(mVehicleSelectList);
        }
    }

    /**
     * rotationBy adds to the current angle, so two calls bring the arrow back to where it started.
     */
    private void rotateView(ImageView imageView) {
        imageView.animate().rotationBy(180).start();
    }

    private void loadAlertRules() {

        if (runner != null)
            runner.Cancel();

        // A vehicle without cached rules first fetches them under a loading dialog; getRules then
        // continues with the same steps as the else branch.
        if (UserData.getInstance().getSelectedVehicle().getAlertRule() == null) {
            progressDialog = new ProgressDialog(getContext());
            progressDialog.setMessage(getString(R.string.loading_notification));
            progressDialog.setCancelable(false);
            progressDialog.show();

            TextView messageTextView = progressDialog.findViewById(android.R.id.message);
            if (messageTextView != null)
                messageTextView.setTextSize(15);

            CallbackManager.getDefault().subscribeEvent(CALLBACK_GET_RULE_ALERTS, getRules);
            AlertRuleController ruleController = new AlertRuleController() {
                @Override
                protected Context getActivityContext() {
                    return getContext();
                }

                @Override
                protected HttpPostFetcher getFetcher() {
                    return fetcher;
                }
            };
            ruleController.getRules(getContext(), CALLBACK_GET_RULE_ALERTS);
        } else {
            // A vehicle with cached rules skips the fetch: reset to the current month, redraw the
            // rules, then load its safety data.
            monthPickerSelectedMonth = 1;
            buildAlertRules();
            loadNewSafety();
        }
    }

    private void loadNewSafety() {

        if (runner != null)
            runner.Cancel();

        // Every load makes a new non-cancelable dialog and stores it in the field, which the reply
        // callback dismisses.
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setMessage(getString(R.string.load_safety_score));
        progressDialog.setCancelable(false);
        progressDialog.show();

        TextView messageTextView = progressDialog.findViewById(android.R.id.message);
        if (messageTextView != null)
            messageTextView.setTextSize(15);

        // safetyCallback is subscribed before the request so that the reply under
        // CALLBACK_GET_SAFETY always finds it.
        CallbackManager.getDefault().subscribeEvent(CALLBACK_GET_SAFETY, safetyCallback);

        SafetyLoader ldr = new SafetyLoader();

        Calendar calendar = Calendar.getInstance();

        // Index 1 adds 0 months (this month) and index 4 adds -3 months.
        calendar.add(Calendar.MONTH, -monthPickerSelectedMonth + 1);

        ldr.getSafety(getContext(), fetcher, calendar, CALLBACK_GET_SAFETY);
    }

    private void loadYearSafety() {

        if (runner != null)
            runner.Cancel();

        progressDialog = new ProgressDialog(getContext());
        progressDialog.setMessage("טוען ציוני נהיגה");
        progressDialog.setCancelable(false);
        progressDialog.show();

        TextView messageTextView = progressDialog.findViewById(android.R.id.message);
        if (messageTextView != null)
            messageTextView.setTextSize(15);

        CallbackManager.getDefault().subscribeEvent(CALLBACK_GET_SAFETY, safetyCallback);

        SafetyLoader ldr = new SafetyLoader();

        Calendar calendar = Calendar.getInstance();

        calendar.add(Calendar.MONTH, -monthPickerSelectedMonth + 1);

        // The year load sends no date, and safetyCallback then reads the year set built around
        // today.
        ldr.getYearSafety(getContext(), fetcher, CALLBACK_GET_SAFETY);
    }

    /**
     * Maps each score band to the car drawable used as the header background.
     */
    private enum HEADER {

        RED(R.drawable.red_car),
        YELLOW(R.drawable.orange_car),
        GREEN(R.drawable.green_car);

        private final int id;

        HEADER(int id) {
            this.id = id;
        }

        public int getValue() {
            return id;
        }
    }


}
