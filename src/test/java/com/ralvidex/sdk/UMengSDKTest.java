/*
 * Runs the game's activity under Robolectric with MobclickAgent replaced by a shadow that records
 * each call as a string, then checks the calls UMengSDK hands on and the lines it logs under
 * UMENG. getConfigParams is checked against values written straight into the online-parameter
 * file, first with a network and then without one.
 */
package com.ralvidex.sdk;

import static com.ralvidex.sdk.PaySDKTest.logs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.solritia.game.yjcq.dw.egame.MainActivity;
import com.umeng.analytics.MobclickAgent;
import com.umeng.onlineconfig.OnlineConfigAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowNetworkInfo;

/** What UMengSDK hands on to the real MobclickAgent, recorded by a test-only shadow. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = UMengSDKTest.ShadowMobclickAgent.class)
public class UMengSDKTest {
	@Implements(MobclickAgent.class)
	public static class ShadowMobclickAgent {
		/**
		 * Static and shared by all tests; start clears it before setup, whose resume adds the
		 * onResume that every expected list begins with.
		 */
		static final List<String> calls = new ArrayList<>();

		@Implementation
		protected static void onResume(Context context) {
			calls.add("onResume");
		}

		@Implementation
		protected static void onPause(Context context) {
			calls.add("onPause");
		}

		@Implementation
		protected static void onProfileSignIn(String puid, String channel) {
			calls.add("signIn " + puid + " " + channel);
		}

		@Implementation
		protected static void onProfileSignOff() {
			calls.add("signOff");
		}

		@Implementation
		protected static void onEvent(Context context, String id, Map<String, String> map) {
			calls.add("event " + id + " " + map);
		}
	}

	private ActivityController<MainActivity> controller;
	private Activity activity;

	@Before
	public void start() {
		ShadowMobclickAgent.calls.clear();
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
	}

	@Test
	public void sessionsFollowTheActivity() {
		// After setup's resume, pausing and resuming add onPause then onResume, so sessions follow
		// the activity one to one.
		controller.pause().resume();
		assertEquals(List.of("onResume", "onPause", "onResume"), ShadowMobclickAgent.calls);
	}

	@Test
	public void signInAndSignOffAreHandedOn() {
		UMengSDK.onProfileSignIn("u42", "qq");
		UMengSDK.onProfileSignOff();
		assertEquals(List.of("onResume", "signIn u42 qq", "signOff"), ShadowMobclickAgent.calls);
		// UMengSDK logs the puid and the channel as two lines, and sign-off as its own name.
		assertEquals(List.of("u42", "qq", "onProfileSignOff"), logs("UMENG"));
	}

	@Test
	public void levelAndItemCallsLogTheirLines() {
		UMengSDK.setPlayerLevel("7");
		UMengSDK.startLevel("3");
		UMengSDK.finishLevel("4");
		UMengSDK.failLevel("5");
		UMengSDK.buy("gem", 2, 1.5);
		UMengSDK.use("gem", 1, 1.5);
		UMengSDK.bonus("gem", 3, 0.5, 9);
		UMengSDK.pay(8, "gem", 2, 4.0, 1);
		// Prices are logged with six decimals and fields are separated by double spaces, so 1.5
		// appears as 1.500000.
		assertEquals(List.of("7", "3", "4", "5",
				"name gem  count  2  price  1.500000",
				"name gem  count  1  price  1.500000",
				"name gem  count  3  price  0.500000  trigger  9",
				"money 8 name gem  count  2  price  4.000000  channel  1"), logs("UMENG"));
	}

	@Test
	public void onEventSendsTheCodeAsParameter() {
		UMengSDK.onEvent("boss", "17");
		// Index 1, since index 0 is setup's onResume; the code string travels in the map under the
		// key code.
		assertEquals("event boss {code=17}", ShadowMobclickAgent.calls.get(1));
		assertEquals(List.of("id boss  code  17"), logs("UMENG"));
	}

	@Test
	public void getConfigParamsReadsTheStoredValueOrMinusOneWithoutNetwork() {
		// Written straight into the file OnlineConfigAgent reads, so getConfigParams finds it
		// without any update.
		activity.getSharedPreferences(OnlineConfigAgent.PREFS_NAME, Context.MODE_PRIVATE)
				.edit().putString("gift", "on").commit();
		assertEquals("on", UMengSDK.getConfigParams("gift"));
		// A key that was never stored comes back as an empty string, not null.
		assertEquals("", UMengSDK.getConfigParams("none"));

		// Marks the mobile network as disconnected, after which isNetworkAvailable reports false.
		shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setNetworkInfo(
				ConnectivityManager.TYPE_MOBILE, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
						ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.DISCONNECTED));
		assertFalse(UMengSDK.isNetworkAvailable());
		// Without a network UMengSDK answers -1 even though gift is still stored.
		assertEquals("-1", UMengSDK.getConfigParams("gift"));
	}
}
