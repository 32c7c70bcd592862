/*
 * Opens an MvpFragment subclass by launching CommonActivity with the fragment class and its params
 * packed into an ActivityParams extra under the key "params". The shorter overloads fill in
 * defaults (no extras bundle, flag 0) and all end in the five-argument method;
 * startFragmentForResult builds the same Intent and launches it for a result.
 */
package com.telrobex.base.tools.jump;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import com.telrobex.base.activity.CommonActivity;
import com.mvp.view.MvpFragment;

public class FragmentLauncher {
    public static void startFragment(Context context, Class<? extends MvpFragment> clazz) {
        startFragment(context, clazz, null);
    }

    public static void startFragment(Context context, Class<? extends MvpFragment> clazz, IFragmentParams params) {
        startFragment(context, clazz, null, params);
    }

    public static void startFragment(Context context, Class<? extends MvpFragment> clazz, Bundle extras,
                                     IFragmentParams params) {
        startFragment(context, clazz, extras, 0, params);

    }

    public static void startFragment(Context context, Class<? extends MvpFragment> clazz, Bundle extras, int flag,
                                     IFragmentParams params) {
        ActivityParams activityparams = new ActivityParams(clazz, params);
        Intent i = new Intent(context, CommonActivity.class);
        // Zero keeps the Intent's default flags; any other value replaces them. From a
        // non-Activity context, Android requires FLAG_ACTIVITY_NEW_TASK here.
        if (flag != 0) {
            i.setFlags(flag);
        }
        i.putExtra("params", activityparams);
        // The extras bundle is passed to ContextCompat.startActivity as launch options, not put
        // into the Intent.
        if (extras != null) {
            ContextCompat.startActivity(context, i, extras);
        } else {
            context.startActivity(i);
        }
    }

    public static void startFragmentForResult(Activity context, Class<? extends MvpFragment> clazz,
                                              IFragmentParams params, int requestCode) {
        ActivityParams activityparams = new ActivityParams(clazz, params);
        Intent i = new Intent(context, CommonActivity.class);
        i.putExtra("params", activityparams);
        // The result comes back to this activity's onActivityResult with the same requestCode.
        context.startActivityForResult(i, requestCode);
    }
}
