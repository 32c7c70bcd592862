/*
 * Declares two void callbacks, one receiving a String title and one an int progress value.
 */
package app.mvp.view;

public interface WebPageView {
    void setWebTitle(String title);
    void setProgressBar(int newProgress);
}
