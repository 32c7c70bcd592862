/*
 * A plain two-value enum with no fields, so callers compare values by identity.
 */
package com.telrobex.base.tools.animate;

/**
 * 动画action：展开或收起
 */
public enum AnimateAction {
    SHOW,
    HIDDEN
}
