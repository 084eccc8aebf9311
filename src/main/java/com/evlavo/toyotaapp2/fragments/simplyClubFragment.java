/*
 * Hosts a member club web page for the user's agency inside a WebView. onViewCreated first runs
 * init, which encrypts the field key and installs the settings and clients, and then watches the
 * login data. Each login value leads to an agency lookup, and the agency's club id, the phone and
 * the plate are encrypted and placed into the page URL. The WebView client sends non-web links to
 * other apps, and onBackPressed walks back through the web history before leaving the fragment.
 */
package com.evlavo.toyotaapp2.fragments;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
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
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.evlavo.toyotaapp2.R;
import com.evlavo.toyotaapp2.ToyotaApp;
import com.evlavo.toyotaapp2.databinding.FragmentSimplyclubBinding;
import com.evlavo.toyotaapp2.utils.Debug;
import com.evlavo.toyotaapp2.viewmodels.simplyClubViewModel;

public class simplyClubFragment extends ParentFragment {
    simplyClubViewModel viewModel;
    FragmentSimplyclubBinding dataBinding;
    /**
     * Holds the encrypted form of the first custom field's key, set in init. While it is null,
     * loadAgencyUrl loads nothing.
     */
    private String FIELD_KEY;

    @SuppressLint("SetJavaScriptEnabled")
    private void init() {
        // The key is encrypted once per view, before any URL is built, because loadAgencyUrl reads
        // this field.
        FIELD_KEY = viewModel.getmEncryptionHelper().EncryptAgencyWeb("udf_1");
        final WebSettings webSettings = dataBinding.simplyWebview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        dataBinding.simplyWebview.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        dataBinding.simplyWebview.setVerticalScrollBarEnabled(true);
        dataBinding.simplyWebview.setHorizontalScrollBarEnabled(false);
        dataBinding.simplyWebview.setInitialScale(100);
        dataBinding.simplyWebview.setWebChromeClient(new WebChromeClient() {
            public boolean onConsoleMessage(ConsoleMessage cm) {
                return super.onConsoleMessage(cm);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Progress can arrive after the fragment has left its host. Without a context the
                // binding is not touched.
                if (getContext() == null)
                    return;
                Debug.log("simplyClubFragment", "newProgress = " + newProgress);
                // The wait text and the action bar progress are hidden only at full progress, so
                // they stay visible if loading stops earlier.
                if (newProgress == 100) {
                    dataBinding.txtPleaseWait.setVisibility(View.GONE);
                    dataBinding.appActionBar.showProgress(false);
                }
            }
        });
        dataBinding.simplyWebview.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // A load error hides the WebView but keeps its space in the layout.
                dataBinding.simplyWebview.setVisibility(View.INVISIBLE);
            }

            // Returns false when starting the activity throws, for example when no app handles the
            // scheme, so the caller can fall back.
            private boolean openUriIntent(final String url) {
                try {
                    final Uri uri = Uri.parse(url);
                    final Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                    return true;
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                return false;
            }

            // WhatsApp and non-web links are handed to external apps
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Debug.log("simplyClubFragment", "shouldOverrideUrlLoading url = " + url);
                if (url.contains("https://api.whatsapp.com/")) {
                    // The web link prefix is swapped for the app scheme. If no app takes it, the
                    // check below sees an https URL and returns false, so the WebView loads the
                    // page itself.
                    final String targetUrl = url.replace("https://api.whatsapp.com/", "whatsapp://");
                    Log.d("url", "URL we work with = " + targetUrl);
                    if (openUriIntent(targetUrl)) {
                        return true;
                    }
                }
                if (!URLUtil.isNetworkUrl(url)) {
                    // After the link is handed to another app, the WebView steps back a page. True
                    // is returned either way, so the WebView never tries to load a non-network
                    // scheme.
                    if (openUriIntent(url))
                        dataBinding.simplyWebview.goBack();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public boolean onBackPressed() {
        // Back first moves through the page history, and only at its start does the fragment's own
        // back handling run.
        if (dataBinding.simplyWebview.canGoBack()) {
            dataBinding.simplyWebview.goBack();
            return true;
        }
        return super.onBackPressed();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // init must run before the observer so that FIELD_KEY and the clients are set when the
        // first URL loads.
        init();
        viewModel.getCurrentLoginData().observe(getViewLifecycleOwner(), importerLoginResponseModel -> {
            if (importerLoginResponseModel == null)
                return;
            final String phone = importerLoginResponseModel.getUserPhoneNumber();
            final String plate = importerLoginResponseModel.getPlate();
            // The agency id from the login data is resolved to an agency record. That record's
            // club id, not the agency id, goes into the URL.
            final String agencyId = viewModel.getAgencyId(importerLoginResponseModel);
            viewModel.getAgenciesByAgencyId(agencyId).observe(
                    getViewLifecycleOwner(),
                    agencyModel -> loadAgencyUrl(agencyModel.getSimplyClubId(), phone, plate));
        });
    }

    private void loadAgencyUrl(@NonNull final String agencyId, @NonNull final String phone, @NonNull final String plate) {
        if (FIELD_KEY == null)
            return;
        // Each value is encrypted separately, and any null result stops the load. The URL is built
        // only when all four encrypted parts exist.
        final String encodeAgencyNumber = viewModel.getmEncryptionHelper().EncryptAgencyWeb(agencyId);
        if (encodeAgencyNumber == null)
            return;

        String phone_used = phone;
        if (ToyotaApp.self().isDebug()) // debug builds use a fixed test number
            phone_used = "0500000000";
        final String encodePhone = viewModel.getmEncryptionHelper().EncryptAgencyWeb(phone_used);
        if (encodePhone == null)
            return;
        final String encodePlate = viewModel.getmEncryptionHelper().EncryptAgencyWeb(plate);
        if (encodePlate == null)
            return;
        // The query carries the agency number, the phone number and one custom field whose key is
        // FIELD_KEY and whose value is the encrypted plate.
        final String url = "https://member.app.simplyclub.co.il/Simplyapp/GetSimplyAppUrl?AgencyNumber=" +
                encodeAgencyNumber + "&CellPhoneNumber=" +
                encodePhone + "&Fields[0].Key=" +
                FIELD_KEY + "&Fields[0].Value=" +
                encodePlate;
        dataBinding.simplyWebview.loadUrl(url);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        dataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_simplyclub, container, false);
        return dataBinding.getRoot();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = ViewModelProviders.of(this).get(simplyClubViewModel.class);
    }
}
