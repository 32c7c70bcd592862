/*
 * Declares three void callbacks; only the last takes an argument, a String message.
 */
package app.mvp.view;

public interface PhoneVerifyView {
    void verifyPhoneSuccess();
    void transferSuccess();
    void transferFailure(String message);
}
