/*
 * Click handler that closes the screen by finishing the Activity passed to its constructor.
 */
package com.dalnora.laren.user.ui.dialog;

import android.app.Activity;
import android.view.View;

class ExitClickListener implements View.OnClickListener {

  final Activity activity;

  ExitClickListener(PrivacyAlertDialog dialog, Activity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.finish();
  }
}
