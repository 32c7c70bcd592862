/*
 * Turns connectivity broadcasts into NetStatus events on the default EventBus. Before Lollipop it
 * checks the Wi-Fi and mobile network types. From Lollipop on it scans every network for any
 * connection. A status is posted on each broadcast, whether or not the state changed, so
 * subscribers can receive repeated values.
 */
package com.telrobex.base.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Build;

import com.telrobex.base.bean.NetStatus;
import com.telrobex.base.util.LogUtils;

import de.greenrobot.event.EventBus;

public class NetstateReceiver extends BroadcastReceiver {
	public NetstateReceiver() {
	}

	private void notifyDisconnected() {
		EventBus.getDefault().post(NetStatus.DISCONNECTED);
	}

	private void notifyConnected() {
		EventBus.getDefault().post(NetStatus.CONNECTED);
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// The pre-Lollipop path reads type 1 (Wi-Fi) and type 0 (mobile). The first three branches
		// all post CONNECTED and differ only in their log text. DISCONNECTED is posted only when
		// both types are down.
		if(Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
			// "connectivity" is the Context.CONNECTIVITY_SERVICE name.
			ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService("connectivity");
			NetworkInfo wifiNetworkInfo = connectivityManager.getNetworkInfo(1);
			NetworkInfo mobileNetworkInfo = connectivityManager.getNetworkInfo(0);
			if(wifiNetworkInfo.isConnected() && mobileNetworkInfo.isConnected()) {
				this.notifyConnected();
				LogUtils.log("\u7f51\u7edc\u72b6\u6001\u53d1\u751f\u53d8\u5316,WIFI\u5df2\u8fde\u63a5,\u79fb\u52a8\u6570\u636e\u5df2\u8fde\u63a5");
			} else if(wifiNetworkInfo.isConnected() && !mobileNetworkInfo.isConnected()) {
				this.notifyConnected();
				LogUtils.log("\u7f51\u7edc\u72b6\u6001\u53d1\u751f\u53d8\u5316,WIFI\u5df2\u8fde\u63a5,\u79fb\u52a8\u6570\u636e\u5df2\u65ad\u5f00");
			} else if(!wifiNetworkInfo.isConnected() && mobileNetworkInfo.isConnected()) {
				this.notifyConnected();
				LogUtils.log("\u7f51\u7edc\u72b6\u6001\u53d1\u751f\u53d8\u5316,WIFI\u5df2\u65ad\u5f00,\u79fb\u52a8\u6570\u636e\u5df2\u8fde\u63a5");
			} else {
				this.notifyDisconnected();
				LogUtils.log("\u7f51\u7edc\u72b6\u6001\u53d1\u751f\u53d8\u5316,WIFI\u5df2\u65ad\u5f00,\u79fb\u52a8\u6570\u636e\u5df2\u65ad\u5f00");
			}
		} else {
			ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService("connectivity");
			// getAllNetworks can return an empty array, in which case the loop never runs and
			// DISCONNECTED is posted.
			Network[] networks = connectivityManager.getAllNetworks();
			int networkTag = 0;

			for(int i = 0; i < networks.length; ++i) {
				NetworkInfo networkInfo = connectivityManager.getNetworkInfo(networks[i]);
				// Network info can be null for a network that has already gone away, so such
				// networks count as not connected.
				if(networkInfo != null && networkInfo.isConnected()) {
					// The first connected network of any kind is enough, so the scan stops there.
					networkTag = 1;
					break;
				}
			}

			if(networkTag == 1) {
				LogUtils.log("\u7f51\u7edc\u5df2\u8fde\u63a5");
				this.notifyConnected();
			} else {
				LogUtils.log("\u7f51\u7edc\u5df2\u65ad\u5f00");
				this.notifyDisconnected();
			}
		}

	}
}
