// Plain stand-in for the billing service (cn.egame.terminal.paysdk), which no registry serves.
// It charges nothing: every payment answers unpaid, through payFailed.
package cn.egame.terminal.paysdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.util.Log;

import java.util.Map;

public class EgamePay {
	/** The code payFailed gets: there is no billing service behind this stand-in. */
	public static final int NO_BILLING_SERVICE = -1;

	public static int sInitStatus = -1;

	public static void init(Activity activity) {
		sInitStatus = 0;
	}

	public static void pay(Activity activity, Map<String, String> params, EgamePayListener listener) {
		listener.payFailed(params, NO_BILLING_SERVICE);
	}

	/** Asks whether to leave the game: the positive button calls exit(), the negative one cancel(). */
	public static void exit(Activity activity, EgameExitListener listener) {
		new AlertDialog.Builder(activity)
				.setMessage("退出游戏？")
				.setPositiveButton("退出", (dialog, which) -> listener.exit())
				.setNegativeButton("取消", (dialog, which) -> listener.cancel())
				.show();
	}

	public static void moreGame(Activity activity) {
		Log.d("EgamePay", "moreGame asked by " + activity.getClass().getName());
	}
}
