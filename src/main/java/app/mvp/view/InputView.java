/*
 * Declares two void callbacks, one receiving a String and one taking no arguments.
 */
package app.mvp.view;

public interface InputView {
    void payPsdVerifySuccess(String inputResult);
    void cleanInputView();
}
