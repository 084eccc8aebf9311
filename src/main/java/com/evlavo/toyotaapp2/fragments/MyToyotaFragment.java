/*
 * Shows the logged-in car and its account, lets the user step between the accounts with
 * next/previous arrows, and guards entry to the safety screen behind a policy check. onCreate
 * obtains the view model, onCreateView inflates the binding with this fragment as click listener,
 * and onViewCreated feeds every emission of the current login data into initData. The current
 * account (accountModel) and the cached list (accountModels) are shared state. They are filled by
 * initData and changeCar(), and findNextAccountIndex reads them to pick the neighbour that
 * changeCar(AccountModel) then logs into. Every observer is tied to the view lifecycle owner, so
 * nothing here may run before onViewCreated.
 */
package com.evlavo.toyotaapp2.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.evlavo.toyotaapp2.R;
import com.evlavo.toyotaapp2.ToyotaApp;
import com.evlavo.toyotaapp2.customs.PolicyResponseData;
import com.evlavo.toyotaapp2.customs.ToyotaDialog;
import com.evlavo.toyotaapp2.databinding.FragmentMyToyotaBinding;
import com.evlavo.toyotaapp2.models.AccountModel;
import com.evlavo.toyotaapp2.models.CmsPolicyModel;
import com.evlavo.toyotaapp2.models.response_model.CmsResponseModel;
import com.evlavo.toyotaapp2.models.response_model.ImporterLoginResponseModel;
import com.evlavo.toyotaapp2.utils.Debug;
import com.evlavo.toyotaapp2.utils.IntentHelper;
import com.evlavo.toyotaapp2.viewmodels.MyToyotaModel;

import java.util.List;

/**
 * Acts as the layout's listener, so every tappable item in the binding reaches onClick below.
 */
public class MyToyotaFragment extends ParentFragment implements View.OnClickListener
{
    /**
     * Scoped to this fragment, so it outlives view recreation while the fragment itself lives.
     */
    MyToyotaModel viewModel;
    private FragmentMyToyotaBinding dataBinding;

    /**
     * The account shown now and the starting point for findNextAccountIndex; updated by
     * currentAccountObserver and by changeCar(boolean).
     */
    private AccountModel accountModel;
    /**
     * Null until an account-list emission is read; while null, or with fewer than two entries, the
     * arrows switch nothing.
     */
    private List<AccountModel> accountModels;

    /**
     * Kept so initData can detach the previous plate's observers before it observes a new plate;
     * otherwise each login emission would stack another observer.
     */
    private LiveData<AccountModel> accountByPlateData;
    private LiveData<AccountModel> currentAccountData;
    /**
     * A single instance, so it can be removed by reference from the old LiveData when
     * currentAccountData is replaced.
     */
    private final Observer<AccountModel> currentAccountObserver = accountModel1 -> this.accountModel = accountModel1;

    public MyToyotaFragment()
    {
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        // attachToParent is false because the fragment manager adds the returned root itself.
        dataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_my_toyota, container, false);
        dataBinding.setListener(this);
        return dataBinding.getRoot();
    }

    /**
     * Binds new login data, refreshes the account for its plate, reads the account list once, and
     * sets the safety flag.
     */
    private void initData(ImporterLoginResponseModel importerLoginResponseModel)
    {
        Debug.log("changeCarTask", "initData importerLoginResponseModel plate " + importerLoginResponseModel.getPlate());

        // Null on the first emission, so no treatment check starts for the very first car here.
        final ImporterLoginResponseModel current = dataBinding.getCarData();

        // Only a different plate replacing an already bound car restarts the treatment check.
        if(current != null && !current.getPlate().equals(importerLoginResponseModel.getPlate()))
            updateMosakitData(importerLoginResponseModel);

        dataBinding.setCarData(importerLoginResponseModel);

        // Drops every observer this view owner registered on the old plate's LiveData.
        if(accountByPlateData != null)
            accountByPlateData.removeObservers(getViewLifecycleOwner());
        accountByPlateData = viewModel.getAccountByPlate(importerLoginResponseModel.getPlate());
        accountByPlateData.observe(getViewLifecycleOwner(), accountModel ->
        {
            if(accountModel != null)
            {
                dataBinding.setAccount(accountModel);
                if(currentAccountData != null)
                    currentAccountData.removeObserver(currentAccountObserver);
                // Observes the same plate again, through the reusable observer, so the
                // accountModel field keeps following that account.
                currentAccountData = viewModel.getAccountByPlate(accountModel.getPlate());
                currentAccountData.observe(getViewLifecycleOwner(), currentAccountObserver);
                // One-shot read: the observer removes itself on its first emission, so the list is
                // taken once per account emission.
                viewModel.getAccountData().observe(getViewLifecycleOwner(), accountModelList ->
                {
                    viewModel.getAccountData().removeObservers(getViewLifecycleOwner());

                    this.accountModels = accountModelList;
                    // The callback given to logoutFromCarIfNeeded switches to the first account
                    // through changeCar().
                    logoutFromCarIfNeeded(importerLoginResponseModel, importerLoginResponseModel.getPlate(), accountModelList, () -> this.changeCar());
                });
            }
            else
            {
                // no account for this plate, go back to the start screen
                getMainActivity().getNavController().navigate(R.id.action_global_startFragment);
            }
        });

        // The activity's safety flag follows whatever the latest login data reports.
        if (importerLoginResponseModel.doesUserHasSafety())
            getMainActivity().markSafetyEnabled(true);
        else
            getMainActivity().markSafetyEnabled(false);
    }

    /**
     * Returns -1 when there are fewer than two accounts, no current account, or no list entry that
     * matches it. Otherwise the index wraps around. Example: with 3 accounts and the current one
     * at index 2, forward gives 3, which equals the size, so 0. Backward from index 0 gives -1, so
     * 2.
     */
    private int findNextAccountIndex(boolean isGoingForward)
    {
        if(accountModels == null || accountModels.size() <= 1)
            return -1;

        if(accountModel == null)
            return -1;

        int currentAccountPosition = 0;

        boolean foundAccountInList = false;
        for(int i = 0; i < accountModels.size(); ++i)
        {
            AccountModel iterationAccountModel = accountModels.get(i);
            // Matching uses AccountModel.match rather than equals, and the first match wins.
            if(accountModel.match(iterationAccountModel))
            {
                foundAccountInList = true;
                currentAccountPosition = i;
                break;
            }
        }

        int nextAccountIndex = 0;

        if(foundAccountInList)
        {
            if(isGoingForward)
            {
                nextAccountIndex = currentAccountPosition + 1;
                if(nextAccountIndex == accountModels.size())
                    nextAccountIndex = 0;
            }
            else
            {
                nextAccountIndex = currentAccountPosition - 1;
                if(nextAccountIndex < 0)
                    nextAccountIndex = accountModels.size() - 1;
            }
        }
        else return -1;

        return nextAccountIndex;
    }

    /**
     * Resolves the car's agency, then starts the treatment check with that agency's MosachitID and
     * station name. A null agency starts nothing. Each call registers a fresh observer.
     */
    private void updateMosakitData(ImporterLoginResponseModel importerLoginResponseModel)
    {
        Debug.log("changeCarTask", "updateMosakitData");
        final String carPlate = importerLoginResponseModel.getPlate();
        final String carAgencyId = viewModel.getAgencyId(importerLoginResponseModel);
        final String userName = importerLoginResponseModel.getUserFullName();
        final String userPhone = importerLoginResponseModel.getUserPhoneNumber();
        Debug.log("changeCarTask", "carPlate = " + carPlate + " carAgencyId = " + carAgencyId + " userName = " + userName + " userPhone = " + userPhone);

        viewModel.getAgenciesByAgencyId(carAgencyId).observe(getViewLifecycleOwner(), agencyModel ->
        {
            if(agencyModel != null)
                viewModel.startCheckingTreatmentForCar(carPlate, userPhone, userName, agencyModel.getMosachitID(), agencyModel.getStationName());
        });
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        // Holds the fragment for the anonymous observer, where this would mean the observer.
        MyToyotaFragment that = this;
        viewModel.getCurrentLoginData().observe(getViewLifecycleOwner(), new Observer<ImporterLoginResponseModel>()
        {
            @Override
            public void onChanged(ImporterLoginResponseModel importerLoginResponseModel)
            {
                that.initData(importerLoginResponseModel);
            }
        });


        subscribeUi();
    }

    private void subscribeUi()
    {
        // Null counts are ignored; any count above zero marks unread messages.
        viewModel.getUnreadMessagesCount().observe(getViewLifecycleOwner(), new Observer<Integer>()
        {
            @Override
            public void onChanged(@Nullable Integer i)
            {
                if (i == null)
                    return;

                dataBinding.messagesActionBar.setHasUnreadMessages(i > 0);
            }
        });

        // Dims both arrows to 0.3 alpha with fewer than two accounts; this observer sets no alpha
        // for larger lists.
        viewModel.getAccountData().observe(getViewLifecycleOwner(), new Observer<List<AccountModel>>()
        {
            @Override
            public void onChanged(@Nullable List<AccountModel> accountModels)
            {
                if(accountModels == null)
                    return;

                if(accountModels.size() < 2)
                {
                    dataBinding.imgNextCar.setAlpha(0.3f);
                    dataBinding.imgPrevCar.setAlpha(0.3f);
                }
            }
        });
    }

    /**
     * Binds the chosen account right away while a non-cancelable dialog is up. After 250 ms it
     * logs in by plate, then binds the result and closes the dialog.
     */
    private void changeCar(AccountModel accountModel)
    {
        new ToyotaDialog.Builder(requireContext(), true).setCancelable(false).show();
        dataBinding.setAccount(accountModel);

        // Posting through imgCar runs the login on the main thread after the delay.
        dataBinding.imgCar.postDelayed(() ->
        {
            Debug.log("changeCarTask", "account.getPlate() = " + accountModel.getPlate());
            // Each switch adds a new observer on the LiveData returned by login.
            viewModel.login(accountModel.getPlate()).observe(getViewLifecycleOwner(), loginModel ->
            {
                // A true result means the car was logged out, with the callback handling the
                // switch, so binding this login is skipped.
                if(logoutFromCarIfNeeded(loginModel, accountModel.getPlate(), accountModels, () -> this.changeCar()))
                    return;

                updateMosakitData(loginModel);
                dataBinding.setCarData(loginModel);

                if (loginModel.doesUserHasSafety())
                    getMainActivity().markSafetyEnabled(true);
                else
                    getMainActivity().markSafetyEnabled(false);

                // The dialog closes one second after the new car data is bound.
                dataBinding.imgCar.postDelayed(ToyotaDialog::dismissLastDialog, 1000);
            });
        }, 250);
    }

    /**
     * Decides from the newest SAFETY policy status. A newReg of "true", in any case, shows the
     * terms popup. Any other non-null value, e.g. "false", opens safety directly. A null value
     * shows the policy error dialog.
     */
    private void checkPolicy(ImporterLoginResponseModel importerLoginResponseModel)
    {
        Debug.log("toyota", "checkPolicy");
        viewModel.checkForLatestPolicy(CmsPolicyModel.PolicyType.SAFETY).observe(getViewLifecycleOwner(), new Observer<CmsResponseModel>()
        {
            @Override
            public void onChanged(@Nullable CmsResponseModel cmsResponseModel)
            {
                Debug.log("toyota", "checkForLatestPolicy cmsResponseModel.getNewReg() = " + cmsResponseModel.getNewReg());
                if (!"true".equalsIgnoreCase(cmsResponseModel.getNewReg()))
                {
                    if (cmsResponseModel.getNewReg() != null)
                    {
                        viewModel.logWindowOpen(getString(R.string.my_toyota_screen_name), getString(R.string.full_safety_grade_action), true);
                        IntentHelper.instance().openSafety(requireActivity());
                    }
                    else
                    {
                        new ToyotaDialog.Builder(requireContext()).setTitle(R.string.policy_error_title).setMessage(R.string.policy_error_message).setPositiveButton(R.string.close, null).show();
                    }
                }
                else
                {
                    // The policy text is fetched only when acceptance is required.
                    viewModel.getPolicy(CmsPolicyModel.PolicyType.SAFETY).observe(getViewLifecycleOwner(), new Observer<PolicyResponseData>()
                    {
                        @Override
                        public void onChanged(@Nullable PolicyResponseData data)
                        {
                            // The terms are rendered as HTML with a trailing line break.
                            new ToyotaDialog.Builder(requireContext(), R.layout.dialog_terms_popup)
                                    .setTitle(R.string.terms_of_use)
                                    .setMessageHtml(data.getTerms() + "<BR/>")
                                    .setPositiveButton(R.string.terms_accept, (dialog1, which) ->
                                    {
                                        // On accept the agreement is sent with the plate and phone
                                        // number. When that answers, the device id, platform id
                                        // and policy version follow. Only then does safety open,
                                        // whatever values come back.
                                        String carPlate = importerLoginResponseModel.getPlate();
                                        String phoneNumber = importerLoginResponseModel.getUserPhoneNumber();
                                        viewModel.sendPolicyAgree(CmsPolicyModel.PolicyType.SAFETY, carPlate, phoneNumber).observe(getViewLifecycleOwner(), new Observer<CmsResponseModel>()
                                        {
                                            @Override
                                            public void onChanged(@Nullable CmsResponseModel agreeResult)
                                            {
                                                String imei = ToyotaApp.self().getDeviceIdForSafety();
                                                String platformId = ToyotaApp.self().getPlatformID();
                                                viewModel.sendTermsWereAcceptedToEvlavo(platformId, imei, data.getVer()).observe(getViewLifecycleOwner(), new Observer<Boolean>()
                                                {
                                                    @Override
                                                    public void onChanged(@Nullable Boolean aBoolean)
                                                    {
                                                        viewModel.logWindowOpen(getString(R.string.my_toyota_screen_name), getString(R.string.full_safety_grade_action), true);
                                                        IntentHelper.instance().openSafety(requireActivity());

                                                        // Closes the last dialog half a second after safety
                                                        // opens.
                                                        new Handler(Looper.getMainLooper()).postDelayed(ToyotaDialog::dismissLastDialog, 500);
                                                    }
                                                });
                                            }
                                        });

                                    })
                                    .setNegativeButton(R.string.terms_cancel, (dialog12, which) ->
                                            viewModel.logUserRefusedToPolicy(CmsPolicyModel.PolicyType.SAFETY, data.getVer()))
                                    .setCancelable(false)
                                    .show();

                        }
                    });
                }
            }
        });
    }

    /**
     * Goes to the next or previous account; -1 from findNextAccountIndex makes the tap do nothing.
     */
    private void changeCar(boolean goFoward)
    {
        int nextAccountIndex = findNextAccountIndex(goFoward);
        if(nextAccountIndex == -1)
            return;

        // Updated before loading, so the next tap steps on from this account.
        accountModel = accountModels.get(nextAccountIndex);
        changeCar(accountModel);
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.imgNextCar:
                changeCar(true);
                break;
            case R.id.imgPrevCar:
                changeCar(false);
                break;
            case R.id.txtHistory:
                viewModel.logWindowOpen(getString(R.string.my_toyota_screen_name), getString(R.string.my_toyota_history_list), false);
                navigate(R.id.action_myToyotaFragment_to_vehicleHistoryFragment);
                break;
            case R.id.txtCarBook:
                viewModel.logWindowOpen(getString(R.string.my_toyota_screen_name), getString(R.string.my_toyota_car_book), false);
                navigate(R.id.action_myToyotaFragment_to_carBookListFragment);
                break;

            // Safety opens only for cars whose login data reports it, and only through
            // checkPolicy.
            case R.id.txtSafety:
                if (dataBinding.getCarData().doesUserHasSafety())
                    checkPolicy(dataBinding.getCarData());
                break;

            case R.id.txtIndicatorLight:
                viewModel.logWindowOpen(getString(R.string.my_toyota_screen_name), getString(R.string.my_toyota_light_bulb), false);
                navigate(R.id.action_myToyotaFragment_to_indicatorLightsFragment);
                break;
            case R.id.txtRecall:
                viewModel.logWindowOpen(getString(R.string.my_toyota_screen_name), getString(R.string.my_toyota_recall_check), false);
                navigate(R.id.action_myToyotaFragment_to_recallFragment);
                break;
        }
    }

    /**
     * The view model must exist before onViewCreated observes it, so it is created here.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        Debug.log("nav_bug", "onCreate");
        viewModel = ViewModelProviders.of(this).get(MyToyotaModel.class);
    }

    /**
     * Reads the account list once, switches to its first entry, and dims the arrows when fewer
     * than two accounts exist.
     */
    private void changeCar()
    {
        viewModel.getAccountData().observe(getViewLifecycleOwner(), accountModelList ->
        {
            this.accountModels = accountModelList;
            // Removing the observers inside the callback makes this a one-time read, so later list
            // updates do not switch cars again.
            viewModel.getAccountData().removeObservers(getViewLifecycleOwner());

            accountModel = accountModelList.get(0);
            changeCar(accountModel);

            if(accountModels.size() < 2)
            {
                dataBinding.imgNextCar.setAlpha(0.3f);
                dataBinding.imgPrevCar.setAlpha(0.3f);
            }
        });
    }
}
