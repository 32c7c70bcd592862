package com.telrobex.base.bean;

import android.os.Bundle;

import java.io.Serializable;

/**
 * A Bundle built with chained puts; getBundle returns the Bundle itself, not a copy.
 */
public class DefBundle {
    private final Bundle bundle = new Bundle();

    public DefBundle putSerializable(String key, Serializable value) {
        bundle.putSerializable(key, value);
        return this;
    }

    public Bundle getBundle() {
        return bundle;
    }
}
