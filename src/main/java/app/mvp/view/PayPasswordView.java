/*
 * Declares one void callback that receives a boolean as its only argument.
 */
package app.mvp.view;

public interface PayPasswordView {
    void judgePayPsdSuccess(boolean isSuccess);
}
