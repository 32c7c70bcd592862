/* Stand-in for the screen of the app that a sign-in SDK hands a sign-in off to (the WeChat app for
 * ShareSDK, the "MX" app for AccreditSdk): it opens over this app, the user approves at once, it
 * closes, and then the SDK stand-in's answer goes to this app, which was paused meanwhile as it
 * would be. */
package signin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class SignInAppActivity extends Activity {

    private static Runnable onApproved;

    /** Opens the screen; approved runs on the main thread once it has closed. */
    public static void open(Context context, Runnable approved) {
        onApproved = approved;
        context.startActivity(new Intent(context, SignInAppActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Runnable approved = onApproved;
        onApproved = null;
        if (approved != null) {
            new Handler(Looper.getMainLooper()).post(approved);
        }
    }
}
