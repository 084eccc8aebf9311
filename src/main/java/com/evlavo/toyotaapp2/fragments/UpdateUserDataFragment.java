/*
 * Shows the signed-in user's profile and car details in a data-bound form, lets the user edit
 * them, sends the changes through UpdateUserDataViewModel and reports the outcome in dialogs. The
 * car data comes either as JSON in the fragment arguments or from the view model's current-login
 * LiveData, and updateGuiBasedOnCarData binds it, installs the focus, validation and ownership
 * listeners and loads the agencies. Opening the change-agency screen packs the form as JSON into
 * the arguments, so on return the saved form is laid over the loaded data and an AGENCY_ID
 * argument overrides the agency. A global layout listener infers soft-keyboard visibility to hide
 * or show the bottom menu. The calendar panel slides in and out to pick the insurance renewal
 * date. The view model is created in onCreate, which must run before onViewCreated uses it.
 */
package com.evlavo.toyotaapp2.fragments;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.google.gson.Gson;
import com.evlavo.toyotaapp2.R;
import com.evlavo.toyotaapp2.ToyotaApp;
import com.evlavo.toyotaapp2.customs.CalendarView;
import com.evlavo.toyotaapp2.customs.ToyotaDialog;
import com.evlavo.toyotaapp2.customs.ToyotaInputField;
import com.evlavo.toyotaapp2.databinding.FragmentUpdateUserDataBinding;
import com.evlavo.toyotaapp2.models.AgencyModel;
import com.evlavo.toyotaapp2.models.ProfileDataUpdate;
import com.evlavo.toyotaapp2.models.response_model.ImporterLoginResponseModel;
import com.evlavo.toyotaapp2.utils.DateHelper;
import com.evlavo.toyotaapp2.viewmodels.UpdateUserDataViewModel;

import java.util.Calendar;
import java.util.List;

/**
 * Acts as its own click listener: the layout routes clicks through the binding to onClick.
 */
public class UpdateUserDataFragment extends ParentFragment implements View.OnClickListener {

    /**
     * Set in onCreateView; every later method reads the views and the bound car model through it.
     */
    FragmentUpdateUserDataBinding dataBinding;
    /**
     * Created in onCreate and scoped to this fragment.
     */
    UpdateUserDataViewModel viewModel;

    /**
     * Argument key for the navigation destination id to pop back to; read by onBackPressed and
     * gatherFormData.
     */
    static String NAVIGATION_TO_RETURN_TO = "returnAddress";
    /**
     * Argument key under which onViewCreated expects a full login model serialized as JSON.
     */
    static String CURRENT_LOGIN_DATA = "current_login_data";
    /**
     * Null until the agencies LiveData first emits; it feeds the spinner in the second-hand
     * ownership dialog.
     */
    private ArrayAdapter<String> agenciesListAdapter;
    /**
     * Display text of the current agency in the "station - city" form; it is the spinner's default
     * and the key for matching picks.
     */
    private String agencyPicked = "";
    /**
     * Blocks a second toggleCalendar call while a slide animation is still running.
     */
    private boolean animInProgress;
    /**
     * Last inferred keyboard state, so the layout listener acts only on an open/closed change and
     * not on every layout pass.
     */
    private boolean isKeyboardShowing = false;
    /**
     * One shared Runnable instance, so removeCallbacks can cancel a show that was posted earlier.
     */
    private Runnable showBottomMenuTask = this::showBottomMenu;
    /**
     * Kept so onDestroyView can remove exactly this listener from the view tree observer.
     */
    private ViewTreeObserver.OnGlobalLayoutListener keyboardLayoutListener;

    /**
     * Infers keyboard state on each global layout pass from how much of the root view's height
     * lies below the visible window frame.
     */
    private void registerForKeyboardChangeEvent(){
        //Fix for not showing the bottom nav bar on small screens
        //using the current keyboard instant size ratio
        keyboardLayoutListener = () -> {
            // The visible display frame excludes the area covered by the keyboard, so its bottom
            // edge rises when the keyboard opens.
            Rect r = new Rect();
            dataBinding.getRoot().getWindowVisibleDisplayFrame(r);

            int screenHeight = dataBinding.getRoot().getRootView().getHeight();

            // Example: a root height of 2000 px and a visible bottom of 1200 px give 800 px, above
            // the 300 px threshold, so the keyboard counts as open; a bottom of 1950 px gives 50
            // px, treated as closed system bars.
            double keypadHeight = screenHeight - r.bottom;

            // The 15 percent threshold keeps ordinary system bars from being read as a keyboard.
            if (keypadHeight > screenHeight * 0.15) {
                // keyboard is opened

                if (!isKeyboardShowing) {
                    isKeyboardShowing = true;

                    // Cancels a show still pending from a recent close, so a quick
                    // close-and-reopen does not bring the menu back over the keyboard.
                    dataBinding.getRoot().removeCallbacks(showBottomMenuTask);
                    hideBottomMenu();
                    dataBinding.bottomNavSpacer.setVisibility(View.GONE);
                }
            } else {
                // keyboard is closed

                if (isKeyboardShowing) {
                    isKeyboardShowing = false;

                    // ignore all keyboard events for 150 millis
                    dataBinding.getRoot().removeCallbacks(showBottomMenuTask);

                    // The spacer returns at once while the menu itself follows 150 ms later;
                    // removing the callback first keeps at most one show pending.
                    dataBinding.bottomNavSpacer.setVisibility(View.VISIBLE);
                    dataBinding.getRoot().postDelayed(showBottomMenuTask, 150);
                }
            }
        };
        // Registered from onViewCreated after the binding exists; onDestroyView unregisters it.
        dataBinding.getRoot().getViewTreeObserver().addOnGlobalLayoutListener(keyboardLayoutListener);
    }

    /**
     * Unregisters the layout listener and drops any pending menu show, so neither runs against a
     * view that is being torn down.
     */
    @Override
    public void onDestroyView() {
        if (dataBinding != null && keyboardLayoutListener != null) {
            dataBinding.getRoot().getViewTreeObserver().removeOnGlobalLayoutListener(keyboardLayoutListener);
            dataBinding.getRoot().removeCallbacks(showBottomMenuTask);
            // Nulling the field makes a repeated call skip the removal.
            keyboardLayoutListener = null;
        }
        super.onDestroyView();
    }

    /**
     * Any view in this window works, since only its window token is needed; the ownership combo
     * passes the binding root.
     */
    private void hideSoftKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    /**
     * Inflates through data binding without attaching to the container, since the fragment manager
     * attaches the returned root.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        dataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_update_user_data, container, false);

        // Hooks the layout's click bindings to onClick.
        dataBinding.setListener(this);

        return dataBinding.getRoot();
    }

    /**
     * Shared rule set for every validated field, chosen by the field's view id. Each listed field
     * needs non-empty text; the city also needs an item picked from its autocomplete list, so
     * typed text alone fails. Ids without a case return true.
     */
    private ToyotaInputField.ValidationInterface validateFieldsBeforeSend = (text, field) -> {
        switch (field.getId()) {

            case R.id.first_name_input:
                if (field.getText() == null || field.getText().length() == 0)
                    return false;
                break;

            case R.id.last_name_input:
                if (field.getText() == null || field.getText().length() == 0)
                    return false;
                break;

            case R.id.city_input:
                if (field.getText() == null || field.getText().length() == 0)
                    return false;
                if (!field.isAutoCompleteItemSelected())
                    return false;
                break;

            case R.id.ownership_input:
                if (field.getText() == null || field.getText().length() == 0)
                    return false;
                break;

            case R.id.my_agency_input:
                if (field.getText() == null || field.getText().length() == 0)
                    return false;
                break;

            case R.id.insurance_renewal_input:
                if (field.getText() == null || field.getText().length() == 0)
                    return false;
                break;

            case R.id.email_input:
                if (field.getText() == null || field.getText().length() == 0)
                    return false;
                break;

            default:
                // Fields without rules are always valid
                return true;
        }

        // Reached only after a case's break, so a listed field is valid exactly when its text is
        // non-empty.
        return field.getText() != null && field.getText().length() != 0;
    };

    /**
     * Prepares the window and keyboard handling, then binds car data from the arguments or from
     * LiveData and locks fields by user type and ownership.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ToyotaDialog.dismissLastDialog();

        // Passes ADJUST_RESIZE so the window resizes rather than pans when the keyboard opens.
        updateKeyBoard(requireActivity().getWindow(), WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);


        // Without this the spacer would leave an empty gap where a hidden bottom menu used to be.
        if(!getMainActivity().isBottomMenuVisible()) //The newsFragment can hide the display for example
            dataBinding.bottomNavSpacer.setVisibility(View.GONE);

        registerForKeyboardChangeEvent();

            // Stays null when the key is absent, which selects the LiveData path below.
            ImporterLoginResponseModel currentCarData = null;

            Bundle arguments = getArguments();
            if (arguments != null && arguments.containsKey(CURRENT_LOGIN_DATA)) {
                String carDataAsString = arguments.getString(CURRENT_LOGIN_DATA);
                Gson gson = new Gson();
                currentCarData = gson.fromJson(carDataAsString, ImporterLoginResponseModel.class);
                //TODO
                // אולי צריך למחוק את המידע הזה כאן
            }

            // The observer removes itself after the first value, so the form is built once and
            // later emissions do not rebind it over the user's edits.
            if (currentCarData == null) {
                viewModel.getCurrentLoginData().observe(getViewLifecycleOwner(), importerLoginResponseModel -> {
                    // Removes every observer this view lifecycle owner holds on that LiveData, not
                    // only this lambda.
                    viewModel.getCurrentLoginData().removeObservers(UpdateUserDataFragment.this.getViewLifecycleOwner());
                    updateGuiBasedOnCarData(importerLoginResponseModel);
                });
            } else {
                // Arguments path: the form is bound synchronously, before the checks below.
                updateGuiBasedOnCarData(currentCarData);
            }

            //Disable input for Inner Importer
        if (dataBinding.getCarData() != null && dataBinding.getCarData().getUserType() == 2) {
            // disables inner importer MyAgency and ownership from user updating
            dataBinding.myAgencyInput.setEnabled(false);
            // On the LiveData path the binding may still hold no car data here, so the check is
            // skipped; updateGuiBasedOnCarData applies the same user-type rule.
            dataBinding.ownershipInput.setEnabled(false);
        }

        //If bought second hand,they can't change it
        if (getString(R.string.ownership_history_secondry_hand).equals(dataBinding.ownershipInput.getText())) {
            // Compares the displayed text with the localized string, so once the field shows the
            // second-hand value it can no longer be changed.
            dataBinding.ownershipInput.setEnabled(false);
        }


    }

    /**
     * Seeds the calendar from the insurance field's text, parsed as dd/MM/yyyy, and writes any
     * picked date back into the bound car model.
     */
    private void updateCalender() {

        //Get previous insurance date
        String revivalDate = dataBinding.insuranceRenewalInput.getText();

        Calendar calendar = DateHelper.getCalendarFromText(revivalDate, "dd/MM/yyyy");

        // select today, scroll months to insurance renew day month
        dataBinding.calenderView.setCalendarNoSlots(calendar, true);

        //Called when user selects a date
        dataBinding.calenderView.setOnDateSelectedListener(
                (CalendarView calendarView) -> {
                    // A null pick leaves the model untouched.
                    Calendar calNow = calendarView.getPickedCalendar();

                    if (calNow != null) {

                        // The same day is stored twice: as MM/dd/yyyy for the insurance end date
                        // and as yyyy-MM-dd for the renewal date.
                        String unFormatted = DateHelper.getDateAsText(calNow, "MM/dd/yyyy");
                        String formatted = DateHelper.getDateAsText(calNow, "yyyy-MM-dd");

                        //Get current login data
                        ImporterLoginResponseModel dateUpdate = dataBinding.getCarData();

                        //Update the insurance date
                        dateUpdate.getCar().setInsEndDate(unFormatted);
                        // The bound model is changed in place; setCarData then pushes the new
                        // values to the views.
                        dateUpdate.getCar().setInsuranceRenewalDate(formatted);

                        //Update the gui
                        dataBinding.setCarData(dateUpdate);

                    }
                }
        );

    }

    /**
     * Called when a field gains focus, to force the keyboard up; the detach check keeps
     * requireActivity from throwing once the fragment has left its activity.
     */
    private void showIme() {
        if (!isDetached()) {
            requireActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    //Updating the GUI when getting the data from the server
    private void updateGuiBasedOnCarData(ImporterLoginResponseModel importerLoginResponseModel) {

        //Check if arriving from a new line or still the same
        //If not the same entered from arguments
        ImporterLoginResponseModel currentCarData = importerLoginResponseModel;
        // Returning from the change-agency screen brings the saved form JSON under this upper-case
        // key, written by onClick.
        Bundle arguments = getArguments();
        if (arguments != null && arguments.containsKey("CURRENT_LOGIN_DATA")) {

            //We returned from change agency screen and we need to view the agency selected from the save data
            String jsonWithData = arguments.getString("CURRENT_LOGIN_DATA");

            // The loaded model is stored first so the saved form fields are then laid over it;
            // reversing the order would let the loaded data overwrite the user's edits.
            viewModel.setLocalData(currentCarData); //Save as main data

            Gson gson = new Gson();
            ProfileDataUpdate profileDataUpdate = gson.fromJson(jsonWithData, ProfileDataUpdate.class);
            viewModel.updateLocalData(profileDataUpdate, false);
        } else {
            //Reset the local data
            viewModel.setInitLoginData(currentCarData);
        }

        ImporterLoginResponseModel modelToShow;
        // Local data, when present, already holds the merged edits, so it wins over the freshly
        // loaded model.
        if (viewModel.getLocalData() != null) {
            //Use local after updating the data and return here
            modelToShow = viewModel.getLocalData();
        } else {
            modelToShow = currentCarData;
        }

        // Without a car there is nothing to edit, so the user is sent to the start screen before
        // any listener is installed.
        if (modelToShow == null || modelToShow.getCar() == null) {
            getMainActivity().getNavController().navigate(R.id.action_global_startFragment);
            return;
        }


        // On gaining focus the keyboard is shown. On losing it, an empty city is ignored; a city
        // picked from the list or accepted as a manual pick unlocks the street field and loads
        // that city's streets. Otherwise a modal dialog sends focus back to the city.
        dataBinding.cityInput.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                showIme();
                return;
            }

            if (dataBinding.cityInput.getText().isEmpty()) return;

            String city = dataBinding.cityInput.getText();
            if (dataBinding.cityInput.isAutoCompleteItemSelected()) {
                view.clearFocus();
                dataBinding.streetInput.setEnabled(true);
                dataBinding.streetInput
                        .setAdapterForStreetIn(city);
            } else if (dataBinding.cityInput.checkIfUserPickedManually()) {
                view.clearFocus();
                dataBinding.streetInput.setEnabled(true);
                dataBinding.streetInput
                        .setAdapterForStreetIn(city);
            } else {
                // Not cancelable, so the only way out is OK, which refocuses the city field.
                new ToyotaDialog.Builder(view.getContext())
                        .setMessage(R.string.chooseCityMessage)
                        .setPositiveButton(R.string.ok, (dialog, which) -> view.requestFocus())
                        .setCancelable(false)
                        .show();
            }
        });

        // The street field can be entered only after a city was picked from the autocomplete list;
        // otherwise the dialog moves focus back to the city. On leaving, typed street text that
        // was neither picked nor accepted manually triggers a prompt to choose a street.
        dataBinding.streetInput.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                if (dataBinding.cityInput.isAutoCompleteItemSelected()) {
                    showIme();
                } else {
                    new ToyotaDialog.Builder(view.getContext())
                            .setMessage(R.string.chooseCityMessage)
                            .setPositiveButton(R.string.ok, (dialog, which) -> {
                                // Street focus is cleared first so only the city field holds focus
                                // when the dialog closes.
                                view.clearFocus();
                                dataBinding.cityInput.requestFocus();
                            })
                            .setCancelable(false)
                            .show();
                }
            } else {
                if (!dataBinding.streetInput.isAutoCompleteItemSelected() && !dataBinding.streetInput.getText().isEmpty()) {
                    if (!dataBinding.streetInput.checkIfUserPickedManually()) {
                        new ToyotaDialog.Builder(view.getContext())
                                .setMessage(R.string.chooseStreetMessage)
                                .setPositiveButton(R.string.ok, (dialog, which) -> view.requestFocus())
                                .setCancelable(false)
                                .show();
                    }
                }
            }
        });

        // Picking another city empties the street so a street from the previous city is not kept.
        dataBinding.cityInput.setAutoCompleteListener(item -> dataBinding.streetInput.clearField());

        //Update the LIVE DATA
        dataBinding.setCarData(modelToShow);
        // The shown model becomes the local data that the change checks in gatherFormData compare
        // against.
        viewModel.setLocalData(modelToShow);

        //Disable input for Inner Importer
        if (modelToShow.getUserType() == 2) {
            // disables inner importer MyAgency and ownership from user updating
            dataBinding.myAgencyInput.setEnabled(false);
            // User type 2 gets the agency and ownership fields locked, mirroring the check in
            // onViewCreated.
            dataBinding.ownershipInput.setEnabled(false);
        }

        //On resume
        dataBinding.cityInput.post(() -> {
            // Posted so it runs after the current setup pass, once the bound city text is expected
            // to be in place; a restored city then unlocks the street field and reloads its
            // suggestions.
            if (dataBinding.cityInput.getText() == null) {
                return;
            }

            if (dataBinding.cityInput.getText().length() > 0) {
                dataBinding.streetInput.setEnabled(true);
                dataBinding.streetInput.setAdapterForStreetIn(dataBinding.cityInput.getText());
            }
        });

        //User validation interfcaes
        dataBinding.firstNameInput.setValidationInterface(validateFieldsBeforeSend);
        // Street and house number get no validation interface, so their contents are never checked
        // on submit.
        dataBinding.lastNameInput.setValidationInterface(validateFieldsBeforeSend);
        dataBinding.cityInput.setValidationInterface(validateFieldsBeforeSend);
        dataBinding.emailInput.setValidationInterface(validateFieldsBeforeSend);
        dataBinding.ownershipInput.setValidationInterface(validateFieldsBeforeSend);
        dataBinding.ownershipInput.setOnTouchEvent((view, event) -> {
            // Returns false so the field still handles the touch after the keyboard is hidden.
            hideSoftKeyboard(view);
            return false;
        });
        dataBinding.myAgencyInput.setValidationInterface(validateFieldsBeforeSend);
        dataBinding.insuranceRenewalInput.setValidationInterface(validateFieldsBeforeSend);

        //update data if returned from change agency - In case the data was updated locally but not from serverLocal
        //Only in case we get the ID of the agency from the user local data
        String agencyId = viewModel.getAgencyId(modelToShow);
        // The agency chosen on the change-agency screen overrides the one stored in the model;
        // getAgencyId and gatherFormData apply the same override.
        if (arguments != null && arguments.containsKey("AGENCY_ID")) {
            String result = arguments.getString("AGENCY_ID"); //Result from change agency
            agencyId = result;
        }

        //Display the new agency details based on agency ID
        viewModel.getAgenciesByAgencyId(agencyId).observe(getViewLifecycleOwner(), agencyModel -> {
            // A found agency becomes the "station - city" text kept in agencyPicked; a missing one
            // clears the field.
            if (agencyModel != null) {
                agencyPicked = getFullAgencyName(agencyModel);//Save for changes
                dataBinding.myAgencyInput.updateFieldGUI(agencyPicked);
            } else {
                dataBinding.myAgencyInput.updateFieldGUI("");
            }
        });

        //Load all agencies
        viewModel.getAgencies().observe(getViewLifecycleOwner(), this::createAgenciesList);


        //Listener for ownership changes
        dataBinding.ownershipInput.setComboSelectedListener((valueSelected) -> {
            // Only a switch to the second-hand value opens the agency dialog; any other pick just
            // hides the keyboard.
            String secondHand = getString(R.string.ownership_history_secondry_hand);

            hideSoftKeyboard(dataBinding.getRoot());

            if (!secondHand.equals(valueSelected)) {
                return;
            }

            dataBinding.ownershipInput.setText(secondHand);

            handleOwnerShipChanged();

        });

        //If error about agency show it
        showUserAgencyIsMissing();


    }


    /**
     * Only user type 1 is checked; an agency id of "-1", after the argument override, shows a
     * cancelable prompt asking for a proper agency.
     */
    private void showUserAgencyIsMissing() {
        // when the user agency is -1, notify and ask the user to set a proper value

        if (dataBinding.getCarData().getUserType() != 1) return;

        if (!"-1".equals(getAgencyId())) return;

        new ToyotaDialog.Builder(requireContext())
                .setMessage(R.string.input_my_agency_renewal_err_msg)
                .setPositiveButton(R.string.ok, null)
                .setCancelable(true)
                .show();
    }

    /**
     * Example: station "StationX" in city "CityY" gives "StationX - CityY". The string also serves
     * as the key for matching a spinner pick back to its agency.
     */
    private String getFullAgencyName(AgencyModel agencyModel) {
        return agencyModel.getStationName() + " - " + agencyModel.getCity();
    }

    /**
     * Names are kept in the same order as the agency list; an empty list gives an empty adapter.
     */
    private void createAgenciesList(List<AgencyModel> agencies) {

        //Put all agency's in array
        String[] agenciesName = new String[agencies.size()];
        for (int i = 0; i < agencies.size(); i++) {
            String fullname = getFullAgencyName(agencies.get(i));
            agenciesName[i] = fullname;
        }


        //Create adapter
        agenciesListAdapter =
                new ArrayAdapter<String>(requireContext(), R.layout.item_agency_combox, android.R.id.text1, agenciesName);

        // Specify the layout to use when the list of choices appears
        agenciesListAdapter.setDropDownViewResource(R.layout.item_agency_dropdown_combox);
    }

    /**
     * Each emission of the agencies LiveData shows the agency dialog. On confirm, the picked name
     * is matched to an agency, and when the last match is found the owner history becomes code "2"
     * and its station id becomes the agency id. Both buttons rebind the model, so the fields show
     * the model's values again.
     */
    private void handleOwnerShipChanged() {
        //Setting to second hand
        //Listen to agencies changes
        viewModel.getAgencies().observe(getViewLifecycleOwner(), agencies -> {

            //Display dialog with all agencies list
            new ToyotaDialog.Builder(requireContext(), R.layout.dialog_change_agency)
                    .setTitle(getString(R.string.is_this_your_agency_title))
                    .setSpinnerValues(agenciesListAdapter)
                    .setSpinnerDefValue(agencyPicked)
                    .setPositiveButton(R.string.change_agency_confirm, (dialog, which) -> {
                        ToyotaDialog changeAgencyDialog = (ToyotaDialog) dialog;
                        String agencyToSet = changeAgencyDialog.getValueSelected();

                        ImporterLoginResponseModel changeSaved = dataBinding.getCarData();

                        // A null pick changes nothing in the model but still rebinds it.
                        if (agencyToSet != null) {
                            AgencyModel newAgency = null;
                            for (AgencyModel agencyModel : agencies) {
                                String agencyName = getFullAgencyName(agencyModel);
                                // No break after a match, so with duplicate names the last
                                // matching agency wins.
                                if (agencyToSet.equals(agencyName)) {
                                    newAgency = agencyModel;
                                }

                            }
                            if (newAgency != null) {
                                changeSaved.getCar().setOwnerHistory("2");
                                changeSaved.setAgencyId(newAgency.getStationId());

                                agencyPicked = getFullAgencyName(newAgency);
                                dataBinding.myAgencyInput.updateFieldGUI(agencyPicked);

                            }
                        }

                        dataBinding.setCarData(changeSaved);
                    })
                    .setNegativeButton(R.string.cancel, (dialog, which) -> {
                        ImporterLoginResponseModel changeSaved = dataBinding.getCarData();
                        dataBinding.setCarData(changeSaved);
                    })
                    .show();
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Scoped to this fragment, so the same view model survives configuration changes;
        // onViewCreated depends on it already existing.
        viewModel = ViewModelProviders.of(this).get(UpdateUserDataViewModel.class);
    }

    /**
     * Shows a dialog with a title, a message and an OK button that only closes it.
     */
    private void notifyError(String title, String error) {
        new ToyotaDialog.Builder(requireContext(), R.layout.dialog_toyota)
                .setMessage(error)
                .setTitle(title)
                .setPositiveButton(R.string.ok, null)
                .show();
    }

    private boolean checkIfOwnerShipChanged(com.evlavo.toyotaapp2.models.ProfileDataUpdate updateProfileData) {
        // The form's model already holds the pick of the second-hand dialog, so the data as loaded is compared.
        String ownerHistory = viewModel.getLocalData().getCar().getOwnerHistory();

        // Missing loaded history forces the ownership update flag on.
        if (ownerHistory == null) return true;

        // Compares the loaded owner history with the text in the form's ownership field.
        return !ownerHistory.equals(updateProfileData.getOwenerHistory());
    }

    /**
     * Returns true when the loaded date is missing or does not parse as MM/dd/yyyy. Otherwise it
     * reformats that date to yyyy-MM-dd and reports a change only if the form's insurance start
     * text is non-empty and differs from that string; an empty form field means no update.
     */
    private boolean checkIfInsuranceChanged(ProfileDataUpdate updateProfileData) {
        String userInsuranceDate = viewModel.getLocalData().getUserInsuranceDate();

        if (userInsuranceDate == null) return true;

        Calendar converted = DateHelper.convertTextToCalenderByFormat(userInsuranceDate, "MM/dd/yyyy");
        if (converted == null) { //No legal format, force update
            return true;
        }

        String formatted = DateHelper.getDateAsText(converted, "yyyy-MM-dd");
        if (!"".equals(updateProfileData.getInsuranceStart())) { //if not empty and format is diff update isNeedToUpdateInsurance
            return !formatted.equals(updateProfileData.getInsuranceStart());
        }

        //If the user not updating that, there is no need to update
        return false;
    }

    /**
     * Compares the loaded model's agency id with the form's agency id, which may come from the
     * AGENCY_ID argument; a missing loaded id forces the update flag on.
     */
    private boolean checkIfAgencyChanged(ProfileDataUpdate updateProfileData) {
        // As for ownership, the agency picked in the second-hand dialog is compared with the loaded one.
        String agencyModel = viewModel.getAgencyId(viewModel.getLocalData());

        if (agencyModel == null) return true;

        return !agencyModel.equals(updateProfileData.getAgencyId());
    }

    /**
     * Agency id of the bound model, replaced by the AGENCY_ID argument when the change-agency
     * screen returned one.
     */
    private String getAgencyId() {
        //Try to get agency
        String agencyId = viewModel.getAgencyId(dataBinding.getCarData());

        Bundle arguments = getArguments();
        if (arguments != null && arguments.containsKey("AGENCY_ID")) {
            String result = arguments.getString("AGENCY_ID"); //Result from change agency
            agencyId = result;
        }
        return agencyId;
    }

    /**
     * Focus listeners are removed first so losing focus while leaving does not raise the
     * pick-a-city or pick-a-street dialogs. An open calendar is closed and consumes the press;
     * otherwise, with a return destination in the arguments, the back stack is popped to it.
     */
    @Override
    public boolean onBackPressed() {
        dataBinding.streetInput.setOnFocusChangeListener(null);
        dataBinding.cityInput.setOnFocusChangeListener(null);

        if (dataBinding.calenderView.getVisibility() == View.VISIBLE) {
            toggleCalendar();
            return true;
        }

        Bundle arguments = getArguments();
        if (arguments != null && arguments.containsKey(NAVIGATION_TO_RETURN_TO)) {
            int startAddress = arguments.getInt(NAVIGATION_TO_RETURN_TO);

            // With inclusive false the destination itself stays on the back stack and becomes the
            // current screen.
            getMainActivity().getNavController()
                    .popBackStack(startAddress, false);

            return true;
        }
        return super.onBackPressed();
    }

    /**
     * Slides the calendar panel up if shown and down if hidden; the flag drops any call made while
     * an animation runs.
     */
    private void toggleCalendar() {

        if (animInProgress) return;

        // Reloads the calendar from the field's current text before each slide.
        updateCalender();

        animInProgress = true;

        // Example: a visible calendar picks pull_up_anim and is set to GONE when it ends; a hidden
        // one picks drop_down_anim and stays visible.
        int animRes = dataBinding.calenderView.getVisibility() == View.VISIBLE ?
                R.anim.pull_up_anim : R.anim.drop_down_anim;

        Animation animation = AnimationUtils.loadAnimation(requireContext(), animRes);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (animRes == R.anim.pull_up_anim) {
                    dataBinding.calenderView.setVisibility(View.GONE);
                }
                dataBinding.insuranceRenewalInput.setVisibility(View.VISIBLE);
                animInProgress = false;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // Needed for the drop-down so the panel can be seen while it animates; for the pull-up it
        // is already visible.
        dataBinding.calenderView.setVisibility(View.VISIBLE);
        dataBinding.calenderView.startAnimation(animation);
    }

    /**
     * Called after a successful send so that returning to this screen shows the submitted values.
     */
    private void saveLocalData() {
        //Save to local data to know when we return from it
        ProfileDataUpdate updateProfileData = gatherFormData();
        viewModel.updateLocalData(updateProfileData, true);
    }

    /**
     * Builds the update request from the views, taking the plate and phone from the bound model,
     * then computes the three change flags against the loaded local data.
     */
    private ProfileDataUpdate gatherFormData() {
        ProfileDataUpdate updateProfileData = new ProfileDataUpdate();
        updateProfileData.setFirstName(dataBinding.firstNameInput.getText());
        updateProfileData.setLastName(dataBinding.lastNameInput.getText());
        updateProfileData.setPlate(dataBinding.getCarData().getPlate());
        updateProfileData.setPhoneNumber(dataBinding.getCarData().getUserPhoneNumber());
        updateProfileData.setCity(dataBinding.cityInput.getText());
        updateProfileData.setStreet(dataBinding.streetInput.getText());
        updateProfileData.setHouseNumber(dataBinding.houseNumberInput.getText());
        updateProfileData.setEmail(dataBinding.emailInput.getText());
        updateProfileData.setOwenerHistory(dataBinding.ownershipInput.getText());
        updateProfileData.setInsuranceStart(dataBinding.insuranceRenewalInput.getText());
        // Both insurance fields are filled from the same renewal field text.
        updateProfileData.setINS_EndDate(dataBinding.insuranceRenewalInput.getText());

        //Use selected agency in combo (if selected) or default agency id
        String selectedAgencyId = viewModel.getAgencyId(dataBinding.getCarData());
        Bundle arguments = getArguments();
        if (arguments != null && arguments.containsKey("AGENCY_ID")) {
            String result = arguments.getString("AGENCY_ID"); //Result from change agency
            selectedAgencyId = result;
        }
        updateProfileData.setAgencyId(selectedAgencyId);


        if (arguments != null && arguments.containsKey(NAVIGATION_TO_RETURN_TO)) {
            int startAddress = arguments.getInt(NAVIGATION_TO_RETURN_TO);
            // The active login is refreshed only when the screen returns to mainFragment2; without
            // a return address the flag is left unset.
            updateProfileData.setNeedToRefreshActiveLogin(startAddress == R.id.mainFragment2);
        }

        //Check for each type explicitly if it was changed or not before by comparing a to b
        updateProfileData.setNeedToUpdateOwnershipHistory(checkIfOwnerShipChanged(updateProfileData));
        updateProfileData.setNeedToUpdateInsurance(checkIfInsuranceChanged(updateProfileData));
        updateProfileData.setNeedToUpdateAgency(checkIfAgencyChanged(updateProfileData));

        //Updating the insurance start/end vehicle
        //don't use current local data but current data!!!
        updateProfileData.setVehicleModel(dataBinding.getCarData().getCar());
        return updateProfileData;
    }

    /**
     * Checks fields in a fixed order and stops at the first error with its own message; user type
     * 1 adds the ownership, agency and insurance checks. It then gathers the form, shows a
     * non-cancelable dialog, closes the calendar and waits for the server result.
     */
    private void sendDataToServer() {
        String noData = getString(R.string.update_data_missing_data_dialog_title);

        if (dataBinding.firstNameInput.checkForErrors()) {
            notifyError(noData, getString(R.string.update_data_missing_first_name));
            return;
        }

        if (dataBinding.lastNameInput.checkForErrors()) {
            notifyError(noData, getString(R.string.update_data_missing_last_name));
            return;
        }

        if (dataBinding.cityInput.checkForErrors()) {
            notifyError(noData, getString(R.string.update_data_missing_city));
            return;
        }

        if (dataBinding.emailInput.checkForErrors()) {
            notifyError(noData, getString(R.string.update_data_missing_email));
            return;
        }

        // inner importer have their own version of MyAgencyInput and ownershipInput
        // hence we check false check for these virtues
        if (dataBinding.getCarData().getUserType() == 1) {
            if (dataBinding.ownershipInput.checkForErrors()) {
                notifyError(noData, getString(R.string.update_data_missing_ownership));
                return;
            }

            if (dataBinding.myAgencyInput.checkForErrors()) {
                notifyError(noData, getString(R.string.update_data_missing_agency));
                return;
            }

            if (dataBinding.insuranceRenewalInput.checkForErrors()) {
                notifyError(noData, getString(R.string.update_data_missing_insurance_renewal));
                return;
            }
        }

        ProfileDataUpdate updateProfileData = gatherFormData();

        if (ToyotaApp.self().isDebug()) {
            // Logs the gathered fields only in debug builds.
            viewModel.logFieldsUserUpdated(updateProfileData);
        }

        new ToyotaDialog.Builder(requireContext(), true)
                .setCancelable(false)
                .show();

        if (dataBinding.calenderView.getVisibility() == View.VISIBLE) {
            toggleCalendar();
        }

        // On success the submitted form becomes local data and a success dialog whose OK leaves
        // the screen through onBackPressed is shown, after fresh login data arrives when a refresh
        // was requested. On failure a dialog is shown and the screen stays.
        viewModel.updateUserData(updateProfileData).observe(getViewLifecycleOwner(), result -> {
            String finishTitle = getString(R.string.update_data_endded_title);

            if (result) {//save local

                //Save to local data to know when we return from it
                saveLocalData();

                if (updateProfileData.isNeedToRefreshActiveLogin()) {
                    viewModel.getCurrentLoginData().observe(getViewLifecycleOwner(), importerLoginResponseModel -> {
                        new ToyotaDialog.Builder(requireContext(), R.layout.dialog_toyota)
                                .setMessage(getString(R.string.update_data_ended_success))
                                .setTitle(finishTitle)
                                .setPositiveButton(R.string.ok, (dialog, which) ->
                                        onBackPressed()
                                )
                                .show();
                    });
                } else {
                    new ToyotaDialog.Builder(requireContext(), R.layout.dialog_toyota)
                            .setMessage(getString(R.string.update_data_ended_success))
                            .setTitle(finishTitle)
                            .setPositiveButton(R.string.ok, (dialog, which) ->
                                    onBackPressed()
                            )
                            .show();
                }

            } else {
                new ToyotaDialog.Builder(requireContext(), R.layout.dialog_toyota)
                        .setMessage(getString(R.string.update_data_ended_failed))
                        .setTitle(finishTitle)
                        .setPositiveButton(R.string.ok, null)
                        .show();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Every click first closes the keyboard.
        hideSoftKeyboard(v);
        int id = v.getId();

        switch (id) {
            case R.id.txtNext:
                // The next button submits the form.
                sendDataToServer();
                break;

            case R.id.my_agency_input:
                // inner importer must get specific
                // agency by importer id in order to see
                // only the agencies of it's importer

                if (dataBinding.getCarData().getUserType() == 2) {
                    // User type 2 cannot open the change-agency screen.
                    return;
                }

                //Get items before move screen
                String curAgencyId = getAgencyId();
                Bundle arguments = getArguments();
                // Reuses this fragment's own arguments when present, so keys such as the return
                // address travel along to the next screen.
                if (arguments == null) arguments = new Bundle();

                ProfileDataUpdate updateProfileData = gatherFormData();
                Gson gson = new Gson();
                String json = gson.toJson(updateProfileData);
                arguments.putInt("DESTINATION", R.id.action_global_updateUserDataFragment);
                arguments.putString("CURRENT_AGENCY_ID", curAgencyId);
                // The form JSON is stored under the upper-case key that updateGuiBasedOnCarData
                // reads on return.
                arguments.putString("CURRENT_LOGIN_DATA", json);

                //Save to local data to know when we return from it
                viewModel.updateLocalData(updateProfileData, false);

                //Load change agency screen and pass the current agency
                navigate(R.id.action_global_changeAgencyFragment, arguments);


                break;

            case R.id.insurance_renewal_input:
                // User type 2 cannot open the insurance calendar.
                if (dataBinding.getCarData().getUserType() == 2) {
                    return;
                }

                toggleCalendar();
                break;

        }

    }
}
