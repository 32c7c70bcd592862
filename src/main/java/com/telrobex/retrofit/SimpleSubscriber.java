package com.telrobex.retrofit;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import com.telrobex.R;
import com.telrobex.base.toast.ToastUtils;

import java.io.IOException;

import rx.Subscriber;

/**
 * Subscriber of a call whose answer is not an {@link ApiResult} (the Megvii services, local tasks):
 * each value goes to onSuccess, which hands it to onResult. A network error shows the network
 * error toast; other errors are only logged. Built with a context, it shows a loading dialog until
 * the value or the error arrives.
 */
public abstract class SimpleSubscriber<T> extends Subscriber<T> {

    private Context context;
    private Dialog loadingDialog;

    public SimpleSubscriber() {
        this(null);
    }

    public SimpleSubscriber(Context context) {
        this.context = context;
        if (this.context != null) {
            loadingDialog = NetworkClient.getInstance().createDialog(context, "", true);
            loadingDialog.show();
        }
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        NetLogger.debug("result:" + e.toString());
        dismissDialog();
        if (e instanceof IOException) {
            ToastUtils.show(R.string.error_net);
        }
    }

    @Override
    public void onNext(T t) {
        dismissDialog();
        onSuccess(t);
    }

    public void onSuccess(T t) {
        onResult(t);
    }

    public void onResult(T t) {

    }

    private void dismissDialog() {
        if (loadingDialog != null && context != null) {
            if (context instanceof Activity && ((Activity) context).isFinishing()) {
                return;
            }
            loadingDialog.dismiss();
        }
    }
}
