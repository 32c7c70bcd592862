/*
 * Declares two void callbacks, one with no arguments and one receiving a String message.
 */
package app.mvp.view;

public interface TransferView {
    void transferSuccess();
    void transferFailure(String message);
}
