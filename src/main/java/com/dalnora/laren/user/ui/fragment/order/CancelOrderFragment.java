/*
 * Lets the user pick one reason for cancelling an order and then submit the cancellation. initData
 * reads the order from the fragment arguments and asks the presenter for the reason labels.
 * getLabelListOnResult builds one row per label that fits the order's status. Row taps and
 * checkbox taps both go through handleChecked, which keeps at most one box checked, records its
 * text and enables the submit button. A successful cancellation, or any push message, closes the
 * hosting activity. The push listener added in initEvent is removed again in onDestroy.
 */
package com.dalnora.laren.user.ui.fragment.order;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.mvp.view.LabelView;

import com.dalnora.laren.user.presenter.CancelOrderPresenter;
import com.github.mmin18.widget.FlexLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.telrobex.base.fragment.BaseFragment;
import com.telrobex.base.tools.jump.IFragmentParams;
import com.telrobex.base.toast.ToastUtils;
import com.telrobex.base.view.MulaTitleBar;
import com.telrobex.mode.bean.DomesticOrderDetails;
import com.telrobex.mode.bean.OrderStatus;
import com.telrobex.mode.order.EventMessage;
import com.telrobex.mode.order.EventType;
import com.telrobex.push.PushDispatcher;
import com.telrobex.push.PushListener;
import com.telrobex.push.PushMessage;
import com.tdft.user.R;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

public class CancelOrderFragment extends BaseFragment<CancelOrderPresenter> implements LabelView, PushListener {
    @BindView(R.id.mtb_title_bar)
    MulaTitleBar titleBar;
    @BindView(R.id.tv_commit_pj)
    TextView tvCommitPj;
    @BindView(R.id.ll_cancle_cargo_reason)
    LinearLayout ll_cancle_cargo_reason;
    @BindView(R.id.sv_container)
    ScrollView sv_container;
    /**
     * Count of labels in the last result, including the ones filtered out, so it can exceed the
     * number of rows shown.
     */
    private int totalSize;
    /**
     * Maps each created checkbox to its reason text; handleChecked walks these keys to uncheck the
     * other boxes.
     */
    private Map<CheckBox, String> checkBoxMap = new HashMap<>();
    private DomesticOrderDetails mulaOrder;
    /**
     * Index of the chosen label in the presenter's array, or -1 after the user deselects it.
     */
    private int selectPosition;
    /**
     * Holds the text of the last selected reason. It is not cleared on deselect, but the submit
     * button is disabled at that point.
     */
    private String cancleReason;

    /**
     * Keeps the group single-select by matching on view id. With select true, the box whose id
     * equals mCheckBox's is checked and its text stored, while every other box is unchecked and
     * its tag set to null. With select false, every box, the tapped one included, is cleared.
     * Example: rows with ids 0, 2 and 3, and a tap on row 2, leave only box 2 checked and enable
     * submit. The caller sets the tapped box's own tag.
     */
    private void handleChecked(CheckBox mCheckBox, boolean select) {
        for (CheckBox checkBox : checkBoxMap.keySet()) {
            if (checkBox.getId() == mCheckBox.getId() && select) {
                checkBox.setChecked(true);
                cancleReason = checkBoxMap.get(checkBox);
            } else {
                checkBox.setTag(null);
                checkBox.setChecked(false);
            }
        }
        if (select) {
            tvCommitPj.setEnabled(true);
        } else {
            tvCommitPj.setEnabled(false);
        }
    }

    public static CancelOrderFragment newInstance(IFragmentParams<DomesticOrderDetails> params) {
        Bundle args = new Bundle();
        // Uses the same "mulaOrder" key that initData reads back.
        args.putSerializable("mulaOrder", params.params);
        CancelOrderFragment fragment = new CancelOrderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void getLabelListOnResult(JsonArray jsonArray) {
        // Each element must carry a boolean "arrival" and a string "value".
        totalSize = jsonArray.size();
        for (int i = 0; i < totalSize; i++) {
            JsonObject jsonObject = jsonArray.get(i).getAsJsonObject();
            boolean arrival = jsonObject.get("arrival").getAsBoolean();
            String value = jsonObject.get("value").getAsString();

            // Keeps a label only when its arrival flag matches whether the order is in
            // Running_waiting_for_passenger. A waiting order shows only arrival=true reasons; any
            // other status shows only arrival=false ones.
            if ((arrival && mulaOrder.getOrderStatus() != OrderStatus.Running_waiting_for_passenger) || (!arrival && mulaOrder.getOrderStatus() == OrderStatus.Running_waiting_for_passenger)) {
                continue;
            }

            FlexLayout view = (FlexLayout) View.inflate(getContext(), R.layout.layout_cargo_cancle_reason_item, null);
            TextView tv_cancle_reason = (TextView) view.findViewById(R.id.tv_cancle_reason);
            CheckBox cb_check = (CheckBox) view.findViewById(R.id.cb_check1);

            // The array index becomes the checkbox id, which is how handleChecked finds the tapped
            // box. Skipped labels leave gaps in the ids.
            cb_check.setId(i);
            tv_cancle_reason.setText(value);
            ll_cancle_cargo_reason.addView(view);

            // Copies the loop index into a local so the lambdas below can capture it.
            int position = i;
            view.setOnClickListener(v -> {
                // A null tag means "not selected" and an empty-string tag means "selected", so
                // each row tap toggles between the two states.
                if (cb_check.getTag() == null) {
                    cb_check.setChecked(true);
                    cb_check.setTag("");
                    handleChecked(cb_check, true);
                    selectPosition = position;
                } else {
                    cb_check.setChecked(false);
                    cb_check.setTag(null);
                    handleChecked(cb_check, false);
                    selectPosition = -1;
                }
            });

            cb_check.setOnCheckedChangeListener((buttonView, isChecked) -> {
                // setChecked calls from handleChecked or the row listener are not presses.
                // Ignoring them means only direct touches on the box run this listener, so it does
                // not re-enter.
                if (!buttonView.isPressed()) {
                    return;
                }
                if (isChecked) {
                    selectPosition = position;
                    cb_check.setTag("");
                } else {
                    selectPosition = -1;
                    cb_check.setTag(null);
                }
                handleChecked(cb_check, isChecked);
            });
            checkBoxMap.put(cb_check, tv_cancle_reason.getText().toString());
        }
        // The list container becomes visible only after the rows have been added.
        sv_container.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initData() {
        super.initData();
        // Must run before the label result arrives, because the filter in getLabelListOnResult
        // reads mulaOrder.
        mulaOrder = (DomesticOrderDetails) getArguments().getSerializable("mulaOrder");
        mvpPresenter.getLabelList(getActivity());
    }

    @Override
    protected void initEvent() {
        PushDispatcher.getInstance().addListener(this);
    }

    @Override
    protected void initView() {
        super.initView();
        titleBar.setTitle(getResources().getString(R.string.cancle_reason));
    }

    @Override
    @OnClick({R.id.tv_commit_pj})
    public void onClick(View view) {
        super.onClick(view);
        int index = view.getId();
        if (index == R.id.tv_commit_pj) {
            // Sends the order status, the order id and the last chosen reason text to the
            // presenter.
            mvpPresenter.userCancelOrder(getActivity(), true, mulaOrder.getOrderStatus(), mulaOrder.getOrderId(), cancleReason);
        }
    }


    @Override
    public CancelOrderPresenter createPresenter() {
        return new CancelOrderPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_cancle_order_reason;
    }

    @Override
    public void onReturnCancleOrderResult() {
        ToastUtils.show("订单取消成功！");
        // Posts ORDER_CANCLLED so that EventBus subscribers can react before this screen closes.
        EventBus.getDefault().post(new EventMessage(EventType.ORDER_CANCLLED));
        getActivity().finish();
    }

    @Override
    public void receiveMessage(PushMessage data) {
        // Closes the screen on any push message, whatever its content.
        getActivity().finish();
    }

    @Override
    public void onDestroy() {
        // Unregisters from the push dispatcher before the fragment is torn down, pairing with
        // initEvent.
        PushDispatcher.getInstance().removeListener(this);
        super.onDestroy();
    }
}
