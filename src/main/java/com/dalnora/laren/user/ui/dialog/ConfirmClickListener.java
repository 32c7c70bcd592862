/*
 * Click handler that reports acceptance by passing true to the owning PrivacyAlertDialog's
 * agreeCallback, and does nothing when no callback is set.
 */
package com.dalnora.laren.user.ui.dialog;

import android.view.View;

class ConfirmClickListener implements View.OnClickListener {

  final PrivacyAlertDialog dialog;

  ConfirmClickListener(PrivacyAlertDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void onClick(View v) {
    if (dialog.agreeCallback != null) {
      dialog.agreeCallback.onResult(true);
    }
  }
}
