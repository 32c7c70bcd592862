/*
 * Lets the user pick a recharge payment method from a list in a bottom sheet. The constructor
 * fills four parallel arrays with two entries each, for codes "1" and "2", and initListView turns
 * them into PayListInfo rows on a PayListAdapter. Tapping a row highlights it, stores its code in
 * payType, and then passes that code's title, numeric value and icon to the PayCallback before
 * dismissing. show widens the window to the full screen width every time it is shown.
 */
package com.dalnora.laren.user.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.ScreenUtils;
import com.dalnora.laren.user.mode.adapter.PayListAdapter;
import com.telrobex.base.dialog.IDialog;
import com.telrobex.mode.bean.PayListInfo;
import com.tdft.user.R;

/**
 *充值选择支付方式
 */
public class RechargeSelectDialog extends IDialog implements AdapterView.OnItemClickListener {

    // 1-微信  2-支付宝  3-钱包
    private String payType = "1";
    /**
     * Holds the rows in dataList. The current code is passed in when the adapter is created and
     * again through refresh when a row is tapped.
     */
    private PayListAdapter payTypeAdapter;
    /**
     * These four arrays are parallel: the icon, name, code and tip at index i describe one row, so
     * all four must keep the same length.
     */
    private int[] payIcons;
    private String[] payNames;
    private String[] payCodes;
    private String[] payTips;
    private Context context;

    private PayCallback payCallback;

    public RechargeSelectDialog(FragmentActivity context, PayCallback payCallback) {
        super(context, R.layout.zlr_select_pay_layout);
        this.context = context;
        this.payCallback = payCallback;
        payNames = new String[]{
                this.context.getString(com.telrobex.R.string.recharge_person_payweixn),
                this.context.getString(R.string.recharge_alipay)};
        payCodes = new String[]{"1", "2",};
        payIcons = new int[]{com.telrobex.R.mipmap.person_weixin, com.telrobex.R.mipmap.alipay};
        payTips = new String[]{"", ""};

        getWindow().setWindowAnimations(com.telrobex.R.style.ActionSheetDialogAnimation);
        getWindow().getAttributes().gravity = Gravity.BOTTOM;
        setCanceledOnTouchOutside(true);
        initListView(contentView);
    }

    /**
     * 初始化
     */
    private void initListView(View view) {
        ListView listView = (ListView) view.findViewById(R.id.peronpay_listview);
        payTypeAdapter = new PayListAdapter(context, payType);
        // The loop runs over payNames, so a shorter code, tip or icon array would throw here.
        for (int i = 0; i < payNames.length; i++) {
            PayListInfo payInfo = new PayListInfo();
            payInfo.payment = payCodes[i];
            payInfo.pay_style = payNames[i];
            payInfo.pay_beizhu = payTips[i];
            payInfo.paylist_img = context.getResources().getDrawable(payIcons[i]);
            payTypeAdapter.dataList.add(payInfo);
        }
        listView.setAdapter(payTypeAdapter);
        listView.setOnItemClickListener(this);
    }

    private void unsubscribeAll() {
        // payType holds a numeric code string, so parseInt gives 1 or 2 for the two rows. The
        // callback runs before the dialog closes.
        notifyCallback(Integer.parseInt(payType));
        dismiss();
    }

    /**
     * Picks the icon for a code by its position in payIcons. Any code other than 1, 2 or 3 falls
     * back to the first icon.
     */
    private int getIcon(int paytype) {
        switch (paytype) {
            case 1:
                return payIcons[0];
            case 2:
                return payIcons[1];
            case 3:
                return payIcons[2];
            default:
                return payIcons[0];
        }
    }

    //选择充值支付方式回调
    private void notifyCallback(int paytype) {
        payCallback.onPaySelected(getTitle(paytype), paytype, getIcon(paytype));
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int index, long id) {
        // The row is highlighted first and its code read second, so payType always matches the
        // tapped index.
        selectPosition(index);
        payType = payTypeAdapter.dataList.get(index).payment;
        unsubscribeAll();
    }

    @Override
    public void show() {
        super.show();
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // Applied after super.show() and written back with setAttributes, making the sheet as wide
        // as ScreenUtils.getScreenWidth().
        layoutParams.width = ScreenUtils.getScreenWidth();
        getWindow().setAttributes(layoutParams);
    }

    /**
     * Code 3 uses the wallet string, and any other unknown code returns an empty string.
     */
    private String getTitle(int paytype) {
        switch (paytype) {
            case 1:
                return context.getString(com.telrobex.R.string.recharge_person_payweixn);
            case 2:
                return context.getString(R.string.recharge_alipay);
            case 3:
                return context.getString(R.string.recharge_pegasus_wallet);
            default:
                return "";
        }
    }

    /**
     * Public so a caller can preselect a row. The index must be within the adapter's list.
     */
    public void selectPosition(int index) {
        payTypeAdapter.refresh(payTypeAdapter.dataList.get(index).payment);
    }

    //充值选择支付方式回调
    public interface PayCallback {
        void onPaySelected(String payNname, int payType, int payIcon);
    }
}
