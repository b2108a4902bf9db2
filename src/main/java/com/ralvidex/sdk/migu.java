/*
 * Loads native library megjb when the application process is created.
 */
package com.ralvidex.sdk;

import android.app.Application;

public class migu extends Application
{

	@Override
	public void onCreate()
	{
		System.loadLibrary("megjb");
	}	
}
