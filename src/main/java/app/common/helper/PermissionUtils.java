/*
 * Reports whether every permission in the array is already granted to the app. It stops at the
 * first one that is not granted, and an empty array yields true.
 */
package app.common.helper;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

public class PermissionUtils {

    public static boolean hasPermissions(Activity activity, String[] permissions) {

        for (String item : permissions) {
            if (ContextCompat.checkSelfPermission(activity, item) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }

        return true;
    }
}
