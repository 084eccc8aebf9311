/*
 * The final step of an accident report. It shows the user's own agency as the default in a combo
 * box and lets the user pick another agency, which swaps the email address held by the view model.
 * On send, it stores the extra address, pops back past the accident screen, launches the view
 * model's email intent and clears the shared `AccidentReport` instance. The agency data comes from
 * a chain of nested observers: login data leads to the user's agency, which leads to the full
 * agency list. `agenciesEmails` is kept index-aligned with the combo's labels.
 */
package com.evlavo.toyotaapp2.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.evlavo.toyotaapp2.R;
import com.evlavo.toyotaapp2.customs.ToyotaInputField;
import com.evlavo.toyotaapp2.databinding.FragmentAccidentFinishReportBinding;
import com.evlavo.toyotaapp2.models.AccidentReport;
import com.evlavo.toyotaapp2.models.AgencyModel;
import com.evlavo.toyotaapp2.viewmodels.AccidentFinishReportViewModel;

import java.util.List;

public class AccidentFinishReportFragment extends ParentFragment implements View.OnClickListener {

    private AccidentFinishReportViewModel viewModel;
    private FragmentAccidentFinishReportBinding dataBinding;
    /**
     * Rebuilt by `createAgenciesList` each time the agency list emits; the combo receives it
     * through `ToyotaInputField.setAdapterData`.
     */
    private ArrayAdapter<String> agenciesListAdapter;
    /**
     * Parallel to the adapter's labels: entry i is the general email of the agency shown at label
     * i.
     */
    private String[] agenciesEmails;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = ViewModelProviders.of(this).get(AccidentFinishReportViewModel.class);
    }

    /**
     * Builds the "city - station" label, for example city "North" and station "Main" give "North -
     * Main"; a null agency gives an empty string rather than throwing.
     */
    private String getStationNameForCombo(AgencyModel agencyModel){
        StringBuilder sb=new StringBuilder();
        if(agencyModel!=null){
            sb.append(agencyModel.getCity());
            sb.append(" - ");
            sb.append(agencyModel.getStationName());
        }
        return sb.toString();
    }

    /**
     * Fills the label array and `agenciesEmails` in one loop so both share indexes, then wraps the
     * labels in an adapter using the custom item layout and the standard spinner drop-down row.
     */
    private void createAgenciesList(List<AgencyModel> agencesList) {
        String[] data = new String[agencesList.size()];
        agenciesEmails=new String[agencesList.size()];
        for (int i = 0; i < agencesList.size(); i++) {
            data[i] = getStationNameForCombo(agencesList.get(i));
            agenciesEmails[i]=agencesList.get(i).getEmailAddressGeneral();
        }
        this.agenciesListAdapter = new ArrayAdapter<>(
                requireContext(),
                R.layout.item_agency_combox,
                android.R.id.text1,
                data);
        this.agenciesListAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each login-data emission looks up the user's agency; only after that agency arrives is
        // the full list observed, so the default mail is always set before the combo can override
        // it.
        viewModel.getCurrentLoginData().observe(getViewLifecycleOwner(),currentLoginData->{
            String agencyId=viewModel.getAgencyId(currentLoginData);
            viewModel.getAgenciesByAgencyId(agencyId)
                    .observe(getViewLifecycleOwner(), userAgency -> {
                        String agencyFullName = getStationNameForCombo(userAgency);
                        String agencyMail= userAgency.getEmailAddressGeneral();
                        // The user's own agency mail becomes the default, so sending without
                        // touching the combo still has an address.
                        viewModel.setAgencyMail(agencyMail);
                        dataBinding.agencyInput.updateFieldGUI(agencyFullName);
                        viewModel.getAgencies().observe(getViewLifecycleOwner(), agenciesList -> {
                            createAgenciesList(agenciesList);
                            ToyotaInputField.setAdapterData(dataBinding.agencyInput, agenciesListAdapter);
                            dataBinding.agencyInput.setComboSelectedListener(selectedItem -> {
                                // Example: combo index 3 maps to `agenciesEmails[2]`, while index
                                // 0, the empty row, becomes -1 and is ignored.
                                int comboSelectedIndex=dataBinding.agencyInput.getComboSelectedIndex() - 1; // the list starts with the nothing-selected row
                                // The length check keeps a combo index beyond the email array from
                                // throwing.
                                if( comboSelectedIndex!=-1 && comboSelectedIndex<agenciesEmails.length){
                                    viewModel.setAgencyMail(agenciesEmails[comboSelectedIndex]);
                                }
                            });
                        });
                    });
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // `dataBinding` is assigned here, before `onViewCreated` and the observers that use it
        // run.
        dataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_accident_finish_report, container, false);
        dataBinding.setClickListener(this);
        dataBinding.actionBar.setExitAction(this);
        dataBinding.getRoot().setBackgroundColor(
                ContextCompat.getColor(requireContext(), R.color.app_background));

        return dataBinding.getRoot();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.send_btn: {
                // The extra address is stored before `getEmailIntent` is called, so the order of
                // these two steps matters.
                String extraMail=dataBinding.extraMailInput.getText();
                viewModel.setExtraMail(extraMail);

                // Passing true removes the accident screen itself from the back stack; the exit
                // branch passes false and returns to it.
                getMainActivity().getNavController().popBackStack(R.id.accidentFragment, true);
                startActivity(viewModel.getEmailIntent());
                // The shared report is cleared only after the intent has been handed to
                // `startActivity`.
                AccidentReport.clearInstance();
            }
            break;
            case R.id.exit_btn: {
                getMainActivity().getNavController().popBackStack(R.id.accidentFragment, false);
            }
            break;
        }
    }
}
