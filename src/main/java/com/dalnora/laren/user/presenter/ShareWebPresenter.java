/*
 * Wires a WebView showing a share page to the attached WebPageView. Downloads are handed to other
 * apps through a view intent, and loading progress and page titles are forwarded to the view. Each
 * setter installs one listener or client on the WebView, replacing the one it had. Unlike the
 * other presenters here it extends CommonPresenter directly.
 */
package com.dalnora.laren.user.presenter;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.webkit.DownloadListener;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.mvp.view.WebPageView;

import com.telrobex.presenter.CommonPresenter;

public class ShareWebPresenter extends CommonPresenter<WebPageView>{

    public ShareWebPresenter(WebPageView webPageView){
        attachView(webPageView);
    }

    /**
     * 处理下载
     */
    public void setDownloadListener(final Activity activity, WebView webView) {
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                // A closed or closing activity cannot start another one, so the download is
                // dropped.
                if (activity == null || activity.isFinishing()) {
                    return;
                }
                // The file is not fetched here; its URL is opened with ACTION_VIEW for whichever
                // installed app accepts it.
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    activity.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // No installed app can open this download; it is skipped.
                }
            }
        });
    }

    /**
     * web页面进度条以及标题变化
     */
    public void setWebChromeClient(WebView webView) {
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                // Callbacks can arrive after the view is detached, so progress, from 0 to 100, and
                // titles are forwarded only while a view is attached.
                if (mvpView != null) {
                    mvpView.setProgressBar(progress);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (mvpView != null) {
                    mvpView.setWebTitle(title);
                }
            }
        });
    }

    /**
     * 处理页面加载与SSL证书
     */
    public void setWebViewClient(final Activity activity, WebView webView) {
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
                // Both overrides only call the superclass, so SSL errors and URL loading follow
                // the default WebViewClient behaviour.
                super.onReceivedSslError(view, handler, error);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return super.shouldOverrideUrlLoading(view, request);
            }
        });
    }
}
