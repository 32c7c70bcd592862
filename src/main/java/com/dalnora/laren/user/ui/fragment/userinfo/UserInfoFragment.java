/*
 * Shows and edits the signed-in user's profile: avatar, nickname, phone, gender and two
 * third-party bindings keyed "WX" and "MX". initData first paints the cached user from UserManager
 * and then asks the presenter for a fresh copy. The presenter answers through the UserInfoView
 * callbacks, which refresh the views and usually write back to UserManager. A new avatar goes
 * through an action sheet, a permission check, then the camera or gallery, then a crop into the
 * single file from getUserIconPath; the crop result uploads that file. Binding starts through
 * WechatLogin and finishes when handleEvent receives an Intent event.
 */
package com.dalnora.laren.user.ui.fragment.userinfo;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import app.common.helper.PageTracker;
import app.common.helper.WechatLogin;
import app.mvp.view.UserInfoView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalnora.laren.user.presenter.UserInfoPresenter;
import com.dalnora.laren.user.ui.fragment.more.BindPhoneFragment;
import com.dalnora.laren.user.ui.fragment.more.BoundPhoneFragment;
import com.telrobex.account.store.UserManager;
import com.telrobex.base.util.ClickUtils;
import com.telrobex.base.util.LogUtils;
import com.telrobex.base.util.file.AppDirs;
import com.telrobex.base.dialog.MessageDialog;
import com.telrobex.base.fragment.BaseFragment;
import com.telrobex.base.glide.GlideImageLoader;
import com.telrobex.base.tools.jump.FragmentLauncher;
import com.telrobex.base.tools.jump.IFragmentParams;
import com.telrobex.base.tools.jump.JumpHelper;
import com.telrobex.base.view.MulaTitleBar;
import com.telrobex.mode.bean.ThirdPartyBean;
import com.telrobex.mode.bean.User;
import com.telrobex.retrofit.RequestBodyBuilder;
import com.telrobex.ui.dialog.ActionSheetDialog;
import com.telrobex.ui.fragment.ImageCheckFragment;
import com.telrobex.ui.view.AccountItemView;
import com.tdft.user.R;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class UserInfoFragment extends BaseFragment<UserInfoPresenter> implements UserInfoView {

    @BindView(R.id.mtb_title_bar)
    MulaTitleBar titleBar;
    @BindView(R.id.user_photo)
    ImageView userPhoto;
    @BindView(R.id.tv_nickname)
    AccountItemView tvNickname;
    @BindView(R.id.tv_phone_number)
    TextView tvPhoneNumber;
    @BindView(R.id.tv_gender)
    AccountItemView tvGender;
    @BindView(R.id.tv_wechat_bind)
    TextView tvWechatBind;
    @BindView(R.id.tv_mm_bind)
    TextView tvMmBind;
    @BindView(R.id.tv_wechat_nickname)
    TextView tvWechatNickname;
    @BindView(R.id.tv_mseek_nickname)
    TextView tvMseekNickname;

    /**
     * Request codes for startActivityForResult, all dispatched in onActivityResult. Both crop
     * paths start with PHOTO_CLIP, so the camera and the gallery both end in the same upload.
     */
    private static final int TAKE_PICTURE = 0;
    private static final int PHOTO_CLIP = 2;
    private final static int FROM_PHOTO = 1;
    private User mUser;
    /**
     * Lazily filled by getUserIconPath and then reused as camera output, crop output and upload
     * source, so all three steps share one file.
     */
    private File path;

    /**
     * FileProvider.getUriForFile throws IllegalArgumentException unless a provider with exactly
     * this authority is registered for the app.
     */
    private static final String AUTHORITY = "com.tdft.user.fileprovider";

    /**
     * NICKNAME and GENDER are result codes from InputTextFragment. PHOTOPERMISSION and
     * TAKEPERMISSION are permission request codes read only by onRequestPermissionsResult.
     */
    private static final int NICKNAME = 101;
    private static final int GENDER = 102;
    private static final int PHOTOPERMISSION = 201;
    private static final int TAKEPERMISSION = 202;

    /**
     * Holds the "content" extra of the latest NICKNAME or GENDER result until the presenter
     * confirms the update and updateUserInfoResult shows it.
     */
    private String contentData;

    public static UserInfoFragment newInstance() {
        return new UserInfoFragment();
    }

    @Override
    public UserInfoPresenter createPresenter() {
        return new UserInfoPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_userinfo;
    }


    /**
     * mUser must be read before initUserInfo, which does nothing when it is null. getUserInfo runs
     * afterwards and replaces the shown values through getUserInfoResult.
     */
    @Override
    protected void initData() {
        mUser = UserManager.getCurrentUser();
        initUserInfo();
        mvpPresenter.getUserInfo(mActivity);
    }

    @Override
    protected void initView() {
        titleBar.setTitle(getString(R.string.user_datum));
    }

    @Override
    @OnClick({R.id.tv_wechat_bind, R.id.tv_mm_bind, R.id.rl_avatar, R.id.user_photo, R.id.ll_phone_number, R.id.tv_nickname})
    public void onClick(View v) {
        // Taps that come too soon after the previous one are dropped before any routing.
        if (ClickUtils.isFastClick()) {
            return;
        }
        if (v.getId() == R.id.rl_avatar) {
            showPhotoSelect();
        } else if (v.getId() == R.id.ll_phone_number) {

            // Reads the phone from UserManager rather than mUser. Only null selects
            // BindPhoneFragment, so an empty string still opens BoundPhoneFragment.
            if (UserManager.getCurrentUser().getPhone() != null) {
                FragmentLauncher.startFragment(mActivity, BoundPhoneFragment.class, null);
            } else {
                FragmentLauncher.startFragment(mActivity, BindPhoneFragment.class, null);
            }
        } else if (v.getId() == R.id.user_photo) {
            // ImageCheckFragment receives its arguments as a map keyed "from" and "imageUrl".
            Map<String, Object> map = new HashMap<>();
            map.put("from", "user");
            map.put("imageUrl", mUser.getImage());
            FragmentLauncher.startFragment(mActivity, ImageCheckFragment.class, new IFragmentParams(map));
        } else if (v.getId() == R.id.tv_wechat_bind) {
            // An empty or null plugin id starts a login; the bind request itself is sent later
            // from handleEvent. Otherwise the user must confirm before unbinding.
            if (TextUtils.isEmpty(mUser.getLoginPluginIdWx())) {
                WechatLogin.loginWechat();
            } else {
                showUnbindDialog("WX");
            }
        } else if (v.getId() == R.id.tv_mm_bind) {
            if (TextUtils.isEmpty(mUser.getLoginpluginid())) {
                WechatLogin.loginThirdParty();
            } else {
                showUnbindDialog("MX");
            }
        } else if (v.getId() == R.id.tv_nickname) {
            // Passes the nickname currently on screen as the content. The edited text comes back
            // under request code NICKNAME.
            enterInputTextFragment(getString(R.string.nickname), tvNickname.getRightTxt(), getString(R.string.intput_nickname), NICKNAME);
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than RESULT_OK returns here, so cancelled picks, captures and crops
        // never reach the dispatch below or super.onActivityResult.
        switch (resultCode) {
            case Activity.RESULT_OK:
                break;
            default:
                return;
        }
        Uri uri;
        switch (requestCode) {
            case NICKNAME:
                contentData = data.getStringExtra("content");
                HashMap<String, Object> nameMap = new HashMap<>();
                // Sends only the changed field, for example {"name": "Ann"}; the new value is
                // shown only after updateUserInfoResult.
                nameMap.put("name", data.getStringExtra("content"));
                mvpPresenter.updateUserInfo(nameMap);
                break;
            case GENDER:
                contentData = data.getStringExtra("content");
                HashMap<String, Object> sexMap = new HashMap<>();
                // Falls back to 1 when the "sex" extra is absent.
                sexMap.put("sex", data.getIntExtra("sex", 1));
                mvpPresenter.updateUserInfo(sexMap);
                break;
            case TAKE_PICTURE:
                // crop the photo just taken by the camera
                uri = Uri.fromFile(getUserIconPath());
                // The camera has just written UserIcon.jpg. The crop reads it and writes a 500x500
                // square back into the same file through EXTRA_OUTPUT.
                Intent cropIntent = new Intent("com.android.camera.action.CROP");
                cropIntent.putExtra("crop", "true");
                cropIntent.putExtra("aspectX", 1);
                cropIntent.putExtra("aspectY", 1);
                cropIntent.putExtra("outputX", 500);
                cropIntent.putExtra("outputY", 500);
                cropIntent.putExtra("scale ", true);
                cropIntent.putExtra("return-data", false);
                cropIntent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    cropIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    cropIntent.setDataAndType(getFromUri(), "image/*");
                    cropIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);

                } else {
                    cropIntent.setDataAndType(uri, "image/*");
                    cropIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                }
                startActivityForResult(cropIntent, PHOTO_CLIP);
                break;
            case FROM_PHOTO:
                // The gallery returns the picked image's URI in the Intent. cropPhoto crops it to
                // 200x200 into the icon file, and that result also arrives as PHOTO_CLIP.
                Uri fromPhotoUri = data.getData();
                cropPhoto(fromPhotoUri, false);
                break;
            case PHOTO_CLIP:
                // By now the crop has written the icon file, which is uploaded as a multipart file
                // part named "vatar". The new image arrives in uploadAvatarResult.
                RequestBodyBuilder builder = new RequestBodyBuilder();
                builder.addFile("vatar", getUserIconPath());
                mvpPresenter.uploadAvatar(mActivity, PHOTO_CLIP, builder.build());
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }


    /**
     * Does nothing while mUser is null. The default avatar mipmap is shown until the image loads,
     * or in place of a failed load.
     */
    private void initUserInfo() {
        if (mUser != null) {
            GlideImageLoader.loadWithTransform(userPhoto, mUser.getImage(), R.mipmap.default_user_avatar);
            tvNickname.setRightTxt(mUser.getName());
            tvPhoneNumber.setText(mUser.getPhone());
            updateUserSexUI();
            updatePluginState();
        }

    }

    /**
     * Each sheet item checks its permission first and opens the camera or picker directly when it
     * is already granted.
     */
    private void showPhotoSelect() {
        ActionSheetDialog dialog = new ActionSheetDialog(mActivity);
        dialog.init();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.addSheetItem(getString(com.telrobex.R.string.take_photo), ActionSheetDialog.SheetItemColor.Blue, i -> checkTakePermission());
        dialog.addSheetItem(getString(com.telrobex.R.string.local_photos), ActionSheetDialog.SheetItemColor.Blue, i -> checkReadWritePermission());
        dialog.show();
    }

    private void openPicSelect() {
        Intent photoIntent = new Intent();
        photoIntent.setType("image/*");
        photoIntent.setAction(Intent.ACTION_PICK);
        startActivityForResult(photoIntent, FROM_PHOTO);
    }

    /**
     * Only WRITE_EXTERNAL_STORAGE decides whether the picker opens now. Otherwise the answer
     * arrives in onRequestPermissionsResult under PHOTOPERMISSION.
     */
    private void checkReadWritePermission() {
        if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            openPicSelect();
        } else {
            ActivityCompat.requestPermissions(mActivity,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.MOUNT_UNMOUNT_FILESYSTEMS},
                    PHOTOPERMISSION);
        }
    }

    /**
     * The camera app writes the full-size photo to the icon file through getFromUri. On N and
     * later it gets a read grant on that content URI.
     */
    private void openTake() {
        Intent photoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            photoIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        photoIntent.putExtra(MediaStore.EXTRA_OUTPUT, getFromUri());
        photoIntent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        startActivityForResult(photoIntent, TAKE_PICTURE);
    }

    /**
     * Only CAMERA is checked here. When it is missing, the request is answered under
     * TAKEPERMISSION.
     */
    private void checkTakePermission() {
        if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            openTake();
        } else {
            ActivityCompat.requestPermissions(mActivity,
                    new String[]{Manifest.permission.CAMERA, Manifest.permission.MOUNT_UNMOUNT_FILESYSTEMS},
                    TAKEPERMISSION);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the first grant result is checked. An empty array, as when the request is
        // interrupted, counts as denied and shows the settings dialog.
        if (requestCode == PHOTOPERMISSION) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openPicSelect();
            } else {
                JumpHelper.showSettingsDialog(mActivity, getString(com.telrobex.R.string.no_photo_permission));
            }
        } else if (requestCode == TAKEPERMISSION) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openTake();
            } else {
                JumpHelper.showSettingsDialog(mActivity, getString(com.telrobex.R.string.no_take_permission));
            }
        }
    }

    /**
     * Builds "UserIcon.jpg" in the app's publish image directory and creates it empty if absent.
     * An IOException is only logged, and the File is cached anyway, so later calls return it
     * without retrying.
     */
    private File getUserIconPath() {
        if (path == null) {
            File iconFile = new File(AppDirs.getPublishImageDir(mActivity.getApplicationContext()), "UserIcon.jpg");
            if (!iconFile.exists()) {
                try {
                    iconFile.createNewFile();
                } catch (IOException e) {
                    LogUtils.error(e);
                }
            }
            path = iconFile;
        }
        return path;
    }

    /**
     * Grants the crop app read and write access on the source URI. The crop is a 1:1, 200x200 JPEG
     * written to the icon file, not returned as data.
     */
    private void cropPhoto(Uri uri, boolean from) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("scale", true);
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 200);
        intent.putExtra("outputY", 200);
        intent.putExtra("noFaceDetection", true);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(getUserIconPath()));
        startActivityForResult(intent, PHOTO_CLIP);
    }

    /**
     * Gives a content URI on Android N and later and a file URI on older versions, for the same
     * icon file.
     */
    private Uri getFromUri() {
        File file = getUserIconPath();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return FileProvider.getUriForFile(mActivity, AUTHORITY, file);
        } else {
            return Uri.fromFile(file);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume and onPause pass the same page label, so each start has a matching end; change
        // both together.
        PageTracker.startPage(mActivity, "\u4e2a\u4eba\u8d44\u6599\u9875\u9762");
    }

    @Override
    public void onPause() {
        super.onPause();
        PageTracker.endPage(mActivity, "\u4e2a\u4eba\u8d44\u6599\u9875\u9762");
    }

    private void enterInputTextFragment(String title, String content, String hint, int code) {
        // Position matters: title, then content, then hint.
        String[] param = {title, content, hint};
        FragmentLauncher.startFragmentForResult(mActivity, InputTextFragment.class, new IFragmentParams(param), code);
    }

    /**
     * Any result other than "WX" unbinds with the MX plugin id and open id. Nothing is sent if the
     * user cancels, and success arrives in unbindSuccessful.
     */
    private void showUnbindDialog(String result) {
        new MessageDialog(mActivity)
                .hideTitle()
                .setCancelTextColor(com.telrobex.R.color.color_00adef)
                .setConfirmTextColor(com.telrobex.R.color.color_00adef)
                .setConfirmText(getResources().getString(R.string.thirth_party_unbind))
                .setContent(getResources().getString(R.string.unbind_alert))
                .setContentColor(ContextCompat.getColor(mActivity, com.telrobex.R.color.color_0a0a0a))
                .setCallback(confirmed -> {
                    if (confirmed) {
                        if ("WX".equals(result)) {
                            mvpPresenter.unbind(result, mUser.getLoginPluginIdWx(), mUser.getOpenIdWx());
                        } else {
                            mvpPresenter.unbind(result, mUser.getLoginpluginid(), mUser.getOpenid());
                        }
                    }
                })
                .show();
    }

    private void updateUserSexUI() {
        // Only 2 shows woman; every other value, including 0 or unset, shows man.
        if (mUser.getSex() == 2) {
            tvGender.setRightTxt(getString(R.string.woman));
        } else {
            tvGender.setRightTxt(getString(R.string.man));
        }
    }

    @Override
    public void getUserInfoResult(User user) {
        // Copies the cached user's secret onto the fetched user before it replaces the cached one,
        // so the stored secret survives the refresh.
        user.setSecret(UserManager.getCurrentUser().getSecret());
        mUser = user;
        initUserInfo();
        UserManager.setCurrentUser(user);
    }

    @Override
    public void uploadAvatarResult(User user) {
        // Only the image field is merged into the cached user; every other cached field stays as
        // it was.
        GlideImageLoader.loadWithTransform(userPhoto, user.getImage(), R.mipmap.default_user_avatar);
        User userTmp = UserManager.getCurrentUser();
        userTmp.setImage(user.getImage());
        UserManager.setCurrentUser(userTmp);
    }

    @Override
    public void bindingResult(User user) {
        // Replaces mUser but not the UserManager copy, and refreshes only the binding rows.
        mUser = user;
        updatePluginState();
    }

    @Override
    public void unbindSuccessful(String result) {
        // Clears both ids in mUser so the next tap starts a new bind. It then restores the bind
        // button and the default label; "WX" also logs out through WechatLogin.
        if ("WX".equals(result)) {
            mUser.setLoginPluginIdWx(null);
            mUser.setOpenIdWx(null);
            setBindState(tvWechatBind);
            tvWechatNickname.setText("\u5fae\u4fe1");
            WechatLogin.logoutWechat();
        } else {
            mUser.setLoginpluginid(null);
            mUser.setOpenid(null);
            setBindState(tvMmBind);
            tvMseekNickname.setText("M-seek\u4fe1");
        }
    }

    /**
     * Only switches rows to the unbind look when an id is present. It never resets a row to the
     * bind look, which is done only in unbindSuccessful.
     */
    private void updatePluginState() {
        if (!TextUtils.isEmpty(mUser.getLoginPluginIdWx())) {
            setUnbindState(tvWechatBind);
            tvWechatNickname.setText(mUser.getNickNameWx());
        }
        if (!TextUtils.isEmpty(mUser.getLoginpluginid())) {
            setUnbindState(tvMmBind);
            tvMseekNickname.setText(mUser.getNickNameMx());
        }
    }

    private void setUnbindState(TextView textView) {
        textView.setBackgroundResource(R.drawable.bg_userinfo_unbind);
        textView.setTextColor(ContextCompat.getColor(mActivity, com.telrobex.R.color.color_808080));
        textView.setText(R.string.thirth_party_unbind);
    }

    private void setBindState(TextView textView) {
        textView.setBackgroundResource(R.drawable.bg_userinfo_bind);
        textView.setTextColor(ContextCompat.getColor(mActivity, com.telrobex.R.color.color_ffffff));
        textView.setText(R.string.thirth_party_bind);
    }

    @Override
    public void updateUserInfoResult() {
        // Puts contentData into both the nickname view and the cached user's name.
        tvNickname.setRightTxt(contentData);
        User user = UserManager.getCurrentUser();
        user.setName(contentData);
        UserManager.setCurrentUser(user);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void handleEvent(Intent intent) {
        if ("ThirdPartyLogin".equals(intent.getStringExtra("actionType"))) {
            ThirdPartyBean thirdPartyWechat = (ThirdPartyBean) intent.getSerializableExtra("ThirdPartyLogin");
            Map<String, Object> map = new HashMap<>();
            // The bind request carries the user's phone and area code together with the
            // third-party nickname and client type.
            map.put("phone", mUser.getPhone());
            map.put("areaCode", mUser.getAreaCode());
            map.put("name", thirdPartyWechat.getNickname());
            map.put("loginPluginID", thirdPartyWechat.getClientType());
            // For client type "MX" the open id is sent as "pluginCode"; for any other type it is
            // sent as "openid". The result arrives in bindingResult.
            if ("MX".equals(thirdPartyWechat.getClientType())) {
                map.put("pluginCode", thirdPartyWechat.getOpenid());
            } else {
                map.put("openid", thirdPartyWechat.getOpenid());
            }
            mvpPresenter.bind(map);
        }
    }
}
