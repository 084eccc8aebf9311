/*
 * Builds the page list for the main screen's pager from the login response and hands those pages
 * to a FragmentPagerAdapter. initInnerFragments must run before the adapter is attached or
 * refreshed: it clears and refills the shared fragments list, which getItem and getCount both
 * read. addKmFragment appends one more page later and calls notifyDataSetChanged so the pager
 * picks it up.
 */
package com.evlavo.toyotaapp2.fragments.MainFragmentPageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.evlavo.toyotaapp2.ToyotaApp;
import com.evlavo.toyotaapp2.fragments.ParentFragment;
import com.evlavo.toyotaapp2.models.response_model.ImporterLoginResponseModel;
import com.evlavo.toyotaapp2.utils.Debug;

import java.util.ArrayList;

public class MainFragmentMenuAdapter extends FragmentPagerAdapter {
    private final ArrayList<ParentFragment> fragments = new ArrayList<>();
    private ParentFragment mapMenuFragment = null;
    private boolean hasLocationFragment = false;

    public MainFragmentMenuAdapter(FragmentManager fm) {
        // Only the visible page is moved to the resumed state, and neighbouring pages stay
        // started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    public ParentFragment getMapMenuFragment() {
        return mapMenuFragment;
    }

    public boolean HasLocationFragment() {
        return hasLocationFragment;
    }

    public void initInnerFragments(ImporterLoginResponseModel agentResponse) {
        fragments.clear();
        String address = agentResponse.getCar().getAddress();
        if (address == null)
            address = "";
        // A map page comes first when the car has a non-empty address, and in debug builds it is
        // always added. A null address counts as empty.
        if (address.length() > 0 || ToyotaApp.self().isDebug()) {
            hasLocationFragment = true;
            mapMenuFragment = new MainFragmentMenuMap();
            fragments.add(mapMenuFragment);
        } else mapMenuFragment = null;
        fragments.add(new MainFragmentMenuLocationOptions());
        if (agentResponse.doesUserHasSafety())
            fragments.add(new MainFragmentMenuSafetyGrade());
    }

    public void addKmFragment() {
        fragments.add(new MainFragmentMenuSafetyKM());
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        Debug.log("MainFragmentMenuAdapter getItem");
        // An out-of-range position falls back to the first page, so at least one page must exist.
        // initInnerFragments always adds the location options page.
        if (position > -1 && position < fragments.size())
            return fragments.get(position);
        return fragments.get(0);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
