package com.ralvidex.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import com.solritia.game.yjcq.dw.egame.MainActivity;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** The app as Android starts it, with the billing stand-in, which answers unpaid. */
@RunWith(RobolectricTestRunner.class)
public class PaySDKTest {
	private MainActivity activity;

	/**
	 * Messages only, in logging order, of the lines logged under tag; the other test classes share
	 * it through a static import.
	 */
	static List<String> logs(String tag) {
		return ShadowLog.getLogsForTag(tag).stream().map(l -> l.msg).collect(Collectors.toList());
	}

	@Before
	public void start() {
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	@Test
	public void startCreatesMiguAndInitialisesBothSdks() {
		assertTrue(RuntimeEnvironment.getApplication() instanceof migu);
		// onCreate handed this activity to PaySDK.init, which stored it.
		assertEquals(activity, PaySDK._mActivity);
		assertTrue(UMengSDK.isNetworkAvailable());
		// Called directly, nativepayResult writes the same payResult line a payment would, without
		// going through billing.
		PaySDK.nativepayResult(1, 7);
		assertEquals(List.of("payResult ret=1 payid=7"), logs("megjb"));
		System.out.println("started " + RuntimeEnvironment.getApplication().getClass().getName()
				+ " and " + activity.getClass().getName());
	}

	@Test
	public void unpaidPaymentToastsTheCodeLogsTheParamsAndReportsZero() {
		PaySDK.payment("gem", 3);
		assertEquals("支付失败-1", ShadowToast.getTextOfLatestToast());
		// Each payment parameter is logged under egame with key and value run together as shown;
		// payid 3 is sent as alias TOOL3 with priority sms.
		assertTrue(logs("egame").contains("key=toolsAliasand value=TOOL3"));
		assertTrue(logs("egame").contains("key=priorityand value=sms"));
		assertEquals(List.of("payResult ret=0 payid=3"), logs("megjb"));
	}

	@Test
	public void payRecordsTheItemAndChargesIt() {
		// By the checks below, 15 is the payid, while 2 and 4 land in _type and _paylayer.
		PaySDK.pay("sword", 15, 2, 4);
		assertEquals("sword", PaySDK._mPayinfo._name);
		assertEquals(2, PaySDK._mPayinfo._type);
		assertEquals(4, PaySDK._mPayinfo._paylayer);
		assertTrue(logs("egame").contains("key=toolsAliasand value=TOOL12"));
		assertEquals("支付失败-1", ShadowToast.getTextOfLatestToast());
		assertEquals(List.of("payResult ret=0 payid=15"), logs("megjb"));
	}

	@Test
	public void getpayCodeMapsPayidsToToolAliases() {
		for (int id = 1; id <= 11; id++) {
			assertEquals("TOOL" + id, PaySDK.getpayCode(id));
		}
		// Ids 13 and 15 map to TOOL10 and TOOL12, not to their own numbers.
		assertEquals("TOOL10", PaySDK.getpayCode(13));
		assertEquals("TOOL12", PaySDK.getpayCode(15));
		// Ids with no mapping, including 0 and the gaps 12 and 14, give an empty string.
		for (int id : new int[] {0, 12, 14, 16}) {
			assertEquals("", PaySDK.getpayCode(id));
		}
	}

	@Test
	public void moreGameHandsTheActivityOn() {
		PaySDK.moreGame();
		assertEquals(List.of("moreGame asked by " + MainActivity.class.getName()), logs("EgamePay"));
	}

	@Test
	public void cancellingTheExitDialogKeepsTheGameRunning() {
		PaySDK.exitGame();
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// The button's dismissal is posted to the main looper; idling runs it before isShowing is
		// checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		// Cancel only dismisses the dialog; the activity is not asked to finish.
		assertFalse(activity.isFinishing());
	}
}
