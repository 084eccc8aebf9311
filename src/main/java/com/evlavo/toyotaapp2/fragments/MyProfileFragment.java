/*
 * Shows the user's saved car accounts as a snapping horizontal card carousel, with the selected
 * card's data bound to the header and an edit-details button. When the current login data arrives,
 * initData builds the adapter and scroll listener, then each stored account is refreshed by a
 * per-plate online request. A counter of pending responses decides when the waiting dialog closes
 * and the list scrolls, and accounts that return no car data are dropped. Card callbacks open
 * confirm dialogs for deleting a car, adding a driver or removing a driver; each calls the view
 * model and then patches the adapter's local data.
 */
package com.evlavo.toyotaapp2.fragments;

import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.evlavo.toyotaapp2.R;
import com.evlavo.toyotaapp2.ToyotaApp;
import com.evlavo.toyotaapp2.adapters.ProfileAccountAdapter;
import com.evlavo.toyotaapp2.customs.CirclePagerIndicatorDecoration;
import com.evlavo.toyotaapp2.customs.ToyotaDialog;
import com.evlavo.toyotaapp2.databinding.FragmentMyprofileBinding;
import com.evlavo.toyotaapp2.models.AccountModel;
import com.evlavo.toyotaapp2.models.DriversModel;
import com.evlavo.toyotaapp2.models.ProfileAccount;
import com.evlavo.toyotaapp2.models.response_model.ImporterLoginResponseModel;
import com.evlavo.toyotaapp2.network.FailureCode;
import com.evlavo.toyotaapp2.utils.Debug;
import com.evlavo.toyotaapp2.viewmodels.MyProfileViewModel;

import java.util.ArrayList;
import java.util.List;

public class MyProfileFragment extends ParentFragment implements View.OnClickListener {

    /**
     * Created in onCreate, so it exists before any view callback reads it; it holds the current
     * login, the account list and the selected carousel position shared by all handlers.
     */
    private MyProfileViewModel viewModel;
    private FragmentMyprofileBinding dataBinding;
    private ProfileAccountAdapter adapter;
    /**
     * Plate of the current login, used by updateAccountsUI to pick the scroll target; it stays
     * empty until login data arrives, so no account matches before then.
     */
    private String activeProfilePlate = "";
    /**
     * Set to the list size in updateAccountsUI and decremented once per online response; the
     * waiting dialog is closed when it reaches zero.
     */
    private int serverOnlineCount;           // count of server responses still pending


    @Override
    public void onResume() {
        super.onResume();
        // Position 0 is not an account, so the edit button is hidden there; onClick rejects that
        // position anyway.
        int selectedIndex = viewModel.getSelectedIndex();
        dataBinding.btnEditDetails.setVisibility(selectedIndex == 0 ? View.INVISIBLE : View.VISIBLE);
    }


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Keeps the header bound to the current login; the removeObservers call in the next
        // observer also detaches this one.
        viewModel.getCurrentLoginData().observe(getViewLifecycleOwner(), loginDataModel -> dataBinding.setCarData(loginDataModel));

        showBottomMenu();

        // Non-cancelable waiting dialog; it is dismissed through dismissLastDialog once every
        // online response has arrived (see closeDialog).
        new ToyotaDialog.Builder(requireContext(), true)
                .setCancelable(false)
                .show();

        // Without login data or a car, the user is sent back to the start flow; otherwise the
        // carousel is built exactly once.
        viewModel.getCurrentLoginData().observe(getViewLifecycleOwner(), loginDataModel -> {
            if (loginDataModel == null || loginDataModel.getCar() == null) {

                // no valid login data, start the app flow over

                getMainActivity().getNavController().navigate(R.id.action_global_startFragment);
            } else {
                activeProfilePlate = loginDataModel.getPlate();
                initData();
                // Observed only after initData, so the adapter already exists when
                // updateAccountsUI first runs.
                viewModel.getAccountData().observe(getViewLifecycleOwner(), this::updateAccountsUI);
                // removeObservers drops every observer this owner has on the current login, so
                // this branch does not rerun when later code sets a new login.
                viewModel.getCurrentLoginData().removeObservers(getViewLifecycleOwner());
            }
        });

    }

    /**
     * Wraps each stored account in a ProfileAccount, hands the list to the adapter, then requests
     * online data per plate. The scroll target uses 1-based counting: for plates A, B, C with
     * active plate B, accountPositionToScroll becomes 2; with no match it stays 0.
     */
    private void updateAccountsUI(List<AccountModel> data) {

        /** o  -  The '0' item is not a real item , this is why we start counting from 1  o**/

        ArrayList<ProfileAccount> accountsList = new ArrayList<>();
        int index = 1;
        int accountPositionToScroll = 0;
        for (AccountModel model : data) {
            ProfileAccount pa = new ProfileAccount(model);
            accountsList.add(pa);
            if (pa.getPlate().equals(activeProfilePlate)) {
                accountPositionToScroll = index;
            }
            index++;
        }

        adapter.setAccountList(accountsList);
        // Set before any request is made, so each response can decrement it.
        serverOnlineCount = accountsList.size(); // initialize

        for (int i = 0; i < accountsList.size(); i++) {
            ProfileAccount profileAccount = accountsList.get(i);
            // Effectively final copies let the lambda below capture the loop's list index.
            int indexOfCurrentItem = i;
            if (profileAccount != null) {

                int finalSelectedIndex = accountPositionToScroll;
                // Each plate has its own observer, and responses may arrive in any order; only the
                // counter tells when all have answered.
                viewModel.getCarOnlineData(profileAccount.getPlate()).observe(getViewLifecycleOwner(), loginDataModel -> {

                    serverOnlineCount--;

                    // The entry at list index 0 is kept even without car data; any other entry
                    // lacking data is removed from the displayed list.
                    if (indexOfCurrentItem != 0 && (loginDataModel == null || loginDataModel.getCar() == null)) {

                        // the car returned no data: drop it from the list, and delete the stored account
                        // unless the request itself failed
                        accountsList.remove(profileAccount);

                        // The stored account is deleted only when a response exists and its
                        // failure code is not REQUEST_FAILURE; a null response or failed request
                        // only hides the card.
                        if (loginDataModel != null && loginDataModel.getFailureCode() != FailureCode.REQUEST_FAILURE) {
                            viewModel.deleteAccount(profileAccount.getPlate());
                        }

                        // Once a removal leaves a single entry, the start flow is opened.
                        if (accountsList.size() == 1) {
                            getMainActivity().getNavController().navigate(R.id.action_global_startFragment);
                        }

                        adapter.notifyDataSetChanged();
                        if (serverOnlineCount == 0) {
                            closeDialog(finalSelectedIndex);
                        }
                        // Skips attaching data to the removed account.
                        return;
                    }

                    profileAccount.setLoginData(loginDataModel);

                    // When this entry's list index equals the computed scroll position, its
                    // response becomes the header data and the view model's current login.
                    if (indexOfCurrentItem == finalSelectedIndex) {
                        dataBinding.setCarData(loginDataModel);
                        viewModel.setCurrentLoginData(loginDataModel);
                    }

                    // Refreshes only this card, using the list index captured above.
                    adapter.notifyItemChanged(indexOfCurrentItem);

                    if (serverOnlineCount == 0) {
                        closeDialog(finalSelectedIndex);
                    }

                });
            }
        }
    }

    /**
     * Prefers the position the user last selected over the given one: with a selected index of 3
     * and a given position of 2 it scrolls to 3; a stored 0 keeps 2.
     */
    private void closeDialog(int finalSelectedIndex) {

        // prefer the position the user selected over the active account's position
        int index = viewModel.getSelectedIndex();
        if (index != 0)
            finalSelectedIndex = index;


        // The 500 ms delay before dismissing lets the smooth scroll start under the dialog.
        dataBinding.profileList.smoothScrollToPosition(finalSelectedIndex);
        // dismiss waiting dialog
        new Handler(Looper.getMainLooper()).postDelayed(ToyotaDialog::dismissLastDialog, 500);
    }


    /**
     * Sets up the carousel: binding listener, reverse layout, adapter with card callbacks, page
     * indicator, snapping and the scroll listener that tracks the selected card.
     */
    private void initData() {

        Display display = requireActivity().getWindowManager().getDefaultDisplay();

        dataBinding.setListener(this);
        // Starts with position 0 selected until a scroll settles.
        dataBinding.setSelectedItem(0);

        Point size = new Point();
        display.getSize(size);
        int screenWidth = size.x;
        // One tenth of the screen width goes to the adapter; a 1080 px wide display gives 108.
        int delta = screenWidth / 10;

        LinearLayoutManager layoutManager = (LinearLayoutManager) dataBinding.profileList.getLayoutManager();
        if (layoutManager != null) {
            // Items are laid out from the end of the list instead of the start.
            layoutManager.setReverseLayout(true);
        }

        // The second callback serves both driver actions: type "NEW_DRIVER" adds a driver, and any
        // other value is passed to deleteDriver as the driver's phone, with accountIndex as the
        // card and index as the driver's position.
        adapter = new ProfileAccountAdapter(delta, requireContext(), (account, position) -> deleteCar(account), (type, plate, index, accountIndex) -> {

            if ("NEW_DRIVER".equals(type)) {
                addNewDriver(plate, accountIndex);
            } else {
                deleteDriver(plate, type, accountIndex, index);
            }
        });

        // The add-account item opens login with the ADD_NEW_ACCOUNT key set to an empty value.
        adapter.setAddNewAccountInterface(() -> {
            Bundle bundle = new Bundle();
            bundle.putString(LoginFragment.ADD_NEW_ACCOUNT, "");
            navigate(R.id.action_global_loginFragment, bundle);
        });

        dataBinding.setAccountAdapter(adapter);
        dataBinding.profileList.addItemDecoration(new CirclePagerIndicatorDecoration());

        PagerSnapHelper snapHelper = new PagerSnapHelper();
        // Shows one card at a time; the scroll listener asks this helper which view is snapped.
        snapHelper.attachToRecyclerView(dataBinding.profileList);

        dataBinding.profileList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {

                super.onScrollStateChanged(recyclerView, newState);
                synchronized (this) {

                    // Reacts only when scrolling has stopped, so the selection changes once per
                    // swipe.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && recyclerView.getLayoutManager() != null) {

                        View centerView = snapHelper.findSnapView(recyclerView.getLayoutManager());
                        if (centerView != null) {
                            int pos = recyclerView.getChildLayoutPosition(centerView);

                            ProfileAccount account = adapter.getAccountByIndex(pos);
                            // A card without loaded login data, or position 0, falls back to the
                            // view model's current login for the header.
                            if (pos != 0/*A zero scroll position means the "add car" item*/ && account.getLoginData() != null) {
                                Debug.log("profileDebug", "phone = " + account.getLoginData().getUserPhoneNumber());
                                Debug.log("profileDebug", "name = " + account.getLoginData().getUserFirstName() + " " + account.getLoginData().getUserLastName());
                                dataBinding.setCarData(account.getLoginData());
                            } else {
                                viewModel.getCurrentLoginData().observe(getViewLifecycleOwner(), loginDataModel -> dataBinding.setCarData(loginDataModel));
                            }


                            dataBinding.setSelectedItem(pos);
                            dataBinding.btnEditDetails.setVisibility(pos == 0 ? View.INVISIBLE : View.VISIBLE);
                            // The stored position is read later by onResume, closeDialog and
                            // onClick.
                            viewModel.setSelectedIndex(pos);
                        }
                    }

                }
            }
        });
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Inflated through data binding so the layout's variables (car data, listener, adapter,
        // selected item) can be set; the soft keyboard is hidden.
        dataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_myprofile, container, false);
        updateKeyBoard(requireActivity().getWindow(), WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        return dataBinding.getRoot();
    }

    /**
     * Binds a fresh login response to the header and looks up its agency by the id the view model
     * derives from it. If an agency is found, treatment checking starts with the plate, phone,
     * full name and that agency's ids; the waiting dialog is dismissed 500 ms later whether or not
     * one was found.
     */
    private void updateMosakitData(ImporterLoginResponseModel model) {
        String plate = model.getPlate();
        String importerCode = viewModel.getAgencyId(model);
        String userFullName = model.getUserFullName();
        String userPhoneNumber = model.getUserPhoneNumber();

        dataBinding.setCarData(model);
        // update agency details with MOSACHIT data
        viewModel.getAgenciesByAgencyId(importerCode).observe(getViewLifecycleOwner(), model1 -> {
            if (model1 != null) {
                // has agencies, notify agency
                viewModel.startCheckingTreatmentForCar(plate, userPhoneNumber, userFullName, model1.getMosachitID(), model1.getStationName());
            }
            dataBinding.btnEditDetails.postDelayed(ToyotaDialog::dismissLastDialog, 500);
        });
    }

    /**
     * Asks to confirm removing the car, with the plate formatted into the message when the account
     * is present. On confirmation it shows a waiting dialog and after 500 ms reads the current
     * login, deletes the account and refreshes the carousel from the returned list.
     */
    private void deleteCar(ProfileAccount profileAccount) {

        String deleteDialogMessage = getString(R.string.profile_remove_car);

        if (profileAccount != null) {
            deleteDialogMessage = String.format(deleteDialogMessage, profileAccount.getPlate());
        }

        new ToyotaDialog.Builder(requireContext(), R.layout.dialog_toyota)
                .setMessage(deleteDialogMessage)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.profile_remove_car_ok, (dialog, which) -> {


                    if (profileAccount != null) {

                        new ToyotaDialog.Builder(requireContext(), true)
                                .setCancelable(false)
                                .show();


                        dataBinding.btnEditDetails.postDelayed(() -> viewModel.getCurrentLoginData().observe(getViewLifecycleOwner(), currentLogin -> {

                        // Clears this owner's observers at once, so a later change to the current
                        // login does not repeat the deletion.
                        viewModel.getCurrentLoginData().removeObservers(getViewLifecycleOwner());

                            String currentPlate = currentLogin.getPlate();
                            String removedPlate = profileAccount.getPlate();

                        // delete the plate , method response is for getting the updated list of cars.
                        viewModel.deleteAccount(removedPlate).observe(getViewLifecycleOwner(), accounts -> {

                                // No remaining accounts means nothing can be shown, so the start
                                // flow opens.
                                if (accounts == null || accounts.isEmpty()) {
                                    getMainActivity().getNavController().navigate(R.id.action_global_startFragment);
                                    return;
                            }

                            updateAccountsUI(accounts);

                                if (currentPlate.equals(removedPlate)) {
                                    // Deleting the current car switches to the first remaining
                                    // account; the list is known to be non-empty from the check
                                    // above.
                                    viewModel.login(accounts.get(0).getPlate()).observe(getViewLifecycleOwner(), this::updateMosakitData);
                                } else {
                                    // Re-login of the still-current car happens only in debug
                                    // builds; otherwise the waiting dialog is just dismissed.
                                    if (ToyotaApp.self().isDebug() ) {
                                // the selected car is not the deleted car, so get the current car's re-login response
                                        viewModel.login(currentPlate).observe(getViewLifecycleOwner(), this::updateMosakitData);
                                    } else {
                                        dataBinding.btnEditDetails.postDelayed(ToyotaDialog::dismissLastDialog, 500);
                                    }
                                }
                        });

                        }), 500);
                    }
                })
                .show();
    }

    /**
     * Opens the add-driver dialog for one plate, with that plate as the only spinner value. The
     * existing drivers come from the first account whose plate matches, and stay null if none
     * does.
     */
    private void addNewDriver(String plate, int index) {

        List<String> plates = new ArrayList<>();
        plates.add(plate);

        // find the car
        List<ProfileAccount> profileAccounts = adapter.getAllAccounts();

        if (profileAccounts == null) {
            return;
        }

        // this will hold all the drivers connected to the car
        List<DriversModel> allDrivers = null;

        // Stops at the first account with this plate.
        for (ProfileAccount a : profileAccounts) {
            if (plate.equals(a.getPlate())) {
                allDrivers = a.getLoginData().getDrivers();
                break;
            }
        }
        int myAccountIndex = index;
        List<DriversModel> finalAllDrivers = allDrivers;
        new ToyotaDialog.Builder(requireActivity(), R.layout.dialog_add_driver)
                .setNegativeButton(R.string.cancel, null)
                .setMessage(plate)
                .setSpinnerValues(plates.toArray(new String[0]), null)
                .setPositiveButton(R.string.add_driver, (dialog, which) -> {

                    // get values from ui
                    ToyotaDialog myDialog = (ToyotaDialog) dialog;
                    // Checks run in order: name present, phone exactly 10 characters, phone not
                    // already a driver's; the first failure shows an error and leaves the dialog.
                    String driverPhone = myDialog.getPhoneFromDialog();
                    String fullName = myDialog.getNameFromDialog();

                    // if name missing
                    if (TextUtils.isEmpty(fullName)) {
                        notifyError(getString(R.string.add_driver_error_title), getString(R.string.driver_name_missing));
                        return;
                    }

                    // if phone missing/not ok
                    if ((driverPhone == null || driverPhone.length() != 10)) {
                        notifyError(getString(R.string.add_driver_error_title), getString(R.string.driver_phone_missing));
                        return;
                    }

                    // if phone number exist
                    if (finalAllDrivers != null) {
                        for (DriversModel driver : finalAllDrivers) {
                            if (driverPhone.equalsIgnoreCase(driver.getCellular())) {
                                String msg = getString(R.string.profile_remove_driver_exist_phone);

                                notifyError(getString(R.string.add_driver_error_title), msg);
                                return;
                            }
                        }
                    } else {
                        // no drivers list for this car: the main user's phone can't be added as a driver
                        if (dataBinding.getCarData().getUserPhoneNumber().equalsIgnoreCase(driverPhone)) {
                            String msg = getString(R.string.profile_remove_driver_main_driver);
                            notifyError(getString(R.string.delete_driver_error_title), msg);
                            return;
                        }

                    }

                    // start waiting dialog
                    new ToyotaDialog.Builder(requireContext(), true)
                            .setCancelable(false)
                            .show();

                    // send values to server
                    String fName;
                    String lName;

                    // Splits at the first space and keeps the space in the last name: "first
                    // middle last" gives "first" and " middle last"; a name without spaces gets an
                    // empty last name.
                    int sIndex = fullName.indexOf(" ");
                    if (sIndex != -1) {
                        fName = fullName.substring(0, sIndex);
                        lName = fullName.substring(sIndex);
                    } else {
                        fName = fullName;
                        lName = "";
                    }

                    viewModel.addDriverToCar(plate, driverPhone, fName, lName)
                            .observe(getViewLifecycleOwner(), addDriverResponseModel -> {
                                // On success the local copy stores the full name as first name, an
                                // empty last name, the phone and the server's driver id, then
                                // redraws that card; the waiting dialog closes either way.
                                if (addDriverResponseModel.isDriverAdded()) {
                                    // update local data
                                    ProfileAccount profileAccount = adapter.getAccountByIndex(myAccountIndex);
                                    DriversModel driver = new DriversModel();
                                    driver.setFirstName(fullName);
                                    driver.setLastName("");
                                    driver.setCellular(driverPhone);
                                    driver.setDriverId(addDriverResponseModel.getDriverId());

                                    profileAccount.getLoginData().getDrivers().add(driver);

                                    adapter.notifyItemChanged(myAccountIndex);
                                }
                    ToyotaDialog.dismissLastDialog();
                            });
                }).setCancelable(false).show();
    }

    /**
     * Single-button error dialog shared by the validation paths.
     */
    private void notifyError(String title, String msg) {
        new ToyotaDialog.Builder(requireContext(), R.layout.dialog_toyota)
                .setMessage(msg)
                .setTitle(title)
                .setPositiveButton(R.string.ok, null)
                .show();
    }

    /**
     * index is the account's adapter position and pos the driver's position in that account's
     * list. The driver whose phone equals the header user's phone is refused, and so is any
     * removal while the adapter holds one item.
     */
    private void deleteDriver(String plate, String driverPhone, int index, int pos) {

        String dialogMsg = getString(R.string.profile_remove_driver);
        ProfileAccount profileAccount = adapter.getAccountByIndex(index);

        // The driver is read by position in the account's current driver list.
        DriversModel currentDriver = profileAccount.getLoginData().getDrivers().get(pos);
        // scenario 1: the main driver can't be removed
        if (currentDriver != null) {
            dialogMsg = String.format(dialogMsg, currentDriver.getDriverFullName());
            String masterPhone = dataBinding.getCarData().getUserPhoneNumber();
            Debug.log("deleteCar", "phone = " + dataBinding.getCarData().getUserPhoneNumber() + " driverPhone = " + currentDriver.getCellular());
            if (masterPhone.equalsIgnoreCase(currentDriver.getCellular())) {
                String msg = getString(R.string.profile_remove_driver_main_driver);
                notifyError(getString(R.string.delete_driver_error_title), msg);
                return;
            }
        }

        // scenario 2: the adapter holds a single item
        if (adapter.getItemCount() == 1) {
            String msg = getString(R.string.profile_remove_driver_single_driver);
            notifyError(getString(R.string.delete_driver_error_title), msg);
            return;
        }


        // On confirmation the server call gets the plate and phone; on true the driver at pos is
        // removed locally and the card redrawn, and the waiting dialog closes either way.
        new ToyotaDialog.Builder(requireContext(), R.layout.dialog_toyota)
                .setMessage(dialogMsg)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.profile_remove_driver_ok, (dialog, which) -> {
                    new ToyotaDialog.Builder(requireContext(), true)
                            .setCancelable(false)
                            .show();

                    viewModel.removeDriverFromCar(plate, driverPhone).observe(getViewLifecycleOwner(), success -> {
                        if (success) {
                            // remove the deleted driver from the cars list and notify the card
                            ProfileAccount profileAccount1 = adapter.getAccountByIndex(index);
                            if (profileAccount1 != null) {
                                profileAccount1.getLoginData().getDrivers().remove(pos);
                                adapter.notifyItemChanged(index);
                            }
                        }
                        ToyotaDialog.dismissLastDialog();
                    });
                }).show();

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Scoped to this fragment, and created before onCreateView and onViewCreated use it.
        viewModel = ViewModelProviders.of(this).get(MyProfileViewModel.class);
    }

    @Override
    public void onClick(View v) {
        // Only the edit-details button is handled; clicks from any other view do nothing.
        switch (v.getId()){ 
            case  R.id.btnEditDetails: {

                int selectedItem = viewModel.getSelectedIndex();

                Bundle bundle = null;

                // Accepts positions 1 up to itemCount - 1; position 0 or an out-of-range value
                // shows an error dialog.
                if (selectedItem > 0 && selectedItem < adapter.getItemCount()) {
                    ProfileAccount account = adapter.getAccountByIndex(selectedItem);
                    if (account.getLoginData() != null) {
                        ImporterLoginResponseModel observedValue = account.getLoginData();
                        Gson gson = new Gson();
                        // Login data is passed to the edit screen as Gson JSON, together with this
                        // fragment's id as the place to return to.
                        String json = gson.toJson(observedValue);
                        bundle = new Bundle();
                        bundle.putString(UpdateUserDataFragment.CURRENT_LOGIN_DATA, json);
                        bundle.putInt(UpdateUserDataFragment.NAVIGATION_TO_RETURN_TO, R.id.myProfileFragment);
                    }

                    if (bundle != null) {
                        navigate(R.id.action_global_updateUserDataFragment, bundle);
                    } else {
                        // The card's data has not loaded yet, so an error dialog is shown instead
                        // of navigating.
                        notifyError("עריכת פרטים", "אנא המתן עד להורדת הנתונים");
                    }

                } else {
                    notifyError("עריכת פרטים", "יש לבחור פרופיל תקין");
                }

                    break;
            }
        }
    }
}
