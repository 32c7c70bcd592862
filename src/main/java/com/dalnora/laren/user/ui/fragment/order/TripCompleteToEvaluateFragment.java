/*
 * Shows the trip-finished rating screen, where the user picks one to five stars, optionally ticks
 * up to three tag labels and types a remark, then sends the rating for the order. The order
 * arrives through newInstance as a Bundle argument and is read back in initData. Star changes
 * drive the result text, the label texts and whether labels are shown. onClick checks the input
 * before calling the presenter. evaluateCompleted then updates the order held by the
 * DomesticOrderMapFragment found in initView and asks it to move to the completed page.
 */
package com.dalnora.laren.user.ui.fragment.order;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Space;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import app.mvp.view.EvaluateView;

import com.dalnora.laren.user.presenter.EvaluateStarPresenter;
import com.github.mmin18.widget.FlexLayout;
import com.telrobex.base.util.ClickUtils;
import com.telrobex.base.util.TitleBarUtils;
import com.telrobex.base.toast.ToastUtils;
import com.telrobex.base.text.InputValidator;
import com.telrobex.base.fragment.BaseFragment;
import com.telrobex.base.tools.jump.IFragmentParams;
import com.telrobex.base.view.MulaStarBar;
import com.telrobex.mode.bean.DomesticOrderDetails;
import com.telrobex.mode.bean.OrderStatus;
import com.tdft.user.R;

import java.util.HashMap;
import java.util.Map;

public class TripCompleteToEvaluateFragment extends BaseFragment<EvaluateStarPresenter> implements EvaluateView {
    @BindView(R.id.fl_bottom)
    FlexLayout flBottom;
    @BindView(R.id.msb_evaluate_star)
    MulaStarBar esvEvaluateStar;
    @BindView(R.id.et_pj_content)
    EditText etPjContent;
    @BindView(R.id.tv_commit_pj)
    TextView tvCommitPj;
    @BindView(R.id.tv_pj_result)
    TextView tvPjResult;
    @BindView(R.id.tv_evaluate_1)
    TextView tvEvaluate1;
    @BindView(R.id.tv_evaluate_2)
    TextView tvEvaluate2;
    @BindView(R.id.tv_evaluate_3)
    TextView tvEvaluate3;
    @BindView(R.id.tv_evaluate_4)
    TextView tvEvaluate4;
    @BindView(R.id.tv_evaluate_5)
    TextView tvEvaluate5;
    @BindView(R.id.sp_empty_1)
    Space spEmpty1;
    @BindView(R.id.sp_empty_2)
    Space spEmpty2;

    // 对应平台获取的完整订单对象
    private DomesticOrderDetails mulaOrder;

    @Override
    public int getLayoutId() {
        return R.layout.zlr_layout_fragment_evaluate_star;
    }

    private DomesticOrderMapFragment mDomesticOrderMapFragment;

    /**
     * Reads the order from args.params and stores it under the "MulaOrder" key, which initData
     * reads back, so the two keys must stay equal; a params object of any other type fails the
     * cast here.
     */
    public static TripCompleteToEvaluateFragment newInstance(IFragmentParams args) {
        TripCompleteToEvaluateFragment fragment = new TripCompleteToEvaluateFragment();
        //从外面传数据进Fragment方法
        DomesticOrderDetails order = (DomesticOrderDetails) args.params;
        Bundle bundle = new Bundle();
        bundle.putSerializable("MulaOrder", order);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    protected void initView() {
        // Looks the map fragment up by its simple class name, so the host activity must have added
        // it under that tag; evaluateCompleted depends on this reference.
        mDomesticOrderMapFragment = (DomesticOrderMapFragment) getActivity().getSupportFragmentManager().findFragmentByTag(DomesticOrderMapFragment.class.getSimpleName());

        TitleBarUtils.setStatusBarColor(mRootView, ContextCompat.getColor(mActivity, com.telrobex.R.color.color_shade));

    }

    @Override
    protected void initEvent() {
        // Returning true consumes every touch on the bottom panel, so touches that land there stop
        // at it instead of reaching views underneath.
        flBottom.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        esvEvaluateStar.setOnStarChangeListener(new MulaStarBar.OnStarChangeListener() {
            @Override
            public void onStarChange(double starMark) {
                // The mark is truncated to a whole level, so a mark of 4.0 gives level 4. Levels
                // outside 1 to 5 leave the result text unchanged but still reach
                // setEvaluateContent.
                int level = (int) starMark;
                tvPjResult.setVisibility(View.VISIBLE);
                switch (level) {
                    case 1:
                        tvPjResult.setText(getString(R.string.pj_result_one_star));
                        showLable();
                        break;
                    case 2:
                        tvPjResult.setText(getString(R.string.pj_result_two_star));
                        showLable();
                        break;
                    case 3:
                        tvPjResult.setText(getString(R.string.pj_result_three_star));
                        showLable();
                        break;
                    case 4:
                        tvPjResult.setText(getString(R.string.pj_result_four_star));
                        showLable();
                        break;
                    case 5:
                        tvPjResult.setText(getString(R.string.pj_result_five_star));
                        // Five stars hide the labels and clear their selection, so a five-star
                        // rating sends an empty label string.
                        hiddenLable();
                        break;
                }
                setEvaluateContent(level);
            }
        });

    }

    @Override
    public void initData() {
        // Reads back the order stored by newInstance under the same key.
        mulaOrder = (DomesticOrderDetails) getArguments().get("MulaOrder");

        esvEvaluateStar.setIntegerMark(true);

    }

    @OnClick({
            R.id.tv_commit_pj,
            R.id.tv_evaluate_1,
            R.id.tv_evaluate_2,
            R.id.tv_evaluate_3,
            R.id.tv_evaluate_4,
            R.id.tv_evaluate_5,})
    @Override
    public void onClick(View v) {
        // Returns early while ClickUtils reports a fast click, in addition to the debouncing done
        // by the view binding.
        if (ClickUtils.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            //提交
            case R.id.tv_commit_pj:
                int level = (int) esvEvaluateStar.getStarMark();
                // The result text only becomes visible after a star change, so GONE here means no
                // star has been picked yet.
                if (tvPjResult.getVisibility() == View.GONE) {
                    ToastUtils.show(getString(R.string.please_select_star));
                    return;
                }
                //3星及以下必须要选评论标签
                if (level <= 3 && checkedLableSum == 0) {
                    ToastUtils.show(getString(R.string.please_evaluate_lable));
                    return;
                }
                if (InputValidator.hasInvalidChar(etPjContent.getText().toString())) {
                    ToastUtils.show(getString(com.telrobex.base.R.string.not_input_emoji));
                    return;
                }
                // Remarks over 60 characters, as counted by InputValidator, are refused before any
                // request is made.
                if (InputValidator.isLengthExceeded(etPjContent.getText().toString(), 60)) {
                    ToastUtils.show(getString(R.string.personal_max_msg));
                    return;
                }
                if (level == 0) {
                    ToastUtils.show(getString(R.string.order_none_evaluate));
                    return;
                }
                 {
                     // The label value is the ';'-joined text of the ticked labels, built by
                     // setEvaluteContext.
                     Map<String, String> params = new HashMap<>();
                    params.put("orderId", mulaOrder.getOrderId());
                    params.put("score", level + "");
                    params.put("remark", etPjContent.getText().toString());
                    params.put("label", setEvaluteContext());
                    mvpPresenter.evaluateDriverManifestation(getActivity(),params);
                }
                break;
            case R.id.tv_evaluate_1:
            case R.id.tv_evaluate_2:
            case R.id.tv_evaluate_3:
            case R.id.tv_evaluate_4:
            case R.id.tv_evaluate_5:
                checkLableStatus((TextView) v);
                break;

        }
    }

    /**
     * Counts ticked labels; checkLableStatus keeps it in step with the Boolean tags, and
     * hiddenLable resets both.
     */
    private int checkedLableSum;
    //切换标签的选中状态
    private void checkLableStatus(TextView target) {
        boolean checked = isLabelChecked(target);
        //一次评价最多三个标签
        if (!checked && checkedLableSum == 3) {
            ToastUtils.show(getString(R.string.limit_3_lable));
            return;
        }
        target.setTag(!checked);
        if (checked) {
            checkedLableSum--;
            target.setBackgroundResource(com.telrobex.R.drawable.bg_grey_circle_angle);
        } else {
            checkedLableSum++;
            target.setBackgroundResource(com.telrobex.R.drawable.icon_order_evaluate_selected);
        }
    }

    @Override
    public EvaluateStarPresenter createPresenter() {
        return new EvaluateStarPresenter(this);
    }

    /**
     * Besides hiding the labels and spacers, this resets every tag to false, every background to
     * grey and the count to zero, so later checks and setEvaluteContext see nothing selected.
     */
    private void hiddenLable(){
        tvEvaluate1.setVisibility(View.GONE);
        tvEvaluate2.setVisibility(View.GONE);
        tvEvaluate3.setVisibility(View.GONE);
        tvEvaluate4.setVisibility(View.GONE);
        tvEvaluate5.setVisibility(View.GONE);
        spEmpty1.setVisibility(View.GONE);
        spEmpty2.setVisibility(View.GONE);
        tvEvaluate1.setBackgroundResource(com.telrobex.R.drawable.bg_grey_circle_angle);
        tvEvaluate2.setBackgroundResource(com.telrobex.R.drawable.bg_grey_circle_angle);
        tvEvaluate3.setBackgroundResource(com.telrobex.R.drawable.bg_grey_circle_angle);
        tvEvaluate4.setBackgroundResource(com.telrobex.R.drawable.bg_grey_circle_angle);
        tvEvaluate5.setBackgroundResource(com.telrobex.R.drawable.bg_grey_circle_angle);
        tvEvaluate1.setTag(false);
        tvEvaluate2.setTag(false);
        tvEvaluate3.setTag(false);
        tvEvaluate4.setTag(false);
        tvEvaluate5.setTag(false);
        checkedLableSum=0;
    }
    /**
     * Only changes visibility. Ticked labels stay ticked across star changes between one and four,
     * even when setEvaluateContent swaps their texts.
     */
    private void showLable(){
        tvEvaluate1.setVisibility(View.VISIBLE);
        tvEvaluate2.setVisibility(View.VISIBLE);
        tvEvaluate3.setVisibility(View.VISIBLE);
        tvEvaluate4.setVisibility(View.VISIBLE);
        tvEvaluate5.setVisibility(View.VISIBLE);
        spEmpty1.setVisibility(View.VISIBLE);
        spEmpty2.setVisibility(View.VISIBLE);

    }

    //设置评价的内容
    private void setEvaluateContent(int value) {
        switch (value) {
            case 0:
            case 1:
            case 2:
            case 3:
                tvEvaluate1.setText(getString(R.string.pj_zg_cha_1));
                tvEvaluate2.setText(getString(R.string.pj_zg_cha_2));
                tvEvaluate3.setText(getString(R.string.pj_zg_cha_3));
                tvEvaluate4.setText(getString(R.string.pj_zg_cha_4));
                tvEvaluate5.setText(getString(R.string.pj_zg_cha_5));
                break;
            case 4:
            case 5:
                tvEvaluate1.setText(getString(R.string.pj_zg_hao_1));
                tvEvaluate2.setText(getString(R.string.pj_zg_hao_2));
                tvEvaluate3.setText(getString(R.string.pj_zg_hao_3));
                tvEvaluate4.setText(getString(R.string.pj_zg_hao_4));
                tvEvaluate5.setText(getString(R.string.pj_zg_hao_5));
                break;
        }
    }

    private boolean isLabelChecked(TextView v) {
        // A view whose tag was never set counts as unticked.
        return v.getTag() != null && (Boolean) v.getTag();
    }

    /**
     * Joins the text of each ticked label in order 1 to 5 with ';' and drops the trailing
     * separator. With labels 1 and 3 ticked and showing "A" and "B", the buffer holds "A;B;" and
     * the result is "A;B". With none ticked it returns "".
     */
    public String setEvaluteContext() {
        StringBuffer stringBuffer = new StringBuffer();
        if (isLabelChecked(tvEvaluate1)) {
            stringBuffer.append(tvEvaluate1.getText().toString() + ";");
        }
        if (isLabelChecked(tvEvaluate2)) {
            stringBuffer.append(tvEvaluate2.getText().toString() + ";");
        }
        if (isLabelChecked(tvEvaluate3)) {
            stringBuffer.append(tvEvaluate3.getText().toString() + ";");
        }
        if (isLabelChecked(tvEvaluate4)) {
            stringBuffer.append(tvEvaluate4.getText().toString() + ";");
        }
        if (isLabelChecked(tvEvaluate5)) {
            stringBuffer.append(tvEvaluate5.getText().toString() + ";");
        }
        if (stringBuffer.length()==0){
            return "";
        }
       return  (stringBuffer.length()>0?stringBuffer.substring(0,stringBuffer.length()-1):"");
    }

    @Override
    public void evaluateCompleted() {
        ToastUtils.show(getString(com.telrobex.R.string.order_evaluation_success));

                // Replaces the local order with the map fragment's copy, then marks it rated with
                // the submitted star level before handing navigation back to that fragment.
                mulaOrder = mDomesticOrderMapFragment.getMulaOrder();
                mulaOrder.getOrder().setStatus(OrderStatus.Completed_evaluated.getType());
                mulaOrder.getOrder().setOrderScore((int) esvEvaluateStar.getStarMark());
                mulaOrder.getOrder().setStatus(OrderStatus.Completed_evaluated.getType());

                mDomesticOrderMapFragment.jump2CompletedPage();
    }
}
