/*
 * Declares a single no-argument void callback that implementing classes must provide.
 */
package app.mvp.view;

public interface AlipayRechargeView {
    void addAlipaySuccess();
}
