/*
 * For the ACCREDITSUCCEED action, calls AccreditSdk.cancel when the "cancel" extra is true;
 * otherwise it passes the "token" bundle, which may be null, to requestAccessToken. All other
 * actions are ignored.
 */
package com.prisalin.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.prisalin.AccreditSdk;
import com.prisalin.net.Logger;

public class AccreditReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		Logger.log("AccreditReceiver", "收到反馈的消息");
		if ("com.prisalin.ACCREDITSUCCEED".equals(intent.getAction())) {
			boolean cancel = intent.getBooleanExtra("cancel", false);
			if (cancel) {
				AccreditSdk.getInstance().cancel();
			} else {
				Bundle bundle = intent.getBundleExtra("token");
				AccreditSdk.getInstance().requestAccessToken(bundle);
			}
		}
	}
}
