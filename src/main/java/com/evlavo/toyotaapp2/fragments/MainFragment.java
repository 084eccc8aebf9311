/*
 * Runs the app's main screen after login. Before inflating anything it may forward the user to
 * another screen, requested through its arguments or the activity intent. Once the account list
 * and then the current login data arrive, initUI either leaves the car, sends userType 1 to the
 * update-data screen, or builds the swipeable menu pager. From initUI it also starts the books,
 * device-token, account, agency, treatment, free-slot and policy requests. initViewPager keeps
 * observing the login data: the first value builds the pager, and later values push the car
 * position to the map page and re-arm a one-minute refresh posted on imgCar, which the lifecycle
 * observer cancels on pause, stop or destroy.
 */
package com.evlavo.toyotaapp2.fragments;

import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;
import com.evlavo.toyotaapp2.R;
import com.evlavo.toyotaapp2.customs.PolicyResponseData;
import com.evlavo.toyotaapp2.customs.ToyotaDialog;
import com.evlavo.toyotaapp2.databinding.FragmentMainBinding;
import com.evlavo.toyotaapp2.fragments.MainFragmentPageView.MainFragmentMenuAdapter;
import com.evlavo.toyotaapp2.fragments.MainFragmentPageView.MainFragmentMenuMap;
import com.evlavo.toyotaapp2.fragments.MainFragmentPageView.MainFragmentMenuSafetyGrade;
import com.evlavo.toyotaapp2.fragments.MainFragmentPageView.MainFragmentMenuSafetyKM;
import com.evlavo.toyotaapp2.models.AccountModel;
import com.evlavo.toyotaapp2.models.CmsPolicyModel;
import com.evlavo.toyotaapp2.models.response_model.CmsResponseModel;
import com.evlavo.toyotaapp2.models.response_model.ImporterLoginResponseModel;
import com.evlavo.toyotaapp2.utils.IntentHelper;
import com.evlavo.toyotaapp2.viewmodels.MainFragmentViewModel;
import com.evlavo.toyotaapp2.viewmodels.MapViewModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class MainFragment extends ParentFragment implements View.OnClickListener {
    private FragmentMainBinding dataBinding;



    MainFragmentViewModel viewModel;
    MainFragmentMenuAdapter mainFragmentMenuAdapter;
    private List<AccountModel> accountList;

    //region NavigateToMessages
    /**
     * Allow to access this screen and navigate to another screen right after, without pressing the button.
     *
     * @return true if navigated to another screen
     */
    private boolean navigateToOtherScreens() {
        String openScreenKey = getString(R.string.bottom_bar_dest);
        // first check inside his fragment arguments
        Bundle bundle = getArguments();
        if (bundle != null && bundle.containsKey(openScreenKey)) {
            // A missing key and an unknown id both read as -1, so neither matches any destination
            // and the check falls through.
            int message = bundle.getInt(openScreenKey, -1);
            if (message == R.id.myAgencyFragment) {
                navigate(R.id.action_global_myAgencyFragment);
                // The value is reset to -1 so that coming back to this fragment does not forward
                // the user to the same screen again.
                bundle.putInt(openScreenKey, -1);
                return true;
            }
            if (message == R.id.myToyotaFragment) {
                navigate(R.id.action_global_myToyotaFragment);
                bundle.putInt(openScreenKey, -1);
                return true;
            }
            if (message == R.id.orderTreatmentFragment) {
                navigate(R.id.action_global_orderTreatmentFragment);
                bundle.putInt(openScreenKey, -1);
                return true;
            }

        }

        // check inside main activity intent
        Intent activityIntent = getMainActivity().getIntent();
        Bundle intentExtra = activityIntent.getExtras();
        if (intentExtra != null) {
            int message = intentExtra.getInt(openScreenKey, -1);
            if (message == R.id.messagesListFragment) {
                navigate(R.id.action_global_messagesListFragment);
                // The extra is cleared on the activity's intent, which outlives this fragment, so
                // the redirect fires once.
                getMainActivity().getIntent().putExtra(openScreenKey, -1);
                return true;
            }

        }

        return false;
    }
    //endregion

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        showBottomMenu();
        // When a redirect happens, no view is returned, so Android never calls onViewCreated and
        // none of the observers below are set up.
        if (navigateToOtherScreens()) {
            // does not create views and displays another fragment.
            // on back press will display this one.
            return null;
        }
        dataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_main, container, false);
        dataBinding.setListener(this);
        return dataBinding.getRoot();
    }

    //region refreshToken
    private void refreshToken(String carPlate) {
        FirebaseInstanceId.getInstance().getInstanceId().addOnSuccessListener(requireActivity(), instanceIdResult -> {
            String newToken = instanceIdResult.getToken();
            viewModel.registerDevice(newToken, carPlate);
        });
    }
    //endregion

    /**
     * Private users are sent to the update user data screen.
     *
     * @return true if navigated to the update user data screen
     */
    //region NavigateToUpdateUserDataIfNeeded
    private boolean navigateToUpdateData(ImporterLoginResponseModel importerLoginResponseModel) {
        // Only userType 1 counts as wrong data here; any other type returns false and the main
        // screen is built as normal.
        int userType = importerLoginResponseModel.getUserType();

        boolean wrongData = (
                userType == 1
            );

        if (wrongData) {
            Gson gson = new Gson();
            // The whole login model goes to the update screen as JSON, along with mainFragment2 as
            // the destination to return to afterwards.
            String jsonData = gson.toJson(importerLoginResponseModel);

            android.os.Bundle bundle = new Bundle();//navigate to update data screen.
            bundle.putString(UpdateUserDataFragment.CURRENT_LOGIN_DATA, jsonData);
            bundle.putInt(UpdateUserDataFragment.NAVIGATION_TO_RETURN_TO, R.id.mainFragment2);
            navigate(R.id.action_global_updateUserDataFragment, bundle);
            return true;
        }

        return false;
    }
    //endregion


    private void initUI(ImporterLoginResponseModel data) {

        //region Logout From Old Car
        // check if we are still on the same car that was saved in the preferences.
        boolean logout = logoutFromCarIfNeeded(data, data.getPlate(), accountList, null);
        // If the saved account no longer matches this plate, nothing else is built.
        if (logout) {
            return;
        }
        //endregion

        if (data.checkIfDataMissing()) {
            // Data can be missing but the user not be type 1; then navigateToUpdateData returns
            // false and the screen is built anyway.
            if (navigateToUpdateData(data))
            {
                // The bottom menu is hidden because the user leaves for the update form instead of
                // the main screen.
                getMainActivity().hideBottomMenu();
                return;
            }
        }
        //region Init ViewPager
        initViewPager(dataBinding.getRoot());
        //endregion

        //region BindDataToUI
        dataBinding.setCarData(data);
        dataBinding.setUserType(data.getUserType());
        //endregion

        //region EnableMenuItems
        if (data.doesUserHasSafety()) {
            // Tells the activity whether the safety items in its menu are enabled, based on
            // whether this user has safety data.
            getMainActivity().markSafetyEnabled(true);
        } else {
            getMainActivity().markSafetyEnabled(false);
        }
        //endregion EnableMenuItems

        //region API Calls
        viewModel.loadBooks(data.getCar().getModelId());
        // The Firebase token is fetched asynchronously and registered with this plate once it
        // arrives.
        refreshToken(data.getPlate());
        viewModel.getAccountByPlate(data.getPlate()).observe(getViewLifecycleOwner(), newData -> {
            dataBinding.setAccount(newData);
        });

        final String agencyId = viewModel.getAgencyId(data);

        // The agency is looked up by the id taken from the login data; when it is null, no
        // treatment check or slot request is made.
        viewModel.getAgenciesByAgencyId(agencyId).observe(getViewLifecycleOwner(), agency -> {
            if (agency != null) {
                String mosakitId = agency.getMosachitID();
                String stationName = agency.getStationName();
                // The plate, phone number and name are read back from the binding, which
                // setCarData filled earlier in this method.
                String carPlate = dataBinding.getCarData().getPlate();
                String userPhone = dataBinding.getCarData().getUserPhoneNumber();
                String userName = dataBinding.getCarData().getUserFullName();

                viewModel.startCheckingTreatmentForCar(
                        carPlate,
                        userPhone,
                        userName,
                        mosakitId,
                        stationName
                );

                Calendar calendar = Calendar.getInstance();
                int year = calendar.get(Calendar.YEAR);
                int month = calendar.get(Calendar.MONTH);
                // Calendar.MONTH is zero-based, so it is shifted by one; in March it gives 2, and
                // "3" is sent with the year as a string.
                viewModel.askMosakitFreeSlots(mosakitId, year + "", (month + 1) + "");
            }
        });
        //endregion API Calls

        //region Policy Agreement
        checkPolicy(dataBinding.getCarData());
        //endregion

        ToyotaDialog.dismissLastDialog();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        subscribeUi();
        getMainActivity().moveToMainTabInBottomBar();

        // Account list, then login data: each observer removes itself after its first value, so
        // initUI runs once per view, and accountList is set before initUI uses it in the logout
        // check.
        viewModel.getAccountData().observe(getViewLifecycleOwner(), newData -> {
            viewModel.getAccountData().removeObservers(getViewLifecycleOwner());
            accountList = newData;
            viewModel.getCurrentLoginData().observe(getViewLifecycleOwner(), result -> {
                viewModel.getCurrentLoginData().removeObservers(getViewLifecycleOwner());
                initUI(result);
            });
        });

        // This is registered on the fragment lifecycle, not the view lifecycle. It drops any
        // pending location refresh when the screen pauses, stops or is destroyed, and posts it
        // again when the screen resumes.
        getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            switch (event) {
                case ON_RESUME:
                    // The car data is set only in initUI, so this guard skips scheduling a refresh
                    // when resuming before the screen has been built.
                    if (mainFragmentMenuAdapter != null && mainFragmentMenuAdapter.HasLocationFragment() && dataBinding.getCarData() != null)
                        scheduleLocationUpdate();
                    break;
                case ON_PAUSE:
                case ON_STOP:
                case ON_DESTROY:
                    dataBinding.imgCar.removeCallbacks(updateLocationTask);
                    break;
            }
        });
    }

    //region checkPolicy
    private void checkPolicy(ImporterLoginResponseModel carData) {
        // The policy dialog is shown only when the server reports newReg as "true",
        // case-insensitive; in every other case nothing appears.
        final LiveData<CmsResponseModel> newPolicyExists = viewModel.checkForLatestPolicy(CmsPolicyModel.PolicyType.GENERAL);
        newPolicyExists.observe(getViewLifecycleOwner(), policyResponse -> {
            if ("true".equalsIgnoreCase(policyResponse.getNewReg())) {
                LiveData<PolicyResponseData> latestPolicyData = viewModel.getPolicy(CmsPolicyModel.PolicyType.GENERAL);
                latestPolicyData.observe(getViewLifecycleOwner(), policyModel ->
                        new ToyotaDialog.Builder(requireContext(), R.layout.dialog_terms_popup)
                                .setSecTitle(getString(R.string.terms_of_use_changed_warning))
                                .setMessageHtml(policyModel.getTerms() + "<BR/>")
                                .setPositiveButton(R.string.terms_accept, (dialog, which) -> {
                                    String plate = carData.getPlate();
                                    String phoneNumber = carData.getUserPhoneNumber();
                                    // The dialog is dismissed only after the agreement request has
                                    // produced a result.
                                    viewModel.sendPolicyAgree(CmsPolicyModel.PolicyType.GENERAL, plate, phoneNumber).observe(getViewLifecycleOwner(), sentResult -> {
                                        dialog.dismiss();
                                    });
                                })
                                .setNegativeButton(R.string.terms_exit, (dialog, which) -> {
                                    // Refusing logs the policy version, leaves for the start
                                    // screen and removes all stored accounts.
                                    viewModel.logUserRefusedToPolicy(CmsPolicyModel.PolicyType.GENERAL, policyModel.getVer());
                                    getMainActivity().getNavController().navigate(R.id.action_global_startFragment);

                                    viewModel.removeAllAccounts().observe(getViewLifecycleOwner(), removed -> {
                                        getMainActivity().getNavController().navigate(R.id.action_global_startFragment);
                                    });
                                })
                                .setCancelable(false)
                                .show()
                );
            }
        });
    }
    //endregion

    private void subscribeUi() {
        viewModel.getUnreadMessagesCount().observe(getViewLifecycleOwner(), count -> {
            // A null count is skipped; otherwise the unread mark appears when the count is greater
            // than zero.
            if (count == null) {
                return;
            }
            dataBinding.messagesActionBar.setHasUnreadMessages(count > 0);
        });
    }

    //region initViewPager
    private void initViewPager(View root) {
        // This observer stays registered for the life of the view. The first value builds the
        // pager, and every later value goes to the else branch that refreshes the map.
        viewModel.getCurrentLoginData().observe(getViewLifecycleOwner(), result -> {
            final ViewPager viewPager = root.findViewById(R.id.mainScreenMenu);
            TabLayout tabIndex = root.findViewById(R.id.tabIndex);

            // initialize pager only once
            if (mainFragmentMenuAdapter == null || viewPager.getAdapter() == null) {
                mainFragmentMenuAdapter = new MainFragmentMenuAdapter(getChildFragmentManager());

                LiveData<ImporterLoginResponseModel> currentLoginData = viewModel.getCurrentLoginData();

                currentLoginData.observe(getViewLifecycleOwner(), new Observer<ImporterLoginResponseModel>() {
                    @Override
                    public void onChanged(ImporterLoginResponseModel data) {
                        currentLoginData.removeObservers(MainFragment.this);
                        // A second guard against setting the adapter twice when several login-data
                        // values arrive before the pager is ready.
                        if (viewPager.getAdapter() != null) {
                            return;
                        }
                        mainFragmentMenuAdapter.initInnerFragments(data);

                        LiveData safetyLiveData = viewModel.getSafetyData();
                        // Safety data is observed once; the KM page is added only if the user has
                        // safety, whatever list arrives.
                        safetyLiveData.observe(getViewLifecycleOwner(), (Observer<ArrayList>) safetyCarModels -> {
                            safetyLiveData.removeObservers(getViewLifecycleOwner());
                            if (mainFragmentMenuAdapter != null && result.doesUserHasSafety()) {
                                mainFragmentMenuAdapter.addKmFragment();
                            }
                        });
                        // region PagerMethods
                        tabIndex.setupWithViewPager(viewPager, true);

                        viewPager.setClipToPadding(false);

                        Display display = requireActivity().getWindowManager().getDefaultDisplay();
                        Point size = new Point();
                        display.getSize(size);
                        int width = size.x;

                        // The side padding is a tenth of the screen width, so the neighbouring
                        // pages peek in; on a 1080 px screen that is 108 px padding and a 54 px
                        // page margin.
                        int padding = (width / 10);

                        viewPager.setPadding(padding, 0, padding, 0);

                        viewPager.setPageMargin(padding / 2);

                        // scales pages vertically between 0.75 and 0.9 depending on their distance from the center
                        viewPager.setPageTransformer(false, (page, position) -> {
                            // Traced: position 0 gives 1.25, clamped to 0.9; 0.8 gives 0.85; 1 and
                            // -1 give 0.75.
                            float absPos = Math.abs(Math.abs(position > 1 ? 1 : position) - 1);

                            float finalPos = (absPos / 2) + 0.75f;
                            float safetyScale;

                            safetyScale = (finalPos > 0.9f) ? 0.9f : finalPos;
                            safetyScale = (finalPos < 0.75f) ? 0.75f : safetyScale;

                            page.setScaleY(safetyScale);
                        });

                        viewPager.setAdapter(mainFragmentMenuAdapter);

                        // The first location refresh is armed once the pager shows a map page;
                        // later ones are re-armed from the else branch below.
                        if (mainFragmentMenuAdapter.HasLocationFragment()) {
                            scheduleLocationUpdate();
                        }
                        // endregion

                        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                            @Override
                            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                            }

                            @Override
                            public void onPageSelected(int position) {
                                // Only the two safety pages log an action through
                                // logActionInCountly; other pages log nothing.
                                Fragment fragment = mainFragmentMenuAdapter.getItem(position);
                                if (fragment instanceof MainFragmentMenuSafetyGrade) {
                                    viewModel.logActionInCountly(
                                            getString(R.string.main_screen_name),
                                            getString(R.string.safety_grade_action)
                                    );
                                }
                                if (fragment instanceof MainFragmentMenuSafetyKM) {
                                    viewModel.logActionInCountly(
                                            getString(R.string.main_screen_name),
                                            getString(R.string.safety_km_action)
                                    );
                                }
                            }

                            @Override
                            public void onPageScrollStateChanged(int state) {

                            }
                        });
                    }
                });
            } else {
                if (mainFragmentMenuAdapter.HasLocationFragment()) {
                    // The logout check runs again for every new login value, so a change of
                    // account also stops the map refresh.
                    boolean logout = logoutFromCarIfNeeded(result, result.getPlate(), accountList, null);
                    if (logout) {
                        return;
                    }
                    // update location
                    LatLng currentPoint = result.getCar().getCurrentPoint();
                    MainFragmentMenuMap mapMenuFragment = (MainFragmentMenuMap) mainFragmentMenuAdapter.getMapMenuFragment();
                    if (mapMenuFragment != null && mapMenuFragment.isAttached()) {
                        // The MapViewModel is scoped to the map page fragment, so this gets the
                        // same instance the page observes, and the page receives the new point.
                        MapViewModel mapViewModel = ViewModelProviders.of(mapMenuFragment).get(MapViewModel.class);
                        mapViewModel.postCarLocation(currentPoint);
                    }
                    // update car location every min
                    scheduleLocationUpdate();
                }
            }
        });
    }
    //endregion initViewPager

    //region ScheduledLocationUpdate
    private void scheduleLocationUpdate() {
        // 60 * 1000 = 60000 ms, so the refresh runs once, one minute later. It is posted on imgCar
        // so the lifecycle observer can cancel it through the same view, and a refresh still
        // pending is replaced, so only one is ever waiting.
        dataBinding.imgCar.removeCallbacks(updateLocationTask);
        dataBinding.imgCar.postDelayed(updateLocationTask, 60 * 1000);
    }

    /**
     * posted on the car image view
     */
    private Runnable updateLocationTask = this::updateLocation;

    /**
     * Reads the plate and user type from the binding, so it depends on initUI having set them
     * before the first post.
     */
    private void updateLocation() {
        String plate = dataBinding.getCarData().getPlate();
        int userType = dataBinding.getUserType();
        viewModel.updateLocation(plate, userType);
    }
    //endregion ScheduledLocationUpdate

    @Override
    public void onClick(View view) {
        // Both views dial the same number; only btn_dial_service also logs an action.
        switch (view.getId()) {

            case R.id.txtLabelNavigateToCar:
                IntentHelper.instance().dialToyota(view.getContext());
                break;

            case R.id.btn_dial_service:
                viewModel.logActionInCountly(
                        getString(R.string.main_screen_name),
                        getString(R.string.toyota_24_7_action)
                );
                IntentHelper.instance().dialToyota(view.getContext());
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The ViewModel is created in onCreate, before any view exists, so every method above can
        // use it, and it keeps its data across view recreation.
        viewModel = ViewModelProviders.of(this).get(MainFragmentViewModel.class);
    }
}
