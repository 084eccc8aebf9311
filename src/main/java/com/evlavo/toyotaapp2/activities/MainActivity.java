/*
 * Connects the bottom bar, the drawer menu and the navigation controller. A tab press routes
 * through navigateToDest, and every destination change moves the bottom bar and records the last
 * tab screen reached. Screens call the activity for navigation, bar visibility, clickability and
 * permissions, and may register a PreNavigationCallback to hold a navigation. Back presses go to
 * the drawer first, then to the current ParentFragment, then to the default handling.
 */
package com.evlavo.toyotaapp2.activities;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavOptions;
import androidx.navigation.fragment.NavHostFragment;

import com.evlavo.toyotaapp2.R;
import com.evlavo.toyotaapp2.databinding.ActivityMainBinding;
import com.evlavo.toyotaapp2.fragments.ParentFragment;
import com.evlavo.toyotaapp2.utils.PermissionsHelper;

/**
 * The launcher. It hosts the navigation graph in host_fragment, the bottom bar and the drawer
 * menu.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * The destinations of bottom-bar positions 0-3; position 4 opens the drawer menu.
     */
    private static final int[] TAB_DESTINATIONS = {R.id.mainFragment2, R.id.orderTreatmentFragment, R.id.myAgencyFragment, R.id.myToyotaFragment};

    /**
     * Set in onCreate, and every bar and drawer method uses it, so none of them may be called
     * before then.
     */
    private ActivityMainBinding binding;
    private NavController navController;
    /**
     * At most one callback is held; a new call replaces it and null removes it.
     */
    private PreNavigationCallback preNavigationCallback;
    private PermissionsHelper permissionsHelper;
    /**
     * The last id from TAB_DESTINATIONS the controller arrived at. Destinations outside that array
     * leave it unchanged.
     */
    private int lastMainDest = R.id.mainFragment2;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        binding.setIsFragmentClickable(true);
        permissionsHelper = new PermissionsHelper(this);
        // The cast expects host_fragment to be a NavHostFragment. The controller must exist before
        // the listeners below use it.
        navController = ((NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.host_fragment)).getNavController();
        navController.addOnDestinationChangedListener((controller, destination, arguments) -> {
            binding.bottomBar.moveByDestination(destination.getId());
            for (int tab : TAB_DESTINATIONS) {
                if (tab == destination.getId())
                    lastMainDest = tab;
            }
        });
        // The drawer starts closed: hidden and moved out by the screen width.
        binding.drawerMenu.setTranslationX(getResources().getDisplayMetrics().widthPixels);
        binding.bottomBar.setNavListener(position -> {
            // Position 4 only works the drawer and never navigates. If the drawer is open, the bar
            // first goes back to its last position and toggleDrawer then closes the drawer; if it
            // is closed, the drawer opens.
            if (position == 4) {
                if (binding.drawerMenu.isDrawerOpen())
                    animToLast();
                binding.drawerMenu.toggleDrawer();
                return;
            }
            // Picking a tab while the drawer is open closes the drawer before navigating.
            if (binding.drawerMenu.isDrawerOpen())
                binding.drawerMenu.closeDrawer();
            // Every tab passes through the main screen, which forwards to the tab named by
            // bottom_bar_dest, so back from a tab returns to the main screen.
            navigateToDest(R.id.action_global_mainFragment2, TAB_DESTINATIONS[position],
                    new NavOptions.Builder().setPopUpTo(R.id.mainFragment2, true).build());
        });
    }

    public NavController getNavController() {
        return navController;
    }

    public void setPreNavigationCallback(@Nullable PreNavigationCallback callback) {
        preNavigationCallback = callback;
    }

    /**
     * Asks the pre-navigation callback first. The destination id goes along as the
     * bottom_bar_dest argument, which the main screen follows.
     *
     * @return true only when navigation happened
     */
    public boolean navigateToDest(int actionId, int destId, NavOptions options) {
        if (preNavigationCallback != null && preNavigationCallback.onPreNavigation(actionId, destId, options))
            return false;
        NavDestination current = navController.getCurrentDestination();
        // Navigating to the screen already shown is skipped. For example, pressing the tab of the
        // current screen, whose id equals destId, returns false and leaves the back stack alone.
        if (current != null && current.getId() == destId)
            return false;
        Bundle args = new Bundle();
        // The key is the bottom_bar_dest string resource, and the receiving screen must read the
        // argument under that same key.
        args.putInt(getString(R.string.bottom_bar_dest), destId);
        // With the tab-press options, mainFragment2 and everything above it are popped before
        // mainFragment2 is pushed again, so tab screens don't pile up on the back stack.
        navController.navigate(actionId, args, options);
        return true;
    }

    public int getLastMainDest() {
        return lastMainDest;
    }

    public void animToLast() {
        binding.bottomBar.moveToLast();
    }

    public void returnToLastTabInBottomBar() {
        binding.bottomBar.moveToLast();
    }

    public void moveToMainTabInBottomBar() {
        binding.bottomBar.returnToMainFragment();
    }

    public void showBottomMenu() {
        binding.bottomBar.setVisibility(android.view.View.VISIBLE);
    }

    public void hideBottomMenu() {
        binding.bottomBar.setVisibility(android.view.View.GONE);
    }

    public boolean isBottomMenuVisible() {
        return binding.bottomBar.getVisibility() == android.view.View.VISIBLE;
    }

    public void markSafetyEnabled(boolean isEnabled) {
        binding.drawerMenu.markSafetyEnabled(isEnabled);
    }

    public void setFragmentClickable(boolean isClickable) {
        binding.setIsFragmentClickable(isClickable);
    }

    /**
     * Returns the primary navigation fragment of the host. It gives null when the host is missing
     * or when that fragment is not a ParentFragment.
     */
    @Nullable
    public ParentFragment getParentFragment() {
        Fragment host = getSupportFragmentManager().findFragmentById(R.id.host_fragment);
        Fragment current = host == null ? null : host.getChildFragmentManager().getPrimaryNavigationFragment();
        return current instanceof ParentFragment ? (ParentFragment) current : null;
    }

    public PermissionsHelper getPermissionsHelper() {
        return permissionsHelper;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Every result is passed on, whatever its request code.
        permissionsHelper.handlePermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * An open drawer closes first; then the current screen may take the press.
     */
    @Override
    public void onBackPressed() {
        // Closing the drawer also moves the bar back, as the drawer button does, and the press
        // ends there.
        if (binding.drawerMenu.getVisibility() == android.view.View.VISIBLE && binding.drawerMenu.isDrawerOpen()) {
            binding.drawerMenu.closeDrawer();
            animToLast();
            return;
        }
        ParentFragment current = getParentFragment();
        // A ParentFragment that returns true consumes the press; otherwise the default handling
        // runs.
        if (current != null && current.onBackPressed())
            return;
        super.onBackPressed();
    }

    /**
     * Lets the current screen hold a navigation (for example to ask before leaving a form).
     */
    public interface PreNavigationCallback {
        /**
         * @return true when the navigation is held, false to let it proceed
         */
        boolean onPreNavigation(int actionId, int destId, NavOptions options);
    }
}
