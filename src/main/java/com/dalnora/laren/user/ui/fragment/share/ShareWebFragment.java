/*
 * Shows a web page to be shared inside a fragment, building the WebView at runtime in a container
 * instead of taking it from the layout. initView looks up the views and calls initWebView to
 * schedule the delayed creation. The Runnable then hands the new WebView to ShareWebPresenter to
 * install its page client, chrome client and download listener, and loads the link from the
 * ShareWebBean that newInstance(IFragmentParams) stored under "share". The presenter reports back
 * through WebPageView's setProgressBar and setWebTitle. The back key and the back icon both step
 * back through the WebView history first, and onDestroy tears the WebView down if it was ever
 * created.
 */
package com.dalnora.laren.user.ui.fragment.share;

import android.annotation.SuppressLint;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.OnClick;

import app.mvp.view.WebPageView;

import com.dalnora.laren.user.presenter.ShareWebPresenter;
import com.telrobex.R;
import com.telrobex.base.bean.DefBundle;
import com.telrobex.base.util.ClickUtils;
import com.telrobex.base.utils.WebViewUtils;
import com.telrobex.base.fragment.BaseFragment;
import com.telrobex.base.tools.jump.IFragmentParams;
import com.telrobex.base.view.MulaTitleBar;
import com.telrobex.mode.bean.ShareWebBean;

public class ShareWebFragment extends BaseFragment<ShareWebPresenter> implements WebPageView {

    /**
     * These view fields are filled by findViewById in initView, except webView, which the delayed
     * Runnable creates.
     */
    FrameLayout fl_container;
    ProgressBar bar;
    WebView webView;
    ImageView ivBack;
    MulaTitleBar titleBar;
    ImageView ivLogo;
    TextView tvRight;
    ImageView btnRight;

    /**
     * Both stay null until the delayed Runnable reads the ShareWebBean from the arguments.
     */
    private String mImage;
    private String mLink;

    private void initWebView() {
        // The WebView is created 100 ms after initView. Until then webView is null, and the
        // Runnable does nothing once the view has been destroyed.
        fl_container.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (getView() == null) {
                    return;
                }
                webView = new WebView(mActivity);
                // Index 0 puts the WebView first among the container's children, so any sibling
                // added to fl_container later draws on top of it.
                fl_container.addView(webView, 0);
                WebViewUtils.init(webView);
                // The presenter's clients are attached after WebViewUtils.init and before loadUrl,
                // so the first page load already goes through them.
                mvpPresenter.setWebViewClient(mActivity, webView);
                mvpPresenter.setWebChromeClient(webView);
                mvpPresenter.setDownloadListener(mActivity, webView);

                // A fragment made with the no-argument newInstance() has no arguments, so its
                // WebView is set up but never loads a page.
                if (getArguments() != null) {
                    ShareWebBean shareBean = (ShareWebBean) getArguments().getSerializable("share");
                    if (shareBean != null) {
                        mLink = shareBean.getLink();
                        mImage = shareBean.getImage();
                        if (mLink != null) {
                            webView.loadUrl(mLink);
                        }
                    }

                }
            }
        }, 100);
    }

    public static ShareWebFragment newInstance() {
        return new ShareWebFragment();
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void initView() {
        fl_container = mRootView.findViewById(R.id.fl_container);
        // The lookups below still finish before the WebView exists, because initWebView only posts
        // a Runnable that runs 100 ms later.
        initWebView();
        bar = mRootView.findViewById(R.id.web_bar);
        ivBack = mRootView.findViewById(com.tdft.user.R.id.iv_back);
        ivLogo = mRootView.findViewById(R.id.iv_logo);
        tvRight = mRootView.findViewById(R.id.tv_right);
        btnRight = mRootView.findViewById(R.id.btn_right);
        titleBar = mRootView.findViewById(com.tdft.user.R.id.mtb_title_bar);
    }

    @Override
    public boolean onBackPressed() {
        // webView is null during the first 100 ms, so a back press in that window falls through to
        // the base class.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onBackPressed();
    }

    @OnClick({com.tdft.user.R2.id.iv_back})
    @Override
    public void onClick(android.view.View v) {
        // Taps that ClickUtils.isFastClick judges too close to the previous one are dropped.
        if (ClickUtils.isFastClick()) return;
        if (v.getId() == com.tdft.user.R.id.iv_back) {
            if (webView != null && webView.canGoBack()) {
                webView.goBack();
            } else {
                // With no history left, the whole hosting Activity is finished rather than only
                // this fragment.
                getActivity().finish();
            }
        }
    }

    @Override
    public void onDestroy() {
        // webView is still null if the fragment is destroyed before the delayed Runnable has run.
        if (webView != null) {
            WebViewUtils.destroy(webView);
        }
        super.onDestroy();
    }

    @Override
    public void setProgressBar(int progress) {
        // bar is null until initView has run, so early progress reports from the presenter are
        // ignored.
        if (bar == null) {
            return;
        }
        // For example, a report of 100 hides the bar, while 40 makes the bar visible again if it
        // was hidden and sets it to 40.
        if (progress == 100) {
            bar.setVisibility(android.view.View.GONE);
        } else {
            if (android.view.View.GONE == bar.getVisibility()) {
                bar.setVisibility(android.view.View.VISIBLE);
            }
            bar.setProgress(progress);
        }
    }

    @Override
    public void setWebTitle(String title) {
        titleBar.setTitle(title);
    }


    /**
     * The bean is stored under "share", the same key the Runnable in initWebView reads back.
     */
    public static ShareWebFragment newInstance(IFragmentParams<ShareWebBean> fragmentParams) {
        ShareWebFragment fragment = new ShareWebFragment();
        fragment.setArguments(new DefBundle().putSerializable("share", fragmentParams.params).getBundle());
        return fragment;
    }

    @Override
    public ShareWebPresenter createPresenter() {
        return new ShareWebPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return com.tdft.user.R.layout.fragment_share_web;
    }
}
