/*
 * Web page fragment whose URL arrives in the arguments under the key link. It exposes two
 * JavaScript calls that open native screens. initView loads the URL only when it is non-empty and
 * shows a loading dialog, which setProgressBar hides once progress passes 90. A URL delivered
 * through getUrlComplete is loaded directly.
 */
package com.dalnora.laren.user.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.dalnora.laren.user.ui.fragment.corpaudit.EnterpriseInfoFillFragment;
import com.dalnora.laren.user.ui.fragment.distribution.DistributionAwardFragment;
import com.telrobex.base.fragment.BaseWebFragment;
import com.telrobex.base.tools.jump.FragmentLauncher;
import com.telrobex.base.tools.jump.IFragmentParams;
import com.telrobex.web.callback.UrlCompleteCallback;
import com.telrobex.presenter.CommonWebPresenter;
import com.tdft.user.R;

public class CommonInterfaceWebFragment extends BaseWebFragment<CommonWebPresenter> implements UrlCompleteCallback {

    public static CommonInterfaceWebFragment newInstance() {
        return new CommonInterfaceWebFragment();
    }


    /**
     * Methods marked JavascriptInterface can be called from page script through the object named
     * android; each starts a native fragment with no parameters.
     */
    public class CommonInterfaceJsBridge {

        @JavascriptInterface
        public void distribution() {
            FragmentLauncher.startFragment(mActivity, DistributionAwardFragment.class, null);
        }

        @JavascriptInterface
        public void putInFor() {
            FragmentLauncher.startFragment(mActivity, EnterpriseInfoFillFragment.class, null);
        }
    }

    @Override
    public void getUrlComplete(String url) {
        webView.loadUrl(url);
    }

    public static CommonInterfaceWebFragment newInstance(IFragmentParams<String> iFragmentParams) {
        CommonInterfaceWebFragment commonShopWebFragment = new CommonInterfaceWebFragment();

        Bundle args = new Bundle();
        args.putString("link", iFragmentParams.params);
        commonShopWebFragment.setArguments(args);

        return commonShopWebFragment;
    }

    @Override
    protected void initView() {
        // With no link or an empty one the page stays blank: no bridge is added and nothing loads.
        String url = getArguments().getString("link", "");

        if (!TextUtils.isEmpty(url)) {
            showLoadingDialog();
            webView.addJavascriptInterface(new CommonInterfaceJsBridge(), "android");
            webView.loadUrl(url);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_common_interface_web;
    }


    @Override
    public CommonWebPresenter createPresenter() {
        return new CommonWebPresenter(this);
    }

    @Override
    public void setProgressBar(int newProgress) {
        super.setProgressBar(newProgress);
        // For example, progress 91 or 100 closes the loading dialog, while 90 leaves it shown.
        if (newProgress > 90) {
            dismissLoadingDialog();
        }
    }
}
