/*
 * Hosts a web page whose link and car details arrive as a serialized string map under "data". The
 * presenter's URL callback can also load a page. When loading reaches 100, the progress bar hides
 * and the call panel appears. Tapping the panel has the presenter send an SMS with the plate,
 * model and address, then opens the dialer with a fixed number. The title bar's right text opens a
 * features description page.
 */
package com.dalnora.laren.user.ui.fragment.order;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.telrobex.web.callback.UrlCompleteCallback;
import com.telrobex.account.store.SafetyCenterManager;
import com.telrobex.base.fragment.BaseWebFragment;
import com.telrobex.base.tools.jump.FragmentLauncher;
import com.telrobex.base.tools.jump.IFragmentParams;
import com.telrobex.mode.bean.RequestParam;
import com.telrobex.presenter.CommonWebPresenter;
import com.telrobex.ui.fragment.CommonWebFragment;
import com.tdft.user.R;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class WarningWebFragment extends BaseWebFragment<CommonWebPresenter> implements UrlCompleteCallback {
    /**
     * The string map from the arguments; initView reads its "link" entry, and the call panel's
     * click handler reads the car details from it.
     */
    private Map<String, String> data;
    private LinearLayout llCall;
    /**
     * No arguments are set, so initView loads no link and data stays null.
     */
    public static WarningWebFragment newInstance(){
        return new WarningWebFragment();
    }

    /**
     * Only data.params is stored, and the cast requires the map to be Serializable, for example a
     * HashMap.
     */
    public static WarningWebFragment newInstance(IFragmentParams<Map<String, String>> data){
        WarningWebFragment warningWebFragment = new WarningWebFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", (Serializable) data.params);
        warningWebFragment.setArguments(bundle);
        return warningWebFragment;
    }

    /**
     * The presenter's URL callback; the path it receives is loaded into the same web view.
     */
    @Override
    public void getUrlComplete(String filePath) {
        webView.loadUrl(filePath);
    }

    /**
     * The bar reappears when a new load starts after it was hidden. The call panel shows after the
     * first complete load and is never hidden again here.
     */
    @Override
    public void setProgressBar(int newProgress) {
        if (progressBar == null) return;
        if (newProgress == 100) {
            progressBar.setVisibility(View.GONE);
            llCall.setVisibility(View.VISIBLE);
        } else {
            if (View.GONE == progressBar.getVisibility()) {
                progressBar.setVisibility(View.VISIBLE);
            }
            progressBar.setProgress(newProgress);
        }
    }

    @Override
    public CommonWebPresenter createPresenter() {
        return new CommonWebPresenter(this);
    }

    @Override
    protected void initView() {
        if(getArguments() != null){
            data = (Map<String, String>) getArguments().getSerializable("data");
            webView.loadUrl(data.get("link"));
        }
        // setProgressBar relies on this lookup once progress reaches 100.
        llCall = mRootView.findViewById(R.id.ll_call);
        titleBar.getRightText().setText("功能说明");
        titleBar.getRightText().setOnClickListener(v -> {
            FragmentLauncher.startFragment(mActivity, CommonWebFragment.class, new IFragmentParams(new RequestParam(SafetyCenterManager.getInstance().getFeaturesDescriptionUrl()).setTitle("功能说明")));
        });
        llCall.setOnClickListener((v) -> {
            String carNumber = data.get("carNumber");
            String carModel =  data.get("carModel");
            String carAddress =  data.get("carAddress");
            // Plate and model are added only when they are non-empty, while address is always put,
            // even when it is null.
            Map<String, Object> smsParams = new HashMap<>();
            if(!TextUtils.isEmpty(carNumber)){
                smsParams.put("plateNumber", carNumber);
            }
            if(!TextUtils.isEmpty(carModel)){
                smsParams.put("carType", carModel);
            }
            smsParams.put("address", carAddress);
            // The SMS request is sent before the dialer opens.
            mvpPresenter.sendSecuritySms(smsParams);
            // ACTION_DIAL only fills in the number in the dialer, and the user still places the
            // call. The dialer is started on its own task.
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + "110"));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mActivity.startActivity(intent);
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_warning_web;
    }
}
