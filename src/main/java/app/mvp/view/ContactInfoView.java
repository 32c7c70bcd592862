/*
 * Declares two void callbacks: one receiving an int id plus three strings, the other taking no
 * arguments.
 */
package app.mvp.view;

public interface ContactInfoView {
    void getContactInfoResult(int id, String headImage, String realName, String screenName);
    void updateGoOutSuccess();
}
