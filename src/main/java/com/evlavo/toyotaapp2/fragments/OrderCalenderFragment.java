/*
 * Lets the user pick an appointment slot for a treatment from a month calendar backed by
 * OrderTreatmentViewModel. If the arguments flag a treatment as already picked, the calendar loads
 * at once; otherwise a blocking dialog shows while login and account data load and the view model
 * checks whether the car already has appointments, and if it has, the user goes to the appointment
 * list. Loading the calendar picks the agency from the AGENCY_ID argument or else the login, then
 * asks for free slots for currMonth. The free-slot observer fills the calendar once per request,
 * guarded by gotFreeSlots, and moves a month on when none are free.
 */
package com.evlavo.toyotaapp2.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProviders;

import com.evlavo.toyotaapp2.R;
import com.evlavo.toyotaapp2.activities.MainActivity;
import com.evlavo.toyotaapp2.customs.ToyotaDialog;
import com.evlavo.toyotaapp2.databinding.FragmentOrderCalenderBinding;
import com.evlavo.toyotaapp2.models.AccountModel;
import com.evlavo.toyotaapp2.models.Appointment;
import com.evlavo.toyotaapp2.models.response_model.ImporterLoginResponseModel;
import com.evlavo.toyotaapp2.utils.DateHelper;
import com.evlavo.toyotaapp2.viewmodels.OrderTreatmentViewModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class OrderCalenderFragment extends ParentFragment implements View.OnClickListener {

    /**
     * Argument key; when present, onCreate starts a new treatment whose comment is this value, and
     * onCreateView hides the index holder.
     */
    static String EXTRA_APPOINTMENT_CAUSE = "CAUSE";
    /**
     * Argument key holding a navigation destination id; the exit paths here and in
     * OrderListTreatmentFragment pop back to it instead of going to the main screen.
     */
    static String EXTRA_APPOINTMENT_DEST = "DEST_RETURN_TO";

    private FragmentOrderCalenderBinding dataBinding;
    private OrderTreatmentViewModel viewModel;
    /**
     * Month shown in the calendar; onCreate sets it from the stored appointment date, and each
     * month change moves it by exactly one month, which the month-only bound checks depend on.
     */
    private Calendar currMonth = Calendar.getInstance();

    /**
     * Set once a free-slot result has been drawn; later emissions are ignored until a month change
     * clears it, so only the first non-null list per request fills the calendar.
     */
    private boolean gotFreeSlots = false;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    /**
     * Runs once login and account data arrive, and stops if logoutFromCarIfNeeded returns true.
     * For a found agency it asks the view model for this plate's appointments at that agency's
     * station: any appointment opens the list screen, none opens the calendar, and no agency shows
     * the no-agency dialog.
     */
    private void updateMosakitData(ImporterLoginResponseModel loginResponseModel, List<AccountModel> account) {
        if (logoutFromCarIfNeeded(
                loginResponseModel
                ,
                loginResponseModel.getPlate()
                , account, null))
            return;

        final String plate = loginResponseModel.getPlate();
        final String currAgencyId = viewModel.getAgencyId(loginResponseModel);
        String userName = loginResponseModel.getUserFullName();
        String userPhone = loginResponseModel.getUserPhoneNumber();

        Bundle args = getArguments();
        String theAgencyToGetDataOf;
        // An AGENCY_ID argument overrides the logged-in user's agency; initScreen makes the same
        // choice twice.
        if (args != null && args.containsKey("AGENCY_ID")) {
            theAgencyToGetDataOf = args.getString("AGENCY_ID");
        } else {
            theAgencyToGetDataOf = currAgencyId;
        }
        viewModel.getAgenciesByAgencyId(theAgencyToGetDataOf).observe(getViewLifecycleOwner(), agencyModel -> {
            if (agencyModel != null) {
                LiveData<ArrayList<Appointment>> appointData = viewModel.startCheckingTreatmentForCar(plate, userPhone, userName, agencyModel.getMosachitID(), agencyModel.getStationName());

                // A null result starts no observer, so neither the list nor the calendar is opened
                // on this path.
                if (appointData != null)
                    appointData.observe(getViewLifecycleOwner(), appointments -> {
                        if (appointments.size() > 0) {
                            // Closes the loading dialog from onViewCreated after half a second.
                            dataBinding.calenderView.postDelayed(ToyotaDialog::dismissLastDialog, 500);
                            // DEST_RETURN_TO goes along, so the list returns there on exit.
                            navigate(R.id.action_global_orderListTreatmentFragment, getArguments());
                        } else {
                            initScreen();
                        }
                    });
            } else {
                showNoAgencyDialog();
            }

        });
    }

    private void showNoAgencyDialog() {
        // Posted to the root view so it runs after the current callback; it can't be cancelled,
        // and OK pops the back stack, leaving this screen.
        dataBinding.getRoot().post(() -> new ToyotaDialog.Builder(requireContext())
                .setMessage(R.string.no_agency_for_sec_driver)
                .setPositiveButton(R.string.ok, (dialog, which) -> getMainActivity().getNavController().popBackStack())
                .setCancelable(false)
                .show());
    }

    /**
     * Requests go out through askMosakitFreeSlots in the second observer, and replies come back
     * through the getFreeSlots observer registered first.
     */
    private void initScreen() {

        dataBinding.calenderView.postDelayed(ToyotaDialog::dismissLastDialog, 500);

        viewModel.getFreeSlots().observe(getViewLifecycleOwner(), requestResultModel -> {
            // The busy indicator is cleared on every emission, even one with a null list.
            dataBinding.calenderView.postDelayed(() -> dataBinding.calenderView.showBusy(false), 500);

            if (requestResultModel.freeSlotsList != null) {
                // goNextMonth and the previous-month button clear this flag before each new
                // request, so each month is drawn once.
                if (gotFreeSlots)
                    return;
                gotFreeSlots = true;
                requestResultModel.processFreeSlots();
                // Passes the stored appointment date so the calendar can mark a slot chosen
                // earlier.
                dataBinding.calenderView.setFreeSlots(requestResultModel.getAvailableDays(), requestResultModel.getFreeSlots(), currMonth, viewModel.getCurrentTreatment().getAppointmentDateAsCalender());
                dataBinding.calenderView.showSelectedSlotTime(viewModel.getCurrentTreatment().getAppointmentDate());
                // For example, on the 30th of a 30-day month the earliest allowed day becomes the
                // 2nd of the next month.
                Calendar c2 = Calendar.getInstance();
                //Earliest selectable date is two days from today
                c2.add(Calendar.DAY_OF_MONTH, 2);
                dataBinding.calenderView.setLeastAllowedDate(c2);
                // No free slot this month: the agency is resolved again and goNextMonth requests
                // the next month, so empty months are skipped one by one until slots appear or the
                // max allowed month is reached.
                if (requestResultModel.getFreeSlots().isEmpty()) {
                    viewModel.getCurrentLoginData().observe(getViewLifecycleOwner(), loginModel -> {
                        String currAgencyId = viewModel.getAgencyId(loginModel);
                        Bundle args = getArguments();
                        String theAgencyToGetDataOf;
                        if (args != null && args.containsKey("AGENCY_ID")) {
                            theAgencyToGetDataOf = args.getString("AGENCY_ID");
                        } else {
                            theAgencyToGetDataOf = currAgencyId;
                        }
                        // Observed with the activity as lifecycle owner, so this observer is tied
                        // to the activity rather than to this fragment's view.
                        viewModel.getAgenciesByAgencyId(theAgencyToGetDataOf).observe(requireActivity(), agencyModel -> {
                            dataBinding.setAgency(agencyModel);
                            viewModel.getCurrentTreatment().updateAgencyData(agencyModel);
                            goNextMonth(agencyModel.getMosachitID());
                        });

                    });
                }
            }
        });
        viewModel.getCurrentLoginData().observe(getViewLifecycleOwner(), loginModel -> {
            String currAgencyId = viewModel.getAgencyId(loginModel);
            Bundle args = getArguments();
            String theAgencyToGetDataOf;
            if (args != null && args.containsKey("AGENCY_ID")) {
                theAgencyToGetDataOf = args.getString("AGENCY_ID");
            } else {
                theAgencyToGetDataOf = currAgencyId;
            }
            viewModel.getAgenciesByAgencyId(theAgencyToGetDataOf).observe(requireActivity(), agencyModel -> {
                if (agencyModel == null) {
                    showNoAgencyDialog();
                    return;
                }
                dataBinding.setAgency(agencyModel);
                viewModel.getCurrentTreatment().updateAgencyData(agencyModel);
                int year = currMonth.get(Calendar.YEAR);
                // Calendar.MONTH is zero-based, so March (2) is sent as "3"; year and month go as
                // strings.
                int month = currMonth.get(Calendar.MONTH) + 1;
                viewModel.askMosakitFreeSlots(agencyModel.getMosachitID(), "" + year, "" + month);
            });

        });
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Resets the view model's free-slot state before any observer is attached in initScreen.
        viewModel.resetFreeSlots();


        Bundle args = getArguments();
        // A true OrderTreatmentPicked flag skips the existing-appointment check and opens the
        // calendar directly.
        if (args != null && args.containsKey(OrderTreatmentFragment.OrderTreatmentPicked) && args.getBoolean(OrderTreatmentFragment.OrderTreatmentPicked)) {
            initScreen();
        } else {

            // Non-cancellable dialog shown while the check runs; later closed through
            // dismissLastDialog.
            new ToyotaDialog.Builder(requireContext(), true)
                    .setCancelable(false)
                    .show();

            viewModel.getCurrentLoginData()
                    .observe(getViewLifecycleOwner(), loginModel -> viewModel.getAccountData().observe(getViewLifecycleOwner(), accountList -> {
                        // Drops the account observer after its first value, so updateMosakitData
                        // runs once per login emission.
                        viewModel.getAccountData().removeObservers(getViewLifecycleOwner());
                        updateMosakitData(loginModel, accountList);
                    }));
        }
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Reset whenever the view is rebuilt so the first slot result for the new view is drawn.
        gotFreeSlots = false;
        dataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_order_calender, container, false);
        dataBinding.setListener(this);

        Bundle args = getArguments();
        if (args != null && args.containsKey(EXTRA_APPOINTMENT_CAUSE)) {
            dataBinding.indexHolder.setVisibility(View.GONE);
        }

        dataBinding.indexHolder.setFirstPageFinished(true);

        return dataBinding.getRoot();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = ViewModelProviders.of(this).get(OrderTreatmentViewModel.class);


        // A stored, non-empty appointment date opens the calendar on that date's month; null or
        // empty opens the current month.
        String treatmentDate = viewModel.getCurrentTreatment().getAppointmentDate();
        if (treatmentDate != null && treatmentDate.length() > 0) {
            currMonth = DateHelper.convertAppointmentDateToCalender(treatmentDate);
        } else {
            currMonth = Calendar.getInstance();
        }

        Bundle args = getArguments();
        // Any treatment in progress is cleared before the cause is applied as the new treatment's
        // comment.
        if (args != null && args.containsKey(EXTRA_APPOINTMENT_CAUSE)) {

            //Start a new treatment with the given cause as its comment
            viewModel.clearNewTreatment();
            viewModel.getCurrentTreatment().toggleTreatmentType(64);
            String tip = args.getString(EXTRA_APPOINTMENT_CAUSE);
            viewModel.getCurrentTreatment().setComment(tip);
        }


    }

    @Override
    public boolean onBackPressed() {
        // Clears the exit-confirmation callback first so the back navigation is not intercepted by
        // it.
        getMainActivity().setPreNavigationCallback(null);
        return super.onBackPressed();
    }

    private void logOrderAborted() {
        viewModel.logTreatmentAborted("בחירת תאריך טיפול");
    }

    @Override
    protected MainActivity.PreNavigationCallback getPreNavigationCallback() {
        // Returns true to hold the navigation and asks the user first. Continue calls animToLast;
        // exit logs the abort, clears the treatment, removes this callback and replays the
        // original navigation, which the removal keeps from reopening this dialog.
        return (actionId, args, navOptions) -> {
            new ToyotaDialog.Builder(requireContext())
                    .setPositiveButton(R.string.exit_treatment_dialog_continue_button, (dialog, which) -> getMainActivity().animToLast())
                    .setNegativeButton(R.string.exit_treatment_dialog_exit_button, (dialog, which) -> {
                        logOrderAborted();
                        viewModel.clearNewTreatment();
                        getMainActivity().setPreNavigationCallback(null);
                        navigate(actionId, args, navOptions);
                    })
                    .setMessage(getString(R.string.exit_treatment_process_dialog_body))
                    .setTitle(getString(R.string.exit_treatment_process_dialog_title))
                    .show();
            return true;
        };
    }


    /**
     * Does nothing without an agency or when currMonth already has the max allowed date's month
     * and year. Otherwise it empties the calendar, shows busy and clears gotFreeSlots so the reply
     * for the new month is drawn.
     */
    private void goNextMonth(String agencyId) {
        if (dataBinding.getAgency() == null)
            return;
        Calendar maxAllowedDate = dataBinding.calenderView.getMaxAllowedDate();
        // Only month and year are compared, so the day of the max date is ignored.
        if (maxAllowedDate != null && currMonth.get(Calendar.MONTH) == maxAllowedDate.get(Calendar.MONTH) && currMonth.get(Calendar.YEAR) == maxAllowedDate.get(Calendar.YEAR)) {
            return;
        }

        currMonth.add(Calendar.MONTH, 1);

        String year = String.valueOf(currMonth.get(Calendar.YEAR));
        // Calendar.add handles the year rollover, so December 2 moves to January of the next year
        // and is sent as "1".
        String month = String.valueOf(currMonth.get(Calendar.MONTH) + 1);

        dataBinding.calenderView.showBusy(true);
        dataBinding.calenderView.setFreeSlots(new String[0], null, currMonth, viewModel.getCurrentTreatment().getAppointmentDateAsCalender());
        gotFreeSlots = false;
        viewModel.askMosakitFreeSlots(agencyId, year, month);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.exit_btn:
                new ToyotaDialog.Builder(requireContext())
                        .setPositiveButton(R.string.exit_treatment_dialog_continue_button, null)
                        .setNegativeButton(R.string.exit_treatment_dialog_exit_button, (dialog, which) -> {
                            logOrderAborted();
                            viewModel.clearNewTreatment();
                            Bundle args = getArguments();
                            getMainActivity().setPreNavigationCallback(null);
                            // With a destination id, pop back to it and keep it on the stack;
                            // otherwise go to the main screen.
                            if (args != null && args.containsKey(EXTRA_APPOINTMENT_DEST)) {
                                int destination = args.getInt(EXTRA_APPOINTMENT_DEST);
                                getMainActivity().getNavController().popBackStack(destination, false);
                            } else {
                                navigate(R.id.action_global_mainFragment2);
                            }
                        })
                        .setMessage(getString(R.string.exit_treatment_process_dialog_body))
                        .setTitle(getString(R.string.exit_treatment_process_dialog_title))
                        .show();


                break;
            case R.id.txtNext:
                // A picked slot overwrites the stored date; with none picked, a date stored
                // earlier still lets the user go on.
                String pickedTimeAppointTransformed = dataBinding.calenderView.getPickedTime();
                if (pickedTimeAppointTransformed != null) {
                    viewModel.getCurrentTreatment().setAppointmentDate(pickedTimeAppointTransformed);
                }
                if (viewModel.getCurrentTreatment().getAppointmentDate().length() > 0) {
                    // Forwards this screen's arguments unchanged.
                    navigate(R.id.action_global_orederSummaryFragment, getArguments());
                } else {
                    new ToyotaDialog.Builder(requireContext()).setPositiveButton(R.string.ok, null).setMessage(getString(R.string.error_no_treatment_time_picked)).show();
                }
                break;
            case R.id.imgMonthNext:
                if (dataBinding.getAgency() != null)
                    goNextMonth(dataBinding.getAgency().getMosachitID());
                break;
            case R.id.imgMonthPrev:
                // Mirror of goNextMonth going backwards; it stops at the month of the least
                // allowed date, which initScreen sets two days ahead of today.
                if (dataBinding.getAgency() == null)
                    return;
                Calendar leastAllowedDate = dataBinding.calenderView.getLeastAllowedDate();
                if (leastAllowedDate != null && currMonth.get(Calendar.MONTH) == leastAllowedDate.get(Calendar.MONTH) && currMonth.get(Calendar.YEAR) == leastAllowedDate.get(Calendar.YEAR)) {
                    return;
                }

                currMonth.add(Calendar.MONTH, -1);

                String year = String.valueOf(currMonth.get(Calendar.YEAR));
                String month = String.valueOf(currMonth.get(Calendar.MONTH) + 1);

                dataBinding.calenderView.showBusy(true);

                dataBinding.calenderView.setFreeSlots(new String[0], null, currMonth, viewModel.getCurrentTreatment().getAppointmentDateAsCalender());
                gotFreeSlots = false;

                viewModel.askMosakitFreeSlots(dataBinding.getAgency().getMosachitID(), year, month);
                break;
        }
    }


}
