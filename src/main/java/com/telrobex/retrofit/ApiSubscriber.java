package com.telrobex.retrofit;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;

import com.telrobex.R;
import com.telrobex.base.toast.ToastUtils;

import java.io.IOException;

import retrofit2.HttpException;
import rx.Subscriber;

/**
 * Subscriber of a backend call. An answer with code "success" goes to {@link #onSuccess}; any
 * other answer, and any failure to get one, goes through handleError, onError and onFailure in
 * that order, each passing it on by default, so a caller overrides the step it needs and calls
 * super to keep the default. The default at the end shows a toast: the network error text for
 * {@link ApiResult.Status#ERROR_NET}, the server's message for {@link ApiResult.Status#TYPE_FALSE}.
 * An answer that the session ended because the account logged in elsewhere goes to none of
 * these: the network client tells the user and logs out. onFinish runs after every path.
 *
 * <p>Built with a context, it shows a loading dialog from construction until the answer or the
 * error arrives.
 */
public abstract class ApiSubscriber<T> extends Subscriber<ApiResult<T>> {

    private Context context;
    private Dialog loadingDialog;

    public ApiSubscriber() {
        this(null, "");
    }

    public ApiSubscriber(Context context) {
        this(context, "");
    }

    public ApiSubscriber(Context context, String message) {
        this.context = context;
        if (this.context != null) {
            loadingDialog = NetworkClient.getInstance().createDialog(context, message, true);
            loadingDialog.show();
        }
    }

    @Override
    public void onCompleted() {
        onComplete();
    }

    /**
     * An IOException or an HTTP status other than 2xx is a network error; anything else (an
     * answer that can't be read, an exception thrown by onSuccess) is a data error.
     */
    @Override
    public void onError(Throwable e) {
        NetLogger.debug("result:" + e.toString());
        dismissDialog();
        ApiResult<T> result;
        if (e instanceof IOException || e instanceof HttpException) {
            String message = NetworkClient.getInstance().getContext().getString(R.string.error_net);
            result = new ApiResult<>(ApiResult.Status.ERROR_NET, ApiResult.CODE_LOCAL_ERROR, message);
        } else {
            result = new ApiResult<>(ApiResult.Status.ERROR_DATA, ApiResult.CODE_LOCAL_ERROR, e.toString());
        }
        handleError(result);
        onFinish();
    }

    @Override
    public void onNext(ApiResult<T> result) {
        dismissDialog();
        if (result.getStatus() == ApiResult.Status.TYPE_TRUE) {
            onSuccess(result);
        } else if (ApiResult.CODE_LOGGED_IN_ELSEWHERE.equals(result.getCode())) {
            NetworkClient.getInstance().sessionEnded();
        } else {
            handleError(result);
        }
        onFinish();
    }

    public abstract void onSuccess(ApiResult<T> result);

    public void handleError(ApiResult<T> result) {
        onError(result);
    }

    public void onError(ApiResult<T> result) {
        onFailure(result);
    }

    public void onFailure(ApiResult<T> result) {
        ApiResult.Status status = result.getStatus();
        if ((status == ApiResult.Status.ERROR_NET || status == ApiResult.Status.TYPE_FALSE)
                && !TextUtils.isEmpty(result.getMessage())) {
            ToastUtils.show(result.getMessage());
        }
    }

    /**
     * Runs after onSuccess or after the failure handling.
     */
    public void onFinish() {

    }

    /**
     * Runs when the call completes normally, after onFinish.
     */
    public void onComplete() {

    }

    private void dismissDialog() {
        if (loadingDialog != null && context != null) {
            // A finishing activity's dialog is not dismissed here.
            if (context instanceof Activity && ((Activity) context).isFinishing()) {
                return;
            }
            loadingDialog.dismiss();
        }
    }
}
