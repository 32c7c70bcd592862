/*
 * Shows the identity-card data read from a scan and lets the user either go on to face recognition
 * or restart the card step. The card arrives as a Serializable under the "IdCardInfo" argument
 * key. initView reads it once into info, fills the text views and the image, and onClick later
 * forwards that same object. The screen also finishes its activity when a
 * CLOSE_REAL_NAME_INTRODUCE event arrives, which IntroduceFaceRecognitionFragment posts after face
 * verification ends.
 */
package com.dalnora.laren.user.ui.fragment.idcard;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalnora.laren.user.presenter.IdCardInfoPresenter;
import com.telrobex.base.fragment.BaseFragment;
import com.telrobex.base.glide.GlideImageLoader;
import com.telrobex.base.tools.jump.FragmentLauncher;
import com.telrobex.base.tools.jump.IFragmentParams;
import com.telrobex.base.view.MulaTitleBar;
import com.telrobex.mode.bean.IdCardInfo;
import com.telrobex.mode.order.EventMessage;
import com.telrobex.mode.order.EventType;
import com.tdft.user.R;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

public class IdCardInfoFragment extends BaseFragment<IdCardInfoPresenter> implements IdCardInfoPresenter.IdCardInfoView {

    @BindView(R.id.mtb_title_bar)
    MulaTitleBar mtbTitleBar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_id_card)
    TextView tvIdCard;
    @BindView(R.id.tv_valid_date)
    TextView tvValidDate;
    @BindView(R.id.iv_img)
    ImageView ivImg;

    /**
     * Set only in initView, and only when arguments exist. The confirm branch reads it, so this
     * screen must be opened through the parameterised newInstance.
     */
    private IdCardInfo info;

    public static IdCardInfoFragment newInstance() {
        return new IdCardInfoFragment();
    }

    public static IdCardInfoFragment newInstance(IFragmentParams<IdCardInfo> params) {
        IdCardInfoFragment fragment = new IdCardInfoFragment();
        Bundle bundle = new Bundle();
        // The key "IdCardInfo" must match the one initView reads back.
        bundle.putSerializable("IdCardInfo", params.params);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void handleCommand(EventMessage eventMessage) {
        if (eventMessage.getEventType() == EventType.CLOSE_REAL_NAME_INTRODUCE) {
            mActivity.finish();
        }
    }

    @Override
    protected void initView() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            info = (IdCardInfo) bundle.getSerializable("IdCardInfo");
            // Each label's layout text serves as a format template, so it must hold one
            // placeholder such as %s. The validity line receives the start and end values joined
            // as "start - end".
            tvName.setText(String.format(tvName.getText().toString(), info.getName()));
            tvIdCard.setText(String.format(tvIdCard.getText().toString(), info.getIdcard_number()));
            tvValidDate.setText(String.format(tvValidDate.getText().toString(), info.getValid_date_start() + " - " + info.getValid_date_end()));
            GlideImageLoader.loadBytes(ivImg, info.getIcon(), null);
        }
        mtbTitleBar.setTitle("证件信息");
    }

    @Override
    @OnClick({R.id.tv_confirm, R.id.tv_retry_verification})
    public void onClick(View v) {
        int vId = v.getId();
        if (vId == R.id.tv_confirm) {
            // Clears the image bytes from the object the confirm button forwards, so the next
            // screen gets the card data without the picture.
            info.setIcon(null);
            FragmentLauncher.startFragment(mActivity, IntroduceFaceRecognitionFragment.class, new IFragmentParams<>(info));
        } else if (vId == R.id.tv_retry_verification) {
            // Retry opens a fresh card-authentication intro and finishes the host activity, so the
            // user cannot go back to this screen.
            FragmentLauncher.startFragment(mActivity, IntroduceIdCardAuthenticationFragment.class, null);
            mActivity.finish();
        } else {
            super.onClick(v);
        }
    }

    @Override
    public IdCardInfoPresenter createPresenter() {
        return new IdCardInfoPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_id_card_info;
    }
}
