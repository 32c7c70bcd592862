/*
 * Runs a face liveness check with identity comparison. getBizToken posts the signed name and id
 * number to get a biz token, then passes it to the MegLive SDK's preDetect; this presenter also
 * receives the SDK callbacks as both PreCallback and DetectCallback. When pre-detect succeeds,
 * onPreFinish starts detection; onDetectFinish writes the returned data to a file, and verify
 * uploads that file with the same sign. The parsed confidence, or 0, then goes to the view. One
 * loading dialog is shown and dismissed on the UI thread across these steps, and both requests are
 * bound to the fragment's destroy event.
 */
package com.dalnora.laren.user.presenter;

import app.common.helper.ErrorMessages;

import com.blankj.utilcode.util.FileIOUtils;
import com.google.gson.JsonObject;
import com.megvii.meglive_sdk.listener.DetectCallback;
import com.megvii.meglive_sdk.listener.PreCallback;
import com.megvii.meglive_sdk.manager.MegLiveManager;
import com.telrobex.base.util.LogUtils;
import com.telrobex.base.util.file.AppDirs;
import com.telrobex.base.dialog.LoadingDialog;
import com.telrobex.account.TravelApi;
import com.telrobex.retrofit.RetrofitClient;
import com.telrobex.retrofit.SimpleSubscriber;
import com.telrobex.retrofit.MultipartParams;
import com.telrobex.util.RequestSigner;
import com.trello.rxlifecycle.FragmentEvent;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FaceRecognitionIntroducePresenter extends DomesticCommonPresenter<FaceRecognitionIntroducePresenter.FaceRecognitionView> implements PreCallback, DetectCallback {
    /**
     * Receives the comparison confidence, or 0 when the verify response's result code is not 1000.
     */
    public interface FaceRecognitionView {
        void megliveAuthenticationFinished(float confidence);
    }

    private static final String SIGN_VERSION = "hmac_sha1";

    /**
     * SDK singleton shared by preDetect and startDetect, both of which report back to this
     * presenter.
     */
    private MegLiveManager megLiveManager;
    private LoadingDialog loading;

    /**
     * Computed once in the constructor and sent by both getBizToken and verify, so both requests
     * carry the same signature window.
     */
    private String sign;

    public FaceRecognitionIntroducePresenter(FaceRecognitionView faceRecognitionView) {
        super();
        attachView(faceRecognitionView);

        this.megLiveManager = MegLiveManager.getInstance();
        megLiveManager.setManifestPack(mActivity, "com.dalnora.laren.user");

        String travelId = "";
        String password = "";
        // Both timestamps are whole seconds, and the end adds 360000 ms before dividing: at now =
        // 1,000,000 s the window is 1,000,000 to 1,000,360.
        this.sign = RequestSigner.signParams(travelId, password, System.currentTimeMillis() / 1000L, (System.currentTimeMillis() + 360000L) / 1000L);
    }

    /**
     * Writes the bytes into the app file directory under the given name, overwriting rather than
     * appending. Any exception is only logged, and the File is returned whether or not the write
     * happened.
     */
    private File createFile(String path, byte[] bytes) {
        File dir = AppDirs.getFileDir(mActivity);
        File savedFile = new File(dir, path);

        try {
            // only write when the file exists or could be created
            if (savedFile.exists() || savedFile.createNewFile()) {
                FileIOUtils.writeFileFromBytesByStream(savedFile, bytes, false);
            }
        } catch (Exception exception) {
            LogUtils.error(exception);
        }

        return savedFile;
    }

    /**
     * Posted to the UI thread because getBizToken's error path runs on a background thread. Does
     * nothing if the dialog was never created.
     */
    private void progressDialogDismiss() {
        mActivity.runOnUiThread(() -> {
            if (loading != null) {
                loading.dismiss();
            }
        });
    }

    /**
     * Despite the name, this shows the dialog, creating it on first use and reusing that instance
     * afterwards.
     */
    private void showDialogDismiss() {
        mActivity.runOnUiThread(() -> {
            if (loading == null) {
                loading = new LoadingDialog(mActivity);
            }
            loading.show();
        });
    }

    /**
     * Shows the dialog, then uploads the detection data as a multipart file together with the
     * shared sign and the biz token. The dialog is closed on completion or error.
     */
    private void verify(String bizToken, byte[] bytes) {
        showDialogDismiss();
        MultipartParams params = new MultipartParams();
        params.add("sign", sign);
        params.add("sign_version", SIGN_VERSION);
        params.add("biz_token", bizToken);
        params.add("verbose", "1");
        params.add("meglive_data", createFile("meglive.jpg", bytes).getAbsoluteFile());
        RetrofitClient.getFaceClient().create(TravelApi.class).verifyFaceId(params.build())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mFragment.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new SimpleSubscriber<JsonObject>() {

                    @Override
                    public void onCompleted() {
                        progressDialogDismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        progressDialogDismiss();
                    }

                    @Override
                    public void onResult(JsonObject jsonObject) {
                        // Only code 1000 reads verification.idcard.confidence. Any other code
                        // reports 0, so each delivered response produces exactly one view call.
                        int result_code = (int) jsonObject.get("result_code").getAsInt();
                        if (result_code == 1000) { //活体检测成功
                            JsonObject verification = jsonObject.get("verification").getAsJsonObject();
                            JsonObject idcard = verification.get("idcard").getAsJsonObject();
                            float confidence = idcard.get("confidence").getAsFloat();
                            mvpView.megliveAuthenticationFinished(confidence);
                        } else {
                            mvpView.megliveAuthenticationFinished(0);
                        }
                    }
                });
    }

    /**
     * Results are observed on a new thread, not main, so onResult calls preDetect off the UI
     * thread. The dialog is closed here only on error; otherwise onPreFinish closes it.
     */
    public void getBizToken(int comparisonType, String name, String id) {
        showDialogDismiss();
        Map<String, String> map = new HashMap<>();
        map.put("sign", sign);
        map.put("sign_version", SIGN_VERSION);
        map.put("liveness_type", "meglive");
        map.put("comparison_type", String.valueOf(comparisonType));
        map.put("idcard_name", name);
        map.put("idcard_number", id);

        RetrofitClient.getFaceClient().create(TravelApi.class).getBizToken(map)
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.newThread())
                .compose(mFragment.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new SimpleSubscriber<JsonObject>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        progressDialogDismiss();
                    }

                    @Override
                    public void onResult(JsonObject jsonObject) {
                        String biz_token = jsonObject.get("biz_token").getAsString();
                        megLiveManager.preDetect(mActivity, biz_token, "", "", FaceRecognitionIntroducePresenter.this);
                    }
                });
    }

    @Override
    public void onDetectFinish(String bizToken, int code, String message, String data) {
        // On 1000, the SDK's data string is turned into bytes with the platform default charset
        // and uploaded. Other codes only show an error for that code and message.
        if (code == 1000) {
            verify(bizToken, data.getBytes());
        } else {
            ErrorMessages.showError(code, message);
        }
    }

    @Override
    public void onPreFinish(String s, int code, String message) {
        // Dismisses before checking the code, so a failed pre-detect just closes the dialog and
        // detection never starts.
        progressDialogDismiss();
        if (code == 1000) {
            megLiveManager.setVerticalDetectionType(0);
            megLiveManager.startDetect(this);
        }
    }

    @Override
    public void onPreStart() {
        showDialogDismiss();
    }
}
