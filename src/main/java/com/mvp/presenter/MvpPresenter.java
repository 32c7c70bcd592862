package com.mvp.presenter;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.mvp.view.MvpFragment;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Base of every presenter. The view passed to attachView is kept as mvpView; when it is a
 * fragment or an activity, its activity is kept as mActivity (and the fragment as mFragment), so
 * presenters can use them from their constructor on.
 */
public class MvpPresenter<V> {

    public V mvpView;
    public FragmentActivity mActivity;
    public MvpFragment mFragment;

    private CompositeSubscription mCompositeSubscription;

    /**
     * A fragment view must already be attached to its activity, which holds when the presenter is
     * created in createPresenter.
     */
    public void attachView(V view) {
        this.mvpView = view;
        if (view instanceof MvpFragment) {
            mFragment = (MvpFragment) view;
            mActivity = mFragment.getActivity();
        } else if (view instanceof Activity) {
            mActivity = (FragmentActivity) view;
        }
    }

    /**
     * Called when the view is destroyed: pending requests are unsubscribed, so their callbacks no
     * longer reach the view.
     */
    public void detachView() {
        this.mvpView = null;
        if (mCompositeSubscription != null && mCompositeSubscription.hasSubscriptions()) {
            mCompositeSubscription.unsubscribe();
        }
        mCompositeSubscription = null;
    }

    /**
     * The request runs on a new thread and the subscriber gets its results on the main thread.
     * The returned subscription lets a caller cancel this one request.
     */
    public <T> Subscription addSubscription(Observable<T> observable, Subscriber<T> subscriber) {
        if (mCompositeSubscription == null) {
            mCompositeSubscription = new CompositeSubscription();
        }
        Subscription subscription = observable
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
        mCompositeSubscription.add(subscription);
        return subscription;
    }
}
