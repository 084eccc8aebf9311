/*
 * Lets the user choose an agency from a list. The list is sorted by distance when a location is
 * available and by address otherwise, and the user's current agency is highlighted and scrolled
 * into view. Fragment arguments select one of three save behaviours. With `EXTRA_SORT_BY_DIST`,
 * the chosen station id is added to the arguments and the user is taken to the agency screen. With
 * a `EXTRA_DESTINATION`, the id, plus any login data passed in, is forwarded to that destination.
 * Otherwise the agency is saved through the view model, with a blocking dialog while waiting and a
 * confirmation popup on success. Items are first shown unsorted, then replaced by the sorted list
 * once it arrives.
 */
package com.evlavo.toyotaapp2.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProviders;

import com.google.gson.Gson;
import com.evlavo.toyotaapp2.R;
import com.evlavo.toyotaapp2.adapters.AgenciesAdapter;
import com.evlavo.toyotaapp2.customs.ToyotaDialog;
import com.evlavo.toyotaapp2.databinding.FragmentChangeAgencyBinding;
import com.evlavo.toyotaapp2.models.AgencyModel;
import com.evlavo.toyotaapp2.models.ProfileDataUpdate;
import com.evlavo.toyotaapp2.models.response_model.EvlavoResponseModel;
import com.evlavo.toyotaapp2.utils.Debug;
import com.evlavo.toyotaapp2.viewmodels.ChangeAgencyViewModel;

import java.util.List;

public class ChangeAgencyFragment extends ParentFragment implements View.OnClickListener {

    static final String EXTRA_DESTINATION = "DESTINATION";
    static final String EXTRA_CURRENT_AGENCY_ID = "CURRENT_AGENCY_ID";
    static final String EXTRA_AGENCY_ID = "AGENCY_ID";
    static final String EXTRA_CURRENT_LOGIN_DATA = "CURRENT_LOGIN_DATA";
    /**
     * Only the presence of this key is checked, never its value.
     */
    public static final String EXTRA_SORT_BY_DIST = "SORT_BY_DIST";

    /**
     * -1 means no destination argument was given, which selects the save-to-server path in
     * `saveAgency`.
     */
    private int destination = -1;
    private ChangeAgencyViewModel viewModel;
    private AgenciesAdapter agenciesAdapter;
    private FragmentChangeAgencyBinding dataBinding;
    /**
     * Parsed from the `EXTRA_CURRENT_LOGIN_DATA` JSON argument and re-serialized into the outgoing
     * arguments in destination mode.
     */
    private ProfileDataUpdate currentUserData = null;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        if (args != null) {
            // A missing key keeps the -1 default.
            destination = args.getInt(EXTRA_DESTINATION, destination);
        }

        viewModel = ViewModelProviders.of(this).get(ChangeAgencyViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        dataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_change_agency, container, false);
        // Starts empty; items arrive later through `setItems` once agency data is observed.
        agenciesAdapter = new AgenciesAdapter(null, null);
        dataBinding.setAgencyAdapter(agenciesAdapter);
        dataBinding.setClickListener(this);

        return dataBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        viewModel.getAgenciesData().observe(getViewLifecycleOwner(), agencyModels -> {
            if (agencyModels == null) {
                return;
            }

            // The unsorted list is shown at once so the screen is filled while sorting runs;
            // `markToSelectedAgency` later replaces it with the sorted list.
            agenciesAdapter.setItems(agencyModels);
            String agencyId = null;
            Bundle args = getArguments();
            if (args != null) {
                if (args.containsKey(EXTRA_CURRENT_AGENCY_ID)) {
                    agencyId = args.getString(EXTRA_CURRENT_AGENCY_ID);
                }
                if (args.containsKey(EXTRA_SORT_BY_DIST)) {
                    // Distance mode restyles the screen as a service-centre browser: a different
                    // save label, no cancel button, a back button and a hidden bottom menu.
                    dataBinding.saveBtn.setText(R.string.agency_select_button_by_dist);
                    dataBinding.cancelBtn.setVisibility(View.GONE);
                    dataBinding.actionBar.setActionBarLabel(getString(R.string.toyota_service_centers));
                    dataBinding.actionBar.showBackBtn(true);
                    getMainActivity().hideBottomMenu();

                    // Sort by distance when a location is available, otherwise by address
                    viewModel.getCurrLocation(getPermissionHelper())
                            .observe(getViewLifecycleOwner(), currLocation -> {
                                // Without a location, the code falls back to the same address sort
                                // used when no arguments are present.
                                if (currLocation == null) {
                                    viewModel.readyListSortByAdress(agencyModels);
                                    viewModel.getAgenciesListSorted(agencyModels)
                                            .observe(getViewLifecycleOwner(), this::markToSelectedAgency);

                                } else {
                                    viewModel.readyListSortByDist(currLocation, agencyModels);
                                    viewModel.getAgenciesListSorted(agencyModels)
                                            .observe(getViewLifecycleOwner(), this::markToSelectedAgency);
                                }
                            });
                } else {
                    viewModel.readyListSortByAdress(agencyModels);
                    viewModel.getAgenciesListSorted(agencyModels)
                            .observe(getViewLifecycleOwner(), this::markToSelectedAgency);
                }

                if (args.containsKey(EXTRA_CURRENT_LOGIN_DATA)) {
                    String loginData = args.getString(EXTRA_CURRENT_LOGIN_DATA);
                    Debug.log("update_bug", "ChangeAgencyFragment load data = " + loginData);
                    // Gson turns the JSON string argument back into the profile object for later
                    // forwarding.
                    currentUserData = new Gson().fromJson(loginData, ProfileDataUpdate.class);
                }
            } else {
                viewModel.readyListSortByAdress(agencyModels);
                viewModel.getAgenciesListSorted(agencyModels)
                        .observe(getViewLifecycleOwner(), this::markToSelectedAgency);

            }

            // A copy in an effectively final local, as the lambda capture below requires.
            String finalAgencyId = agencyId;
            viewModel.getUserAgency(finalAgencyId)
                    .observe(getViewLifecycleOwner(), userAgency -> {
                        if (userAgency == null) {
                            return;
                        }
                        int selected = agenciesAdapter.setSelectedItem(userAgency);
                        // Scrolls only for a positive result, so the first row, at index 0, is
                        // never scrolled to.
                        if (selected > 0) {
                            dataBinding.agencyRecyclerView.smoothScrollToPosition(selected);
                        }
                    });
        });
    }

    /**
     * Called with each sorted list: it logs every city and station, replaces the adapter items,
     * and then looks up and reselects the user's agency on the new order.
     */
    private void markToSelectedAgency(List<AgencyModel> agencyModelList) {
        for (AgencyModel item : agencyModelList) {
            Debug.log("agent_debug", item.getCity() + " : " + item.getStationName());
        }
        agenciesAdapter.setItems(agencyModelList);
        String agencyId = null;
        Bundle args = getArguments();
        if (args != null) {
            if (args.containsKey(EXTRA_CURRENT_AGENCY_ID)) {
                agencyId = args.getString(EXTRA_CURRENT_AGENCY_ID);
            }
        }
        // A null agency id from missing arguments is still passed on; a null result is ignored in
        // the observer.
        viewModel.getUserAgency(agencyId)
                .observe(getViewLifecycleOwner(), userAgency -> {
                    if (userAgency == null) {
                        return;
                    }
                    int selected = agenciesAdapter.setSelectedItem(userAgency);
                    if (selected > 0) {
                        dataBinding.agencyRecyclerView.smoothScrollToPosition(selected);
                    }
                });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.save_btn:
                saveAgency();
                break;

            // This case has no break, but as the last case nothing follows it.
            case R.id.cancel_btn:
                requireActivity().onBackPressed();
        }
    }

    private void showAgencyChangedPopup() {
        // Reads the selected item's station name to fill the title's format placeholder, so it
        // expects an item to be selected.
        String agencyName = agenciesAdapter.getSelectedItem().getStationName();
        String title = String.format(getString(R.string.agency_switched_title), agencyName);

        new ToyotaDialog.Builder(requireContext())
                .setTitle(title)
                .setMessage(R.string.agency_switched_body)
                .setCancelable(false)
                .setPositiveButton(R.string.ok, (dialog, which) -> requireActivity().onBackPressed())
                .show();
    }

    private void saveAgency() {
        Bundle args = getArguments();
        if (args != null && args.containsKey(EXTRA_SORT_BY_DIST)) {
            // The existing bundle is reused, so the sort flag and any other arguments travel to
            // the agency screen along with the selected station id.
            args.putString(EXTRA_AGENCY_ID, agenciesAdapter.getSelectedItem().getStationId());
            navigate(R.id.action_changeAgencyFragment_to_myAgencyFragment2, args);
        } else if (destination != -1) {
            // Destination mode can run without arguments, so a new bundle is made to carry the id.
            if (args == null) {
                args = new Bundle();
            }

            args.putString(EXTRA_AGENCY_ID, agenciesAdapter.getSelectedItem().getStationId());
            if (currentUserData != null) {
                Debug.log("update_bug", "ChangeAgencyFragment save data = " + new Gson().toJson(currentUserData));
                // Forwards the login data that came in, re-encoded as JSON, so the destination
                // receives it in the same form.
                args.putString(EXTRA_CURRENT_LOGIN_DATA, new Gson().toJson(currentUserData));
            }
            navigate(destination, args);
        } else {
            AgencyModel newAgency = agenciesAdapter.getSelectedItem();

            LiveData<EvlavoResponseModel> result = viewModel.saveUserAgency(newAgency);

            // A null `LiveData` from the view model is treated as "no agency selected" and shows
            // the error dialog instead.
            if (result != null) {
                // A non-cancelable dialog blocks the screen until the response arrives and
                // `dismissLastDialog` closes it.
                new ToyotaDialog.Builder(requireContext(), true)
                        .setCancelable(false).show();

                result.observe(getViewLifecycleOwner(), responseModel -> {
                    ToyotaDialog.dismissLastDialog();
                    // On a null response the waiting dialog has already been dismissed, and
                    // nothing else happens.
                    if (responseModel == null) {
                        return;
                    }

                    if (responseModel.isResponseOk()) {
                        // The local agency is updated only after the server reports success, and
                        // before the confirmation popup is shown.
                        viewModel.setLocalAgency(newAgency);
                        showAgencyChangedPopup();
                    } else {
                        Toast.makeText(requireContext(), R.string.error_cant_save_data, Toast.LENGTH_SHORT).show();
                    }
                });
            } else {
                new ToyotaDialog.Builder(requireContext())
                        .setTitle(R.string.error_agency_not_selected)
                        .setPositiveButton(R.string.ok, null)
                        .show();
            }
        }
    }
}
