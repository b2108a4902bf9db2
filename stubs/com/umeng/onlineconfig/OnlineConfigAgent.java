// Small replacement for the online-parameter service (com.umeng.onlineconfig), which no registry serves.
// There is no server to update from: the parameters are the ones stored in its own SharedPreferences file.
package com.umeng.onlineconfig;

import android.content.Context;
import android.util.Log;

public class OnlineConfigAgent {
	public static final String PREFS_NAME = "onlineconfig_agent";

	private static OnlineConfigAgent sInstance;

	private boolean mDebug;

	public static synchronized OnlineConfigAgent getInstance() {
		if (sInstance == null) {
			sInstance = new OnlineConfigAgent();
		}
		return sInstance;
	}

	public void setDebugMode(boolean debug) {
		mDebug = debug;
	}

	public void updateOnlineConfig(Context context) {
		if (mDebug) {
			Log.d("OnlineConfigAgent", "no server: keeping the stored parameters");
		}
	}

	/** The value stored under key, "" when there is none. */
	public String getConfigParams(Context context, String key) {
		return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(key, "");
	}
}
