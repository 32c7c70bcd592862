/*
 * Collects free-text feedback and submits it through FeedbackPresenter. The click handler
 * validates the text, records an analytics event and sends a parameter map. The presenter reports
 * back through sendFeedback, which shows a toast and closes the activity on success. Page-view
 * tracking is started in onResume and ended in onPause under the same page name.
 */
package com.dalnora.laren.user.ui.fragment.menu;

import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import app.common.helper.PageTracker;
import app.mvp.view.FeedbackView;

import com.dalnora.laren.user.presenter.FeedbackPresenter;
import com.telrobex.base.util.ClickUtils;
import com.telrobex.base.toast.ToastUtils;
import com.telrobex.base.fragment.BaseFragment;
import com.telrobex.base.text.InputValidator;
import com.telrobex.base.view.MulaTitleBar;
import com.tdft.user.R;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public class FeedbackFragment extends BaseFragment<FeedbackPresenter> implements FeedbackView {

    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.mtb_title_bar)
    MulaTitleBar titleBar;

    public static FeedbackFragment newInstance() {
        return new FeedbackFragment();
    }

    @Override
    protected void initView() {
        titleBar.setTitle(getString(R.string.feedback));
    }

    @OnClick({R.id.tv_complaint})
    public void onClick() {
        // Ignores a second tap too soon after the first.
        if (ClickUtils.isFastDoubleClick()){
            return;
        }
        // A true result means the field is empty, and submission stops there.
        if (InputValidator.checkEmptyViews(mActivity, etContent)) {
            return;
        }

        // Text containing characters the validator rejects is refused with the "no emoji" message
        // from the base module's resources.
        if (InputValidator.hasInvalidChar(etContent.getText().toString())) {
            ToastUtils.show(getString(com.telrobex.base.R.string.not_input_emoji));
            return;
        }

        // The Umeng event is logged only after validation passes, so it counts real submissions.
        MobclickAgent.onEvent(mActivity, "complaintFeedback");

        Map<String, Object> map = new HashMap<>();
        map.put("feedbackContent", this.etContent.getText().toString());
        // The text is sent under "feedbackContent" with a fixed type of 2.
        map.put("type", 2);
        mvpPresenter.sendFeedback(mActivity, map);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Must use the same page name as onResume so the start and end events pair up.
        PageTracker.endPage(mActivity, "意见反馈");
    }

    @Override
    public void onResume() {
        super.onResume();
        PageTracker.startPage(mActivity, "意见反馈");
    }

    @Override
    public void sendFeedback(boolean success) {
        if (success) {
            ToastUtils.show(getString(R.string.feedback_success));
            // On success the whole activity is finished, not just this fragment. On failure the
            // user stays on the screen with the text kept.
            mActivity.finish();
        } else {
            ToastUtils.show(getString(R.string.feedback_fail));
        }
    }

    @Override
    public FeedbackPresenter createPresenter() {
        return new FeedbackPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_feedback;
    }
}
