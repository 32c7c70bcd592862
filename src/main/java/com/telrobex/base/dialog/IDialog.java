/*
 * Base dialog that inflates a layout into its window, binds annotated views with ButterKnife and
 * owns a set of Rx subscriptions. When it is created from a FragmentActivity, it registers as a
 * lifecycle observer, so the activity's ON_DESTROY runs onDestroy, which unsubscribes everything
 * and unbinds the views. For any other context, dismiss does that cleanup instead. Subclasses call
 * subscribeTask to run work off the main thread and get results back on it.
 */
package com.telrobex.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.StyleRes;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.telrobex.base.R;
import com.telrobex.base.activity2.StatusBarUtils;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public abstract class IDialog extends Dialog implements LifecycleObserver {

    public Context context;

    public View contentView;
    private Unbinder unbinder;
    private CompositeSubscription subscriptions;


    protected IDialog(Context context, @LayoutRes int layoutRes) {
        this(context, layoutRes, R.style.common_dialog_no_frame);
    }

    protected IDialog(Context context, @LayoutRes int layoutRes, @StyleRes int styleRes) {
        super(context, styleRes);
        this.context = context;
        // init runs before the layout is inflated and bound, so an override must not touch bound
        // views.
        init();
        contentView = View.inflate(context, layoutRes, null);
        setContentView(contentView);
        subscriptions = new CompositeSubscription();
        // Binding after setContentView lets the binder find the layout's views; the returned
        // Unbinder is kept for onDestroy.
        unbinder = ButterKnife.bind(this, contentView);
        if (context instanceof FragmentActivity) {
            ((FragmentActivity) context).getLifecycle().addObserver(this);
        }
    }

    private void unsubscribeAll() {
        if (subscriptions != null && subscriptions.hasSubscriptions()) {
            subscriptions.unsubscribe();
        }
    }

    void init() {
    }

    /**
     * Each call runs the work on a new thread and delivers to the subscriber on the main thread;
     * the subscription is tracked so onDestroy can cancel it.
     */
    public <T> void subscribeTask(Observable<T> observable, Subscriber<T> subscriber) {
        try {
            subscriptions.add(observable
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(subscriber));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        StatusBarUtils.hideKeyboard(context);
        // For an activity-bound dialog, cleanup waits for ON_DESTROY, so the dialog can be
        // dismissed and shown again with its bindings intact.
        if (!(context instanceof FragmentActivity)) {
            onDestroy();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        unsubscribeAll();
        // Nulling the unbinder makes a repeated onDestroy skip unbinding, which would otherwise
        // throw the binder's already-cleared exception.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
