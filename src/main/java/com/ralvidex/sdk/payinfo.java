/*
 * Plain record of the item being charged, which PaySDK.pay fills in as PaySDK._mPayinfo.
 */
package com.ralvidex.sdk;

//支付的道具：PaySDK.pay 和 PaySDK.payment 填写
public class payinfo
{
	public String _name;
	public int _id;
	public int _type;
	public int _paylayer;
}
