/*
 * Displays the tips page served by the CMS inside a WebView. onCreateView inflates the binding,
 * and onViewCreated configures the WebView in init before POSTing the form body to the tips URL.
 * The chrome client hides the wait text and the action-bar progress when loading reaches 100. The
 * view client hides the page on load errors and sends WhatsApp and non-network links to other
 * apps. Back presses walk the WebView history before falling back to the parent's handling.
 */
package com.evlavo.toyotaapp2.fragments;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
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

import com.evlavo.toyotaapp2.R;
import com.evlavo.toyotaapp2.databinding.FragmentTipsBinding;
import com.evlavo.toyotaapp2.utils.Constants;

public class TipsFragment extends ParentFragment {
    FragmentTipsBinding dataBinding;

    @SuppressLint("SetJavaScriptEnabled")
    private void init() {
        WebSettings settings = dataBinding.tipsWebview.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(false);
        // Only set on API levels above JELLY_BEAN_MR2; LOAD_NO_CACHE makes every load fetch from
        // the network.
        if (Build.VERSION_CODES.JELLY_BEAN_MR2 < Build.VERSION.SDK_INT) {
            settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        }
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        dataBinding.tipsWebview.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        dataBinding.tipsWebview.setVerticalScrollBarEnabled(true);
        dataBinding.tipsWebview.setHorizontalScrollBarEnabled(false);
        // 100 percent initial scale combines with the wide viewport and overview mode so pages fit
        // the screen width.
        dataBinding.tipsWebview.setInitialScale(100);

        dataBinding.tipsWebview.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                return super.onConsoleMessage(consoleMessage);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // A null context means the fragment is detached, so the bound views are not
                // touched.
                if (getContext() == null) {
                    return;
                }
                // Intermediate progress values leave the wait indicators visible; only completion
                // hides them.
                if (newProgress == 100) {
                    dataBinding.txtPleaseWait.setVisibility(View.GONE);
                    dataBinding.appActionBar.showProgress(false);
                }
            }
        });

        dataBinding.tipsWebview.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                dataBinding.tipsWebview.setVisibility(View.INVISIBLE);
            }

            // Returns false when parsing fails or startActivity throws, for example when no
            // installed app handles the scheme.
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
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // try to open WhatsApp web links in the WhatsApp app
                if (url.contains("https://api.whatsapp.com/")) {
                    String urlWorkWith = url.replace("https://api.whatsapp.com/", "whatsapp://");
                    Log.d("url", "URL we work with = " + urlWorkWith);
                    // If no app takes it, the original https URL passes the network check below,
                    // so the WebView loads it itself.
                    if (openUriIntent(urlWorkWith)) return true;
                }

                // non-http(s) links are handed to other apps
                if (!URLUtil.isNetworkUrl(url)) {
                    // Once another app has taken the link, the WebView steps back one history
                    // entry.
                    if (openUriIntent(url)) {
                        dataBinding.tipsWebview.goBack();
                    }
                    // Returns true even when no app opened the link, so the WebView never tries to
                    // load a non-http(s) scheme.
                    return true;
                }
                // Returning false lets the WebView load http and https links in place.
                return false;
            }
        });
    }

    @Override
    public boolean onBackPressed() {
        // Back is consumed while the page has history; otherwise the parent decides.
        if (dataBinding.tipsWebview.canGoBack()) {
            dataBinding.tipsWebview.goBack();
            return true;
        } else {
            return super.onBackPressed();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
        loadAgencyUrl();
    }

    private void loadAgencyUrl() {
        // Sent as a POST whose body is the form-encoded pair; getBytes uses the platform default
        // charset, which leaves these ASCII characters unchanged.
        dataBinding.tipsWebview.postUrl(Constants.getCmsBaseUrl() + "/tipsAndInfo.php", "brandID=7".getBytes());
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        dataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_tips, container, false);
        return dataBinding.getRoot();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
