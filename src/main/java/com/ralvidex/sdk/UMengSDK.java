/*
 * Wraps Umeng analytics and online configuration. init stores the activity, turns off debug mode
 * and asks OnlineConfigAgent to update its parameters. onResume and onPause pass lifecycle events
 * to MobclickAgent, and sign-in, sign-out and onEvent report to it. The level, item and payment
 * methods only write to the log. getConfigParams checks connectivity with isNetworkAvailable
 * before reading a parameter. onEvent, isNetworkAvailable and getConfigParams use the stored
 * activity, so init must run first.
 */
package com.ralvidex.sdk;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.umeng.analytics.MobclickAgent;
import com.umeng.onlineconfig.OnlineConfigAgent;

import java.util.HashMap;
import java.util.Map;

public class UMengSDK {
	
	/**
	 * Stays null until init; isNetworkAvailable returns false while it is null.
	 */
	private static Activity _mActivity = null; //activity is a context subClass
	
	public static void init(Activity activity)
	{	
		_mActivity = activity;
		MobclickAgent.setDebugMode( false );
		OnlineConfigAgent.getInstance().setDebugMode(false);
		// Starts fetching online parameters so that later getConfigParams calls can read them.
		OnlineConfigAgent.getInstance().updateOnlineConfig(_mActivity);
	}
	
	/**
	 * Called from the host activity's lifecycle so that MobclickAgent can track sessions.
	 */
	public static void onResume(Context context)
	{
		MobclickAgent.onResume(context);
	}
	public static void onPause(Context context)
	{
		MobclickAgent.onPause(context);
	}
	public static void onDestroy(Context context)
	{
	}	
	
	//统计接口
	/**
	* 账号登陆接口
	* @param puid: 用戶帳號ID
	* @param pchannel:用戶成為遊戲玩家的帳號
	*/
	public static void onProfileSignIn(String puid, String pchannel) {
		Log.d("UMENG",puid);
		Log.d("UMENG",pchannel);
		MobclickAgent.onProfileSignIn(puid,pchannel);
	}
	/**
	* 账号登出接口
	*/
	public static void onProfileSignOff() {
		Log.d("UMENG","onProfileSignOff");
		MobclickAgent.onProfileSignOff();
	}
	
	//设置用户级别
	public static void setPlayerLevel(String _level) {
		Log.d("UMENG", _level);
	}
	
	//设置关卡ID
	public static void startLevel(String level) {
		Log.d("UMENG", level);
	}
	
	//过关：关卡ID
	public static void finishLevel(String level) {
		Log.d("UMENG", level);
	}
	
	//未过关：关卡ID
	public static void failLevel(String level) {
		Log.d("UMENG", level);
	}
		
	//买游戏道具：游戏道具名字，道具数量，道具价格
	public static void buy(String _name, int _count, double _price) {
		// For example, buy("gem", 2, 1.5) logs "name gem  count  2  price  1.500000", because %f
		// prints six decimals.
		Log.d("UMENG", String.format("name %s  count  %d  price  %f", _name, _count, _price));
	}
	
	//用户使用、消耗虚拟币购买道具消息：道具名字，道具数量，道具价格
	public static void use(String _name, int _count, double _price) {
		Log.d("UMENG", String.format("name %s  count  %d  price  %f", _name, _count, _price));
	}
	
	//玩家获得赠送消息：道具名字，道具数量，道具价格，触发事件
	public static void bonus(String _name, int _count, double _price, int _trigger) {
		Log.d("UMENG", String.format("name %s  count  %d  price  %f  trigger  %d", _name, _count, _price, _trigger));
	}
		
	//用户现金充值消息：金额，道具名字，道具数量，道具价格，支付渠道
	public static void pay(int _money, String _name, int _count, double _price, int _provider) {
		Log.d("UMENG", String.format("money %d name %s  count  %d  price  %f  channel  %d", _money, _name, _count, _price, _provider));
	}
	
	//自定义事件：code作为参数"code"随事件id上报
	public static void onEvent(String id, String code) {
		Log.d("UMENG", String.format("id %s  code  %s", id,code));
		// Sends code as a one-entry attribute map; for example, onEvent("shop", "A1") reports
		// event shop with {code=A1}.
		Map<String, String> map = new HashMap<String, String>();
		map.put("code", code);
		MobclickAgent.onEvent(_mActivity, id, map);
	}
	
	/**
	 * Returns true if any network from getAllNetworkInfo is CONNECTED. It returns false before
	 * init, when the service is missing, or when no network is connected.
	 */
	public static boolean isNetworkAvailable()
	{
		boolean netState=false;
		
		if( _mActivity == null ){
			return netState;
		}
		
		ConnectivityManager cm =(ConnectivityManager)_mActivity.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (cm == null) {
			return netState;
		}
		NetworkInfo[] info=cm.getAllNetworkInfo();
		if (info!=null) {
			// The loop keeps scanning after a match, which does not change the result.
			for(int i=0;i<info.length;i++){
				if (info[i].getState()==NetworkInfo.State.CONNECTED) {
					netState=true;
				}
			}
		}
		return netState;		
	}
	
	public static String getConfigParams(String _id)
	{
		String _value;
		// Without a network the caller gets the string -1 in place of a config value.
		if( !isNetworkAvailable() ){
			Log.d("UMENG","NO NETS");
			return "-1";			
		}
		Log.d("UMENG",_id);
		_value = OnlineConfigAgent.getInstance().getConfigParams(_mActivity, _id);
		Log.d("UMENG", _id+":"+_value);
		return _value;
	}
}
