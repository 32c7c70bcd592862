/*
 * Declares three no-argument void callbacks for implementing classes to provide.
 */
package app.mvp.view;

public interface PayPasswordSetView {
    void payPsdSetSuccess();
    void payPsdSetFailure();
    void payPsdUpdateSuccess();
}
