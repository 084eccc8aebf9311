/*
 * Keeps the views of one input-field layout in step with a few Boolean flags and a linked binding
 * object. Each setter that drives views stores its value, sets its own bit in mDirtyFlags under
 * the lock and asks for a rebind. executeBindings later takes and clears those bits in one step,
 * then updates only the views whose bit, or the full-refresh bit 0x100, is set. The enabled flag
 * toggles three inputs, the error flag swaps five backgrounds and shows the error text, and the
 * auto-completion flag shows or hides one input. The linked binding decides field visibility
 * through ToyotaInputField.updateFieldVisible.
 */
package com.evlavo.toyotaapp2.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evlavo.toyotaapp2.R;

/**
 * Concrete binding for the input-field layout; the views it writes come from the parent's public
 * fields, filled from the mapped array in the private constructor.
 */
public class InputFieldLayoutBindingImpl extends InputFieldLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Lists views that have an id but no binding expression so mapBindings can still place
        // them; field_title goes to slot 7, the last of the eight slots, and reaches the parent as
        // the title view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.field_title, 7);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x100 at once.
     * Bits in use: 0x1 linked binding, 0x4 enabled, 0x40 error, 0x80 auto-completion, 0x100 full
     * refresh.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public InputFieldLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills an eight-slot array, tagged views by their
        // tag index and field_title by the table above, with slot 0 the root ConstraintLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private InputFieldLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, the one setDataBinding fills through
        // updateRegistration(0, ...). The array slots are cast to the view types the parent
        // expects, so their indexes must match the layout's tags.
        super(bindingComponent, root, 1
            , (android.widget.AutoCompleteTextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[5]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (com.evlavo.toyotaapp2.customs.PhoneEditText) bindings[3]
            );
        // Clears the binding tags left on the views after mapping, then setRootTag ties the root
        // to this binding.
        this.autoCompleteInput.setTag(null);
        this.errorTxt.setTag(null);
        this.fieldComboBox.setTag(null);
        this.fieldInput.setTag(null);
        this.fieldSingleChoice.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.phoneInput.setTag(null);
        setRootTag(root);
        // Queues a first full pass so every view gets its initial state even if no setter is ever
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x100 alone is enough, because every mask tested in
                // executeBindings includes it.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit, including the initial -1, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Maps numeric variable ids to setters; an unknown id returns false so the caller learns
        // this layout has no such variable. The casts are unchecked, so a value of the wrong type
        // throws ClassCastException.
        if (58 == variableId) {
            setPhoneType((java.lang.Boolean) variable);
        }
        else if (36 == variableId) {
            setIsEnabled((java.lang.Boolean) variable);
        }
        else if (33 == variableId) {
            setIsSingleChoice((java.lang.Boolean) variable);
        }
        else if (17 == variableId) {
            setIsRequired((java.lang.Boolean) variable);
        }
        else if (16 == variableId) {
            setIsComboBox((java.lang.Boolean) variable);
        }
        else if (37 == variableId) {
            setDataBinding((com.evlavo.toyotaapp2.databinding.InputFieldLayoutBinding) variable);
        }
        else if (74 == variableId) {
            setHasError((java.lang.Boolean) variable);
        }
        else if (63 == variableId) {
            setHasAutoCompletion((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPhoneType(@Nullable java.lang.Boolean PhoneType) {
        this.mPhoneType = PhoneType;
    }
    public void setIsEnabled(@Nullable java.lang.Boolean IsEnabled) {
        this.mIsEnabled = IsEnabled;
        synchronized(this) {
            // Bit 0x4 is tested through mask 0x104 in executeBindings, which sets the enabled
            // state of the auto-complete, text and phone inputs.
            mDirtyFlags |= 0x4L;
        }
        // Notifies observers of this binding that id 36 changed before the rebind is scheduled.
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    public void setIsSingleChoice(@Nullable java.lang.Boolean IsSingleChoice) {
        this.mIsSingleChoice = IsSingleChoice;
    }
    public void setIsRequired(@Nullable java.lang.Boolean IsRequired) {
        this.mIsRequired = IsRequired;
    }
    public void setIsComboBox(@Nullable java.lang.Boolean IsComboBox) {
        this.mIsComboBox = IsComboBox;
    }
    public void setDataBinding(@Nullable com.evlavo.toyotaapp2.databinding.InputFieldLayoutBinding DataBinding) {
        // Registers the new object in observable slot 0, replacing any earlier registration there,
        // so its later change events arrive in onFieldChange.
        updateRegistration(0, DataBinding);
        this.mDataBinding = DataBinding;
        synchronized(this) {
            // Bit 0x1 is tested through mask 0x101, which reruns updateFieldVisible on the four
            // input views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    public void setHasError(@Nullable java.lang.Boolean HasError) {
        this.mHasError = HasError;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }
    public void setHasAutoCompletion(@Nullable java.lang.Boolean HasAutoCompletion) {
        this.mHasAutoCompletion = HasAutoCompletion;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is ever registered, so any other localFieldId returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeDataBinding((com.evlavo.toyotaapp2.databinding.InputFieldLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataBinding(com.evlavo.toyotaapp2.databinding.InputFieldLayoutBinding DataBinding, int fieldId) {
        // Only fieldId 0 marks the linked binding dirty and returns true to ask for a rebind;
        // other field ids return false and leave the views as they are.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step, so a setter that runs during this pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once into a local, so every view in this pass sees the same value.
        java.lang.Boolean isEnabled = mIsEnabled;
        com.evlavo.toyotaapp2.databinding.InputFieldLayoutBinding dataBinding = mDataBinding;
        java.lang.Boolean hasError = mHasError;
        java.lang.Boolean hasAutoCompletion = mHasAutoCompletion;
        boolean dataBindingIsEnabled = false;
        android.graphics.drawable.Drawable autoCompleteInputBackground = null;
        android.graphics.drawable.Drawable phoneInputBackground = null;
        android.graphics.drawable.Drawable fieldComboBoxBackground = null;
        android.graphics.drawable.Drawable fieldInputBackground = null;
        android.graphics.drawable.Drawable fieldSingleChoiceBackground = null;
        int errorTxtVisibility = 0;
        int autoCompleteInputVisibility = 0;

        if ((dirtyFlags & 0x104L) != 0) {
                    // safeUnbox turns a null Boolean into false, so an unset flag disables the
                    // inputs.
                    dataBindingIsEnabled = androidx.databinding.ViewDataBinding.safeUnbox(isEnabled);
        }
        // Example: after setHasError(true) the flags are 0x40. 0x40 & 0x140 is nonzero, so all
        // five backgrounds become field_bg_error and the error text turns visible, while 0x40 &
        // 0x104 is zero and the enabled state is left alone. A null flag counts as false and gives
        // field_bg with the text gone.
        if ((dirtyFlags & 0x140L) != 0) {
            boolean hasErrorValue = androidx.databinding.ViewDataBinding.safeUnbox(hasError);
            // read hasError ? @drawable/field_bg_error : @drawable/field_bg
            autoCompleteInputBackground = hasErrorValue
                    ? getDrawableFromResource(autoCompleteInput, R.drawable.field_bg_error)
                    : getDrawableFromResource(autoCompleteInput, R.drawable.field_bg);
            // read hasError ? View.VISIBLE : View.GONE
            errorTxtVisibility = hasErrorValue
                    ? View.VISIBLE
                    : View.GONE;
            phoneInputBackground = hasErrorValue
                    ? getDrawableFromResource(phoneInput, R.drawable.field_bg_error)
                    : getDrawableFromResource(phoneInput, R.drawable.field_bg);
            fieldComboBoxBackground = hasErrorValue
                    ? getDrawableFromResource(fieldComboBox, R.drawable.field_bg_error)
                    : getDrawableFromResource(fieldComboBox, R.drawable.field_bg);
            fieldInputBackground = hasErrorValue
                    ? getDrawableFromResource(fieldInput, R.drawable.field_bg_error)
                    : getDrawableFromResource(fieldInput, R.drawable.field_bg);
            fieldSingleChoiceBackground = hasErrorValue
                    ? getDrawableFromResource(fieldSingleChoice, R.drawable.field_bg_error)
                    : getDrawableFromResource(fieldSingleChoice, R.drawable.field_bg);
        }
        // A null auto-completion flag counts as false and hides the input with GONE.
        if ((dirtyFlags & 0x180L) != 0) {
                    // read hasAutoCompletion ? View.VISIBLE : View.GONE
                    autoCompleteInputVisibility = androidx.databinding.ViewDataBinding.safeUnbox(hasAutoCompletion)
                            ? View.VISIBLE
                            : View.GONE;
        }
        // Values are applied only under the same masks used to compute them; otherwise the
        // defaults above (false, null, 0) would overwrite views whose flag did not change.
        if ((dirtyFlags & 0x104L) != 0) {
            this.autoCompleteInput.setEnabled(dataBindingIsEnabled);
            this.fieldInput.setEnabled(dataBindingIsEnabled);
            this.phoneInput.setEnabled(dataBindingIsEnabled);
        }
        if ((dirtyFlags & 0x140L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.autoCompleteInput, autoCompleteInputBackground);
            this.errorTxt.setVisibility(errorTxtVisibility);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.fieldComboBox, fieldComboBoxBackground);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.fieldInput, fieldInputBackground);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.fieldSingleChoice, fieldSingleChoiceBackground);
            // The phone input's background is routed through the app's DataBindingAdapter.setImage
            // rather than ViewBindingAdapter.setBackground.
            com.evlavo.toyotaapp2.adapters.DataBindingAdapter.setImage(this.phoneInput, phoneInputBackground);
        }
        if ((dirtyFlags & 0x180L) != 0) {
            this.autoCompleteInput.setVisibility(autoCompleteInputVisibility);
        }
        // Bit 0x1 is set both by setDataBinding and by onChangeDataBinding, so a new linked
        // binding or a change event from it reruns visibility for all four input views.
        if ((dirtyFlags & 0x101L) != 0) {
            com.evlavo.toyotaapp2.customs.ToyotaInputField.updateFieldVisible(this.fieldComboBox, dataBinding);
            com.evlavo.toyotaapp2.customs.ToyotaInputField.updateFieldVisible(this.fieldInput, dataBinding);
            com.evlavo.toyotaapp2.customs.ToyotaInputField.updateFieldVisible(this.fieldSingleChoice, dataBinding);
            com.evlavo.toyotaapp2.customs.ToyotaInputField.updateFieldVisible(this.phoneInput, dataBinding);
        }
    }
}
