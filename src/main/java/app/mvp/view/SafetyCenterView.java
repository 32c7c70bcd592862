/*
 * Declares two void callbacks, one receiving a SafetyCenterDialog.ActionType and one taking no
 * arguments.
 */
package app.mvp.view;

import com.dalnora.laren.user.ui.dialog.SafetyCenterDialog;

public interface SafetyCenterView {
    void showSafetyCenter(SafetyCenterDialog.ActionType actionType);
    void updateRemaningTime();
}
