/*
 * Declares the binding for the leasing change form. It exposes the form's views, among them the
 * name, phone and agency input fields, an image picker, a terms checkbox and a send button. It
 * also holds three bindable inputs in protected fields: a click listener, a ToyotaInputField
 * validation interface and car data from an importer login response. The getters read these
 * fields, and their setters are abstract. The static inflate and bind methods build an instance
 * from R.layout.fragment_leasing_change, with the shorter overloads supplying DataBindingUtil's
 * default component.
 */
package com.evlavo.toyotaapp2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlavo.toyotaapp2.R;
import com.evlavo.toyotaapp2.customs.ImagePickerLayout;
import com.evlavo.toyotaapp2.customs.TermsCheckbox;
import com.evlavo.toyotaapp2.customs.ToyotaActionBar;
import com.evlavo.toyotaapp2.customs.ToyotaInputField;
import com.evlavo.toyotaapp2.models.response_model.ImporterLoginResponseModel;

public abstract class FragmentLeasingChangeBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout contactLayout;
    @NonNull
    public final Guideline endGuideline;
    @NonNull
    public final ToyotaInputField firstNameInput;
    @NonNull
    public final ImagePickerLayout imagePicker;
    @NonNull
    public final ToyotaInputField lastNameInput;
    @NonNull
    public final ToyotaInputField myAgencyInput;
    @NonNull
    public final ToyotaInputField ownerPhoneInput;
    @NonNull
    public final ScrollView scrollLayout;
    @NonNull
    public final Button sendBtn;
    @NonNull
    public final Guideline startGuideline;
    @NonNull
    public final TermsCheckbox termsCheckbox;
    @NonNull
    public final ToyotaActionBar topActionBar;
    /**
     * Null until assigned; getClickListener returns it as is.
     */
    @Bindable
    protected View.OnClickListener mClickListener;

    @Bindable
    protected ToyotaInputField.ValidationInterface mValidationInterface;

    /**
     * May be null; getCarData returns the stored reference itself, not a copy.
     */
    @Bindable
    protected ImporterLoginResponseModel mCarData;

    /**
     * Stores each located view in a final field. Several parameters share a type
     * (ToyotaInputField, Guideline), so a subclass must pass the views in exactly this order, or
     * fields would silently hold the wrong view.
     */
    protected FragmentLeasingChangeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout contactLayout, Guideline endGuideline, ToyotaInputField firstNameInput,
            ImagePickerLayout imagePicker, ToyotaInputField lastNameInput,
            ToyotaInputField myAgencyInput, ToyotaInputField ownerPhoneInput, ScrollView scrollLayout,
            Button sendBtn, Guideline startGuideline, TermsCheckbox termsCheckbox,
            ToyotaActionBar topActionBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contactLayout = contactLayout;
        this.endGuideline = endGuideline;
        this.firstNameInput = firstNameInput;
        this.imagePicker = imagePicker;
        this.lastNameInput = lastNameInput;
        this.myAgencyInput = myAgencyInput;
        this.ownerPhoneInput = ownerPhoneInput;
        this.scrollLayout = scrollLayout;
        this.sendBtn = sendBtn;
        this.startGuideline = startGuideline;
        this.termsCheckbox = termsCheckbox;
        this.topActionBar = topActionBar;
    }

    /**
     * Left to a subclass; the getter below only reads mClickListener and reflects whatever the
     * implementation stored.
     */
    public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);
    @Nullable
    public android.view.View.OnClickListener getClickListener() {
        return mClickListener;
    }

    public abstract void setValidationInterface(@Nullable com.evlavo.toyotaapp2.customs.ToyotaInputField.ValidationInterface validationInterface);
    @Nullable
    public com.evlavo.toyotaapp2.customs.ToyotaInputField.ValidationInterface getValidationInterface() {
        return mValidationInterface;
    }

    public abstract void setCarData(@Nullable com.evlavo.toyotaapp2.models.response_model.ImporterLoginResponseModel carData);
    @Nullable
    public com.evlavo.toyotaapp2.models.response_model.ImporterLoginResponseModel getCarData() {
        return mCarData;
    }

    @NonNull
    public static FragmentLeasingChangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes root and attachToRoot straight to inflateInternal together with the default
        // component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentLeasingChangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentLeasingChangeBinding)ViewDataBinding.<FragmentLeasingChangeBinding>inflateInternal(inflater, R.layout.fragment_leasing_change, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentLeasingChangeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the returned root view is not attached to any hierarchy.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentLeasingChangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentLeasingChangeBinding)ViewDataBinding.<FragmentLeasingChangeBinding>inflateInternal(inflater, R.layout.fragment_leasing_change, null, false, component);
    }
    public static FragmentLeasingChangeBinding bind(@NonNull View view) {
        // Wraps a view already inflated from fragment_leasing_change; no new views are created.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentLeasingChangeBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentLeasingChangeBinding)bind(component, view, R.layout.fragment_leasing_change);
    }
}
