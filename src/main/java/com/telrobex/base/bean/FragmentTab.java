/*
 * Holds one tab's title and fragment plus a public checked flag; the tag argument is accepted but
 * not stored.
 */
package com.telrobex.base.bean;

import androidx.fragment.app.Fragment;

public class FragmentTab<T> {
    private String title = null;
    public boolean checked = false;
    public Fragment fragment = null;

    public FragmentTab(T tag, String title, Fragment fragment) {
        this.title = title;
        this.fragment = fragment;
    }

    public Fragment getFragment() {
        return fragment;
    }

    public String getTitle() {
        return title;
    }

}
