/*
 * Starts the identity-card scan once camera access and a card-quality license are in place. A
 * confirm click runs the permission check. On grant it shows a loading dialog, configures
 * landscape capture and checks for a cached license. With a cached license it opens
 * IDCardDetectActivity at once; without one the presenter fetches a license online and calls
 * getLicenseFinish, which opens the same activity. Either way the host activity is then finished,
 * and a denial leads to a dialog pointing to the app settings.
 */
package com.dalnora.laren.user.ui.fragment.idcard;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalnora.laren.user.presenter.IdCardAuthenticationIntroducePresenter;
import com.megvii.demo.activity.IDCardDetectActivity;
import com.megvii.demo.utils.Configuration;
import com.megvii.idcardquality.IDCardQualityLicenseManager;
import com.telrobex.base.util.LogUtils;
import com.telrobex.base.dialog.LoadingDialog;
import com.telrobex.base.dialog.MessageDialog;
import com.telrobex.base.fragment.BaseFragment;
import com.telrobex.base.permission.PermissionRequest;
import com.telrobex.base.tools.jump.JumpHelper;
import com.telrobex.base.view.MulaTitleBar;
import com.tdft.user.R;

public class IntroduceIdCardAuthenticationFragment extends BaseFragment<IdCardAuthenticationIntroducePresenter>
        implements IdCardAuthenticationIntroducePresenter.IdCardAuthenticationIntroduceView {

    @BindView(R.id.mtb_title_bar)
    MulaTitleBar mtbTitleBar;

    /**
     * Both codes are 100. The literal passed to PermissionRequest must stay equal to
     * INIT_PERMISSION, or onRequestPermissionsResult will never forward the result.
     */
    private static final int INIT_PERMISSION = 100;
    private static final int INTO_IDCARDSCAN_PAGE = 100;
    private IDCardQualityLicenseManager mIdCardLicenseManager;
    private LoadingDialog loading;
    private MessageDialog mFailedDialog;

    private PermissionRequest permissionHelper;

    public static IntroduceIdCardAuthenticationFragment newInstance() {
        return new IntroduceIdCardAuthenticationFragment();
    }

    @Override
    protected void initView() {
        mtbTitleBar.setTitle("实名认证");
    }

    @Override
    @OnClick({R.id.tv_confirm})
    public void onClick(View v) {
        int vId = v.getId();
        if (vId == R.id.tv_confirm) {
            requestCameraPerm();
        } else {
            super.onClick(v);
        }
    }

    /**
     * 动态权限申请
     */
    private void requestCameraPerm() {
        if (permissionHelper == null) {
            // Built once on the first click and reused; later clicks only call checkAndRequest
            // again.
            permissionHelper = new PermissionRequest(mActivity, 100,
                    new String[]{android.Manifest.permission.CAMERA}, (passed, fail) -> {
                if (passed.contains(android.Manifest.permission.CAMERA)) {
                    showLoadingDialog();
                    Configuration.setIsVertical(mActivity, false);
                    Configuration.setCardType(mActivity, 1);
                    startGetLicense();
                } else if (mFailedDialog == null) {
                    mFailedDialog = new MessageDialog(mActivity);
                    mFailedDialog.setContent("开启摄像头权限才能拍摄身份证，请前往“设置-应用管理”，允许星桥使用");
                    mFailedDialog.setTitleText("开启摄像头权限");
                    mFailedDialog.setSingleButton();
                    mFailedDialog.setConfirmText("去开启");
                    mFailedDialog.setCallback((MessageDialog.ResultCallback<Boolean>) confirm -> {
                        if (confirm)
                            JumpHelper.openAppSettings((Context) mActivity);
                    });
                    permissionHelper.setRationaleDialog(mFailedDialog);
                } else {
                    permissionHelper.redisplayRationale();
                }
            });
        }
        permissionHelper.checkAndRequest();
    }

    private void showLoadingDialog() {
        if (loading == null) {
            loading = new LoadingDialog(mActivity);
        }
        loading.show();
    }

    /**
     * 获取身份证检测授权，已有缓存授权则直接进入扫描页
     */
    private void startGetLicense() {
        try {
            mIdCardLicenseManager = new IDCardQualityLicenseManager(mActivity);
            //检测SDK是否有本地缓存授权
            //如果没有授权则开始进行在线授权
            if (mIdCardLicenseManager.checkCachedLicense() > 0) {
                dimissLoadingDialog();
                //有缓存的授权信息，直接进入相机
                Intent intent = new Intent(mActivity, IDCardDetectActivity.class);
                // Started from the host activity, so any result goes to that activity rather than
                // to this fragment.
                mActivity.startActivityForResult(intent, INTO_IDCARDSCAN_PAGE);
                mActivity.finish();
            } else {
                LogUtils.error("没有缓存的授权信息，开始授权");
                mvpPresenter.getLicense(mIdCardLicenseManager);
            }
        } catch (Throwable e) {
            LogUtils.exception(e);
        }
    }

    @Override
    public void dimissLoadingDialog() {
        // Nulling the dialog after dismissing it makes the next showLoadingDialog create a new
        // one. A dialog that exists but is not showing is kept and reused.
        if (loading != null && loading.isShowing()) {
            loading.dismiss();
            loading = null;
        }
    }

    @Override
    public void getLicenseFinish() {
        // 授权成功，进入下一步
        LogUtils.error("授权成功");
        Intent intent = new Intent(mActivity, IDCardDetectActivity.class);
        mActivity.startActivityForResult(intent, INTO_IDCARDSCAN_PAGE);
        mActivity.finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == INIT_PERMISSION) {
            // Hands the result to the helper, which runs the callback built in requestCameraPerm.
            permissionHelper.dispatchResult();
        }
    }

    @Override
    public IdCardAuthenticationIntroducePresenter createPresenter() {
        return new IdCardAuthenticationIntroducePresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_id_card_authentication_introduce;
    }

}
