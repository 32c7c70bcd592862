/*
 * Introduces the face-recognition step for a card scanned earlier and turns its outcome into a
 * pass or fail result. The card comes in as the "IdCardInfo" argument. Confirm asks the presenter
 * for a token using the card's name and number, and the presenter reports back through
 * megliveAuthenticationFinished. That callback records the score, opens
 * ResultRealNameAuthenticationFragment, and broadcasts the close event that ends the earlier
 * screens.
 */
package com.dalnora.laren.user.ui.fragment.idcard;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalnora.laren.user.presenter.FaceRecognitionIntroducePresenter;
import com.telrobex.account.store.UserManager;
import com.telrobex.base.fragment.BaseFragment;
import com.telrobex.base.tools.jump.FragmentLauncher;
import com.telrobex.base.tools.jump.IFragmentParams;
import com.telrobex.base.view.MulaTitleBar;
import com.telrobex.mode.bean.IdCardInfo;
import com.telrobex.mode.order.EventMessage;
import com.telrobex.mode.order.EventType;
import com.tdft.user.R;

import de.greenrobot.event.EventBus;

public class IntroduceFaceRecognitionFragment extends BaseFragment<FaceRecognitionIntroducePresenter>
        implements FaceRecognitionIntroducePresenter.FaceRecognitionView {

    @BindView(R.id.mtb_title_bar)
    MulaTitleBar mtbTitleBar;

    private IdCardInfo info;

    public static IntroduceFaceRecognitionFragment newInstance(IFragmentParams<IdCardInfo> params) {
        IntroduceFaceRecognitionFragment fragment = new IntroduceFaceRecognitionFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("IdCardInfo", params.params);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView() {
        // getArguments is dereferenced without a check, so the fragment must be built through
        // newInstance.
        info = (IdCardInfo) getArguments().getSerializable("IdCardInfo");
        mtbTitleBar.setTitle("人脸识别");
    }

    @Override
    public void megliveAuthenticationFinished(float confidence) {
        // The check passes only when the stored threshold is strictly below the score. A threshold
        // of 0.7 with a score of 0.8 gives true, while an equal score of 0.7 gives false.
        info.setAuthenticationResult(UserManager.getRealNameInfo().getConfidence() < confidence);
        info.setFraction(confidence);
        FragmentLauncher.startFragment(mActivity, ResultRealNameAuthenticationFragment.class, new IFragmentParams<>(info));
        // Posted after the result screen is launched, so IdCardInfoFragment and
        // IntroduceRealNameAuthenticationFragment finish their activities.
        EventBus.getDefault().post(new EventMessage(EventType.CLOSE_REAL_NAME_INTRODUCE));
        mActivity.finish();
    }

    @Override
    @OnClick({R.id.tv_confirm})
    public void onClick(View v) {
        int vId = v.getId();
        if (vId == R.id.tv_confirm) {
            mvpPresenter.getBizToken(1, info.getName(), info.getIdcard_number());
        } else {
            super.onClick(v);
        }
    }

    @Override
    public FaceRecognitionIntroducePresenter createPresenter() {
        return new FaceRecognitionIntroducePresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_face_recognition_introduce;
    }

}
