package com.mvp.view;

import android.os.Bundle;

import com.mvp.presenter.MvpPresenter;
import com.trello.rxlifecycle.components.support.RxFragmentActivity;

/**
 * Activity that shows the layout of getLayoutId and owns the presenter made by createPresenter.
 * Both are ready when onCreate returns to the subclass.
 */
public abstract class MvpActivity<P extends MvpPresenter> extends RxFragmentActivity {

    public P mvpPresenter;

    public abstract int getLayoutId();

    /**
     * May return null when the screen has no presenter.
     */
    public abstract P createPresenter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        mvpPresenter = createPresenter();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mvpPresenter != null) {
            mvpPresenter.detachView();
        }
    }
}
