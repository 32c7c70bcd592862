/*
 * Full-screen web page fragment driven by a RequestParam under the key requestParam, with an
 * optional status bar spacer and a no-network panel. initView puts the user id and phone into the
 * URL, registers a JavaScript bridge named android and loads the page. Through the bridge, page
 * script can open customer service chat, a purchase confirmation, the login screen, a customer
 * service dialog or the home screen, or close the activity. Page analytics run under the title
 * from onResume to onPause, and the retry button hides the panel and reloads.
 */
package com.dalnora.laren.user.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import butterknife.OnClick;

import app.common.helper.CustomerServiceHelper;
import app.common.helper.PageTracker;

import com.dalnora.laren.user.ui.activity.HomeActivity;
import com.dalnora.laren.user.ui.fragment.goods.ConfirmLittleGoodsOrderFragment;
import com.dalnora.laren.user.ui.fragment.login_new.LoginFragment2;
import com.telrobex.base.fragment.BaseWebFragment;
import com.telrobex.base.tools.jump.FragmentLauncher;
import com.telrobex.base.tools.jump.IFragmentParams;
import com.telrobex.base.tools.jump.JumpHelper;
import com.telrobex.base.util.ClickUtils;
import com.telrobex.account.store.UserManager;
import com.telrobex.mode.bean.DomesticOrderDetails;
import com.telrobex.mode.bean.GoodsDetail;
import com.telrobex.mode.bean.RequestParam;
import com.telrobex.util.LoginChecker;
import com.tdft.user.R;

public class CommonStatusBarWebFragment extends BaseWebFragment {

    private String mTitle;
    /**
     * Set only for one page title; while false, load errors never show the no-network panel.
     */
    private boolean isShowNoNet;
    private View llNoNet;
    private View vStatusBar;


    public static CommonStatusBarWebFragment newInstance() {
        return new CommonStatusBarWebFragment();
    }


    public class CommonStatusBarJsBridge {
        @JavascriptInterface
        public void helpToBuy(String goodsId) { // 帮我购买(打开客服)
            if (LoginChecker.isLoggedIn()) {
                CustomerServiceHelper.getInstance().startCustomerChat(UserManager.getCurrentUser(), "YOUR_CUSTOMER_SERVICE_APP_KEY");
            } else {
                FragmentLauncher.startFragment(mActivity, LoginFragment2.class, null);
            }
        }

        @JavascriptInterface
        public void helpToOrder() {
            if (LoginChecker.isLoggedIn()) {
                CustomerServiceHelper.getInstance().startCustomerChat(UserManager.getCurrentUser(), "YOUR_CUSTOMER_SERVICE_APP_KEY");
            } else {
                FragmentLauncher.startFragment(mActivity, LoginFragment2.class, null);
            }
        }

        @JavascriptInterface
        public void buyGoodsNow(String goodsId, String orderClass) { // 立即购买
            if (LoginChecker.isLoggedIn()) {
                GoodsDetail.TrShopGoods trShopGoods = new GoodsDetail.TrShopGoods();
                trShopGoods.setId(goodsId);
                trShopGoods.setOrderClass(orderClass);
                FragmentLauncher.startFragment(mActivity, ConfirmLittleGoodsOrderFragment.class, new IFragmentParams<GoodsDetail.TrShopGoods>(trShopGoods));
            } else {
                FragmentLauncher.startFragment(mActivity, LoginFragment2.class, null);
            }
        }

        @JavascriptInterface
        public void callPhone() {
            JumpHelper.showCustomerServiceDialog(getActivity());
        }

        @JavascriptInterface
        public void closeWindow() {
            mActivity.finish();
        }

        @JavascriptInterface
        public void goHomePage() {
            HomeActivity.startWithDetails(mActivity, (DomesticOrderDetails) null);
        }

    }


    @Override
    protected void initView() {
        // Resize mode shrinks the window when the keyboard opens, so page inputs are not covered.
        mActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        llNoNet = mRootView.findViewById(R.id.ll_no_net);
        vStatusBar = mRootView.findViewById(com.telrobex.R.id.v_status_bar);

        RequestParam requestParam = (RequestParam) getArguments().getSerializable("requestParam");
        // Without a RequestParam nothing loads and the status bar spacer keeps its layout
        // visibility. The views above are looked up first so the later callbacks can still use
        // them.
        if (requestParam == null) return;
        mTitle = requestParam.getTitle();
        if (requestParam.isHasStatusBar()) {
            vStatusBar.setVisibility(View.VISIBLE);
        } else {
            vStatusBar.setVisibility(View.GONE);
        }
        // The match is on the exact title text, so a page with any other title never gets the
        // no-network panel.
        if ("旅行订单列表".equals(mTitle)) {//用本地的没网省面
            isShowNoNet = true;
        }

        String url = requestParam.getUrl();
        if (!TextUtils.isEmpty(url)) {
            showLoadingDialog();
            // Each placeholder is replaced wherever it appears; for example, a URL ending in
            // ?uid={userId} gets the current user's id. Both lookups require a current user to
            // exist.
            if (url.contains("{userId}")) url = url.replace("{userId}", UserManager.getCurrentUser().getId());
            if (url.contains("{phone}")) url = url.replace("{phone}", UserManager.getCurrentUser().getPhone());
            // The bridge is registered before loadUrl so the page's script can find it on the
            // first load.
            webView.addJavascriptInterface(new CommonStatusBarJsBridge(), "android");
            webView.loadUrl(url);
        }
    }

    public static CommonStatusBarWebFragment newInstance(IFragmentParams<RequestParam> iFragmentParams) {
        Bundle args = new Bundle();
        args.putSerializable("requestParam", iFragmentParams.params);
        CommonStatusBarWebFragment commonStatusBarWebFragment = new CommonStatusBarWebFragment();
        commonStatusBarWebFragment.setArguments(args);
        return commonStatusBarWebFragment;
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_common_statusbar_web;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        try {
            // Payment, mail and phone schemes go to another app. If no app can handle them, the
            // error is printed and the link is still kept out of the WebView.
            if (url.startsWith("weixin://") || url.startsWith("alipays://") || url.startsWith("mailto:") || url.startsWith("tel:")) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(intent);
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }
        return false;
    }

    @OnClick(R.id.tv_retry)
    @Override
    public void onClick(View view) {
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }
        if (view.getId() == R.id.tv_retry) {
            llNoNet.setVisibility(View.GONE);
            webView.reload();
        }
    }

    @Override
    public void onPageFinished() {
        // Any completed load hides the panel, including a reload started by retry.
        llNoNet.setVisibility(View.GONE);
    }

    @Override
    public void onReceivedError() {
        if (isShowNoNet) {
            llNoNet.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Pages with no title are tracked under a fixed default name; onPause must use the same
        // name to end the page started here.
        PageTracker.startPage(mActivity, mTitle == null ? "通用网页" : mTitle);
    }

    @Override
    public void onPause() {
        super.onPause();
        PageTracker.endPage(mActivity, mTitle == null ? "通用网页" : mTitle);
    }

    @Override
    public void setProgressBar(int newProgress) {
        super.setProgressBar(newProgress);
        // Progress above 90, for example 95, closes the loading dialog shown in initView.
        if (newProgress > 90) {
            dismissLoadingDialog();
        }
    }
}
