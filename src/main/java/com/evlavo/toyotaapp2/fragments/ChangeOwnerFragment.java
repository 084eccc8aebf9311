/*
 * Runs an ownership-change screen that pairs a web page with a native one-time-code flow. The web
 * page is sent a station id by POST and shown in a WebView whose links are filtered, so non-web
 * schemes open in other apps; a progress callback hides the waiting text once a load completes.
 * The native buttons either resend the activation code, or verify the typed code, save the account
 * and log in; on success the pending ownership values are cleared and the app navigates to the
 * main screen. Back and exit both leave to the profile screen when login car data exists, and
 * close the activity otherwise.
 */
package com.evlavo.toyotaapp2.fragments;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ConsoleMessage;
import android.webkit.URLUtil;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.evlavo.toyotaapp2.R;
import com.evlavo.toyotaapp2.customs.ToyotaDialog;
import com.evlavo.toyotaapp2.databinding.FragmentChangeOwnerBinding;
import com.evlavo.toyotaapp2.utils.Constants;
import com.evlavo.toyotaapp2.utils.PrefsUtils;
import com.evlavo.toyotaapp2.viewmodels.ChangeOwnerViewModel;

public class ChangeOwnerFragment extends ParentFragment implements View.OnClickListener {

    /**
     * Holds the pending plate and phone read from preferences and the car data from the current
     * login; the back and exit paths branch on whether car data is set.
     */
    FragmentChangeOwnerBinding dataBinding;
    ChangeOwnerViewModel viewModel;

    /**
     * Always consumes the back press. The WebView's own history is walked first, and only when it
     * has no earlier page does the screen leave: it pops to the profile screen, which stays on the
     * stack, if car data exists, and finishes the activity otherwise.
     */
    @Override
    public boolean onBackPressed() {
        if (dataBinding.ownerChangeWebview.canGoBack()) {
            dataBinding.ownerChangeWebview.goBack();
        } else {
            if (dataBinding.getCarData() != null)
                getMainActivity().getNavController().popBackStack(R.id.myProfileFragment, false);
            else getMainActivity().finish();
        }
        return true;
    }

    /**
     * Must run after the binding exists and before the page is requested, so that these settings
     * and clients apply to the first load. Wide viewport with overview mode fits the page to the
     * screen width; zoom is allowed but without the built-in controls, and the initial scale of
     * 100 means 100 percent.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void init() {
        WebSettings webSettings = dataBinding.ownerChangeWebview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        dataBinding.ownerChangeWebview.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        dataBinding.ownerChangeWebview.setVerticalScrollBarEnabled(true);
        dataBinding.ownerChangeWebview.setHorizontalScrollBarEnabled(false);
        dataBinding.ownerChangeWebview.setInitialScale(100);

        dataBinding.ownerChangeWebview.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                return super.onConsoleMessage(consoleMessage);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Progress can still arrive after the fragment is detached; the check keeps the
                // binding from being touched for a screen that is gone.
                if (getContext() == null) return;
                // 100 is the WebView's full-load value, so the waiting text hides only when a load
                // finishes, not on partial progress.
                if (newProgress == 100) {
                    dataBinding.txtPleaseWait.setVisibility(View.GONE);
                }
            }
        });

        dataBinding.ownerChangeWebview.setWebViewClient(new WebViewClient() {

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Hides the WebView but keeps its layout space, since INVISIBLE is used rather
                // than GONE.
                dataBinding.ownerChangeWebview.setVisibility(View.INVISIBLE);
            }

            // Hands the URL to whichever app handles ACTION_VIEW for it. It returns false instead
            // of throwing when starting fails, for example when no installed app handles the
            // scheme.
            private boolean openUriIntent(String url) {
                try {
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                    return true;
                } catch (Exception e) {
                    e.printStackTrace();
                    return false;
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                if (url.contains("https://api.whatsapp.com/")) {
                    String whatsUrl = url.replace("https://api.whatsapp.com/", "whatsapp://");
                    if (openUriIntent(whatsUrl))
                        return true;
                }
                // Any URL that is not http or https (tel:, mailto: and the like) is never loaded
                // in the WebView: true is returned whether or not an app opened it, and after a
                // successful hand-off the WebView steps back one page.
                if (!URLUtil.isNetworkUrl(url)) {
                    if (openUriIntent(url))
                        dataBinding.ownerChangeWebview.goBack();
                    return true;
                }
                // Returning false lets the WebView load http and https links itself.
                return false;
            }
        });
    }

    /**
     * The station id comes from the OWNERSHIP_AGENCY argument when it is non-empty, and otherwise
     * from the preference with the same key. For example, an argument of 12 posts StationId=12,
     * while no argument and no stored value posts StationId= with an empty value. The body is sent
     * as a POST to the landing page under the CMS base URL, and getBytes uses the platform default
     * charset.
     */
    private void loadAgencyUrl() {
        Bundle arguments = getArguments();
        String agencyId = "";
        if (arguments != null)
            agencyId = arguments.getString("OWNERSHIP_AGENCY", "");

        String postData = "StationId=" + ("".equals(agencyId) ? PrefsUtils.instance().getString("OWNERSHIP_AGENCY", "") :
                agencyId);
        dataBinding.ownerChangeWebview.postUrl(Constants.getCmsBaseUrl() + "/landingPage/index.php",
                postData.getBytes());
    }

    @Override
    public void onClick(View view) {
        // Exit repeats the last branch of onBackPressed without looking at the WebView history.
        switch (view.getId()) {
            case R.id.txtExit:
                if (dataBinding.getCarData() != null)
                    getMainActivity().getNavController().popBackStack(R.id.myProfileFragment, false);
                else getMainActivity().finish();
                break;
            case R.id.txtEnter:
                // A non-cancelable dialog is shown before the request so the user cannot act again
                // mid-flow; the failure paths in loginToServer remove it through
                // dismissLastDialog.
                new ToyotaDialog.Builder(requireContext(), true)
                        .setCancelable(false)
                        .show();
                loginToServer();
                break;
            case R.id.txtSendAgain:
                new ToyotaDialog.Builder(requireContext(), true)
                        .setCancelable(false).show();
                // Resends the activation code for the stored phone and plate. This request takes
                // the phone before the plate, the reverse of the verification request.
                viewModel.sendActivationRequest(dataBinding.getPendingPhone(),
                                dataBinding.getPendingPlate())
                        .observe(getViewLifecycleOwner(), model -> {
                            // A null model or a detached fragment only removes the last dialog.
                            // Otherwise the title reports either that the code was sent or that
                            // the vehicle is already in an ownership-change process.
                            if (model == null || getContext() == null) {
                                ToyotaDialog.dismissLastDialog();
                                return;
                            }
                            @StringRes int textResource = model.isResponseOk() ? R.string.otp_sent_successfully : R.string.vehicle_in_ownership_change_process;
                            new ToyotaDialog.Builder(getContext())
                                    .setTitle(textResource)
                                    .setPositiveButton(R.string.ok, null)
                                    .show();
                        });
                break;
        }
    }

    /**
     * Chains three steps, each started only after the previous one returns: verify the typed code
     * against the plate and phone, store the account with the returned image URL, then log in. An
     * empty code field is sent as an empty string. A null or not-ok verification response only
     * removes the last dialog.
     */
    private void loginToServer() {
        String otpCode = dataBinding.edtOtp.getText().toString();
        viewModel.sendOtpVerificationRequest(dataBinding.getPendingPlate(), dataBinding.getPendingPhone(), otpCode)
                .observe(getViewLifecycleOwner(), model -> {
                    if (model == null || !model.isResponseOk()) {
                        ToyotaDialog.dismissLastDialog();
                        return;
                    }
                    viewModel.saveCurrentAccount(model.getImageUrl());
                    viewModel.login().observe(getViewLifecycleOwner(), model1 -> {
                        if (model1 == null || getContext() == null) {
                            ToyotaDialog.dismissLastDialog();
                            return;
                        }
                        // A non-null failure code means the login was refused. The user is told
                        // the vehicle is in an ownership-change process and stays on this screen.
                        if (model1.getFailureCode() != null)
                            new ToyotaDialog.Builder(getContext())
                                    .setTitle(R.string.vehicle_in_ownership_change_process)
                                    .setPositiveButton(R.string.ok, null)
                                    .show();
                        else { // success
                            // The stored ownership values are cleared only after a successful
                            // login, so a failure at any earlier step leaves them in place for
                            // another try.
                            PrefsUtils.instance().clearOwnership();
                            navigate(R.id.action_global_mainFragment2);
                        }
                    });
                });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        dataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_change_owner, container, false);
        dataBinding.setListener(this);
        // Both values default to empty strings. Both requests read them back from the binding, so
        // they are set here before any click can happen.
        dataBinding.setPendingPlate(PrefsUtils.instance().getString("OWNERSHIP_PLATE", ""));
        dataBinding.setPendingPhone(PrefsUtils.instance().getString("OWNERSHIP_PHONE", ""));
        return dataBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Car data arrives asynchronously; until it does, getCarData() is null and back or exit
        // will finish the activity.
        viewModel.getCurrentLoginData().observe(getViewLifecycleOwner(), response ->
                dataBinding.setCarData(response));
        // init() runs before loadAgencyUrl() so the clients and settings are in place for the
        // first load.
        init();
        loadAgencyUrl();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created in onCreate, before onViewCreated and the click handlers use it, and scoped to
        // this fragment.
        viewModel = ViewModelProviders.of(this).get(ChangeOwnerViewModel.class);
    }
}
