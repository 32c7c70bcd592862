/*
 * Answers whitelist, blacklist and validity checks on a type string by forwarding each one to a
 * FilterDelegate. setDelegate must be called before any check, because every check calls the
 * delegate directly and throws NullPointerException while it is unset.
 */
package com.telrobex.push;

public class PushFilter {
    private FilterDelegate delegate;

    private static PushFilter instance;

    public static synchronized PushFilter getInstance() {
        if (instance == null) {
            synchronized (PushFilter.class) {
                if (instance == null) {
                    instance = new PushFilter();
                }
            }
        }
        return instance;
    }


    public boolean isWhitelisted(String type) {
        return delegate.isWhitelisted(type);
    }


    public boolean isBlacklisted(String type) {
        return delegate.isBlacklisted(type);
    }


    public boolean isValid(String type) {
        return delegate.isValid(type);
    }

    public void setDelegate(PushFilter.FilterDelegate delegate) {
        this.delegate = delegate;
    }

    /**
     * Supplied through setDelegate, it holds the actual filtering rules.
     */
    public interface FilterDelegate {
        boolean isValid(String str);

        boolean isBlacklisted(String str);

        boolean isWhitelisted(String str);
    }
}
