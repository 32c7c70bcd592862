package com.telrobex.base.tools.jump;

import com.mvp.view.MvpFragment;

import java.io.Serializable;

/**
 * What CommonActivity needs to show a fragment: its class and the params handed to it. Travels as
 * the "params" extra of the Intent, so the params must be serializable as well.
 */
public class ActivityParams implements Serializable {
    private Class<? extends MvpFragment> fragmentClazz;
    private IFragmentParams fragmentParams;

    public ActivityParams(Class<? extends MvpFragment> fragmentClazz, IFragmentParams fragmentParams) {
        this.fragmentClazz = fragmentClazz;
        this.fragmentParams = fragmentParams;
    }

    public Class<? extends MvpFragment> getFragmentClazz() {
        return fragmentClazz;
    }

    public IFragmentParams getFragmentParams() {
        return fragmentParams;
    }
}
