/*
 * Shows or hides parts of a view tree by id, recursing through ViewGroups, and always leaves the
 * title-bar id untouched or visible. The "visible" pair shows only the listed ids: it makes their
 * ancestors visible, sets other leaves to GONE, and hides groups left with no visible child. The
 * "hidden" pair does the reverse: it hides the listed ids and shows everything else. A separate
 * helper finishes every activity in ActivityStack except the home one.
 */
package app.common.helper;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.dalnora.laren.user.ui.activity.HomeActivity;
import com.telrobex.base.activity2.ActivityStack;
import com.tdft.user.R;

public class ViewVisibilityUtils {

    public static void setViewsVisible(View view, int... resIds) {
        if (view instanceof ViewGroup) {
            setGroupVisible((ViewGroup) view, resIds);
        } else {
            if (containsId(resIds, view.getId())) {
                view.setVisibility(View.VISIBLE);
            } else {
                view.setVisibility(View.GONE);
            }
        }
    }

    public static void setViewsHidden(View view, int... resIds) {
        if (view instanceof ViewGroup) {
            setGroupHidden((ViewGroup) view, resIds);
        } else {
            if (containsId(resIds, view.getId())) {
                view.setVisibility(View.GONE);
            } else {
                view.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * An empty group not in the list is set to GONE. An empty group that is in the list keeps its
     * current visibility. A listed child is shown without its descendants being touched. After the
     * last child is processed, the group goes GONE if every child ended up GONE.
     */
    public static void setGroupVisible(ViewGroup root, int... resIds) {
        int childCount = root.getChildCount();
        if (childCount == 0 && !containsId(resIds, root.getId())) {
            root.setVisibility(View.GONE);
            return;
        }
        for (int i = 0; i < childCount; i++) {
            View childView = root.getChildAt(i);
            if (childView.getId() == R.id.mtb_title_bar || containsId(resIds, childView.getId())) {
                childView.setVisibility(View.VISIBLE);
                // Making the chain of ancestors visible goes beyond root, up to the top ViewGroup
                // of the window.
                updateParentVisibility(childView);
            } else {
                if (childView instanceof ViewGroup) {
                    setViewsVisible(childView, resIds);
                } else {
                    childView.setVisibility(View.GONE);
                }
            }
            if (i == childCount - 1) {
                int gone = 0;
                for (int j = 0; j < childCount; j++) {
                    if (root.getChildAt(j).getVisibility() == View.GONE) {
                        gone++;
                    }
                }
                if (gone == childCount) {
                    root.setVisibility(View.GONE);
                }
            }
        }
    }

    public static void setGroupHidden(ViewGroup root, int... resIds) {
        int childCount = root.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childView = root.getChildAt(i);
            // The title bar is skipped entirely, so its visibility stays as it was.
            if (childView.getId() == R.id.mtb_title_bar) {
                continue;
            }
            if (containsId(resIds, childView.getId())) {
                childView.setVisibility(View.GONE);
            } else {
                // Unlisted children are made visible and then recursed into. Unlike
                // setGroupVisible, a group whose children all end up hidden is not hidden itself.
                childView.setVisibility(View.VISIBLE);
                if (childView instanceof ViewGroup) {
                    setViewsHidden(childView, resIds);
                }
            }
        }
    }

    public static void updateParentVisibility(View childView) {
        ViewParent parent = childView.getParent();
        if (parent == null || !(parent instanceof ViewGroup)) {
            return;
        }
        ViewGroup parentGroup = (ViewGroup) parent;
        parentGroup.setVisibility(View.VISIBLE);
        updateParentVisibility(parentGroup);
    }

    /**
     * Linear scan; with no ids given it always returns false.
     */
    private static boolean containsId(int[] resIds, int id) {
        for (int item : resIds) {
            if (item == id) {
                return true;
            }
        }
        return false;
    }

    /**
     * 结束掉所有activity,除了homeActivity
     */
    public static void finishActivitiesExceptHome() {
        // Finishes every activity in the stack except instances of HomeActivity, including its
        // subclasses.
        for (Activity activity : ActivityStack.getInstance().getActivities()) {
            if (activity instanceof HomeActivity) {
                continue;
            }
            activity.finish();
        }
    }

}
