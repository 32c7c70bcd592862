/*
 * Click handler that reports a refusal by passing false to the owning PrivacyAlertDialog's
 * agreeCallback, and does nothing when no callback is set.
 */
package com.dalnora.laren.user.ui.dialog;

import android.view.View;

class CancelClickListener implements View.OnClickListener {

  final PrivacyAlertDialog dialog;

  CancelClickListener(PrivacyAlertDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void onClick(View v) {
    if (dialog.agreeCallback != null) {
      dialog.agreeCallback.onResult(false);
    }
  }
}
