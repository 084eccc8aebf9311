/*
 * Concrete binding for the fragment_my_toyota layout. It locates every view once and keeps a
 * bitmask of which bindable variables changed. On each binding pass it writes only the views that
 * depend on those variables. Setters store the value, set a bit under the object lock and request
 * a rebind. executeBindings later takes and clears the mask, then applies the account image, the
 * click listener or the car data fields according to which bits are set. invalidateAll sets a
 * separate bit that selects all three groups, and the constructor calls it so the first pass fills
 * everything.
 */
package com.evlavo.toyotaapp2.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evlavo.toyotaapp2.R;

public class FragmentMyToyotaBindingImpl extends FragmentMyToyotaBinding {

    /**
     * The layout has no included layouts, so sIncludes stays null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view resource ids to their slots in the bindings array. Slots 18 to 38 are views
        // found by id. Slots 0 to 17 hold the root and the expression-bearing views, which
        // mapBindings places without this table.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scrollHolder, 18);
        sViewsWithIds.put(R.id.end_guideline, 19);
        sViewsWithIds.put(R.id.top_guideline, 20);
        sViewsWithIds.put(R.id.start_guideline, 21);
        sViewsWithIds.put(R.id.imgbackGroundFiller, 22);
        sViewsWithIds.put(R.id.top_holder, 23);
        sViewsWithIds.put(R.id.messages_action_bar, 24);
        sViewsWithIds.put(R.id.imgFirstRide, 25);
        sViewsWithIds.put(R.id.txtFirstRideLabel, 26);
        sViewsWithIds.put(R.id.imgKmGauge, 27);
        sViewsWithIds.put(R.id.txtKmGaugeLabel, 28);
        sViewsWithIds.put(R.id.imgGasType, 29);
        sViewsWithIds.put(R.id.txtGasTypeLabel, 30);
        sViewsWithIds.put(R.id.txtFrontPressureLabel, 31);
        sViewsWithIds.put(R.id.imgFrontPressure, 32);
        sViewsWithIds.put(R.id.imgRearPressure, 33);
        sViewsWithIds.put(R.id.txtRearPressureLabel, 34);
        sViewsWithIds.put(R.id.imgTreatment, 35);
        sViewsWithIds.put(R.id.txtTreatmentLabel, 36);
        sViewsWithIds.put(R.id.optionMenu, 37);
        sViewsWithIds.put(R.id.bottom_nav_spacer, 38);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The mboundView fields keep views that need binding but have no public field. Slot 0 is the
     * root layout, and slots 6 to 11 and 14 receive car data values in executeBindings.
     */
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.ImageView mboundView14;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;

    /**
     * The 39 passed to mapBindings is the array size, one more than the highest slot, 38. A view
     * added with a higher slot needs this size and the id table changed together.
     */
    public FragmentMyToyotaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }
    private FragmentMyToyotaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no observable fields are tracked, which is also why
        // onFieldChange returns false. Each bindings index below must line up with the parameter
        // order of FragmentMyToyotaBinding's constructor.
        super(bindingComponent, root, 0
            , (android.widget.Space) bindings[38]
            , (androidx.constraintlayout.widget.Guideline) bindings[19]
            , (com.evlavo.toyotaapp2.customs.LoadableImage) bindings[1]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[22]
            , (com.evlavo.toyotaapp2.customs.MessagesActionBar) bindings[24]
            , (android.widget.ImageView) bindings[37]
            , (androidx.core.widget.NestedScrollView) bindings[18]
            , (androidx.constraintlayout.widget.Guideline) bindings[21]
            , (androidx.constraintlayout.widget.Guideline) bindings[20]
            , (androidx.cardview.widget.CardView) bindings[23]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[36]
            );
        // Clearing each tag drops the marker used to locate the view, now that the view is held in
        // a field.
        this.imgCar.setTag(null);
        this.imgNextCar.setTag(null);
        this.imgPrevCar.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView14 = (android.widget.ImageView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.txtCarBook.setTag(null);
        this.txtHistory.setTag(null);
        this.txtIndicatorLight.setTag(null);
        this.txtModelName.setTag(null);
        this.txtPlate.setTag(null);
        this.txtRecall.setTag(null);
        this.txtSafety.setTag(null);
        // setRootTag links the root view back to this binding so a later bind on that view can
        // find it. invalidateAll then marks everything dirty for the first pass.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces the mask with the full-refresh bit 0x8 rather than ORing it in. Every group test in
     * executeBindings includes 0x8, so all three groups run.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Returns true while any bit is set: from construction until a binding pass zeroes the mask,
     * and again after any setter call.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Lets generic code set a variable by id, using the same ids each setter sends to
     * notifyPropertyChanged. An unknown id returns false and changes nothing. A value of the wrong
     * type for a known id fails at the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setListener((android.view.View.OnClickListener) variable);
        }
        else if (64 == variableId) {
            setCarData((com.evlavo.toyotaapp2.models.response_model.ImporterLoginResponseModel) variable);
        }
        else if (77 == variableId) {
            setAccount((com.evlavo.toyotaapp2.models.AccountModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1 marks the listener as changed. The field is written and the bit raised before
     * requestRebind, so the scheduled pass sees both.
     */
    @Override
    public void setListener(@Nullable android.view.View.OnClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    /**
     * Bit 0x2 marks the car data as changed, and only the car data group in executeBindings reacts
     * to it.
     */
    @Override
    public void setCarData(@Nullable com.evlavo.toyotaapp2.models.response_model.ImporterLoginResponseModel CarData) {
        this.mCarData = CarData;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }
    /**
     * Bit 0x4 marks the account as changed, and only the imgCar image load reacts to it.
     */
    @Override
    public void setAccount(@Nullable com.evlavo.toyotaapp2.models.AccountModel Account) {
        this.mAccount = Account;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The mask is copied and zeroed in one locked step. A setter called while bindings run then
     * raises a fresh bit and triggers another pass, so its change is not lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Variables are read after the mask is taken. A null variable is passed on unchanged to
        // setOnClickListener and to the static helpers.
        android.view.View.OnClickListener Listener = mListener;
        com.evlavo.toyotaapp2.models.response_model.ImporterLoginResponseModel CarData = mCarData;
        com.evlavo.toyotaapp2.models.AccountModel Account = mAccount;

        // 0xc covers account or full refresh. For example, after only setCarData the mask is 0x2:
        // 0xc & 0x2 and 0x9 & 0x2 are zero, so only the 0xa group runs. After invalidateAll the
        // mask is 0x8, which matches all three groups.
        if ((dirtyFlags & 0xcL) != 0) {
            com.evlavo.toyotaapp2.customs.LoadableImage.loadImage(this.imgCar, Account);
        }
        // 0x9 covers listener or full refresh. One listener serves the two arrow images and five
        // text views, so it has to tell clicks apart by the view it receives.
        if ((dirtyFlags & 0x9L) != 0) {
                this.imgNextCar.setOnClickListener(Listener);
                this.imgPrevCar.setOnClickListener(Listener);
                this.txtCarBook.setOnClickListener(Listener);
                this.txtHistory.setOnClickListener(Listener);
                this.txtIndicatorLight.setOnClickListener(Listener);
                this.txtRecall.setOnClickListener(Listener);
                this.txtSafety.setOnClickListener(Listener);
        }
        // 0xa covers car data or full refresh. Each static helper on ImporterLoginResponseModel
        // takes the target view and the car data and fills that view, including the mboundView
        // slots that have no public field.
        if ((dirtyFlags & 0xaL) != 0) {
                com.evlavo.toyotaapp2.models.response_model.ImporterLoginResponseModel.getRearPressure(this.mboundView10, CarData);
                com.evlavo.toyotaapp2.models.response_model.ImporterLoginResponseModel.getCarCare(this.mboundView11, CarData);
                com.evlavo.toyotaapp2.models.response_model.ImporterLoginResponseModel.setHasSafety(this.mboundView14, CarData);
                com.evlavo.toyotaapp2.models.response_model.ImporterLoginResponseModel.loadFirstRide(this.mboundView6, CarData);
                com.evlavo.toyotaapp2.models.response_model.ImporterLoginResponseModel.getMileage(this.mboundView7, CarData);
                com.evlavo.toyotaapp2.models.response_model.ImporterLoginResponseModel.getFuelType(this.mboundView8, CarData);
                com.evlavo.toyotaapp2.models.response_model.ImporterLoginResponseModel.getFrontPressure(this.mboundView9, CarData);
                com.evlavo.toyotaapp2.models.response_model.ImporterLoginResponseModel.loadModelName(this.txtModelName, CarData);
                com.evlavo.toyotaapp2.models.response_model.ImporterLoginResponseModel.loadPlateNumber(this.txtPlate, CarData);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
