/*
 * Forwards each lifecycle step of the game's launch activity to PaySDK and then UMengSDK, each
 * time after the super call, so both SDKs are set up in onCreate before any payment or session
 * call reaches them.
 */
package com.solritia.game.yjcq.dw.egame;

import android.app.Activity;
import android.os.Bundle;

import com.ralvidex.sdk.PaySDK;
import com.ralvidex.sdk.UMengSDK;

public class MainActivity extends Activity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// PaySDK keeps this activity as _mActivity for its later calls.
		PaySDK.init(this);
		UMengSDK.init(this);
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		PaySDK.onResume(this);
		UMengSDK.onResume(this);
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		PaySDK.onPause(this);
		UMengSDK.onPause(this);
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		PaySDK.onDestroy(this);
		UMengSDK.onDestroy(this);
	}
}
