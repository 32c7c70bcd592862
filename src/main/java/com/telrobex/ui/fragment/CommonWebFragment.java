/*
 * Displays a web page chosen by the RequestParam stored in the fragment arguments. initView loads
 * the param's url directly when one is set. Otherwise it asks CommonWebPresenter for the page
 * matching the request type, and the result comes back through getUrlComplete, which loads it into
 * the WebView. The page title is written to the title bar only when the param has no title of its
 * own. Links using the weixin, alipays, mailto and tel schemes are handed to other apps instead of
 * the WebView.
 */
package com.telrobex.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import butterknife.OnClick;

import com.telrobex.R;
import com.telrobex.base.util.ClickUtils;
import com.telrobex.base.fragment.BaseWebFragment;
import com.telrobex.base.tools.jump.IFragmentParams;
import com.telrobex.web.callback.UrlCompleteCallback;
import com.telrobex.mode.bean.RequestParam;
import com.telrobex.mode.bean.RequestType;
import com.telrobex.presenter.CommonWebPresenter;

/**
 * 通用网页展示页面
 */
public class CommonWebFragment extends BaseWebFragment<CommonWebPresenter> implements UrlCompleteCallback {

    /**
     * Read from arguments in initView; stays null when the no-argument newInstance was used, and
     * then nothing is loaded.
     */
    private RequestParam requestParam;
    private String mTitle;


    /**
     * Creates the fragment without arguments, so initView finds no RequestParam and loads no page.
     */
    public static CommonWebFragment newInstance() {
        return new CommonWebFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_common_web_domestic;
    }

    @Override
    public void getUrlComplete(String url) {
        // Callback target for the presenter and for the two fixed-address cases below; every
        // non-direct load ends here.
        webView.loadUrl(url);
    }


    @Override
    protected void initView() {
        if (getArguments() != null) {
            // The key matches the one written by newInstance(IFragmentParams).
            requestParam = (RequestParam) getArguments().getSerializable("RequestParam");
        }
        if (requestParam!=null) {
            RequestType requestType=requestParam.getRequestType();
            mTitle=requestParam.getTitle();
            titleBar.getIvClose().setVisibility(requestParam.isHasClose()?View.VISIBLE:View.GONE);
            //可以通过url操作
            String url=requestParam.getUrl();
            // A direct url wins: returning here skips the request-type switch entirely.
            if (url!=null){
                webView.loadUrl(url);
                return;
            }
        // Reached only when url is null; requestType must then be non-null, because switching on a
        // null enum throws.
        switch (requestType){
            case LegalProvision://法律条款
                mvpPresenter.loadLegalProvisionUrl(getActivity());
                break;
            case RegistrationProtocol://会员注册协议
                mvpPresenter.loadRegistrationProtocolUrl(getActivity());
                break;
            case AboutWe://关于我们
                mvpPresenter.loadAboutWeUrl(getActivity());
                break;
            case ParcelChargeStandard://快递查询收费标准
                mvpPresenter.loadParcelChargeStandard(getActivity(),requestParam);
                break;
            case ChargingStandard://收费标准
                mvpPresenter.loadChargingStandard(getActivity(),requestParam);
                break;
            case ChinaChargingStandard://国内收费标准
                mvpPresenter.loadChinaChargingStandard(getActivity(),requestParam);
                break;
            case CharterCarBill:
                mvpPresenter.charterCarBill(getActivity());
                break;
            case CommonProblem://常见问题
                mvpPresenter.commonProblem(getActivity(),requestParam.getArticleType());
                break;
            case Consignment://托运须知
                mvpPresenter.loadFindConsignment(getActivity());
                break;
            case Embargo://禁运物品
                mvpPresenter.loadFindEmbargo(getActivity());
                break;
            case Invoice://索要发票
                mvpPresenter.loadFindInvoice(getActivity());
                break;
            case ShareActityRule://分享活动规则
                mvpPresenter.findShareActityRule(getActivity());
                break;
            case Customer_Service://客服中心
                // Passes the title text view itself along, so the presenter can set the
                // customer-service title; setWebTitle leaves that title alone.
                mvpPresenter.getCustomerService(getActivity(),titleBar.getTitleText() ,requestParam.getServiceType());
                break;
            case TravelProblem://SOS紧急求助/出行疑问
                mvpPresenter.findTravelProblem(getActivity(),titleBar.getRightImage());
                break;
            case LggExplainUrl://礼遇说明
                mvpPresenter.findLggExplainUrl(getActivity());
                break;
            case UserProtocol://用户协议
                mvpPresenter.loadUserProtocolUrl(getActivity());
                break;
        case ServicePromise://服务保障说明
                mvpPresenter.loadServicePromise(getActivity(),requestParam.getServicePromiseType());
                break;
        case FindArticle://查询文章
                mvpPresenter.loadArticle(getActivity(),requestParam.getArticleType());
                break;
        case ComplaintFeedback://投诉信息反馈
                mvpPresenter.loadComplaintFeedback(requestParam.getOrderId());
                break;
            case AliPayCommonProblem:
                mvpPresenter.findAliPayCommonProblem(getActivity());
                break;
            case PRIVACY_POLICY:
                // These two types load a fixed address directly rather than going through the
                // presenter.
                getUrlComplete("http://api.sample.example/api/service/fkUser/yszc");
                break;
            case USER_PROTOCOL:
                getUrlComplete("http://api.sample.example/api/service/fkUser/yonghuxieyi");
                break;
        }
        }
    }

    @Override
    @OnClick({R.id.iv_back, R.id.iv_close})
    public void onClick(View v) {
        // Drops clicks that come too close together, on top of the debouncing listener set up by
        // the view binding.
        if (ClickUtils.isFastClick()) return;
        if (v.getId() == com.telrobex.R.id.iv_close) {
            // Close finishes the whole host activity, while back is left to the base fragment's
            // handling.
            mActivity.finish();
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void setWebTitle(String title) {
        // Runs only when the param has no title; the two protocol types get fixed labels,
        // Customer_Service keeps the title set through the presenter, and every other type shows
        // the page's own title. Expects requestParam to be non-null whenever mTitle is empty.
        if (TextUtils.isEmpty(mTitle)&&requestParam.getRequestType()==RequestType.USER_PROTOCOL){
            titleBar.getTitleText().setText("用户协议");
        }else if (TextUtils.isEmpty(mTitle)&&requestParam.getRequestType()==RequestType.PRIVACY_POLICY){
            titleBar.getTitleText().setText("隐私权政策");
        }else if (TextUtils.isEmpty(mTitle)&&requestParam.getRequestType()!=RequestType.Customer_Service){
            titleBar.getTitleText().setText(title);
        }
    }

    /**
     * 处理支付宝、微信、邮件、电话等外部链接
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        boolean flag = false;
        try {
            // For these schemes the link is sent to the system as ACTION_VIEW instead of being
            // loaded in the WebView.
            if (url.startsWith("weixin://") //微信
                    || url.startsWith("alipays://") //支付宝
                    || url.startsWith("mailto:") // 邮件
                    || url.startsWith("tel:")) { //电话
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                // flag is set before startActivity, so if launching throws, the catch still leads
                // to a true return and the WebView does not try to load the link.
                flag = true;
                startActivity(intent);
                return true;
            }

        } catch (Exception e) { }
        // Any other link returns false and the WebView loads it itself.
        return flag;
    }

    public static CommonWebFragment newInstance(IFragmentParams<RequestParam> requestParam) {
        CommonWebFragment fragment = new CommonWebFragment();
        Bundle bundle = new Bundle();
        // Stores only the wrapped params, under the key that initView reads.
        bundle.putSerializable("RequestParam", requestParam.params );
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public CommonWebPresenter createPresenter() {
        // Passes this fragment, a UrlCompleteCallback, to the presenter that resolves the page
        // addresses.
        return new CommonWebPresenter(this);
    }

}
