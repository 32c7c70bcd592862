/*
 * Generic host activity that shows one fragment chosen by the launching Intent. initView reads an
 * ActivityParams from the "params" extra, builds the fragment by calling its static newInstance
 * through reflection, and puts it into the container. The activity then passes activity results
 * and permission results on to its fragments, and it lets BaseFragment instances handle the back
 * press.
 */
package com.telrobex.base.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.telrobex.base.R;
import com.telrobex.base.activity2.StatusBarUtils;
import com.telrobex.base.fragment.BaseFragment;
import com.telrobex.base.tools.jump.ActivityParams;
import com.telrobex.base.tools.jump.IFragmentParams;
import com.mvp.view.MvpFragment;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

public class CommonActivity extends BaseActivity{

    @Override
    public int getLayoutId() {
        return R.layout.activity_common_fragment;
    }

    @Override
    protected void initView() {
        // The Intent must carry an ActivityParams object under the "params" key.
        ActivityParams params = (ActivityParams) getIntent().getSerializableExtra("params");

        try {
            Class<? extends MvpFragment> fragmentClazz = params.getFragmentClazz();

            Fragment fragment;

            // 通过反射调用 Fragment 的静态 newInstance 方法创建实例
            if (params.getFragmentParams() != null) {
                // With fragment params, the class must declare a public static
                // newInstance(IFragmentParams); without them, it needs a public no-argument
                // newInstance. If the method is missing, the error is printed and the container
                // stays empty.
                Method method = fragmentClazz.getMethod("newInstance", IFragmentParams.class);
                fragment = (Fragment) method.invoke(null, params.getFragmentParams());
            } else {
                Method method = fragmentClazz.getMethod("newInstance");

                fragment = (Fragment) method.invoke(null);
            }
            // A newInstance that returns null closes the activity instead of showing an empty
            // screen.
            if (fragment == null) {
                finish();
                return;
            }
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            // The fragment's simple class name is used as its tag, for example "LoginFragment".
            transaction.replace(R.id.fl_activity_common_fragment_container, fragment, fragmentClazz.getSimpleName());
            transaction.commit();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("RestrictedApi")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Results are passed on to every top-level fragment and to its direct children, after the
        // framework's own handling.
        List<Fragment> fragList = getSupportFragmentManager().getFragments();

        for (Fragment f : fragList) {
            if (f == null) {
                continue;
            }
            f.onActivityResult(requestCode, resultCode, intent);

            List<Fragment> childFragments = f.getChildFragmentManager().getFragments();

            for (Fragment cf : childFragments) {
                if (cf != null) {
                    cf.onActivityResult(requestCode, resultCode, intent);
                }
            }
        }
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onBackPressed() {
        int ori = getResources().getConfiguration().orientation;
        // In landscape, when transparentBar is false, the first back press only rotates to
        // portrait and does not close the activity.
        if (!StatusBarUtils.transparentBar && ori == Configuration.ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            return;
        }

        // Every BaseFragment is asked, even after one has already returned true; if any of them
        // returns true, the activity stays open.
        boolean handled = false;

        List<Fragment> fragments = getSupportFragmentManager().getFragments();

        for (Fragment fragment : fragments) {
            if (fragment != null && fragment instanceof BaseFragment) {
                if (((BaseFragment) fragment).onBackPressed()) {
                    handled = true;
                }
            }
        }

        if (handled) {
            return;
        }

        super.onBackPressed();
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only top-level fragments receive permission results; child fragments do not.
        List<Fragment> fragList = getSupportFragmentManager().getFragments();

        for (Fragment f : fragList) {
            if (f != null) {
                f.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }
    }
}
