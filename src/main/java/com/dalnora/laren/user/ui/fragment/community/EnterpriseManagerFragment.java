/*
 * Shows one company's details and lets its legal representative change the logo. The CompanyInfo
 * passed to newInstance fills the rows in initView. A logo change runs as a chain: avatar click,
 * storage permission, picture picker, cropping screen, upload through the presenter, a company
 * update carrying the uploaded URL, and finally updateResult reloading the logo. Two other rows
 * open the shareholder screen and a web page for the cooperation agreement.
 */
package com.dalnora.laren.user.ui.fragment.community;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalnora.laren.user.presenter.UpdateCompanyPresenter;
import com.telrobex.R;
import com.telrobex.account.store.UserManager;
import com.telrobex.base.permission.PermissionRequest;
import com.telrobex.base.fragment.BaseFragment;
import com.telrobex.base.glide.GlideImageLoader;
import com.telrobex.base.tools.jump.FragmentLauncher;
import com.telrobex.base.tools.jump.IFragmentParams;
import com.telrobex.base.tools.jump.JumpHelper;
import com.telrobex.mode.bean.CompanyInfo;
import com.telrobex.mode.bean.PhotoInfo;
import com.telrobex.mode.bean.RequestParam;
import com.telrobex.photo.image.ClipActivity;
import com.telrobex.photo.internal.PicSelectActivity;
import com.telrobex.retrofit.RequestBuilder;
import com.telrobex.ui.fragment.CommonWebFragment;
import com.telrobex.ui.view.AccountItemView;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class EnterpriseManagerFragment extends BaseFragment<UpdateCompanyPresenter> implements UpdateCompanyPresenter.UpdateCompanyView {
    @BindView(3591)
    AccountItemView tvEnterpriceLevel;
    @BindView(3633)
    AccountItemView tvGudongInfo;
    @BindView(2709)
    ImageView ivEnterpriseLogo;
    @BindView(2643)
    ImageView imageAr1;
    @BindView(3175)
    RelativeLayout rlAvatar;
    @BindView(3592)
    AccountItemView tvEnterpriseName;
    @BindView(3586)
    AccountItemView tvEmail;
    @BindView(3544)
    AccountItemView tvCooperationAgreement;
    private PermissionRequest permissionHelper;
    private static final int PHOTOPERMISSION = 201;
    /**
     * Stays empty when no CompanyInfo was passed, because initView returns before assigning it.
     */
    private String mCompanyId = "";
    private CompanyInfo mCompanyInfo;
    /**
     * Request codes for the picker and the cropping screen. onActivityResult tells the two steps
     * apart by these codes, so they must differ.
     */
    private static final int FROM_PHOTO = 1;
    private static final int PHOTO_CLIP = 2;
    private String mCooperationAgreement = "";

    public static EnterpriseManagerFragment newInstance(IFragmentParams<CompanyInfo> params) {
        EnterpriseManagerFragment fragment = new EnterpriseManagerFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("companyInfo", params.params);
        fragment.setArguments(bundle);
        return fragment;
    }

    @OnClick({3175, 3633, 3544})
    public void onViewClicked(View view) {
        int viewId = view.getId();
        // Only the legal representative may change the logo; for anyone else the click does
        // nothing.
        if (viewId == com.tdft.user.R.id.rl_avatar) {//头像选择
            if (isLegalPerson()) {
                // 判断当前法人信息是不是登陆人  手机号一样
                checkReadWritePermission();
            }
        } else if (viewId == com.tdft.user.R.id.tv_gudong_info) {//股东信息
            FragmentLauncher.startFragment(mActivity, StockholderInfoFragment.class, null);
        } else if (viewId == com.tdft.user.R.id.tv_cooperation_agreement) {//合作协议
            // The agreement value from CompanyInfo is appended to a fixed base address. With no
            // company info the value is empty and the base address alone is opened.
            IFragmentParams<RequestParam> params = new IFragmentParams<>(new RequestParam("http://api.rideshare.example/" + mCooperationAgreement));
            FragmentLauncher.startFragment(mActivity, CommonWebFragment.class, params);
        }
    }

    private void checkReadWritePermission() {
        // The helper is kept in a field because onRequestPermissionsResult must hand the system's
        // answer back to it.
        permissionHelper = new PermissionRequest(mActivity, PHOTOPERMISSION,
                new String[]{
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.MOUNT_UNMOUNT_FILESYSTEMS
                },
                (grantedPermissions, deniedPermissions) -> {
                    // Only write access decides the outcome, so the second requested permission
                    // may be denied without blocking the picker. Without write access the user is
                    // shown a dialog pointing to settings.
                    if (grantedPermissions.contains
                            (Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        openPicSelect();
                    } else {
                        // The plain R here is the imported base-library one; this module's ids and
                        // layouts are written fully qualified.
                        JumpHelper.showSettingsDialog(mActivity, getString(R.string.no_photo_permission));
                    }
                });
        permissionHelper.checkAndRequest();
    }

    /**
     * The signed-in user's area code and phone must both equal the representative's. For example,
     * the same phone under a different area code gives false.
     */
    private boolean isLegalPerson() {
        // With no company info, nobody counts as the legal representative.
        if (mCompanyInfo == null) return false;
        // 判断当前法人信息是不是登陆人  手机号一样
        return UserManager.getCurrentUser().getAreaCode().equals(mCompanyInfo.getLegalPhoneCode())
                && UserManager.getCurrentUser().getPhone().equals(mCompanyInfo.getLegalPhone());
    }

    @Override
    protected void initView() {
        mCompanyInfo = (CompanyInfo) getArguments().getSerializable("companyInfo");
        // Without company info the rows keep their layout defaults, and the id and agreement stay
        // empty.
        if (mCompanyInfo == null) return;
        mCompanyId = mCompanyInfo.getCompanyId();
        mCooperationAgreement = mCompanyInfo.getCooperationAgreement();
        GlideImageLoader.loadWithTransform(ivEnterpriseLogo, mCompanyInfo.getLogoImage(), com.tdft.user.R.mipmap.icon_enterprice_default4);
        tvEnterpriseName.setRightTxt(mCompanyInfo.getEnterpriseName());
        tvEmail.setRightTxt(mCompanyInfo.getEmail());
        // A level of 1 shows the first label; any other value, including 0, shows the second.
        tvEnterpriceLevel.setRightTxt(mCompanyInfo.getCompanyLev() == 1 ? "联盟企业种子" : "联盟企业");
        // The arrow hint appears only for the legal representative, matching who may tap the
        // avatar.
        if (isLegalPerson()) imageAr1.setVisibility(View.VISIBLE);
    }

    @Override
    public UpdateCompanyPresenter createPresenter() {
        return new UpdateCompanyPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return com.tdft.user.R.layout.layout_enterprise_manager;
    }

    private void openPicSelect() {
        Intent i = new Intent(mActivity.getApplicationContext(), PicSelectActivity.class);
        // Asks the picker for a single picture; its result comes back under FROM_PHOTO.
        i.putExtra("single", true);
        startActivityForResult(i, FROM_PHOTO);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results stop here for every request code, so they are not passed to
        // the superclass either.
        if (resultCode != Activity.RESULT_OK) return;
        switch (requestCode) {
            case FROM_PHOTO:
                // The picked file's path is forwarded to the cropping screen, whose own result
                // returns under PHOTO_CLIP.
                String path = data.getStringExtra("path");
                Intent i = new Intent(mActivity, ClipActivity.class);
                i.putExtra("path", path);
                startActivityForResult(i, PHOTO_CLIP);
                break;
            case PHOTO_CLIP:
                // The cropped file is sent as upfile with isVerify set to 0. The presenter reports
                // the stored file through uploadPhotoResult.
                RequestBuilder requestBuilder = new RequestBuilder();
                requestBuilder.put("isVerify", 0);
                requestBuilder.put("upfile", new File(data.getStringExtra("path")));
                mvpPresenter.uploadPhoto(mActivity, requestBuilder.build());
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == PHOTOPERMISSION) {
            // Only answers to this fragment's own request code reach the helper, which was created
            // before that request was made.
            permissionHelper.dispatchResult();
        }
    }

    @Override
    public void updateResult(String result) {
        // Reloads the logo from the returned address, with the default image as fallback.
        GlideImageLoader.loadWithTransform(ivEnterpriseLogo, result, com.tdft.user.R.mipmap.icon_enterprice_default4);
    }

    @Override
    public void uploadPhotoResult(PhotoInfo result) {
        // Sends the uploaded file's URL as the new logo for mCompanyId, and passes the same URL
        // again as the last argument to updateCompany.
        Map<String, Object> params = new HashMap<>();
        params.put("isVerify", 0);
        params.put("logoImage", result.getUrl());
        params.put("companyId", mCompanyId);
        mvpPresenter.updateCompany(getActivity(), params, result.getUrl());
    }
}
