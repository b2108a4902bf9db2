/*
 * Runs the game's activity under Robolectric with EgamePay.pay replaced by a shadow that answers
 * paid or cancelled instead of failing. It checks that PaySDK.payment turns each answer into its
 * toast and a payResult log line, with ret 1 for paid and 0 for cancelled.
 */
package com.ralvidex.sdk;

import static com.ralvidex.sdk.PaySDKTest.logs;
import static org.junit.Assert.assertEquals;

import android.app.Activity;

import cn.egame.terminal.paysdk.EgamePay;
import cn.egame.terminal.paysdk.EgamePayListener;

import com.solritia.game.yjcq.dw.egame.MainActivity;

import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

/** The paid and cancelled answers, which only this test-only shadow of the billing stand-in gives. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PaySDKPaidTest.ShadowEgamePay.class)
public class PaySDKPaidTest {
	@Implements(EgamePay.class)
	public static class ShadowEgamePay {
		/**
		 * Static, so it lasts across tests; each test sets it before paying instead of relying on
		 * test order.
		 */
		static boolean cancel;

		@Implementation
		protected static void pay(Activity activity, Map<String, String> params, EgamePayListener listener) {
			if (cancel) {
				listener.payCancel(params);
			} else {
				listener.paySuccess(params);
			}
		}
	}

	@Before
	public void start() {
		// setup() runs onCreate and onResume, so PaySDK.init has stored this activity before any
		// payment is made.
		Robolectric.buildActivity(MainActivity.class).setup();
	}

	@Test
	public void paidPaymentToastsSuccessAndReportsOne() {
		ShadowEgamePay.cancel = false;
		PaySDK.payment("gem", 5);
		assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
		// Robolectric resets ShadowLog between tests, so the list holds only this payment's
		// report.
		assertEquals(List.of("payResult ret=1 payid=5"), logs("megjb"));
	}

	@Test
	public void cancelledPaymentToastsCancelAndReportsZero() {
		ShadowEgamePay.cancel = true;
		PaySDK.payment("gem", 6);
		assertEquals("支付已取消", ShadowToast.getTextOfLatestToast());
		assertEquals(List.of("payResult ret=0 payid=6"), logs("megjb"));
	}
}
