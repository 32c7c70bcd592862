/*
 * Declares one void callback that receives a boolean flag as its only argument.
 */
package app.mvp.view;

public interface FeedbackView {
    void sendFeedback(boolean success);
}
