/*
 * Shows a web page using the base web fragment and LRPayWebPresenter; the URL arrives as a
 * fragment argument and is loaded into the inherited webView when the view is set up.
 */
package com.dalnora.laren.user.ui.fragment.wallet;

import android.os.Bundle;

import com.telrobex.R;
import com.telrobex.base.fragment.BaseWebFragment;
import com.telrobex.base.tools.jump.IFragmentParams;
import com.telrobex.presenter.LRPayWebPresenter;
import com.telrobex.web.callback.WebChromeCallback;

public class PayWebFragment extends BaseWebFragment<LRPayWebPresenter> implements WebChromeCallback {

    public static PayWebFragment newInstance() {
        return new PayWebFragment();
    }

    public static PayWebFragment newInstance(IFragmentParams<String> params) {
        PayWebFragment fragment = new PayWebFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url", params.params);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView() {
        if (getArguments() != null) {
            // A fragment made by the no-argument newInstance, or given a null URL, has no URL here
            // and loads nothing.
            String url = getArguments().getString("url", null);
            if (url != null) {
                webView.loadUrl(url);
            }
        }
    }

    @Override
    public LRPayWebPresenter createPresenter() {
        return new LRPayWebPresenter(this);
    }

    @Override
    public int getLayoutId() {
        // The layout comes from com.telrobex.R, not the app's R.
        return R.layout.fragment_url_web;
    }
}
