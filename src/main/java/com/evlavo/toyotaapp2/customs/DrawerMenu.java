/*
 * Side drawer that slides in horizontally and pushes the current main fragment's view by the same
 * amount. Its menu taps lead to navigation, a terms dialog or a staged safety-policy flow.
 * openDrawer and closeDrawer animate the drawer's translation and copy it onto the view found by
 * getMainViewFromFragment. The shared animationInProgress flag makes toggleDrawer and onClick
 * ignore input until an animation reaches its end value. The safety tap waits for login data in
 * startSafetyFromDrawerCheck, then chains LiveData requests in checkPolicy. Every method casts the
 * context to MainActivity, so the view only works inside that activity.
 */
package com.evlavo.toyotaapp2.customs;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.NavOptions;

import com.evlavo.toyotaapp2.R;
import com.evlavo.toyotaapp2.ToyotaApp;
import com.evlavo.toyotaapp2.activities.MainActivity;
import com.evlavo.toyotaapp2.databinding.DrawerMenuLayoutBinding;
import com.evlavo.toyotaapp2.fragments.ParentFragment;
import com.evlavo.toyotaapp2.models.CmsPolicyModel;
import com.evlavo.toyotaapp2.models.response_model.ImporterLoginResponseModel;
import com.evlavo.toyotaapp2.respositories.PolicyRepo;
import com.evlavo.toyotaapp2.utils.AnalyticsManager;
import com.evlavo.toyotaapp2.utils.IntentHelper;
import com.evlavo.toyotaapp2.utils.PrefsUtils;
import com.evlavo.toyotaapp2.viewmodels.MainFragmentViewModel;

public class DrawerMenu extends ConstraintLayout implements View.OnClickListener
{
    /**
     * Set to true when either animation starts and cleared only when the animator reports its
     * exact end value (0 when opening, the measured width when closing); while it is set, toggles
     * and item taps are dropped.
     */
    private boolean animationInProgress;
    DrawerMenuLayoutBinding dataBinding;

    public DrawerMenu(Context context)
    {
        super(context);
        init(context);
    }

    public DrawerMenu(Context context, @Nullable AttributeSet attrs)
    {
        super(context, attrs);
        init(context);
    }

    public DrawerMenu(Context context, @Nullable AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Length in milliseconds of both the open and the close animation.
     */
    private long Duration = 300;

    private void init(Context context)
    {
        // The layout is attached to this view (attachToRoot true), so the binding's children
        // become this ConstraintLayout's children.
        dataBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.drawer_menu_layout, this, true);

        String versionName = context.getString(R.string.version_name_format, "0.0.0.73");
        // A stored DEBUG_MODE flag appends a suffix to the shown version text; a missing flag
        // counts as false.
        if (PrefsUtils.instance().getBoolean("DEBUG_MODE", false))
            versionName += " Debug";

        dataBinding.versionTxt.setText(versionName);
        // Click bindings in the layout call back into onClick below, which dispatches on the
        // clicked view's id.
        dataBinding.setListener(this);
    }

    /**
     * A disabled safety item is drawn at 30% opacity and stops receiving clicks, so onClick never
     * sees its id.
     */
    public void markSafetyEnabled(boolean isEnabled)
    {
        if (isEnabled)
        {
            dataBinding.itemSafety.setAlpha(1f);
            dataBinding.itemSafety.setEnabled(true);
        }
        else
        {
            dataBinding.itemSafety.setAlpha(.3f);
            dataBinding.itemSafety.setEnabled(false);
        }
    }

    /**
     * Animates from the current translation down to 0, so an open starting from a part-way
     * position continues from there rather than jumping.
     */
    public void openDrawer()
    {
        animationInProgress = true;
        setVisibility(View.VISIBLE);
        MainActivity mainActivity = ((MainActivity) getContext());
        // Fragment content stops taking clicks while the drawer is open; closeDrawer turns it back
        // on.
        mainActivity.setFragmentClickable(false);

        final Point size = new Point();
        mainActivity.getWindowManager().getDefaultDisplay().getSize(size);

        final View view = getMainViewFromFragment();
        // Width is read once, before the animation, and used as the fixed offset for the main
        // view.
        int width = getMeasuredWidth();
        ValueAnimator valueAnimator = ValueAnimator.ofInt((int) getTranslationX(), 0);
        valueAnimator.addUpdateListener(valueAnimator12 ->
        {

            int animProgress = (Integer) valueAnimator12.getAnimatedValue();

            setTranslationX(animProgress);
            if (view != null)
            {
                // The main view trails the drawer by one drawer width: with width 800, drawer
                // translation 800 gives main view 0, and drawer translation 0 gives main view
                // -800.
                view.setTranslationX(animProgress - width);
            }

            if (animProgress == 0)
            {

                animationInProgress = false;
            }
        });

        valueAnimator.setDuration(Duration);
        valueAnimator.start();
    }

    /**
     * Animates the drawer from 0 out to its measured width, moving the main view back to
     * translation 0, then hides the drawer with GONE.
     */
    public void closeDrawer()
    {
        animationInProgress = true;
        setVisibility(View.VISIBLE);
        MainActivity mainActivity = ((MainActivity) getContext());
        mainActivity.setFragmentClickable(true);

        final Point size = new Point();
        mainActivity.getWindowManager().getDefaultDisplay().getSize(size);

        int width = getMeasuredWidth();
        final View view = getMainViewFromFragment();
        ValueAnimator valueAnimator = ValueAnimator.ofInt(0, width);
        valueAnimator.addUpdateListener(valueAnimator1 ->
        {
            int animProgress = (Integer) valueAnimator1.getAnimatedValue();
            setTranslationX(animProgress);
            if (view != null)
            {
                view.setTranslationX(animProgress - width);
            }

            if (animProgress == width)
            {
                // The drawer is hidden only once the last frame lands exactly on the width, and
                // the busy flag is cleared there too.
                setVisibility(View.GONE);
                animationInProgress = false;
            }
        });
        valueAnimator.setDuration(Duration);
        valueAnimator.start();
    }

    /**
     * Open means exactly zero translation; any other value counts as closed. toggleDrawer's busy
     * check keeps part-way values from being judged.
     */
    public boolean isDrawerOpen()
    {
        return getTranslationX() == 0f;
    }

    public void toggleDrawer()
    {
        if (animationInProgress)
        {
            return;
        }
        if (isDrawerOpen())
        {
            closeDrawer();
        }
        else
        {
            openDrawer();
        }
    }

    /**
     * Returns the view of the first child fragment of the host fragment, only when that child is a
     * ParentFragment; otherwise null, and the animations then move only the drawer.
     */
    private View getMainViewFromFragment()
    {
        androidx.fragment.app.Fragment parentFragment = ((MainActivity) getContext()).getSupportFragmentManager().findFragmentById(R.id.host_fragment);
        View view = null;
        if (parentFragment != null)
        {
            if (parentFragment.getChildFragmentManager().getFragments().size() > 0)
            {
                Fragment cFragment = parentFragment
                        .getChildFragmentManager().getFragments().get(0);
                if (cFragment instanceof ParentFragment)
                {
                    view = cFragment.getView();
                }
            }
        }
        return view;
    }

    @Override
    public void onClick(View v)
    {
        if (animationInProgress)
        {
            return;
        }
        // Each navigable item supplies a global action id and the destination id it leads to; the
        // safety, terms and unknown ids return early and skip the shared navigation below.
        int actionId, destId;
        switch (v.getId())
        {
            case R.id.item_profile:
                actionId = R.id.action_global_myProfileFragment;
                destId = R.id.myProfileFragment;
                break;
            case R.id.item_treatment:
                actionId = R.id.action_global_orderTreatmentFragment;
                destId = R.id.orderTreatmentFragment;
                break;
            case R.id.item_contact:
                actionId = R.id.action_global_toyotaServiceFragment;
                destId = R.id.toyotaServiceFragment;
                break;
            case R.id.item_info:
                actionId = R.id.action_global_tipsFragment;
                destId = R.id.tipsFragment;
                break;
            case R.id.item_accident:
                actionId = R.id.action_global_accidentFragment;
                destId = R.id.accidentFragment;
                break;
            case R.id.item_safety:
                startSafetyFromDrawerCheck();
                if (isDrawerOpen())
                {
                    // The drawer closes after a safety tap. The terms tap leaves the drawer open
                    // while its dialog shows.
                    toggleDrawer();
                }
                return;
            case R.id.item_terms:
                showTermsDialog();
                return;
            default:
                return;
        }
        navigateToDest(actionId, destId);
        if (isDrawerOpen())
        {
            toggleDrawer();
        }
    }

    /**
     * Navigates after popping back to the activity's last main destination, keeping that
     * destination itself (inclusive false). Analytics are logged only when MainActivity reports
     * the navigation took place, under a label per destination. The profile entry passes true as
     * the last argument, the others false.
     */
    private void navigateToDest(int actionId, int destId)
    {
        MainActivity mainActivity = ((MainActivity) getContext());
        if (mainActivity.navigateToDest(actionId, destId, new NavOptions.Builder()
                .setPopUpTo(mainActivity.getLastMainDest(), false)
                .build()))
        {
            switch (destId)
            {
                case R.id.accidentFragment:
                    AnalyticsManager.getInstance().logWindowOpen(ToyotaApp.getAppString(R.string.drawer_name), ToyotaApp.getAppString(R.string.drawer_accident_tab), false);
                    break;
                case R.id.myProfileFragment:
                    AnalyticsManager.getInstance().logWindowOpen(ToyotaApp.getAppString(R.string.drawer_name), ToyotaApp.getAppString(R.string.drawer_profile_tab), true);
                    break;
                case R.id.orderTreatmentFragment:
                    AnalyticsManager.getInstance().logWindowOpen(ToyotaApp.getAppString(R.string.drawer_name), ToyotaApp.getAppString(R.string.drawer_treatment_tab), false);
                    break;
                case R.id.tipsFragment:
                    AnalyticsManager.getInstance().logWindowOpen(ToyotaApp.getAppString(R.string.drawer_name), ToyotaApp.getAppString(R.string.drawer_tips_tab), false);
                    break;
                case R.id.toyotaServiceFragment:
                    AnalyticsManager.getInstance().logWindowOpen(ToyotaApp.getAppString(R.string.drawer_name), ToyotaApp.getAppString(R.string.drawer_moked_tab), false);
                    break;
            }
        }
    }

    /**
     * The observer is bound to the activity lifecycle. Reading the terms stores no version, as
     * only agreeing does. Null terms show an error dialog; otherwise the HTML is shown with a
     * trailing line break.
     */
    private void showTermsDialog()
    {
        MainActivity mainActivity = ((MainActivity) getContext());
        PolicyRepo.instance().getPolicyWithoutSavingData(CmsPolicyModel.PolicyType.GENERAL).observe(mainActivity, policy ->
        {
            if (policy.getTerms() == null)
            {
                new ToyotaDialog.Builder(mainActivity)
                        .setTitle(R.string.policy_error_title)
                        .setMessage(R.string.policy_error_message)
                        .setPositiveButton(R.string.close, null)
                        .show();
            }
            else
            {
                // The read event is logged only when terms text arrived, never for the error case.
                AnalyticsManager.getInstance().logPolicyRead(ToyotaApp.getAppString(R.string.drawer_name), CmsPolicyModel.PolicyType.GENERAL);
                new ToyotaDialog.Builder(mainActivity, R.layout.dialog_terms)
                        .setMessageHtml(policy.getTerms() + "<BR/>")
                        .show();
            }
        });
    }

    /**
     * Does nothing without a current ParentFragment. Observers are tied to that fragment's view
     * lifecycle and stop when its view is destroyed. checkPolicy runs once per tap, on the first
     * login-data emission.
     */
    private void startSafetyFromDrawerCheck()
    {
        MainActivity mainActivity = ((MainActivity) getContext());
        ParentFragment parent = mainActivity.getParentFragment();
        if (parent != null)
        {
            LiveData<ImporterLoginResponseModel> loginData = ViewModelProviders.of(mainActivity).get(MainFragmentViewModel.class)
                    .getCurrentLoginData();
            // An anonymous class is used instead of a lambda because onChanged must pass itself to
            // removeObserver.
            loginData.observe(parent.getViewLifecycleOwner(), new Observer<ImporterLoginResponseModel>()
            {
                @Override
                public void onChanged(ImporterLoginResponseModel loginResponseModel)
                {
                    loginData.removeObserver(this);
                    checkPolicy(loginResponseModel);
                }
            });
        }
    }

    /**
     * Fetches the current ParentFragment again, because it may differ from the one seen when the
     * tap was made; with none, nothing happens.
     */
    private void checkPolicy(ImporterLoginResponseModel loginResponseModel)
    {
        MainActivity mainActivity = ((MainActivity) getContext());
        ParentFragment parent = mainActivity.getParentFragment();

        if (parent != null)
        {
            MainFragmentViewModel viewModel = ViewModelProviders.of(mainActivity).get(MainFragmentViewModel.class);
            viewModel.checkForLatestPolicy(CmsPolicyModel.PolicyType.SAFETY).observe(parent.getViewLifecycleOwner(),
                    newPolicy_response -> {
                        // The newReg string picks one of three paths: "true" in any letter case
                        // shows the acceptance dialog, any other non-null value opens safety
                        // directly, and null returns to the last bottom-bar tab with an error
                        // dialog.
                        if ("true".equalsIgnoreCase(newPolicy_response.getNewReg()))
                        {

                            // Each nested request observes with the parent's view lifecycle, so if
                            // that view is destroyed part-way through, the later steps are never
                            // reached.
                            viewModel.getPolicy(CmsPolicyModel.PolicyType.SAFETY).observe(parent.getViewLifecycleOwner(), policy ->
                                    new ToyotaDialog.Builder(mainActivity, R.layout.dialog_terms_popup)
                                            .setTitle(R.string.terms_of_use)
                                            .setMessageHtml(policy.getTerms() + "<BR/>")
                                            .setPositiveButton(R.string.terms_accept, (dialog, which) ->
                                                    viewModel.sendPolicyAgree(CmsPolicyModel.PolicyType.SAFETY, loginResponseModel.getPlate(), loginResponseModel.getUserPhoneNumber()).observe(parent.getViewLifecycleOwner(), agreeResult ->
                                                    {

                                                        String deviceId = ToyotaApp.self().getDeviceId_2();
                                                        viewModel.sendTermsWereAcceptedToEvlavo(
                                                                ToyotaApp.self().getPlatformID(),
                                                                deviceId, policy.getVer())
                                                                .observe(parent.getViewLifecycleOwner(), result -> {
                                                                    AnalyticsManager.getInstance().logWindowOpen(ToyotaApp.getAppString(R.string.drawer_name), ToyotaApp.getAppString(R.string.full_safety_grade_action), true);
                                                                    IntentHelper.instance().openSafety(mainActivity);
                                                                    // Opening safety happens first; the last shown
                                                                    // dialog is dismissed 500 ms later on the main
                                                                    // looper.
                                                                    new Handler(Looper.getMainLooper()).postDelayed(ToyotaDialog::dismissLastDialog, 500);
                                                                });
                                                    }))
                                            .setNegativeButton(R.string.terms_cancel, (dialog, which) ->
                                            {
                                                // Refusing logs the refused policy version, asks the
                                                // activity to animate back to its last destination
                                                // and closes the dialog; the dialog cannot be
                                                // dismissed any other way because it is not
                                                // cancelable.
                                                AnalyticsManager.getInstance().logUserRefusedToPolicy(CmsPolicyModel.PolicyType.SAFETY, policy.getVer());
                                                mainActivity.animToLast();
                                                dialog.dismiss();
                                            })
                                            .setCancelable(false)
                                            .show());
                        } else if (newPolicy_response.getNewReg() != null)
                        {
                            AnalyticsManager.getInstance().logWindowOpen(ToyotaApp.getAppString(R.string.drawer_name), ToyotaApp.getAppString(R.string.full_safety_grade_action), true);
                            IntentHelper.instance().openSafety(mainActivity);
                        } else
                        {
                            mainActivity.returnToLastTabInBottomBar();
                            new ToyotaDialog.Builder(mainActivity)
                                    .setTitle(R.string.policy_error_title)
                                    .setMessage(R.string.policy_error_message)
                                    .setPositiveButton(R.string.close, null)
                                    .show();
                        }
                    });
        }
    }
}
