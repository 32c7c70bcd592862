/*
 * Configures a WebView for the attached WebChromeCallback: setWebChromeClient forwards load
 * progress and page titles to the view, and setWebViewClient percent-encodes curly braces in
 * navigated URLs before loading them. The two setters are independent, and each installs a new
 * client on the given WebView.
 */
package com.telrobex.presenter;

import android.app.Activity;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.telrobex.R;
import com.telrobex.web.callback.WebChromeCallback;
import com.telrobex.base.util.LogUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 支付网页
 *
 */
public class LRPayWebPresenter extends CommonPresenter<WebChromeCallback> {

    public LRPayWebPresenter(WebChromeCallback mWebIml) {
        attachView(mWebIml);
    }

    /**
     * 进度条
     */
    public void setWebChromeClient(WebView webView) {
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Each forward to the view is skipped while mvpView is null.
                if (mvpView != null) {
                    mvpView.setProgressBar(newProgress);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (mvpView != null) {
                    // Titles of 18 or more characters are cut to the first 16 plus "...", so a
                    // 20-character title shows as 19 characters; a 17-character title passes
                    // unchanged.
                    if (title.length() >= 18) {
                        mvpView.setWebTitle(title.substring(0, 16) + "...");
                    } else {
                        mvpView.setWebTitle(title);
                    }
                }
            }
        });
    }

    /**
     * 回调
     */
    public void setWebViewClient(final Activity mActivity, WebView webView) {
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
                // Delegates to the default WebViewClient handling of the SSL error.
                super.onReceivedSslError(view, handler, error);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtils.log("shouldOverrideUrlLoading:>>>>>>" + url);
                String newUrl = url;
                // Percent-encode curly braces and load the fixed URL ourselves
                if (url.contains("{") || url.contains("}")) {
                    try {
                        // URLEncoder turns { into %7B and } into %7D, so "pay?d={1}" becomes
                        // "pay?d=%7B1%7D"; if encoding throws, the partly replaced URL is still
                        // loaded.
                        newUrl = url.replace("{", URLEncoder.encode("{", "utf-8"));
                        newUrl = newUrl.replace("}", URLEncoder.encode("}", "utf-8"));
                        LogUtils.log("shouldOverrideUrlLoading:>>>>>>" + newUrl);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    view.loadUrl(newUrl);
                    // Returning true tells the WebView this navigation was handled by the loadUrl
                    // call above.
                    return true;
                }
                // URLs without braces fall through to the default handling with the unchanged url.
                return super.shouldOverrideUrlLoading(view, newUrl);
            }
        });
    }

}
