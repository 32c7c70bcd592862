/*
 * Web page fragment for shop pages, configured by a RequestParam read from the arguments. initView
 * applies the title, the close button and the optional share setup, then loads the URL. When
 * sharing is on, page script sends share data through the android bridge, which reveals the share
 * icon; each URL change drops the data and hides the icon. Payment, mail and phone links go to
 * other apps, and the close button finishes the activity.
 */
package com.dalnora.laren.user.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import butterknife.OnClick;

import com.dalnora.laren.user.ui.view.share.ShareDialog;
import com.google.gson.Gson;
import com.telrobex.R;
import com.telrobex.base.fragment.BaseWebFragment;
import com.telrobex.base.tools.jump.IFragmentParams;
import com.telrobex.base.util.ClickUtils;
import com.telrobex.web.callback.UrlCompleteCallback;
import com.telrobex.mode.bean.RequestParam;
import com.telrobex.mode.bean.RequestType;
import com.telrobex.mode.bean.ShopShareBean;
import com.telrobex.presenter.CommonWebPresenter;

public class CommonShopWebFragment extends BaseWebFragment<CommonWebPresenter> implements UrlCompleteCallback {

    private RequestParam requestParam;
    private String mTitle;
    /**
     * Share data from the current page. It is null until page script sends it and is reset to null
     * on each URL change, so until then the share icon does nothing.
     */
    private ShopShareBean mShareBean;


    private void handleShare(String shareData) {
        mShareBean = new Gson().fromJson(shareData, ShopShareBean.class);
        // JavaScript interface calls do not arrive on the main thread, so the visibility change is
        // posted to the view.
        titleBar.getRightImage().post(() -> titleBar.getRightImage().setVisibility(View.VISIBLE));
    }

    public static CommonShopWebFragment newInstance() {
        return new CommonShopWebFragment();
    }


    @SuppressLint("AddJavascriptInterface")
    private void webTitleBar() {
        if (!TextUtils.isEmpty(mTitle)) {
            titleBar.getTitleText().setText(mTitle);
        }

        // requestParam must be non-null here; initView calls this only after checking it.
        titleBar.getIvClose().setVisibility(requestParam.isHasClose() ? View.VISIBLE : View.GONE);

        if (requestParam.isShare()) {
            titleBar.getRightImage().setImageResource(R.mipmap.web_share);
            titleBar.getRightImage().setOnClickListener(v -> {
                if (mShareBean != null) {
                    ShareDialog.showShopShare(mActivity, mShareBean);
                }
            });
            webView.addJavascriptInterface(new Object() {
                @JavascriptInterface
                public void shareApp(String data) {
                    handleShare(data);
                }

                @JavascriptInterface
                //赚钱
                public void zuanQian(String data) {
                    handleShare(data);
                    mActivity.runOnUiThread(() -> ShareDialog.showShopShare(mActivity, mShareBean));
                }
            }, "android");
        }
    }

    @Override
    public void getUrlComplete(String url) {
        webView.loadUrl(url);
    }

    public static CommonShopWebFragment newInstance(IFragmentParams<RequestParam> iFragmentParams) {
        CommonShopWebFragment commonShopWebFragment = new CommonShopWebFragment();

        Bundle args = new Bundle();
        args.putSerializable("RequestParam", iFragmentParams.params);
        commonShopWebFragment.setArguments(args);

        return commonShopWebFragment;
    }

    @Override
    protected void initView() {
        if (getArguments() != null) {
            requestParam = (RequestParam) getArguments().getSerializable("RequestParam");
        }

        if (requestParam != null) {
            mTitle = requestParam.getTitle();
            webTitleBar();
            String url = requestParam.getUrl();
            // A null URL leaves the page empty, although the title bar has already been set up.
            if (url != null) {
                webView.loadUrl(url);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return com.tdft.user.R.layout.fragment_common_web_domestic;
    }


    @Override
    public void onUrlChange(String url) {
        // Only pages opened with sharing on clear the share data, so a new page must send its own
        // before the icon reappears.
        if (requestParam != null && requestParam.isShare()) {
            titleBar.getRightImage().setVisibility(View.GONE);
            mShareBean = null;
        }
    }

    @Override
    public CommonWebPresenter createPresenter() {
        return new CommonWebPresenter(this);
    }


    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        try {
            if (url.startsWith("weixin://") || url.startsWith("alipays://") || url.startsWith("mailto:") || url.startsWith("tel:")) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(intent);
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            // If no app can open the link, the error is printed and true is still returned, so the
            // WebView does not try to load it either.
            return true;
        }
        return false;
    }

    @OnClick({com.tdft.user.R.id.iv_back, com.tdft.user.R.id.iv_close})
    @Override
    public void onClick(View view) {
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }
        if (view.getId() == com.tdft.user.R.id.iv_close) {
            mActivity.finish();
        } else {
            super.onClick(view);
        }
    }

    @Override
    public void setWebTitle(String title) {
        // The page's own title is used only when no title was passed in and the request type is
        // not customer service.
        if (TextUtils.isEmpty(mTitle) && requestParam.getRequestType() != RequestType.Customer_Service) {
            titleBar.getTitleText().setText(title);
        }
    }
}
