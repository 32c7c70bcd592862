/*
 * RxJava 1 subscriber that shows a loading dialog as soon as it is constructed and hides it when
 * an item or an error arrives, then hands the result to onSuccess or onFailure. The dialog comes
 * from NetworkClient's factory, falling back to LoadingDialog. An IOException also shows a
 * network-error toast.
 */
package com.telrobex.account;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import com.telrobex.R;
import com.telrobex.base.toast.ToastUtils;
import com.telrobex.base.dialog.LoadingDialog;
import com.telrobex.retrofit.NetLogger;
import com.telrobex.retrofit.NetworkClient;

import java.io.IOException;

import rx.Subscriber;

public abstract class ProgressSubscriber<T> extends Subscriber<T> {
    private Context context;
    private Dialog loadingDialog;

    public ProgressSubscriber(Context context) {
        // Uses an empty message and passes true as the flag.
        this(context, "", true);
    }


    public ProgressSubscriber(Context context, String message, boolean flag) {
        this.context = context;
        // With a null context no dialog is created, and dismissDialog does nothing later.
        if (this.context != null) {
            loadingDialog = NetworkClient.getInstance().createDialog(context, message, flag);
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog(this.context, message, flag);
            }
            loadingDialog.show();
        }
    }


    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        NetLogger.debug("result:" + e.toString());
        if (e instanceof IOException) {
            // The toast text is read from NetworkClient's context, not from the context given
            // here. Errors that are not an IOException go only to onFailure.
            ToastUtils.show(NetworkClient.getInstance().getContext().getString(R.string.error_net));
        }
        dismissDialog();
        onFailure(e);
    }

    @Override
    public void onNext(T t) {
        // Dismisses on every item. onCompleted does nothing, so a stream that completes without
        // any item leaves the dialog showing.
        dismissDialog();
        onSuccess(t);
    }

    private void dismissDialog() {
        if (loadingDialog != null && context != null) {
            // If the hosting Activity is already finishing, the dialog is not dismissed here.
            if (context instanceof Activity && ((Activity) context).isFinishing()) {
                return;
            }
            loadingDialog.dismiss();
        }
    }

    public abstract void onSuccess(T t);

    public void onFailure(Throwable e) {

    }
}
