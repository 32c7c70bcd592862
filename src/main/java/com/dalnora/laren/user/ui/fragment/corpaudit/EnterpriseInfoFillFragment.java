/*
 * Collects an enterprise verification form: eight text fields plus four document images (legal
 * person ID front and back, business licence, bank account permit) and submits them through the
 * presenter. Each image comes from the camera or the single-pick album screen, is re-encoded on an
 * IO thread and uploaded; uploadPhotoResult then swaps the matching path field for the uploaded
 * URL. The TAKE_* constants do three jobs: they say which path field to fill, they are the
 * activity request codes for camera results, and they are the upload tag echoed back by the
 * presenter. Permission requests park their pending codes in fields until
 * onRequestPermissionsResult resumes the flow.
 */
package com.dalnora.laren.user.ui.fragment.corpaudit;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalnora.laren.user.presenter.EnterpriseInfoFillPresenter;
import com.telrobex.R;
import com.telrobex.account.store.UserManager;
import com.telrobex.base.dialog.LoadingDialog;
import com.telrobex.base.dialog.MessageDialog;
import com.telrobex.base.fragment.BaseFragment;
import com.telrobex.base.glide.GlideImageLoader;
import com.telrobex.base.tools.jump.FragmentLauncher;
import com.telrobex.base.tools.jump.IFragmentParams;
import com.telrobex.base.tools.jump.JumpHelper;
import com.telrobex.base.util.ClickUtils;
import com.telrobex.base.utils.CommonUtils;
import com.telrobex.base.util.file.AppDirs;
import com.telrobex.base.utils.text.AreaCodeUtils;
import com.telrobex.base.text.PatternFilterWatcher;
import com.telrobex.base.toast.ToastUtils;
import com.telrobex.mode.bean.PhotoInfo;
import com.telrobex.photo.image.BitmapLoader;
import com.telrobex.photo.image.ImageFileLoader;
import com.telrobex.photo.internal.PicSelectActivity;
import com.telrobex.photo.util.CameraLauncher;
import com.telrobex.photo.util.ImageFileSaver;
import com.telrobex.retrofit.RequestParams;
import com.telrobex.ui.dialog.ActionSheetDialog;
import com.tdft.user.R2;
import com.trello.rxlifecycle.FragmentEvent;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * describe：企业信息填写
 */
public class EnterpriseInfoFillFragment extends BaseFragment<EnterpriseInfoFillPresenter> implements EnterpriseInfoFillPresenter.InfoFillView, TextWatcher {
    /**
     * Request code for the storage-permission prompt. onRequestPermissionsResult matches on it, so
     * it must stay distinct from TAKEPERMISSION.
     */
    public static final int PHOTOPERMISSION = 201;
    public static final int TAKEPERMISSION = 202;
    /**
     * TAKE_* values (0, 3, 5, 7) are camera request codes and upload tags; PHOTO_* values (1, 4,
     * 6, 8) are album request codes. uploadPhotoResult compares against the literals 0/3/5/7, so
     * renumbering a TAKE_* constant breaks it.
     */
    private static final int TAKE_POSITIVE = 0;
    private static final int PHOTO_POSITIVE = 1;
    private static final int TAKE_NEGATIVE = 3;
    private static final int PHOTO_NEGATIVE = 4;
    private static final int TAKE_BUSINESS_LICENSE = 5;
    private static final int PHOTO_BUSINESS_LICENSE = 6;
    private static final int TAKE_OPEN_PERMIT = 7;
    private static final int PHOTO_OPEN_PERMIT = 8;
    /**
     * Pending codes kept while a permission dialog is open. mPhotoCode holds the album request
     * code; mSelect and mTakeCode hold the camera arguments that openTake needs after the grant.
     */
    int mPhotoCode;
    int mTakeCode;
    int mSelect;
    @BindView(R2.id.edit_place_city)
    EditText etPlaceCity;
    @BindView(R2.id.edit_company_name)
    EditText etCompanyName;
    @BindView(R2.id.edit_company_abbreviation)
    EditText etCompanyAbbreviation;
    @BindView(R2.id.edit_detailed_address)
    EditText etDetailedAddress;
    @BindView(R2.id.edit_legal_person_name)
    EditText etLegalPersonName;
    @BindView(R2.id.tv_legal_person_phone)
    TextView tvLegalPersonPhone;
    @BindView(R2.id.edit_open_bank_name)
    EditText etOpenBankName;
    @BindView(R2.id.edit_open_bank_account)
    EditText etOpenBankAccount;
    @BindView(R2.id.edit_email)
    EditText etEmail;
    @BindView(R2.id.tv_upload_positive)
    TextView tvUploadPositive;
    @BindView(R2.id.tv_upload_negative)
    TextView tvUploadNegative;
    @BindView(R2.id.tv_business_license)
    TextView tvBusinessLicense;
    @BindView(R2.id.tv_open_permit)
    TextView tvOpenPermit;
    @BindView(R2.id.image_positive)
    ImageView imagePositive;
    @BindView(R2.id.image_negative)
    ImageView imageNegative;
    @BindView(R2.id.image_business_license)
    ImageView imageBusinessLicense;
    @BindView(R2.id.image_open_permit)
    ImageView imageOpenPermit;
    @BindView(R2.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R2.id.tv_area_code)
    TextView tvAreaCode;
    @BindView(R2.id.root_scrollView)
    ScrollView rootScrollView;//根布局
    @BindView(R2.id.tv_positive_hint)
    TextView tvPositiveHint;
    @BindView(R2.id.tv_negative_hint)
    TextView tvNegativeHint;
    @BindView(R2.id.tv_business_hint)
    TextView tvBusinessHint;//营业执照提示
    @BindView(R2.id.tv_permit_hint)
    TextView tvPermitHint;//开户许可证提示
    private LoadingDialog loading;

    /**
     * Each path field first holds a local file path (set by openTake for the camera) and is
     * replaced by the uploaded URL in uploadPhotoResult. submitInfo only checks that the field is
     * non-empty and then sends its value.
     */
    private String businessLicensePath;// 营业执照照片路径
    private String positivePath;//正面路径
    private String negativePath;//反面路径
    private String openPermitPath;//开户许可证
    /**
     * Stays "" when no arguments exist. initData may overwrite it with null if the bundle lacks
     * the key, which TextUtils.isEmpty in submitInfo still treats as empty.
     */
    private String mCompanyId = "";


    /**
     * 检测读写文件权限，未授予时先申请权限
     *
     * @param requestCode 申请权限的状态码
     */
    private void checkReadWritePermission(int requestCode) {
        // If the permission is already granted, the album opens at once. Otherwise the code is
        // stored first, because the permission callback only receives PHOTOPERMISSION and needs
        // mPhotoCode to know which album request to start.
        if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {//判断权限是否授权
            openPicSelect(requestCode);//已经授权
        } else {
            mPhotoCode = requestCode;
            ActivityCompat.requestPermissions(mActivity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.MOUNT_UNMOUNT_FILESYSTEMS}, PHOTOPERMISSION);
        }

    }

    /**
     * 在申请相机权限之前，先检测该权限是否被授予
     */
    private void checkTakePermission(int select, int takeCode) {
        // Same pattern as the storage check: both camera arguments are saved before the request,
        // so openTake can be replayed from onRequestPermissionsResult with TAKEPERMISSION.
        if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {//判断相机权限申请
            openTake(select, takeCode);
        } else {
            mSelect = select;
            mTakeCode = takeCode;
            ActivityCompat.requestPermissions(mActivity, new String[]{Manifest.permission.CAMERA,
                    Manifest.permission.MOUNT_UNMOUNT_FILESYSTEMS}, TAKEPERMISSION);
        }
    }

    /**
     * 创建fragment实例
     */
    public static EnterpriseInfoFillFragment newInstance() {
        return new EnterpriseInfoFillFragment();
    }

    /**
     * Stores params.params under "companyId"; initData reads it back, and submitInfo sends it as
     * "id" when non-empty.
     */
    public static EnterpriseInfoFillFragment newInstance(IFragmentParams<String> params) {
        EnterpriseInfoFillFragment fragment = new EnterpriseInfoFillFragment();
        Bundle bundle = new Bundle();
        bundle.putString("companyId", params.params);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 调用本地手机相册
     */
    private void openPicSelect(int ALBUM_GALLERY) {
        // "single" asks the picker for one image; the chosen file comes back in the result
        // intent's "path" extra, which onActivityResult reads for the PHOTO_* codes.
        Intent picIntent = new Intent(mActivity.getApplicationContext(), PicSelectActivity.class);
        picIntent.putExtra("single", true);
        startActivityForResult(picIntent, ALBUM_GALLERY);
    }


    /*
    * 打开相机，拍照，
    * 照的照片存放的路径
    * */
    private void openTake(int select, int takeCode) {
        // The file name is the current millisecond timestamp plus ".jpg", so each capture gets a
        // new file in the publish image directory.
        final File file = new File(AppDirs.getPublishImageDir(mActivity.getApplicationContext()),
                String.valueOf(System.currentTimeMillis()) + ".jpg");
        //将照片的本地路径缓存起来，在后面会用到
        if (select == TAKE_POSITIVE) {
            // The target path is cached before the camera starts because the camera result carries
            // no path; onActivityResult reads these fields for the TAKE_* codes.
            positivePath = file.getPath();
        } else if (select == TAKE_NEGATIVE) {
            negativePath = file.getPath();
        } else if (select == TAKE_BUSINESS_LICENSE) {
            businessLicensePath = file.getPath();
        } else if (select == TAKE_OPEN_PERMIT) {
            openPermitPath = file.getPath();
        }
        // takeCode becomes the request code, and onActivityResult uses it to pick the cached path
        // field.
        CameraLauncher.launch(getActivity(), file, takeCode);
    }

    /*
      * 处理拍照结果*/
    private String setTakePhoto(String path) {
        String savePath = "";//保存后的图片路径
        if (TextUtils.isEmpty(path)) {
            return savePath;
        }
        // The sampled bitmap is passed into ImageFileLoader.load together with the source path,
        // and that result is written out under a timestamp name. The saved file's path is what
        // gets uploaded.
        Bitmap pic = BitmapLoader.decodeSampled(path);
        pic = ImageFileLoader.load(path, pic);
        //保存图片并获得返回结果
        savePath = ImageFileSaver.save(mActivity, pic, System.currentTimeMillis() + "");
        return savePath;
    }


    /**
     * The activity finishes only when the callback reports true; a false result leaves the form
     * and its entered data untouched.
     */
    private void showHintDialog() {
        new MessageDialog(getActivity())
                .setTitleText("确认退出吗？")
                .setContent("退出后需要重写填写企业信息")
                .setCallback(new MessageDialog.ResultCallback<Boolean>() {
                    @Override
                    public void onResult(Boolean aBoolean) {
                        if (aBoolean)
                            mActivity.finish();
                    }
                })
                .show();
    }

    /**
     * 选择图片
     *
     * @param select   0:正面 3:反面
     * @param takeCode 对应select的拍照code
     * @param photoCode 对应select的选择图片code
     */
    private void showPhotoSelect(final int select, final int takeCode, final int photoCode) {
        ActionSheetDialog actionSheetDialog = new ActionSheetDialog(mActivity);
        actionSheetDialog.builder();
        actionSheetDialog.setCancelable(true);
        actionSheetDialog.setCanceledOnTouchOutside(true);
        actionSheetDialog.addSheetItem(getString(R.string.take_photo), ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnItemClickListener() {
                    //添加点击事件
                    @Override
                    public void onItemClick(int which) {//which:代表下标
                        //跳转相机，拍照
                        checkTakePermission(select, takeCode);
                    }
                });
        actionSheetDialog.addSheetItem(getString(R.string.local_photos), ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnItemClickListener() {
                    @Override
                    public void onItemClick(int which) {
                        checkReadWritePermission(photoCode);
                    }
                });
        actionSheetDialog.show();
    }


    //提交企业信息
    private void submitInfo() {
        //验证邮箱
        if (!CommonUtils.isValidEmail(etEmail.getText().toString())) {
            ToastUtils.show(getString(com.tdft.user.R.string.email_format_error));
            return;
        }
        if (TextUtils.isEmpty(businessLicensePath)) {
            ToastUtils.show("请上传营业执照图片");
            return;
        }
        if (TextUtils.isEmpty(positivePath)) {
            ToastUtils.show("请上传法人身份证正面");
            return;
        }
        if (TextUtils.isEmpty(negativePath)) {
            ToastUtils.show("请上传法人身份证反面");
            return;
        }
        if (TextUtils.isEmpty(openPermitPath)) {
            ToastUtils.show("请银行开户许可证图片");
            return;
        }

        Map<String, Object> params = new HashMap<>();
        params.put("isVerify", 0);// 审核状态
        params.put("cityName", etPlaceCity.getText().toString());// 办事所在城市
        params.put("enterpriseName", etCompanyName.getText().toString());//企业全称
        params.put("enterpriseAbb", etCompanyAbbreviation.getText().toString());//企业简称
        params.put("detaileAddress", etDetailedAddress.getText().toString());//详细地址
        params.put("legalName", etLegalPersonName.getText().toString());// 法人姓名
        params.put("legalPhone", tvLegalPersonPhone.getText().toString());// 法人电话
        params.put("email", etEmail.getText().toString());//电子邮箱
        params.put("bankName", etOpenBankName.getText().toString());//开户银行名称
        params.put("bankAcount", etOpenBankAccount.getText().toString());//开户银行账号
        // The area code shown in tvAreaCode carries a "+" added in initView; it goes through
        // removePlusPrefix before it is sent.
        params.put("legalPhoneCode", AreaCodeUtils.removePlusPrefix(tvAreaCode.getText().toString()));//手机号国家地区号码
        params.put("icenseImage", businessLicensePath);//营业执照路径
        params.put("legalIdImageOne", positivePath);// 法人正面路径
        params.put("legalIdImageTwo", negativePath);// 法人反面路径
        params.put("bankPermitImage", openPermitPath);// 银行开户许可证路径
        // "id" is added only when a company id was passed in, so a fresh form submits without it.
        if (!TextUtils.isEmpty(mCompanyId)) {
            params.put("id", mCompanyId);//企业ID
        }
        mvpPresenter.submitInfo(mActivity, params);
    }

    //照片去压缩
    public void compressPhotos(String photoPath, final ImageView image, final int imageInt) {
        Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                String picPath = setTakePhoto(photoPath);
                subscriber.onNext(picPath);
                subscriber.onCompleted();
            }
        })
                .subscribeOn(Schedulers.io())//分配线程
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        loading = new LoadingDialog(mActivity);
                        loading.show();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(new Action0() {
                    @Override
                    public void call() {
                        if (loading != null) {
                            loading.dismiss();
                            loading = null;
                        }
                    }
                })
                .compose(this.<String>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String path) {
                        RequestParams params = new RequestParams();
                        params.put("isVerify", 0);
                        // The upload sends the re-encoded file from setTakePhoto, not the original
                        // capture.
                        params.put("upfile", new File(path));
                        mvpPresenter.uploadPhoto(mActivity, params.build(), image, imageInt);
                    }
                });

    }

    /**
     * 读取传入的企业ID
     */
    @Override
    protected void initData() {
        // With newInstance() the arguments are null, so mCompanyId keeps its "" default.
        if (getArguments() != null) {
            mCompanyId = getArguments().getString("companyId");
        }
    }

    /**
     * 设置页面的基本控件
     */
    @Override
    protected void initView() {
        // The legal person's phone and area code are filled from the current user; the phone is a
        // TextView, so it is not among the edited fields watched for the confirm button.
        tvAreaCode.setText("+" + UserManager.getCurrentUser().getAreaCode());
        tvLegalPersonPhone.setText(UserManager.getCurrentUser().getPhone());//法人电话
    }

    @Override
    protected void initEvent() {
        //输入法弹出时调整布局大小
        mActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        //办事所在城市
        PatternFilterWatcher mPlaceCityWatcher = new PatternFilterWatcher(etPlaceCity);
        mPlaceCityWatcher.enableInvalidCharStrip();
        etPlaceCity.addTextChangedListener(mPlaceCityWatcher);
        //企业全称
        PatternFilterWatcher mCompanyNameWatcher = new PatternFilterWatcher(etCompanyName);
        mCompanyNameWatcher.enableInvalidCharStrip();
        etCompanyName.addTextChangedListener(mCompanyNameWatcher);
        //企业简称
        PatternFilterWatcher mCompanyAbbreviationWatcher = new PatternFilterWatcher(etCompanyAbbreviation);
        mCompanyAbbreviationWatcher.enableInvalidCharStrip();
        etCompanyAbbreviation.addTextChangedListener(mCompanyAbbreviationWatcher);
        //详细地址
        PatternFilterWatcher mDetailedAddressWatcher = new PatternFilterWatcher(etDetailedAddress);
        mDetailedAddressWatcher.enableInvalidCharStrip();
        etDetailedAddress.addTextChangedListener(mDetailedAddressWatcher);
        //法人姓名
        PatternFilterWatcher mLegalPersonNameWatcher = new PatternFilterWatcher(etLegalPersonName);
        mLegalPersonNameWatcher.enableInvalidCharStrip();
        etLegalPersonName.addTextChangedListener(mLegalPersonNameWatcher);
        //邮箱
        PatternFilterWatcher mEmailWatcher = new PatternFilterWatcher(etEmail);
        mEmailWatcher.enableInvalidCharStrip();
        etEmail.addTextChangedListener(mEmailWatcher);
        //开户行
        PatternFilterWatcher mOpenBankNameWatcher = new PatternFilterWatcher(etOpenBankName);
        mOpenBankNameWatcher.enableInvalidCharStrip();
        etOpenBankName.addTextChangedListener(mOpenBankNameWatcher);
        //开户账户
        PatternFilterWatcher mOpenBankAccountWatcher = new PatternFilterWatcher(etOpenBankAccount);
        mOpenBankAccountWatcher.enableInvalidCharStrip();
        etOpenBankAccount.addTextChangedListener(mOpenBankAccountWatcher);

        // The fragment itself watches all eight edited fields; any change re-runs onTextChanged,
        // which recomputes whether confirm is enabled.
        etPlaceCity.addTextChangedListener(this);
        etCompanyName.addTextChangedListener(this);
        etCompanyAbbreviation.addTextChangedListener(this);
        etDetailedAddress.addTextChangedListener(this);
        etLegalPersonName.addTextChangedListener(this);
        etEmail.addTextChangedListener(this);
        etOpenBankName.addTextChangedListener(this);
        etOpenBankAccount.addTextChangedListener(this);

        rootScrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //点击隐藏软键盘
                CommonUtils.hideKeyboard(getActivity());
                // Returning false hides the keyboard without consuming the touch, so the scroll
                // view still scrolls.
                return false;
            }
        });
    }

    @Override
    public int getLayoutId() {
        return com.tdft.user.R.layout.fragment_enterpriseinfo_fill;
    }

    /**
     * 数据回传
     *
     * @param requestCode 请求编码
     * @param resultCode  返回编码
     * @param data        回传数据
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are dropped, and the cached camera path stays in its field.
        // For PHOTO_* codes, data is read only after this check.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // Album results pass the TAKE_* tag rather than their own PHOTO_* code, so both sources of
        // one document update the same field. For example, PHOTO_NEGATIVE (4) uploads with tag 3
        // and fills negativePath.
        switch (requestCode) {
            case TAKE_POSITIVE://正面拍照的返回
                compressPhotos(positivePath, imagePositive, TAKE_POSITIVE);
                break;
            case PHOTO_POSITIVE://正面相册的返回
                compressPhotos(data.getStringExtra("path"), imagePositive, TAKE_POSITIVE);
                break;
            case TAKE_NEGATIVE://反面拍照的返回
                compressPhotos(negativePath, imageNegative, TAKE_NEGATIVE);
                break;
            case PHOTO_NEGATIVE://反面相册的返回
                compressPhotos(data.getStringExtra("path"), imageNegative, TAKE_NEGATIVE);
                break;
            case TAKE_BUSINESS_LICENSE://营业执照拍照的返回
                compressPhotos(businessLicensePath, imageBusinessLicense, TAKE_BUSINESS_LICENSE);
                break;
            case PHOTO_BUSINESS_LICENSE://营业执照相册的返回
                compressPhotos(data.getStringExtra("path"), imageBusinessLicense, TAKE_BUSINESS_LICENSE);
                break;
            case TAKE_OPEN_PERMIT://银行开户相可证拍照返回
                compressPhotos(openPermitPath, imageOpenPermit, TAKE_OPEN_PERMIT);
                break;
            case PHOTO_OPEN_PERMIT://银行开户相可证相册返回
                compressPhotos(data.getStringExtra("path"), imageOpenPermit, TAKE_OPEN_PERMIT);
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * 点击事件
     *
     * @param v 视图View
     */
    @Override
    @OnClick({R2.id.tv_upload_positive, R2.id.tv_upload_negative, R2.id.tv_business_license, R2.id.tv_open_permit,
            R2.id.tv_confirm, R2.id.iv_back})
    public void onClick(View v) {
        // Taps that come too fast after the previous one are dropped, so a double tap cannot open
        // two sheets or submit twice.
        if (ClickUtils.isFastClick()) {
            return;
        }
        int id = v.getId();
        if (id == com.tdft.user.R.id.tv_upload_positive) {
            //法人上传正面
            showPhotoSelect(TAKE_POSITIVE, TAKE_POSITIVE, PHOTO_POSITIVE);
        } else if (id == com.tdft.user.R.id.tv_upload_negative) {
            //法人上传反面
            showPhotoSelect(TAKE_NEGATIVE, TAKE_NEGATIVE, PHOTO_NEGATIVE);
        } else if (id == com.tdft.user.R.id.tv_business_license) {
            //营业执照
            showPhotoSelect(TAKE_BUSINESS_LICENSE, TAKE_BUSINESS_LICENSE, PHOTO_BUSINESS_LICENSE);
        } else if (id == com.tdft.user.R.id.tv_open_permit) {
            //银行开户许可证
            showPhotoSelect(TAKE_OPEN_PERMIT, TAKE_OPEN_PERMIT, PHOTO_OPEN_PERMIT);
        } else if (id == com.tdft.user.R.id.tv_confirm) {
            submitInfo();
        } else if (id == com.tdft.user.R.id.iv_back) {
            showHintDialog();
        } else {
            // Unmatched ids go to the base class handler.
            super.onClick(v);
        }
    }

    /**
     * 权限回调
     *
     * @param requestCode  申请码
     * @param permissions  请求权限列表
     * @param grantResults 允许结果列表
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case PHOTOPERMISSION://WRITE_EXTERNAL_STORAGE权限回调
                // Only the first result is checked, which belongs to the first permission in the
                // request (storage or camera). The stored pending codes are replayed on grant.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {//申请成功
                    openPicSelect(mPhotoCode);//已经授权
                } else {//申请失败
                    // On denial a dialog offers the settings screen; the pending codes stay in
                    // their fields until the next request overwrites them.
                    JumpHelper.showSettingsDialog(mActivity, getString(R.string.no_photo_permission));
                }
                break;
            case TAKEPERMISSION://camera权限回调
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openTake(mSelect, mTakeCode);//已经授权
                } else {//申请失败
                    JumpHelper.showSettingsDialog(mActivity, getString(R.string.no_take_permission));
                }
                break;
            default:
                break;
        }

    }

    @Override
    public boolean onBackPressed() {
        // Returning true consumes the back press; leaving happens only through the confirm dialog.
        showHintDialog();
        return true;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Confirm is enabled only when all eight fields are non-blank after trimming. For example,
        // a company name of "   " keeps the button disabled. The images are checked later, in
        // submitInfo.
        if (isTextEmpty(etPlaceCity)
                || isTextEmpty(etCompanyName)
                || isTextEmpty(etCompanyAbbreviation)
                || isTextEmpty(etDetailedAddress)
                || isTextEmpty(etLegalPersonName)
                || isTextEmpty(etEmail)
                || isTextEmpty(etOpenBankName)
                || isTextEmpty(etOpenBankAccount)) {
            tvConfirm.setEnabled(false);
        } else {
            tvConfirm.setEnabled(true);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }


    /**
     * Trims before testing, so whitespace-only input counts as empty.
     */
    public boolean isTextEmpty(EditText editText) {
        String s = editText.getText().toString().trim();
        return TextUtils.isEmpty(s);
    }

    @Override
    public void submitFailure() {
        // Opens the submit-result screen with the "-2" argument but keeps this activity, so the
        // form can be submitted again.
        FragmentLauncher.startFragment(mActivity, EnterpriseSubmitResultFragment.class,
                new IFragmentParams(new String[]{"-2", "", ""}));
    }

    @Override
    public void submitSuccess() {
        // On success the audit status screen opens with the "0" argument, and this activity
        // finishes, so back does not return to the form.
        FragmentLauncher.startFragment(mActivity, EnterpriseAuditStatusFragment.class,
                new IFragmentParams(new String[]{"0", "", ""}));
        mActivity.finish();
    }

    @Override
    public void uploadPhotoResult(PhotoInfo bean, ImageView imageView, int positivePath) {
        // The preview is loaded from the returned URL, and that URL replaces the local path, so
        // submitInfo sends the uploaded address. An unmatched tag still loads the preview but
        // changes no field.
        GlideImageLoader.load(imageView, bean.getUrl());
        if (positivePath == 0) {
            this.positivePath = bean.getUrl();
            tvUploadPositive.setText(getString(com.tdft.user.R.string.upload_again));
            tvPositiveHint.setTextColor(ContextCompat.getColor(mActivity, R.color.white));
        } else if (positivePath == 3) {
            negativePath = bean.getUrl();
            tvUploadNegative.setText(getString(com.tdft.user.R.string.upload_again));
            tvNegativeHint.setTextColor(ContextCompat.getColor(mActivity, R.color.white));
        } else if (positivePath == 5) {
            businessLicensePath = bean.getUrl();
            tvBusinessLicense.setText(getString(com.tdft.user.R.string.upload_again));
            tvBusinessHint.setTextColor(ContextCompat.getColor(mActivity, R.color.white));
        } else if (positivePath == 7) {
            openPermitPath = bean.getUrl();
            tvOpenPermit.setText(getString(com.tdft.user.R.string.upload_again));
            tvPermitHint.setTextColor(ContextCompat.getColor(mActivity, R.color.white));
        }
    }

    @Override
    public EnterpriseInfoFillPresenter createPresenter() {
        // The presenter gets this fragment as its InfoFillView and reports back through
        // submitSuccess, submitFailure and uploadPhotoResult.
        return new EnterpriseInfoFillPresenter(this);
    }


}
