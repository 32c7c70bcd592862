package com.telrobex.base.fragment;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.mvp.presenter.MvpPresenter;
import com.telrobex.base.R;
import com.telrobex.base.dialog.LoadingDialog;
import com.telrobex.base.view.MulaTitleBar;
import com.telrobex.web.callback.WebChromeCallback;

/**
 * Host of a web page. The layout holds a WebView (id web_view) and may hold a title bar
 * (mtb_title_bar) and a progress bar (web_bar). They are looked up before initView, so
 * subclasses can load their url there. Load progress and the page title come back through
 * WebChromeCallback; subclasses hook into the page's life through shouldOverrideUrlLoading,
 * onUrlChange, onPageFinished and onReceivedError.
 */
public abstract class BaseWebFragment<P extends MvpPresenter> extends BaseFragment<P> implements WebChromeCallback {

    public WebView webView;
    /**
     * Null when the layout has no title bar.
     */
    public MulaTitleBar titleBar;
    /**
     * Null when the layout has no progress bar.
     */
    public ProgressBar progressBar;

    private LoadingDialog loadingDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        webView = view.findViewById(R.id.web_view);
        titleBar = view.findViewById(R.id.mtb_title_bar);
        progressBar = view.findViewById(R.id.web_bar);
        initWebView();
        return view;
    }

    /**
     * JavaScript is on because the pages call back into the app through JavaScript interfaces.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return BaseWebFragment.this.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                onUrlChange(url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                BaseWebFragment.this.onPageFinished();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                BaseWebFragment.this.onReceivedError();
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                setProgressBar(newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                setWebTitle(title);
            }
        });
    }

    /**
     * Returning true keeps the WebView from loading url; by default every url loads in it.
     */
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }

    /**
     * Called when the WebView starts loading url.
     */
    public void onUrlChange(String url) {
    }

    public void onPageFinished() {
    }

    /**
     * Called when a page fails to load.
     */
    public void onReceivedError() {
    }

    /**
     * The bar shows while a page loads and hides at 100%.
     */
    @Override
    public void setProgressBar(int progress) {
        if (progressBar == null) {
            return;
        }
        if (progress == 100) {
            progressBar.setVisibility(View.GONE);
        } else {
            progressBar.setVisibility(View.VISIBLE);
            progressBar.setProgress(progress);
        }
    }

    /**
     * Shows the page title in the title bar, if the layout has one.
     */
    @Override
    public void setWebTitle(String webTitle) {
        if (titleBar != null) {
            titleBar.setTitle(webTitle);
        }
    }

    /**
     * Back steps through the page history first; with no history the host handles it.
     */
    @Override
    public boolean onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onBackPressed();
    }

    public void showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(mActivity);
        }
        loadingDialog.show();
    }

    public void dismissLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }
}
