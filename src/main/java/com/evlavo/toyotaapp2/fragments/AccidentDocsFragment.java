/*
 * Drives the documents step of the accident report: a list of document entries in an
 * AccidentDocsAdapter, filled from the view model's basic docs, plus the other driver's phone and
 * a witness's name and phone. The list and fields are saved to the view model on back press, in
 * the pre-navigation callback, and when the adapter triggers its save callback. onResume reloads
 * the text fields from the view model. Activity results are forwarded to PhotoCaptureHelper, which
 * the adapter also uses. Continue asks the view model for a missing field and either moves on to
 * the details step or shows a toast.
 */
package com.evlavo.toyotaapp2.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evlavo.toyotaapp2.R;
import com.evlavo.toyotaapp2.activities.MainActivity;
import com.evlavo.toyotaapp2.adapters.AccidentDocsAdapter;
import com.evlavo.toyotaapp2.databinding.FragmentAccidentDocsBinding;
import com.evlavo.toyotaapp2.models.AccidentDocModel;
import com.evlavo.toyotaapp2.utils.PhotoCaptureHelper;
import com.evlavo.toyotaapp2.viewmodels.AccidentDocsViewModel;

public class AccidentDocsFragment extends ParentFragment implements View.OnClickListener {
    /**
     * Built in onCreate with this fragment and the permission helper. It is shared with the
     * adapter and receives every activity result.
     */
    private PhotoCaptureHelper photoCaptureHelper;
    private FragmentAccidentDocsBinding dataBinding;
    private AccidentDocsViewModel viewModel;
    private AccidentDocsAdapter adapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = ViewModelProviders.of(this).get(AccidentDocsViewModel.class);
        photoCaptureHelper = new PhotoCaptureHelper(this, getPermissionHelper());
    }

    @Override
    public boolean onBackPressed() {
        // Saves before the parent's back handling, so the entries are stored whatever it decides.
        saveRawLocalData();
        return super.onBackPressed();
    }

    @Override
    protected MainActivity.PreNavigationCallback getPreNavigationCallback() {
        // Saves on each navigation reported to this callback, then returns false.
        return (destination, arguments, options) -> {
            saveRawLocalData();
            return false;
        };
    }

    private void saveRawLocalData() {
        // Needs onCreateView to have run, since adapter and dataBinding are assigned there. The
        // input views themselves are passed, not their text.
        viewModel.saveRawData(
                adapter.getItems(),
                dataBinding.otherDriverPhone,
                dataBinding.witnessName,
                dataBinding.witnessPhone
        );
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        dataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_accident_docs, container, false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext());
        // The adapter starts from the view model's basic docs, shares the photo helper, calls back
        // for saving, and reports item changes through the last lambda.
        adapter = new AccidentDocsAdapter(
                viewModel.generateBasicDocs(),
                photoCaptureHelper,
                () -> saveRawLocalData(),
                (model) -> {
                    // TYPE_ADD_DOC items get a further "add image" entry appended
                    if (model.getType() == AccidentDocModel.TYPE_ADD_DOC) {
                        // A changed TYPE_ADD_DOC item appends one more add_image entry to the
                        // list.
                        adapter.addItem(new AccidentDocModel(R.string.add_image));
                    }

                    // The whole list is refreshed, whether or not an item was appended.
                    adapter.notifyDataSetChanged();
                });

        dataBinding.setLayoutManager(layoutManager);
        dataBinding.setAdapter(adapter);
        dataBinding.setClickListener(this);
        dataBinding.actionBar.setExitAction(this);
        dataBinding.getRoot().setBackgroundColor(
                ContextCompat.getColor(
                        requireContext(),
                        R.color.app_background
                ));

        return dataBinding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume and replaces the fields' text with the view model's values.
        dataBinding.otherDriverPhone.setText(viewModel.getInvolvedDriverPhone());
        dataBinding.witnessPhone.setText(viewModel.getWitnessPhone());
        dataBinding.witnessName.setText(viewModel.getWitnessFullName());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Forwarded after super, so the helper sees every request code, including ones it did not
        // start.
        photoCaptureHelper.handleResults(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.continue_btn:
                continueToNextStep();
                break;

            case R.id.exit_btn:
                // Pops back to accidentFragment without removing it, discarding every destination
                // above it.
                getMainActivity().getNavController().popBackStack(R.id.accidentFragment, false);
                break;
        }
    }

    private void continueToNextStep() {
        // 0 means all fields are valid, a positive value is the string resource id of the missing
        // field's name, and a negative value leads to a generic toast.
        int errorMessageResId = viewModel.getFieldsErrorMessage(
                adapter.getItems(),
                dataBinding.otherDriverPhone,
                dataBinding.witnessName,
                dataBinding.witnessPhone
        );

        if (errorMessageResId == 0) {
            // don't give an error, all is valid

            navigate(R.id.action_accidentDocsFragment_to_accidentDetailsFragment);
        }
        else if (errorMessageResId > 0) { // valid error message ID
            // give error on missing field
            String missingFieldName = getString(errorMessageResId);
            // The missing field's name is inserted into the missing_format string, and the result
            // is shown as a long toast.
            Toast.makeText(
                    requireContext(),
                    getString(R.string.missing_format, missingFieldName),
                    Toast.LENGTH_LONG
            ).show();
        }
        else { // invalid error code
            Toast.makeText(requireContext(), "has fields error", Toast.LENGTH_LONG).show();
        }
    }
}
