/*
 * Declares two void callbacks, one with no arguments and one receiving a String.
 */
package app.mvp.view;

public interface LoginOutView {
    void loginOutSuccess();
    void addInviterSuccess(String inviter);
}
