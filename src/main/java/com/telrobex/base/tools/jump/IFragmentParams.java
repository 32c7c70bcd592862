/*
 * Serializable carrier that holds either a typed payload or an x/y pair; the unused fields stay
 * null or 0.
 */
package com.telrobex.base.tools.jump;

import java.io.Serializable;

public class IFragmentParams<T> implements Serializable {
    public IFragmentParams(T params) {
        this.params = params;
    }

    public IFragmentParams(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public T params;
    public int x;
    public int y;
}
