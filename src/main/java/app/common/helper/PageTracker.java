/*
 * Thin wrappers over Umeng's MobclickAgent that record page visits and app sessions for analytics.
 * The two-argument methods do both, calling the page start or end first and then the session
 * resume or pause. The single-argument variants let a caller make those calls separately, and a
 * start and its end should use the same page name.
 */
package app.common.helper;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

/**
 * 友盟统计帮助类
 *
 */
public class PageTracker {

    /**
     * @param content     当前Activity 的上下文
     * @param pageTypeCode 对应页面名称 ，此方法是在 onPause中调用
     */
    public static void endPage(Context content, String pageTypeCode) {
        MobclickAgent.onPageEnd(pageTypeCode);
        MobclickAgent.onPause(content);
    }

    /**
     * @param content     当前Activity 的上下文
     * @param pageTypeCode 对应页面名称 ，此方法是在  onResume中调用
     */
    public static void startPage(Context content, String pageTypeCode) {
        MobclickAgent.onPageStart(pageTypeCode);
        MobclickAgent.onResume(content);
    }

    public static void pause(Context content) {
        MobclickAgent.onPause(content);
    }

    public static void resume(Context content) {
        MobclickAgent.onResume(content);
    }

    public static void endPage(String pageTypeCode) {
        MobclickAgent.onPageEnd(pageTypeCode);
    }

    public static void startPage(String pageTypeCode) {
        MobclickAgent.onPageStart(pageTypeCode);
    }
}
