/*
 * Shows a shareable invitation poster: a background image taken from the income data, the user's
 * avatar and name, and a QR code built from the share URL, with a button that saves the poster as
 * a picture. The data comes either as a serialized IncomeBean in the arguments or, when that is
 * absent, from the presenter, and both paths end in showPic. The save button and the avatar stay
 * hidden until the background image has loaded. Saving first goes through a runtime
 * storage-permission request, and the fragment forwards that request's result back to the stored
 * PermissionRequest.
 */
package com.dalnora.laren.user.ui.fragment.distribution;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.common.helper.AppUtils;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.dalnora.laren.user.presenter.DistributionQRCodePresenter;
import com.dalnora.laren.user.ui.view.ShareRoundView;
import com.telrobex.account.store.UserManager;
import com.telrobex.base.util.ClickUtils;
import com.telrobex.base.fragment.BaseFragment;
import com.telrobex.base.glide.GlideImageLoader;
import com.telrobex.base.permission.PermissionRequest;
import com.telrobex.base.tools.jump.IFragmentParams;
import com.telrobex.base.view.MulaTitleBar;
import com.telrobex.mode.bean.IncomeBean;
import com.telrobex.mode.bean.User;
import com.tdft.user.R;
import com.tdft.user.R2;

import java.util.List;

/**
 * 邀请二维码
 */
public class DistributionQRCodeFragment extends BaseFragment<DistributionQRCodePresenter> implements DistributionQRCodePresenter.DistributionQRCodeView {
  /**
   * Request code that ties onRequestPermissionsResult back to the save-picture request.
   */
  public static final int SAVE_PIC_PERMISSION = 201;

  public static DistributionQRCodeFragment newInstance() {
    return new DistributionQRCodeFragment();
  }

  /**
   * Stores the params value under the same key that initData reads back, which the Bundle accepts
   * only because IncomeBean is Serializable.
   */
  public static DistributionQRCodeFragment newInstance(IFragmentParams<IncomeBean> incomeBeanIFragmentParams) {
    Bundle args = new Bundle();
    args.putSerializable("IncomeBean", incomeBeanIFragmentParams.params);
    DistributionQRCodeFragment fragment = new DistributionQRCodeFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @BindView(R2.id.mtb_title_bar)
  MulaTitleBar titleBar;
  @BindView(R2.id.share_extension_ll)
  FrameLayout llExtension;
  @BindView(R2.id.share_extension_bg)
  ImageView bgExtension;
  @BindView(R2.id.share_extension_qr_code)
  ImageView ivQrcode;
  @BindView(R2.id.share_save_pic)
  ImageView ivSavePic;
  @BindView(R2.id.round_view)
  ShareRoundView roundView;
  @BindView(R2.id.share_user_photo)
  ImageView ivUserPhoto;
  @BindView(R2.id.share_user_name)
  TextView tvUserName;

  /**
   * Kept as a field so that onRequestPermissionsResult can dispatch to the request made in
   * checkSavePicPermission; each save tap replaces it.
   */
  private PermissionRequest permissionHelper;
  private IncomeBean mBean;

  @Override
  public int getLayoutId() {
    return R.layout.fragment_distribution_qrcode;
  }

  @Override
  public DistributionQRCodePresenter createPresenter() {
    return new DistributionQRCodePresenter(this);
  }

  @Override
  protected void initView() {
    titleBar.setTitle(getString(R.string.share_qr_code));
    // Both stay hidden until showPic has the background image, so the save button can't be tapped
    // before the poster has its image.
    ivSavePic.setVisibility(View.GONE);
    ivUserPhoto.setVisibility(View.GONE);

    User user = UserManager.getCurrentUser();
    GlideImageLoader.loadWithTransformAndPlaceholder(ivUserPhoto, R.mipmap.default_user_avatar, user.getImage());
    tvUserName.setText(user.getName());
  }

  @Override
  protected void initData() {
    Bundle params = getArguments();
    if (params != null) {
      mBean = (IncomeBean) params.getSerializable("IncomeBean");
    }

    // A bean passed in the arguments skips the presenter request; otherwise the presenter answers
    // through getIncomeDataSuccess.
    if (mBean != null) {
      showPic();
    } else {
      mvpPresenter.getIncomeData(mActivity);
    }
  }

  @OnClick(R2.id.share_save_pic)
  @Override
  public void onClick(View v) {
    if (ClickUtils.isFastDoubleClick()) {
      return;
    }

    int id = v.getId();
    if (id == R.id.share_save_pic) {
      checkSavePicPermission();

    } else {
      super.onClick(v);
    }
  }

  @Override
  public void getIncomeDataSuccess(IncomeBean bean) {
    mBean = bean;
    showPic();
  }

  private void showPic() {

    GlideImageLoader.loadBitmap(mActivity, mBean.getQrCodeImageUrl(), new SimpleTarget<Bitmap>() {
      @Override
      public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> transition) {
        // Bound fields are nulled on unbind, so a load that finishes after the views are gone
        // stops here.
        if (ivQrcode == null) {
          return;
        }

        // Posting to the QR view runs the sizing from the view's message queue after this callback
        // returns, so the widths read below are taken later than the load callback itself.
        ivQrcode.post(new Runnable() {
          @Override
          public void run() {
            ivSavePic.setVisibility(View.VISIBLE);
            ivUserPhoto.setVisibility(View.VISIBLE);

            bgExtension.setImageBitmap(resource);
            int padding = com.blankj.utilcode.util.SizeUtils.dp2px(8.0F);
            // The round frame is the container width plus padding on each side, and its height
            // keeps the image's aspect ratio; for example, a 1000 px container, a 750 x 1500 image
            // and 24 px padding give 1048 x 2048, since 1000*1500/750 = 2000 plus 48, and
            // multiplying before dividing keeps integer precision.
            roundView.getLayoutParams().width = llExtension.getWidth() + padding * 2;
            roundView.getLayoutParams().height =
                    llExtension.getWidth() * resource.getHeight() / resource.getWidth() + padding * 2;

            String shareUrl = AppUtils.buildShareUrl(mBean.getShareUrl(),6);
            // A null QR bitmap leaves the QR view's existing image in place.
            Bitmap qrCodeBitmap = AppUtils.createQrCode(mActivity, shareUrl, ivQrcode.getWidth(), ivQrcode.getHeight(),
                    com.blankj.utilcode.util.SizeUtils.dp2px(5.0F), R.mipmap.coupon_logo);
            if (qrCodeBitmap != null) {
              ivQrcode.setImageBitmap(qrCodeBitmap);
            }
          }
        });

      }
    });

  }

  /**
   * 检查保存图片权限
   */
  private void checkSavePicPermission() {
    permissionHelper = new PermissionRequest(mActivity, SAVE_PIC_PERMISSION, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE},
            new PermissionRequest.PermissionCallback() {
              @Override
              public void onResult(List<String> leftGranted, List<String> leftDeny) {
                // Saving happens only when storage write is granted; otherwise the rationale text
                // is shown through the same helper.
                if (leftGranted.contains(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                  mvpPresenter.savePic(mActivity, mvpPresenter.getSharePicBitmap(llExtension));
                } else {
                  permissionHelper.showRationale(getString(com.telrobex.R.string.no_photo_permission));
                }
              }
            });
    permissionHelper.checkAndRequest();
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    // Only the save-picture code is forwarded, and the null check covers a result that arrives
    // when no request was made on this instance.
    switch (requestCode) {
      case SAVE_PIC_PERMISSION:
        if (permissionHelper != null) {
          permissionHelper.dispatchResult();
        }
        break;
    }
  }
}
