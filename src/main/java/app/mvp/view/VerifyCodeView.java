/*
 * Declares three void callbacks; only one takes an argument, a boolean flag.
 */
package app.mvp.view;

public interface VerifyCodeView {
    void getVerifyCode();
    void updatePhoneNumberResult(boolean success);
    void loginOutSuccess();
}
