/*
 * Base class for the screens hosted in MainActivity. On attach it sets the process default locale
 * to "iw", puts the window in adjust-pan mode and registers the subclass's pre-navigation
 * callback, which onResume registers again. onCreate caches the host activity, which the
 * navigation helpers, bottom-menu toggles, permission helper and logoutFromCarIfNeeded all go
 * through. Subclasses can override getPreNavigationCallback and onBackPressed.
 */
package com.evlavo.toyotaapp2.fragments;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.NavController;
import androidx.navigation.NavOptions;

import com.evlavo.toyotaapp2.R;
import com.evlavo.toyotaapp2.activities.MainActivity;
import com.evlavo.toyotaapp2.models.AccountModel;
import com.evlavo.toyotaapp2.models.response_model.ImporterLoginResponseModel;
import com.evlavo.toyotaapp2.network.FailureCode;
import com.evlavo.toyotaapp2.utils.Debug;
import com.evlavo.toyotaapp2.utils.PermissionsHelper;
import com.evlavo.toyotaapp2.viewmodels.ParentViewModel;

import java.util.List;
import java.util.Locale;

public abstract class ParentFragment extends Fragment {
    private MainActivity mainActivity;

    private ParentViewModel viewModel;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        changeLanguage(context);
        // Subclasses may change this mode later, as OwnershipChangeFragment does in onViewCreated.
        updateKeyBoard(requireActivity().getWindow(), WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        
        ((MainActivity) context).setPreNavigationCallback(getPreNavigationCallback());
    }

    /**
     * Sets the JVM default locale, which affects later locale-dependent formatting for the whole
     * process.
     */
    private void changeLanguage(Context context){
        Locale locale = new Locale("iw");
        Locale.setDefault(locale);
        
        Configuration configuration = new Configuration();
        configuration.setLocale(locale);
        
        context.createConfigurationContext(configuration);
    }

    void updateKeyBoard(Window window, int softInputMode) {
        window.setSoftInputMode(softInputMode);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast requires the host to be MainActivity. getMainActivity returns null until this
        // line has run.
        mainActivity = (MainActivity) requireActivity();
        viewModel = ViewModelProviders.of(this).get(ParentViewModel.class);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    protected MainActivity getMainActivity() {
        return mainActivity;
    }

    /**
     * The base version clears the activity's pre-navigation callback and returns false to report
     * that it did not handle the back press.
     */
    public boolean onBackPressed() {
        if (mainActivity != null) {
            mainActivity.setPreNavigationCallback(null);
        }

        return false;
    }

    @Nullable
    protected MainActivity.PreNavigationCallback getPreNavigationCallback() {
        return null;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mainActivity != null) {
            mainActivity.setPreNavigationCallback(getPreNavigationCallback());
        }
    }

    void showBottomMenu() {
        Debug.log("showBottomMenu");
        getMainActivity().showBottomMenu();
    }

    void hideBottomMenu() {
        getMainActivity().hideBottomMenu();
    }

    protected void navigate(@IdRes int id) {
        navigate(id, (Bundle) null);
    }

    protected void navigate(int id, int flag, NavOptions options) {
        getMainActivity().navigateToDest(id, flag, options);
    }

    /**
     * A null bundle uses the navigate overload without arguments.
     */
    protected void navigate(@IdRes int id, @Nullable Bundle bundle) {
        NavController navController = getMainActivity().getNavController();
        if (bundle == null) {
            navController.navigate(id);
        } else {
            navController.navigate(id, bundle);
        }
    }

    /**
     * Returns false only when the response is present, is not REQUEST_FAILURE and holds a car.
     * REQUEST_FAILURE goes to the start screen. With no accounts, it also goes to the start
     * screen. With accounts and a response, the account for currentPlate is deleted first; if
     * accounts remain, the runnable runs (or the start screen opens), otherwise the start screen
     * opens. With accounts and a null response, the runnable runs, or the start screen opens when
     * there is none. accounts must be non-null once the car check is passed.
     */
    boolean logoutFromCarIfNeeded(ImporterLoginResponseModel loginResponse, String currentPlate, List<AccountModel> accounts, Runnable runnable) {
        //returns true when the car is not available and navigation away from it was handled
        if ((loginResponse != null && loginResponse.getFailureCode() == FailureCode.REQUEST_FAILURE)) {
            getMainActivity().getNavController().navigate(R.id.action_global_startFragment);
            return true;
        }

        if (loginResponse != null && loginResponse.getCar() != null) {
            return false;
        }
        if (accounts.size() > 0) {
            if (loginResponse != null) {
                viewModel.deleteAccount(currentPlate).observe(getViewLifecycleOwner(), accounts1 -> {
                    if (accounts1.size() > 0) {
                        if (runnable != null) {
                            runnable.run();
                        } else {
                            getMainActivity().getNavController().navigate(R.id.action_global_startFragment);
                        }
                    } else {
                        getMainActivity().getNavController().navigate(R.id.action_global_startFragment);
                    }
                });
            } else {
                if (runnable != null) {
                    runnable.run();
                } else {
                    getMainActivity().getNavController().navigate(R.id.action_global_startFragment);
                }
            }
        } else {
            getMainActivity().getNavController().navigate(R.id.action_global_startFragment);
        }

        return true;
    }

    PermissionsHelper getPermissionHelper(){
        return getMainActivity().getPermissionsHelper();
    }
}
