/*
 * Declares a single no-argument void callback for implementing classes to provide.
 */
package app.mvp.view;

public interface ResendCodeView {
    void againSendResult();
}
