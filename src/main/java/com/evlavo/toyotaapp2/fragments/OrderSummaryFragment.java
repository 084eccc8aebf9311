/*
 * Runs the summary step of a treatment order and also shows an existing stored appointment
 * read-only when the arguments carry a chosen index. The view model is created in onCreate and the
 * binding in onCreateView; onViewCreated then fills the binding's appointment, login data and
 * agency from observed LiveData. Click handlers and sendAnalytics, cancelTreatment and
 * sendTreatment later read those bound values back, so they rely on the observers having delivered
 * first. Edits are copied into the view model's current treatment by saveLocalData before sending
 * or leaving, so earlier steps see them.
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
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.evlavo.toyotaapp2.R;
import com.evlavo.toyotaapp2.activities.MainActivity;
import com.evlavo.toyotaapp2.customs.ToyotaDialog;
import com.evlavo.toyotaapp2.databinding.FragmentOrderSummaryBinding;
import com.evlavo.toyotaapp2.models.Appointment;
import com.evlavo.toyotaapp2.viewmodels.OrderTreatmentViewModel;

public class OrderSummaryFragment extends ParentFragment implements View.OnClickListener {
    FragmentOrderSummaryBinding dataBinding;
    OrderTreatmentViewModel viewModel;
    /**
     * Argument key for the index of a stored appointment; its presence switches the screen into
     * read-only cancel mode, and a value of -1 skips loading any appointment.
     */
    static String CHOSEN_TREATMENT_INDEX = "chosen_treatment_index";
    /**
     * Kept as one field because each evaluation of a method reference makes a new object, and
     * removeCallbacks only cancels the exact instance that was posted.
     */
    private Runnable showBottomMenuTask = this::showBottomMenu;
    /**
     * Tracks the last detected keyboard state so the layout listener acts only on a change, not on
     * every layout pass.
     */
    private boolean isKeyboardShowing = false;
    private ViewTreeObserver.OnGlobalLayoutListener keyboardLayoutListener;
    /**
     * Set only by showConstOdometerValue and read by saveLocalData as a fallback when the odometer
     * input is empty.
     */
    private String assignedOdometerValue;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Adjust-resize makes the window shrink when the keyboard opens, which is what lets the
        // layout listener below detect it through the visible display frame.
        updateKeyBoard(requireActivity().getWindow(), WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    /**
     * Replaces the editable odometer field with a fixed text, and remembers the number as a string
     * so it can still be saved.
     */
    private void showConstOdometerValue(int odometerValue) {
        assignedOdometerValue = String.valueOf(odometerValue);
        String output = String.format(getString(R.string.odometer_assigned_value), odometerValue);
        dataBinding.odometerAssignedValue.setText(output);
        dataBinding.odometerAssignedValue.setVisibility(View.VISIBLE);
        dataBinding.edtOdometer.setVisibility(View.INVISIBLE);
        dataBinding.txtOdometer.setVisibility(View.INVISIBLE);
    }

    private void hideSoftKeyboard(View view) {
        // Hides the keyboard using the token of the clicked view's window, so any view in the
        // fragment works as the argument.
        InputMethodManager imm = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null)
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    private void registerForKeyboardChangeEvent() {
        // Compares the hidden part of the root view with its full height on every global layout
        // pass. Example: height 2000 and visible bottom 1400 leaves 600 hidden, above the 300
        // threshold, so the keyboard counts as open; a bottom of 1950 leaves 50 and counts as
        // closed.
        keyboardLayoutListener = () -> {
            Rect r = new Rect();
            dataBinding.getRoot().getWindowVisibleDisplayFrame(r);
            int screenHeight = dataBinding.getRoot().getRootView().getHeight();
            if ((double) (screenHeight - r.bottom) > (double) screenHeight * 0.15) {
                if (!isKeyboardShowing) {
                    // if more than 15% of the screen, its probably a keyboard...
                    isKeyboardShowing = true;

                    // Cancels a pending delayed show first, so a quick close-then-open does not
                    // bring the menu back over the keyboard.
                    dataBinding.getRoot().removeCallbacks(showBottomMenuTask);
                    hideBottomMenu();
                    dataBinding.bottomNavSpacer.setVisibility(View.GONE);
                }
            } else {
                if (isKeyboardShowing) {
                    // Keyboard doesnt exists, show bottom menu
                    isKeyboardShowing = false;

                    dataBinding.getRoot().removeCallbacks(showBottomMenuTask);
                    dataBinding.bottomNavSpacer.setVisibility(View.VISIBLE);
                    // The spacer appears at once, while the menu itself comes back 150 ms later
                    // through the shared task, which a new keyboard opening can still cancel.
                    dataBinding.getRoot().postDelayed(showBottomMenuTask, 150);
                }
            }
        };
        dataBinding.getRoot().getViewTreeObserver().addOnGlobalLayoutListener(keyboardLayoutListener);
    }

    @Override
    public void onDestroyView() {
        // Removes the listener and any pending show task so neither touches the binding after the
        // view is gone; the null check covers a view that never registered.
        if (dataBinding != null && keyboardLayoutListener != null) {
            dataBinding.getRoot().getViewTreeObserver().removeOnGlobalLayoutListener(keyboardLayoutListener);
            dataBinding.getRoot().removeCallbacks(showBottomMenuTask);
            keyboardLayoutListener = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        registerForKeyboardChangeEvent();

        Bundle extras = getArguments();
        if (extras != null && extras.containsKey(CHOSEN_TREATMENT_INDEX)) {
            final int chosenTreatmentIndex = extras.getInt(CHOSEN_TREATMENT_INDEX);
            if (chosenTreatmentIndex != -1) {
                // Each login data emission adds another observer on the stored appointments, and
                // the appointment is read only once both sources have delivered.
                viewModel.getCurrentLoginData().observe(getViewLifecycleOwner(), userData -> viewModel.getStoredAppointment().observe(getViewLifecycleOwner(), appointments -> {
                    if (appointments.size() > 0) {
                        Appointment appointment;
                        // An out-of-range index is clamped to the last entry; with 3 stored
                        // appointments and index 5, entry 2 is shown.
                        if (chosenTreatmentIndex >= appointments.size())
                            appointment = appointments.get(appointments.size() - 1);
                        else
                            appointment = appointments.get(chosenTreatmentIndex);
                        // Fill in the carNUmber
                        if (appointment != null) {
                            // The plate comes from the current user's login data, not from the
                            // stored appointment.
                            appointment.setCarNumber(userData.getPlate());

                            // Load data for view
                            final Appointment dataBindingAppointment = appointment;
                            // Binding this appointment also makes the login observer below take
                            // its read-only branch.
                            dataBinding.setAppointment(dataBindingAppointment);
                            // Hide the index indicator
                            dataBinding.indexHolder.setVisibility(View.GONE);
                            // Hide the "edit" icons
                            dataBinding.imgExtraDetailsEdit.setVisibility(View.INVISIBLE);
                            // Both edit icons are hidden here, since in this mode they would
                            // navigate back into ordering steps.
                            dataBinding.imgOrderTreatmentEdit.setVisibility(View.INVISIBLE);
                            // Hide the odometer input box, showing predefined text instead
                            showConstOdometerValue(dataBindingAppointment.getOdometerAsInt());
                            // Prevent editing the comment
                            dataBinding.edtComment.setEnabled(false);

                            // Change send btn --> cancel treatment button
                            dataBinding.txtSend.setText(R.string.cancel_treatment);
                            // Change action bar title
                            dataBinding.appActionBar.setActionBarLabel(getString(R.string.cancel_treatment_title));
                            // Change top title
                            dataBinding.txtOrderSummaryTitle.setText(R.string.treatment_details_top_bar);
                        }
                    }
                }));
            }
        } else {
            // Mark both previous steps as finished in the index indicator
            dataBinding.indexHolder.setSecondPageFinished(true);
            // Reached when there is no chosen index at all, meaning a new order whose first two
            // steps are done.
            dataBinding.indexHolder.setFirstPageFinished(true);
        }


        // A cause passed from the calendar step locks the comment to that text, independent of the
        // read-only mode above.
        if (extras != null && extras.containsKey(OrderCalenderFragment.EXTRA_APPOINTMENT_CAUSE)) {
            String appointmentCause = extras.getString(OrderCalenderFragment.EXTRA_APPOINTMENT_CAUSE);
            // Hide index
            dataBinding.indexHolder.setVisibility(View.GONE);
            // Fill comment input box, and lock it
            dataBinding.edtComment.setText(appointmentCause);
            dataBinding.edtComment.setEnabled(false);
            // Hide edit comment btn
            dataBinding.imgOrderTreatmentEdit.setVisibility(View.INVISIBLE);
        }

        // Binds login data and then fills the form from either the already bound stored
        // appointment or, if none is bound, the view model's draft treatment.
        viewModel.getCurrentLoginData().observe(getViewLifecycleOwner(), loginData -> {
            dataBinding.setLoginData(loginData);

            // Assumes the login data has a car; a null or empty mileage leaves the value at 0.
            String odometer = dataBinding.getLoginData().getCar().getMileage();
            float odometerAsFloat = 0;
            if (odometer != null && odometer.length() > 0) {
                odometerAsFloat = Float.valueOf(odometer);
            }

            // Stored appointment path: the agency is looked up by the appointment's own ID through
            // the Mosakit lookup.
            if (dataBinding.getAppointment() != null) {
                dataBinding.edtOdometer.setText(dataBinding.getAppointment().getOdometer());
                dataBinding.edtComment.setText(dataBinding.getAppointment().getComment());

                String agencyID = dataBinding.getAppointment().getEvlavoID();
                viewModel.getAgenciesByMosakitId(agencyID)
                        .observe(getViewLifecycleOwner(), agencyModel -> dataBinding.setAgency(agencyModel));


            } else {
                // New order path: the draft treatment becomes the bound appointment, so later
                // reads of getAppointment see the draft.
                dataBinding.setAppointment(viewModel.getCurrentTreatment());
                if (odometerAsFloat > 0) {
                    // The mileage is cut to an int, so "12345.7" is shown and saved as 12345; a
                    // mileage of 0 keeps the odometer editable.
                    showConstOdometerValue((int) odometerAsFloat);
                }

                if (viewModel.getCurrentTreatment().getOdometer() != null && viewModel.getCurrentTreatment().getOdometer().length() > 0) {
                    // A value the user already typed on an earlier visit is put back into the
                    // field even when the fixed value is shown.
                    dataBinding.edtOdometer.setText(viewModel.getCurrentTreatment().getOdometer());
                }

                dataBinding.edtComment.setText(viewModel.getCurrentTreatment().getComment());

                // If assigned a specific agency, load the associated model
                String origAgencyIDFromImporter = viewModel.getAgencyId(loginData);
                Bundle bundle = getArguments();
                String agencyIDToLoad;
                // An AGENCY_ID argument overrides the agency the view model derives from login
                // data.
                if (bundle != null && bundle.containsKey("AGENCY_ID")) {
                    agencyIDToLoad = bundle.getString("AGENCY_ID");
                } else {
                    agencyIDToLoad = origAgencyIDFromImporter;
                }
                viewModel.getAgenciesByAgencyId(agencyIDToLoad)
                        .observe(getViewLifecycleOwner(), agencyModels -> dataBinding.setAgency(agencyModels));

            }
        });


    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        dataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_order_summary, container, false);
        dataBinding.setListener(this);

        return dataBinding.getRoot();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = ViewModelProviders.of(this).get(OrderTreatmentViewModel.class);
    }

    @Override
    public boolean onBackPressed() {
        // Clearing the callback first keeps the exit dialog from intercepting this back
        // navigation, and the current inputs are saved so returning later restores them.
        getMainActivity().setPreNavigationCallback(null);
        saveLocalData();
        return super.onBackPressed();
    }

    @Override
    protected MainActivity.PreNavigationCallback getPreNavigationCallback() {
        // In order mode it returns true to stop the pending navigation and ask first; in read-only
        // mode it returns false and lets navigation proceed.
        return (nextNavDestId, args, navOptions) -> {
            Bundle bundle = getArguments();
            if (bundle == null || !bundle.containsKey(CHOSEN_TREATMENT_INDEX)) {
                new ToyotaDialog.Builder(requireContext())
                        .setPositiveButton(R.string.exit_treatment_dialog_continue_button, (toyotaDialog, i) ->
                                getMainActivity().animToLast()
                        )
                        .setNegativeButton(R.string.exit_treatment_dialog_exit_button, (toyotaDialog, i) -> {
                            logOrderAborted();
                            viewModel.clearNewTreatment();
                            // The callback is removed before navigate is called again with the
                            // original destination, otherwise the same dialog would intercept it a
                            // second time.
                            getMainActivity().setPreNavigationCallback(null);
                            navigate(nextNavDestId, args, navOptions);
                        })
                        .setMessage(getString(R.string.exit_treatment_process_dialog_body))
                        .setTitle(getString(R.string.exit_treatment_process_dialog_title))
                        .show();
                return true;
            }
            return false;
        };
    }

    private void saveLocalData() {
        // Null editor text is turned into an empty string so the draft never receives null.
        String odometerValue = "";
        if (dataBinding.edtOdometer.getText() != null)
            odometerValue = dataBinding.edtOdometer.getText().toString();
        String commentValue = "";
        if (dataBinding.edtComment.getText() != null)
            commentValue = dataBinding.edtComment.getText().toString();

        // When the input was hidden and left empty, this stores the bare number passed to
        // showConstOdometerValue.
        if (odometerValue.length() == 0 && assignedOdometerValue != null) {
            odometerValue = assignedOdometerValue;
        }

        // Writes into the shared draft in the view model, which the earlier steps and
        // sendTreatment read.
        viewModel.getCurrentTreatment().setOdometer(odometerValue);
        viewModel.getCurrentTreatment().setComment(commentValue);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txtSend: {
                Bundle bundle = getArguments();
                // In read-only mode the send button was relabeled to cancel, so it asks for
                // confirmation and then calls cancelTreatment.
                if (bundle != null && bundle.containsKey(CHOSEN_TREATMENT_INDEX)) {
                    new ToyotaDialog.Builder(requireContext())
                            .setPositiveButton(R.string.ok, (toyotaDialog, i) -> cancelTreatment())
                            .setNegativeButton(R.string.cancel, null)
                            .setMessage(getString(R.string.cancel_treatment_body))
                            .show();
                } else {
                    // Check if treatment got a valid type/comment
                    String commentValue = "";
                    if (dataBinding.edtComment.getText() != null)
                        commentValue = dataBinding.edtComment.getText().toString();

                    // A result of 2 means valid; 1 means the comment is missing, and any other
                    // value means no treatment type was chosen.
                    byte validationResult = viewModel.getCurrentTreatment().checkIfServiceTypeValid(commentValue);
                    if (validationResult != 2) {
                        int errorMsgResource;
                        if (validationResult == 1) {
                            // No comment
                            errorMsgResource = R.string.error_no_treatment_comment_picked;
                        } else {
                            // No treatment type
                            errorMsgResource = R.string.error_no_treatment_type_picked;
                        }
                        new ToyotaDialog.Builder(requireContext())
                                .setPositiveButton(R.string.ok, null)
                                .setMessage(getString(errorMsgResource))
                                .show();
                        return;
                    }

                    // Fill treatment model
                    String carNumber = dataBinding.getLoginData().getPlate();
                    String userName = dataBinding.getLoginData().getUserFirstName();
                    String userPhone = dataBinding.getLoginData().getUserPhoneNumber();
                    String userEmail = dataBinding.getLoginData().getUserEmail();

                    viewModel.getCurrentTreatment().setCarNumber(carNumber);
                    viewModel.getCurrentTreatment().setUserName(userName);
                    viewModel.getCurrentTreatment().setUserPhone(userPhone);
                    viewModel.getCurrentTreatment().setUserEmail(userEmail);

                    // Send analytics
                    sendAnalytics();
                    // Save local data
                    saveLocalData();
                    // Send treatment
                    sendTreatment();
                }
                break;
            }

            case R.id.exit_btn: {
                Bundle bundle = getArguments();
                // Read-only mode leaves without asking, returning to the destination passed in the
                // arguments or to the main screen.
                if (bundle != null && bundle.containsKey(CHOSEN_TREATMENT_INDEX)) {
                    if (bundle.containsKey(OrderCalenderFragment.EXTRA_APPOINTMENT_DEST)) {
                        int dest = bundle.getInt(OrderCalenderFragment.EXTRA_APPOINTMENT_DEST);
                        getMainActivity().getNavController().popBackStack(dest, false);
                    } else {
                        navigate(R.id.action_global_mainFragment2);
                    }
                } else {
                    // Order mode asks before leaving; only the exit button discards the draft,
                    // logs the abort and navigates away.
                    new ToyotaDialog.Builder(requireContext())
                            .setPositiveButton(R.string.exit_treatment_dialog_continue_button, null)
                            .setNegativeButton(R.string.exit_treatment_dialog_exit_button, (toyotaDialog, i) -> {
                                logOrderAborted();
                                viewModel.clearNewTreatment();
                                getMainActivity().setPreNavigationCallback(null);

                                if (bundle != null && bundle.containsKey(OrderCalenderFragment.EXTRA_APPOINTMENT_DEST)) {
                                    int dest = bundle.getInt(OrderCalenderFragment.EXTRA_APPOINTMENT_DEST);
                                    getMainActivity().getNavController().popBackStack(dest, false);
                                } else {
                                    navigate(R.id.action_global_mainFragment2);
                                }
                            })
                            .setMessage(getString(R.string.exit_treatment_process_dialog_body))
                            .setTitle(getString(R.string.exit_treatment_process_dialog_title))
                            .show();
                }
                break;
            }

            // Returns to the treatment type step and keeps the order, so inputs are saved and the
            // callback cleared so the pop is not intercepted.
            case R.id.imgOrderTreatmentEdit: {
                // Save data locally
                saveLocalData();
                hideSoftKeyboard(view);
                getMainActivity().setPreNavigationCallback(null);
                getMainActivity().getNavController().popBackStack(R.id.orderTreatmentFragment, false);
                break;
            }

            // Same as the edit action above, but pops back to the calendar step.
            case R.id.imgExtraDetailsEdit: {
                // Save data locally
                saveLocalData();
                hideSoftKeyboard(view);
                getMainActivity().setPreNavigationCallback(null);
                getMainActivity().getNavController().popBackStack(R.id.orderCalenderFragment, false);
                break;
            }

        }
    }

    private void sendAnalytics() {
        boolean commentGiven = false;
        // If there apparently is a comment field input
        if (dataBinding.edtComment.isEnabled()) {
            if (dataBinding.edtComment.getText() != null && dataBinding.edtComment
                    .getText()
                    .toString()
                    .length() > 0) {
                commentGiven = true;
            }
        }

        String treatmentTypeToLog;
        // Picks a different string for the treatment type depending on whether the comment field
        // was editable.
        if (dataBinding.edtComment.isEnabled()) {
            treatmentTypeToLog = viewModel.getCurrentTreatment().getAppointmentAsString(false);
        } else {
            treatmentTypeToLog = viewModel.getCurrentTreatment().getAppointmentTypeAsRealValue();
        }

        // Needs the agency from the binding, which is set only after the agency lookup has
        // delivered.
        viewModel.logTreatmentSent(dataBinding.getAgency().getStationName(),
                treatmentTypeToLog,
                commentGiven);
    }

    private void logOrderAborted() {
        // Logs the abort with a fixed label naming this screen.
        viewModel.logTreatmentAborted("סיכום טיפול");
    }


    /**
     * Shows a non-cancelable loading dialog, then after a successful cancel reloads the stored
     * appointments to decide where to go; a failed cancel only dismisses the loading dialog.
     */
    private void cancelTreatment() {
        // Show loading
        new ToyotaDialog.Builder(requireContext(), true)
                .setCancelable(false)
                .show();

        final Appointment appointmentToSend = dataBinding.getAppointment();
        viewModel.cancelTreatment(dataBinding.getAgency(), appointmentToSend).observe(getViewLifecycleOwner(), cancelled -> {
            ToyotaDialog.dismissLastDialog();
            if (cancelled) {
                viewModel.getStoredAppointment().observe(getViewLifecycleOwner(), appointments -> {
                    // If other appointments remain the user goes back one screen; with none left
                    // the order flow starts from its first step.
                    if (appointments.size() > 0) {
                        getMainActivity().getNavController().popBackStack();
                    } else {
                        navigate(R.id.action_global_orderTreatmentFragment);
                    }
                });
            }
        });
    }

    private void sendTreatment() {

        // While a previous order request is still running a second tap does nothing, which blocks
        // duplicate orders.
        if (viewModel.isOrderInProgress())
            return;

        // Show loading
        new ToyotaDialog.Builder(requireContext(), true)
                .setPositiveButton(R.string.ok, (toyotaDialog, i) -> {
                    viewModel.clearNewTreatment();
                    navigate(R.id.action_global_mainFragment2);
                })
                .setCancelable(false)
                .show();

        viewModel.orderTreatmentWithMosakit(dataBinding.getAgency()).observe(getViewLifecycleOwner(), orderFinished -> {
            // The in-progress flag is reset as soon as a result arrives, so a retry from the
            // failure dialog is not blocked by the guard above.
            viewModel.resetOrderInProgress();
            if (orderFinished) {
                new ToyotaDialog.Builder(requireContext())
                        .setPositiveButton(R.string.finish, (toyotaDialog, i) -> {
                            // Logging on finish reads the agency and the draft before
                            // clearNewTreatment wipes the draft.
                            viewModel.logTreatmentEnded(dataBinding.getAgency().getStationName(), viewModel.getCurrentTreatment().isHasMosakit());
                            viewModel.clearNewTreatment();
                            navigate(R.id.action_global_mainFragment2);
                        })
                        .setCancelable(false)
                        .setMessage(getString(R.string.order_treatment_done_successfully))
                        .show();
            } else {
                // The failure dialog wires a retry action back into sendTreatment and a cancel
                // action that clears the draft and returns to the main screen.
                new ToyotaDialog.Builder(requireContext())
                        .setPositiveButton(R.string.ok, (toyotaDialog, i) -> {
                            viewModel.clearNewTreatment();
                            navigate(R.id.action_global_mainFragment2);
                        })
                        .setCancelable(false)
                        .setMessage(getString(R.string.order_treatment_done_failure))
                        .setPositiveButton(
                                R.string.order_treatment_done_failure_try_again,
                                (toyotaDialog, i) -> sendTreatment()
                        )
                        .setNegativeButton(
                                R.string.order_treatment_done_failure_cancel,
                                (toyotaDialog, i) -> {
                                    viewModel.clearNewTreatment();
                                    navigate(R.id.action_global_mainFragment2);
                                }
                        )
                        .show();
            }
        });
    }
}
