/* Stand-in for ShareSDK's Platform (the WeChat/QQ apps it hands off to can't be had): no client is
 * ever valid and nothing is ever authorised; showUser reports onError to the listener. */
package cn.sharesdk.framework;

public abstract class Platform {

    /** Action code passed to the listener for showUser. */
    private static final int ACTION_USER_INFOR = 8;

    private final String name;
    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;

    protected Platform(String name) {
        this.name = name;
    }

    /** False: there is no WeChat or QQ app to hand off to. */
    public boolean isClientValid() {
        return false;
    }

    /** True only while the platform's store holds an authorisation, which nothing here creates. */
    public boolean isAuthValid() {
        return !db.isEmpty();
    }

    public void removeAccount(boolean removeCookie) {
        db.clear();
    }

    public PlatformDb getDb() {
        return db;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /** Fetching the user needs the platform's app, so the listener gets onError. */
    public void showUser(String account) {
        if (listener != null) {
            listener.onError(this, ACTION_USER_INFOR, new IllegalStateException("no " + name + " client installed"));
        }
    }
}
