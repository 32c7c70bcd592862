package com.mvp.view;

import android.os.Bundle;

import com.mvp.presenter.MvpPresenter;
import com.trello.rxlifecycle.components.support.RxFragment;

/**
 * Fragment that owns the presenter made by createPresenter. The presenter is created once, when
 * the fragment is created (it is attached to its activity by then), and detached when the
 * fragment is destroyed, so it outlives a rebuilt view.
 */
public abstract class MvpFragment<P extends MvpPresenter> extends RxFragment {

    public P mvpPresenter;

    /**
     * May return null when the screen has no presenter.
     */
    public abstract P createPresenter();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mvpPresenter = createPresenter();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mvpPresenter != null) {
            mvpPresenter.detachView();
        }
    }
}
