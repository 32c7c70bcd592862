package com.telrobex.base.utils;

import android.annotation.SuppressLint;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

/*******************************************************
 *
 * WebView 初始化与销毁
 *
 *******************************************************/
public class WebViewUtils {
    /**
     * Turns on what the H5 pages need: JavaScript, DOM storage, and pages scaled to the screen
     * width.
     */
    @SuppressLint("SetJavaScriptEnabled")
    public static void init(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDefaultTextEncodingName("UTF-8");
    }

    /**
     * The WebView is detached from its parent before destroy, as destroy requires, and is not
     * usable afterwards.
     */
    public static void destroy(WebView webView) {
        webView.stopLoading();
        if (webView.getParent() instanceof ViewGroup) {
            ((ViewGroup) webView.getParent()).removeView(webView);
        }
        webView.removeAllViews();
        webView.destroy();
    }
}
