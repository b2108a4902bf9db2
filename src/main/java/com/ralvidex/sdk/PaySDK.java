/*
 * Bridges game code to the EgamePay billing library. init stores the activity and initializes
 * EgamePay, and every later call uses that activity, so init must run first. pay and payment
 * record the request in the shared _mPayinfo and post paytele to the UI thread. paytele turns the
 * id into a tool alias with getpayCode and starts the EgamePay purchase. Its listener shows a
 * toast and calls paycallback, which reports the outcome and the stored id through
 * nativepayResult.
 */
package com.ralvidex.sdk;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import cn.egame.terminal.paysdk.EgameExitListener;
import cn.egame.terminal.paysdk.EgamePay;
import cn.egame.terminal.paysdk.EgamePayListener;

import java.util.HashMap;
import java.util.Map;

public class PaySDK {

	private static final String GAME_VERSION = "2";
	private static final int[] ORDER_PRICE = {};
	private static final String[] ORDER_CODE = {};
	private static final String[] ORDER_PRICE_STR = {"","800","2000","1000","1000","800","800","1000"};

	/**
	 * Set by init; before init, pay, payment and exitGame would throw NullPointerException on
	 * runOnUiThread.
	 */
	public static Activity _mActivity;
	
	/**
	 * Holds the current request; paycallback reads its id only when EgamePay answers, so a new pay
	 * call before then changes which id is reported.
	 */
	public static payinfo _mPayinfo=new payinfo();
	
    public native static void javatoc(String _ok,String name);
    public native static void nativepayback(String orderid,String price,int codeNum,int money);
    /**
     * Called by paycallback with 1 for success or 0 for failure or cancel, plus the payment id.
     */
    public native static void nativepayResult(int ret,int payid);
    public static void init(Activity activity)
	{
		_mActivity = activity;
		
		// sInitStatus is logged to show whether initialization worked.
		EgamePay.init(activity);
		Log.d("egame", "egame init *************" + EgamePay.sInitStatus);
	}
   public static void onResume(Context context)
   {
   }
   public static void onPause(Context context)
   {
   }
   public static void onDestroy(Context context)
   {
   }
   
   //支付接口
   public static void pay(String _name,int _id, int _type, int _paylayer){
         
    _mPayinfo._name = _name;
    _mPayinfo._id = _id;
    _mPayinfo._type = _type;
    _mPayinfo._paylayer = _paylayer;
   // Runs on the UI thread because paytele shows toasts and opens the EgamePay flow.
   _mActivity.runOnUiThread(new Runnable() {
    @Override
    public void run() {
    PaySDK.paytele(_mPayinfo._id);
    }
  });
  }
/**
 * Records only the name and id, so _type and _paylayer keep the values of the last pay call.
 */
public static void payment(String _name,int payid){
  
    _mPayinfo._id = payid;
    _mPayinfo._name =  _name;
    
    Log.d("test","pay now!!!!!!!!!!!!!!!!!!!!!!!");

    _mActivity.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				
    PaySDK.paytele(_mPayinfo._id);
			}
		});
}
/**
 * For example, after payment("x", 3) succeeds, this sends nativepayResult(1, 3).
 */
public static void paycallback(boolean bsuc){

	if(bsuc)
        nativepayResult(1,_mPayinfo._id);
    else
        nativepayResult(0,_mPayinfo._id);
}
public static void moreGame(){
    EgamePay.moreGame(_mActivity);
}
  public static void exitGame(){
    Log.d("egame", "exit game!!!!!!!!!!!!!!!!");
    
    _mActivity.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				EgamePay.exit(_mActivity, new EgameExitListener() {
			        @Override
			        public void exit() {
			        	// On confirmation the activity is finished, then the process ends with
			        	// System.exit(0); cancel leaves the game running.
			        	if (_mActivity != null) {
			        		_mActivity.finish();
						}
			        	
			            System.exit(0);
			        }

			        @Override
			        public void cancel() {
			        }
			    });
			}
		});
  }
    /**
     * Ids 1 to 11 give TOOL1 to TOOL11, 15 gives TOOL12, and 13 gives TOOL10 like id 10; any other
     * id, such as 0 or 12, returns an empty string.
     */
    public static String getpayCode(int payid){
      
    String code="";
    if(payid == 1){
        code = "TOOL1";
    }else if(payid == 2){
        code = "TOOL2";
    }else if(payid == 3){
        code = "TOOL3";
    }else if(payid == 4){
        code = "TOOL4";
    }else if(payid == 5){
        code = "TOOL5";
    }else if(payid == 6){
        	code = "TOOL6";
    }else if(payid == 7){
       	 code = "TOOL7";
    }else if(payid == 8){
       	 code = "TOOL8";
    }else if(payid == 9){
       	 code = "TOOL9";
    }else if(payid == 10){
       	 code = "TOOL10";
    }else if(payid == 11){
        code = "TOOL11";
    }else if(payid == 15){
        code = "TOOL12";
    }else if(payid == 13){
   	 code = "TOOL10";
    }

  
  return code;
}

public static void paytele(int payid){
        HashMap<String, String> payParams = new HashMap<String, String>();
        payParams.put("toolsAlias", getpayCode(payid));
              payParams.put("priority", "sms");

        // Failure and cancel both call paycallback(false), so native code gets 0 for either; only
        // failure logs errorCode and every returned parameter.
        EgamePay.pay(_mActivity, payParams, new EgamePayListener() {
            @Override
            public void paySuccess(Map<String, String> params) {
                Toast.makeText(_mActivity, "支付成功", Toast.LENGTH_SHORT).show();
                paycallback(true);
            }

            @Override
            public void payFailed(Map<String, String> params, int errorCode) {
                Toast.makeText(_mActivity, "支付失败"+errorCode, Toast.LENGTH_SHORT).show();
                for (String s: params.keySet()){
                    Log.d("egame", "key="+s+"and value="+params.get(s));
                }
                paycallback(false);
            }

            @Override
            public void payCancel(Map<String, String> params) {
                Toast.makeText(_mActivity, "支付已取消", Toast.LENGTH_SHORT).show();
                paycallback(false);
            }
        });
}

}
