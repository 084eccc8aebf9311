/*
 * Offers the choices available after a refused login: start an ownership change or a leasing
 * change, phone customer service, or go back to login. The fragment's own arguments, which
 * LoginFragment fills with the entered phone and plate, are passed on unchanged to either change
 * screen. The bottom menu is hidden while this screen shows.
 */
package com.evlavo.toyotaapp2.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.evlavo.toyotaapp2.R;
import com.evlavo.toyotaapp2.databinding.FragmentLoginFailedBinding;
import com.evlavo.toyotaapp2.utils.IntentHelper;

public class LoginFailedFragment extends ParentFragment implements View.OnClickListener {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentLoginFailedBinding dataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_login_failed, container, false);
        dataBinding.setListener(this);
        getMainActivity().hideBottomMenu();
        return dataBinding.getRoot();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_change_owner:
                navigate(R.id.action_global_ownershipChangeFragment, getArguments());
                break;
            case R.id.btn_dial_service:
                IntentHelper.instance().dialToyota(v.getContext());
                break;
            case R.id.btn_leasing_client:
                navigate(R.id.action_global_leasingChangeFragment, getArguments());
                break;
            case R.id.btn_login:
                // A back press returns to the login screen that navigated here.
                requireActivity().onBackPressed();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
