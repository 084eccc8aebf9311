/*
 * Shows one month's safety grade at a time from a list that SafetyViewModel emits, and puts a
 * terms-of-use check in front of the full safety screen. onCreate creates the view model and
 * onCreateView the binding, both before onViewCreated. onViewCreated first feeds login data into
 * the view model's initData, then renders each safety list the view model emits. The two month
 * arrows move currentIndex through that list, and updateGradeInfo clamps the index and redraws the
 * grade, date, colour and arrow dimming. Tapping the full-data text logs the action and runs
 * checkPolicy, which opens the safety screen, asks for terms first, or reports an error.
 */
package com.evlavo.toyotaapp2.fragments.MainFragmentPageView;

import static com.evlavo.toyotaapp2.models.CmsPolicyModel.PolicyType.SAFETY;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.evlavo.toyotaapp2.R;
import com.evlavo.toyotaapp2.ToyotaApp;
import com.evlavo.toyotaapp2.customs.ToyotaDialog;
import com.evlavo.toyotaapp2.databinding.MainFragmentMenuSafetyGradeBinding;
import com.evlavo.toyotaapp2.fragments.ParentFragment;
import com.evlavo.toyotaapp2.models.VehicleModel;
import com.evlavo.toyotaapp2.models.response_model.GetVehicleEvaluationReportResponseModel;
import com.evlavo.toyotaapp2.models.response_model.ImporterLoginResponseModel;
import com.evlavo.toyotaapp2.utils.Converter;
import com.evlavo.toyotaapp2.utils.Debug;
import com.evlavo.toyotaapp2.utils.IntentHelper;
import com.evlavo.toyotaapp2.viewmodels.SafetyViewModel;

import java.util.ArrayList;
import java.util.Calendar;

public class MainFragmentMenuSafetyGrade extends ParentFragment implements View.OnClickListener {

    private MainFragmentMenuSafetyGradeBinding dataBinding;
    /**
     * Position in safetyValueList of the month on screen. The next arrow lowers it and the back
     * arrow raises it, and updateGradeInfo pulls it back into range.
     */
    private int currentIndex = 0;

    private SafetyViewModel viewModel;
    /**
     * Null until the view model first emits; updateGradeInfo does nothing while it is null or
     * empty.
     */
    private ArrayList<GetVehicleEvaluationReportResponseModel> safetyValueList;

    /**
     * Each login emission restarts the view model's load with the car's platform id and plate and
     * the current time. With no login data or no car, those two stay empty and only the device id
     * is filled.
     */
    private void askForSafetyData() {

        viewModel.getCurrentLoginData().observe(getViewLifecycleOwner(),loginData ->{
            Debug.log("ret123","MainFragmentMenuSafetyKM login");


            String plate = "",platformID = "",deviceID = "";
            VehicleModel currentVehicle = null;
            if(loginData !=null)
                currentVehicle = loginData.getCar();

            deviceID = ToyotaApp.self().getDeviceId_2();

            if(currentVehicle != null){
                platformID = currentVehicle.getPlatformId();
                plate = currentVehicle.getPlate();
            }

            // When ToyotaApp reports debug mode, all three values are replaced and the car from
            // the login data is ignored.
            if(ToyotaApp.self().isDebug()){
                platformID =ToyotaApp.self().getPlatformID();
                deviceID = ToyotaApp.self().getDeviceIdForSafety();
                plate = ToyotaApp.getAppString(R.string.plate_Debug);
            }

            viewModel.initData(platformID,deviceID,plate, Calendar.getInstance());
        });
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        askForSafetyData();
        // Once any list arrives, the placeholder text is hidden and the full-data link turns
        // white, even if the list is empty and updateGradeInfo draws nothing.
        viewModel.getSafetyData().observe(getViewLifecycleOwner(),listData ->{
            safetyValueList = listData;
            updateGradeInfo();
            dataBinding.txtSafetyFullData.setTextColor(Color.WHITE);
            dataBinding.fillerText.setVisibility(View.GONE);
        });
        // The bound login data is what a full-data click later passes to checkPolicy.
        viewModel.getCurrentLoginData().observe(getViewLifecycleOwner(),loginData -> dataBinding.setLoginData(loginData));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        dataBinding = DataBindingUtil.inflate(inflater, R.layout.main_fragment_menu_safety_grade, container, false);
        dataBinding.setListener(this);
        return dataBinding.getRoot();
    }

    private void updateGradeInfo() {
        if(safetyValueList == null || safetyValueList.isEmpty()) return;
        // Only -1 needs handling below zero, because each click moves the index by one and redraws
        // at once. An index past the end, for example 5 after the list shrinks to 3 entries,
        // becomes 2.
        if(currentIndex == -1) currentIndex = 0;
        if(currentIndex > (safetyValueList.size()-1))
            currentIndex = safetyValueList.size()-1;
        if(dataBinding.txtGrade == null) return;

        String strGrade = safetyValueList.get(currentIndex).getVehicle_evaluation().getCurrSafetyGrade();
        // The grade text must parse as an integer; Integer.valueOf throws NumberFormatException
        // otherwise.
        int grade = Integer.valueOf(strGrade);
        dataBinding.txtGrade.setText(strGrade);
        dataBinding.txtSafetyDate.setText(Converter.getMonthNameFromMonth(safetyValueList.get(currentIndex).getDate(),true));

        // Colour bands are below 27 red, 27 to 75 orange, and 76 and up green, so "50" gives
        // orange.
        if (grade < 27)
            dataBinding.imgGrade.setImageResource(R.drawable.grade_red_bg);
        else if (grade < 76)
            dataBinding.imgGrade.setImageResource(R.drawable.grade_orange_bg);
        else
            dataBinding.imgGrade.setImageResource(R.drawable.grade_green_bg);

        // Index 0 dims the next arrow and the last index dims the back arrow. The dimming is
        // visual only; clicks past either end are undone by the clamping above.
        if (currentIndex == 0)
            dataBinding.imgMonthNext.setAlpha(0.39f);
        else
            dataBinding.imgMonthNext.setAlpha(1);

        if (currentIndex == safetyValueList.size() -1)
            dataBinding.imgMonthBack.setAlpha(0.39f);
        else
            dataBinding.imgMonthBack.setAlpha(1);
    }

    /**
     * Asks the view model whether the latest safety policy needs accepting. A newReg of "true" in
     * any case shows the terms dialog, any other non-null value opens the safety screen directly,
     * and null shows an error dialog. loginModel is read only when the user accepts, for the plate
     * and phone number sent with the agreement.
     */
    private void checkPolicy(ImporterLoginResponseModel loginModel) {
        viewModel.checkForLatestPolicy(SAFETY).observe(getViewLifecycleOwner(),policyData ->{
            if ("true".equalsIgnoreCase(policyData.getNewReg())) {
                viewModel.getPolicy(SAFETY).observe(getViewLifecycleOwner(), policyResponse -> {
                    new ToyotaDialog.Builder(requireContext(), R.layout.dialog_terms_popup)
                            .setTitle(R.string.terms_of_use)
                            .setMessageHtml(policyResponse.getTerms() + "<BR/>")
                            .setPositiveButton(R.string.terms_accept, (dialog, which) -> {
                                // Show progress dialog
                                new ToyotaDialog.Builder(requireContext(), true).show();

                                // Agree on policy
                                String plate = loginModel.getPlate();
                                String userPhoneNumber = loginModel.getUserPhoneNumber();
                                // Acceptance is chained: the agreement is sent first, then the
                                // acceptance is reported with the policy version. Only a true
                                // result opens the safety screen, and the progress dialog is
                                // dismissed 500 ms later whatever the result.
                                viewModel.sendPolicyAgree(SAFETY, plate, userPhoneNumber).observe(getViewLifecycleOwner(),data -> {
                                    // Report accepted terms to Evlavo
                                    String deviceId = ToyotaApp.self().getDeviceId_2();
                                    String platformID = ToyotaApp.self().getPlatformID();
                                    String ver = policyResponse.getVer();
                                    viewModel.sendTermsWereAcceptedToEvlavo(platformID,deviceId, ver).observe(getViewLifecycleOwner(),result ->{
                                        if (result)
                                            IntentHelper.instance().openSafety(requireActivity());

                                        // Hide progress dialog with delay
                                        new Handler(Looper.getMainLooper()).postDelayed(ToyotaDialog::dismissLastDialog, 500);

                                    });


                                });

                            }).setNegativeButton(R.string.terms_cancel, (dialog, which) -> {
                        // Declining only logs the refusal with the policy version. The dialog is
                        // not cancelable, so one of the two buttons must close it.
                        String ver = policyResponse.getVer();
                        // Log user refused to policy
                        viewModel.logUserRefusedToPolicy(SAFETY, ver);
                    })
                            .setCancelable(false).show();
                });
            } else if (policyData.getNewReg() != null)
                IntentHelper.instance().openSafety(requireActivity());
            else
                // Error occurred
                new ToyotaDialog.Builder(requireContext())
                        .setTitle(R.string.policy_error_title)
                        .setMessage(R.string.policy_error_message)
                        .setPositiveButton(R.string.close, null)
                        .show();
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgMonthNext:
                currentIndex--;
                updateGradeInfo();
                break;
            case R.id.imgMonthBack:
                currentIndex++;
                updateGradeInfo();
                break;
            case R.id.txtSafetyFullData:
                // The action is logged before the policy check starts.
                viewModel.logWindowOpen(
                        getString(R.string.main_screen_name),
                        getString(R.string.full_safety_grade_action));
                checkPolicy(dataBinding.getLoginData());
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the first display, not only after the full-data path.
        viewModel.logWindowOClose();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs once per fragment instance, so a new fragment starts at the first entry
        // while a recreated view of the same instance keeps its index.
        currentIndex = 0;
        viewModel = ViewModelProviders.of(this).get(SafetyViewModel.class);

    }

}
