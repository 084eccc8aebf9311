/*
 * Lets the user pick one or more treatment types for a new appointment, stores them as bits of the
 * current appointment's service type, shows the chosen agency and moves on to the calendar step.
 * Once the view exists it waits for login data and then account data, resolves an agency from the
 * AGENCY_ID argument or the view model, and asks the view model whether the car already has
 * appointments; if it does, the user is sent to the appointment list instead. The view model's
 * current treatment holds the selection: clicks toggle its bits and onCreateView reads them back
 * to restore the cards. While resumed, the fragment installs a pre-navigation callback that asks
 * for confirmation once any type is picked or an appointment date is set.
 */
package com.evlavo.toyotaapp2.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProviders;

import com.evlavo.toyotaapp2.R;
import com.evlavo.toyotaapp2.activities.MainActivity;
import com.evlavo.toyotaapp2.customs.ToyotaDialog;
import com.evlavo.toyotaapp2.customs.TreatmentTypeField;
import com.evlavo.toyotaapp2.databinding.FragmentOrderTreatmentBinding;
import com.evlavo.toyotaapp2.models.AccountModel;
import com.evlavo.toyotaapp2.models.Appointment;
import com.evlavo.toyotaapp2.models.response_model.ImporterLoginResponseModel;
import com.evlavo.toyotaapp2.viewmodels.OrderTreatmentViewModel;

import java.util.ArrayList;
import java.util.List;

public class OrderTreatmentFragment extends ParentFragment implements View.OnClickListener {

    private FragmentOrderTreatmentBinding dataBinding;
    private OrderTreatmentViewModel viewModel;
    /**
     * Elevation given to the card of a selected type; a deselected card is set back to 0.
     */
    private float cardElevation = 10f;

    /**
     * Resolves the agency for this car and either sends the user to the existing appointment list
     * or binds the agency to the order being built.
     */
    private void updateMosakitData(ImporterLoginResponseModel carData, @NonNull List<AccountModel> accountData) {
        // When logoutFromCarIfNeeded reports true for this plate, nothing else runs for this
        // emission.
        if (logoutFromCarIfNeeded(carData, carData.getPlate(), accountData, null)) return;

        final String licensePlate = carData.getPlate();
        final String agencyId = viewModel.getAgencyId(carData);

        final String userFullName = carData.getUserFullName();
        final String userPhone = carData.getUserPhoneNumber();

        Bundle arguments = getArguments();

        final String agencyIdToUse;

        // An AGENCY_ID argument overrides the agency derived from the car data, even if the value
        // stored under that key is null.
        if (arguments != null && arguments.containsKey("AGENCY_ID")) {
            agencyIdToUse = arguments.getString("AGENCY_ID");
        } else {
            agencyIdToUse = agencyId;
        }

        viewModel.getAgenciesByAgencyId(agencyIdToUse).observe(getViewLifecycleOwner(), agencyModel -> {
            if (agencyModel != null) {
                // If startCheckingTreatmentForCar returns null, no check runs and the agency is
                // never written to the current treatment.
                LiveData<ArrayList<Appointment>> arrayListLiveData = viewModel.startCheckingTreatmentForCar(licensePlate, userPhone, userFullName, agencyModel.getMosachitID(), agencyModel.getStationName());
                if (arrayListLiveData != null) {
                    arrayListLiveData.observe(getViewLifecycleOwner(), arrayList -> {
                        // Any existing appointment for the car sends the user to the list; only an
                        // empty result lets the order go on here.
                        if (arrayList.size() > 0) {
                            navigate(R.id.action_global_orderListTreatmentFragment);
                        } else {
                            // Both the ID and the full agency data go on the current treatment,
                            // which onCreateView later reads via getAgencyID.
                            viewModel.getCurrentTreatment().setAgencyID(agencyModel.getMosachitID());
                            viewModel.getCurrentTreatment().updateAgencyData(agencyModel);
                            dataBinding.setAgency(agencyModel);

                            // Dismiss the last open dialog after a short delay.
                            dataBinding.fieldOtherTreatmentHolder.postDelayed(ToyotaDialog::dismissLastDialog, 500);
                        }
                    });
                }
            } else {
                // Show the dialog on the UI thread.
                dataBinding.getRoot().post(() -> new ToyotaDialog.Builder(requireContext())
                        .setMessage(R.string.no_agency_for_sec_driver)
                        .setPositiveButton(R.string.ok, (dialog, which) -> navigate(R.id.action_global_mainFragment2))
                        .setCancelable(false).show());
            }
        });
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        dataBinding.appActionBar.updateCommentStyle(Color.BLACK, Color.WHITE);

        // Each login-data emission subscribes to account data, and the inner observer removes
        // every account-data observer of the view owner on its first value, so updateMosakitData
        // runs once per login emission, not on each account update.
        viewModel.getCurrentLoginData().observe(getViewLifecycleOwner(), carData -> viewModel.getAccountData().observe(getViewLifecycleOwner(), accountData -> {
            viewModel.getAccountData().removeObservers(getViewLifecycleOwner());
            updateMosakitData(carData, accountData);
        }));
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        // The binding has to exist before the observers below run, because they write the agency
        // into it.
        dataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_order_treatment, container, false);
        dataBinding.setListener(this);

        // Looks up the agency stored on the current treatment by its mosachit ID; a null result
        // shows a non-cancelable dialog.
        String agencyId = viewModel.getCurrentTreatment().getAgencyID();
        viewModel.getAgenciesByMosakitId(agencyId).observe(getViewLifecycleOwner(), agencyModel -> {
            if (agencyModel != null) {
                dataBinding.setAgency(agencyModel);
            } else {
                new ToyotaDialog.Builder(requireContext(), true).setCancelable(false).show();
            }
        });

        // Restores card selection from the stored bits, so returning to this screen shows the
        // earlier picks.
        updateTreatmentBasedOnCurrentTreatment(viewModel.getCurrentTreatment());
        showBottomMenu();

        // The second index step counts as finished when the appointment date is non-empty; this
        // flag and the service type together decide whether leaving needs confirmation.
        dataBinding.indexHolder.setSecondPageFinished(viewModel.getCurrentTreatment().getAppointmentDate().length() > 0);
        return dataBinding.getRoot();
    }

    /**
     * Each bit marks one card: 1 regular, 2 summer, 4 winter, 8 test, 16 accessories, 32 accident,
     * 64 other. For example, type 5 (1 + 4) raises the regular and winter cards. Cards whose bit
     * is clear are left as they are, not deselected.
     */
    private void updateTreatmentBasedOnCurrentTreatment(@NonNull Appointment currentTreatment) {
        int types = currentTreatment.getServiceType();

        if ((types & 1) > 0) {
            dataBinding.fieldRegTreatmentHolder.setCardElevation(cardElevation);
            dataBinding.fieldRegTreatment.setIsSelected(true);
        }
        if ((types & 2) > 0) {
            dataBinding.fieldSummerTreatmentHolder.setCardElevation(cardElevation);
            dataBinding.fieldSummerTreatment.setIsSelected(true);
        }
        if ((types & 4) > 0) {
            dataBinding.fieldWinterTreatmentHolder.setCardElevation(cardElevation);
            dataBinding.fieldWinterTreatment.setIsSelected(true);
        }
        if ((types & 8) > 0) {
            dataBinding.fieldTestTreatmentHolder.setCardElevation(cardElevation);
            dataBinding.fieldTestTreatment.setIsSelected(true);
        }
        if ((types & 16) > 0) {
            dataBinding.fieldAccessoriesTreatmentHolder.setCardElevation(cardElevation);
            dataBinding.fieldAccessoriesTreatment.setIsSelected(true);
        }
        if ((types & 32) > 0) {
            dataBinding.fieldAccidentTreatmentHolder.setCardElevation(cardElevation);
            dataBinding.fieldAccidentTreatment.setIsSelected(true);
        }
        if ((types & 64) > 0) {
            dataBinding.fieldOtherTreatmentHolder.setCardElevation(cardElevation);
            dataBinding.fieldOtherTreatment.setIsSelected(true);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created in onCreate so it is ready before onCreateView reads the current treatment.
        viewModel = ViewModelProviders.of(this).get(OrderTreatmentViewModel.class);
    }

    private void logOrderAborted() {
        // Nothing is logged unless a type was picked or a date was set, the same test used by the
        // exit paths.
        if(viewModel.getCurrentTreatment().getServiceType() == 0 && !dataBinding.indexHolder.getSecondPageFinished()) return;
        viewModel.logTreatmentAborted(getString(R.string.treatment_select));
    }

    @Override
    protected MainActivity.PreNavigationCallback getPreNavigationCallback() {
        return (destinationId, navArguments, options) -> {
            // With no type picked and no date set, returning false leaves the navigation alone;
            // otherwise a dialog is shown and true is returned.
            if(viewModel.getCurrentTreatment().getServiceType() == 0 && !dataBinding.indexHolder.getSecondPageFinished()) return false;

            new ToyotaDialog.Builder(requireContext())
                    .setPositiveButton(R.string.exit_treatment_dialog_continue_button, (dialog, which) -> getMainActivity().animToLast())
                    .setNegativeButton(R.string.exit_treatment_dialog_exit_button, (dialog, which) -> {
                        // Exit logs the abort, drops the new treatment and clears this callback
                        // before calling navigate again with the same destination, arguments and
                        // options.
                        logOrderAborted();
                        viewModel.clearNewTreatment();
                        getMainActivity().setPreNavigationCallback(null);
                        navigate(destinationId, navArguments, options);
                    })
                    .setMessage(getString(R.string.exit_treatment_process_dialog_body))
                    .setTitle(getString(R.string.exit_treatment_process_dialog_title))
                    .show();
            return true;
        };
    }

    @Override
    public boolean onBackPressed() {
        // With nothing started, back behaves as the parent decides; otherwise the user confirms,
        // and choosing exit finishes the whole activity.
        if(viewModel.getCurrentTreatment().getServiceType() == 0 && !dataBinding.indexHolder.getSecondPageFinished()) return super.onBackPressed();

        new ToyotaDialog.Builder(requireContext())
                .setPositiveButton(R.string.exit_treatment_dialog_continue_button, null)
                .setNegativeButton(R.string.exit_treatment_dialog_exit_button, (dialog, which) -> {
                    logOrderAborted();
                    viewModel.clearNewTreatment();
                    getMainActivity().setPreNavigationCallback(null);
                    getMainActivity().finish();
                })
                .setMessage(getString(R.string.exit_treatment_process_dialog_body))
                .setTitle(getString(R.string.exit_treatment_process_dialog_title))
                .show();
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set again on each resume, because every exit path sets the callback to null.
        getMainActivity().setPreNavigationCallback(getPreNavigationCallback());
    }

    /**
     * Argument key set to true when the user moves on to the calendar with at least one type
     * picked.
     */
    static String OrderTreatmentPicked = "OrderTreatmentPicked";

    /**
     * Sets the card's elevation and the field's state, then passes the integer parsed from the
     * view's tag string (such as "4" for winter) to toggleTreatmentType. A view without a tag
     * changes only its look, and a tag that is not an integer makes parseInt throw.
     */
    private void updateTreatmentTypeFieldSelected(View view, CardView cardView, boolean isSelected) {
        if (isSelected) {
            cardView.setCardElevation(cardElevation);
        } else {
            cardView.setCardElevation(0f);
        }

        ((TreatmentTypeField) view).setIsSelected(isSelected);
        if (view.getTag() != null) {
            int tag = Integer.parseInt((String) view.getTag());
            viewModel.getCurrentTreatment().toggleTreatmentType(tag);
        }
    }

    @Override
    public void onClick(View view) {
        Bundle arguments = getArguments();
        switch (view.getId()) {
            case R.id.exit_btn:
                // This exit clears the treatment and goes to the main screen without logging an
                // abort, unlike the back and navigation paths.
                new ToyotaDialog.Builder(requireContext())
                        .setPositiveButton(R.string.exit_treatment_dialog_continue_button, null)
                        .setNegativeButton(R.string.exit_treatment_dialog_exit_button, (dialog, which) -> {
                            viewModel.clearNewTreatment();
                            getMainActivity().setPreNavigationCallback(null);
                            navigate(R.id.action_global_mainFragment2);
                        })
                        .setMessage(getString(R.string.exit_treatment_process_dialog_body))
                        .setTitle(getString(R.string.exit_treatment_process_dialog_title))
                        .show();
                break;
            case R.id.txtNext:
                // A service type of 0 means no type is picked, so an error dialog is shown instead
                // of moving on.
                if (viewModel.getCurrentTreatment().getServiceType() == 0) {
                    new ToyotaDialog.Builder(requireContext())
                            .setPositiveButton(R.string.ok, null)
                            .setMessage(getString(R.string.error_no_treatment_type_picked))
                            .show();
                } else {
                    // The fragment's own arguments are reused when present, so AGENCY_ID and the
                    // rest go on to the calendar with the OrderTreatmentPicked flag.
                    if (arguments == null) {
                        arguments = new Bundle();
                    }
                    arguments.putBoolean(OrderTreatmentPicked, true);
                    navigate(R.id.action_orderTreatmentFragment_to_orderCalenderFragment, arguments);
                }
                break;
            case R.id.field_regTreatment:
                // The new state is the opposite of what view.isSelected() reports now; the other
                // type cases follow the same pattern.
                boolean regIsSelected = !view.isSelected();
                updateTreatmentTypeFieldSelected(view, dataBinding.fieldRegTreatmentHolder, regIsSelected);
                break;
            case R.id.field_summerTreatment:
                boolean summerIsSelected = !view.isSelected();
                updateTreatmentTypeFieldSelected(view, dataBinding.fieldSummerTreatmentHolder, summerIsSelected);
                break;
            case R.id.field_winterTreatment:
                boolean winterIsSelected = !view.isSelected();
                updateTreatmentTypeFieldSelected(view, dataBinding.fieldWinterTreatmentHolder, winterIsSelected);
                break;
            case R.id.field_testTreatment:
                boolean testIsSelected = !view.isSelected();
                updateTreatmentTypeFieldSelected(view, dataBinding.fieldTestTreatmentHolder, testIsSelected);
                break;
            case R.id.comment_action:
                // The agency screen is told to come back here via DESTINATION, and gets
                // CURRENT_AGENCY_ID only when a non-null AGENCY_ID argument exists.
                String agencyId = null;
                Bundle bundle = new Bundle();
                bundle.putInt("DESTINATION", R.id.action_global_orderTreatmentFragment);

                if (arguments != null && arguments.containsKey("AGENCY_ID")) {
                    agencyId = arguments.getString("AGENCY_ID");
                }

                if (agencyId != null) {
                    bundle.putString("CURRENT_AGENCY_ID", agencyId);
                }

                navigate(R.id.action_global_changeAgencyFragment, bundle);
                break;
            case R.id.field_AccessoriesTreatment:
                boolean accessoriesIsSelected = !view.isSelected();
                updateTreatmentTypeFieldSelected(view, dataBinding.fieldAccessoriesTreatmentHolder, accessoriesIsSelected);
                break;
            case R.id.field_AccidentTreatment:
                boolean accidentIsSelected = !view.isSelected();
                updateTreatmentTypeFieldSelected(view, dataBinding.fieldAccidentTreatmentHolder, accidentIsSelected);
                break;
            case R.id.field_OtherTreatment:
                boolean otherIsSelected = !view.isSelected();
                updateTreatmentTypeFieldSelected(view, dataBinding.fieldOtherTreatmentHolder, otherIsSelected);
                break;
        }

    }
}
