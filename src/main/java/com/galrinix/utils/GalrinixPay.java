/*
 * Starts a purchase through the payment SDK and copies its outcome into the game's shared state.
 * pay looks up a record for the purchase id, sends the record's fourth entry as the tool alias,
 * and sets a pending "buying" flag in the "buy" preferences before handing control to the SDK. The
 * listener's callbacks run later. On success, the record's first entry is mapped to
 * MainActivity.upIndex and MainActivity.paySuccess is notified. Success, failure and cancel each
 * reset MainActivity.num and count and clear the pending flag.
 */
package com.galrinix.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import cn.egame.terminal.paysdk.EgamePay;
import cn.egame.terminal.paysdk.EgamePayListener;

import com.ly.j13.cmcc.MainActivity;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class GalrinixPay {
	Activity context;
	String payId;
	PayInterface payInterface;
	
	
	public GalrinixPay(Activity context){
		super();
		this.context=context;
		
	}
	public void pay(String payId,PayInterface payInterface) {
		
		this.payInterface=payInterface;
		
		System.out.println("beginToPay!");
	    // The record must have at least four entries. Entry 0 is parsed as the result code and
	    // entry 3 is the tool alias. It is final so the anonymous listener can read it.
	    final String[] jifeiInfo = new Properties(context, 0).getJiFei(payId);
		System.out.println(Arrays.toString(jifeiInfo));
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("toolsAlias", jifeiInfo[3]);
		params.put("priority", "other");
		System.out.println(""+params);
		// remember the pending purchase until the SDK reports back
		MainActivity.m_oMainActivity.getSharedPreferences("buy", Context.MODE_PRIVATE).edit().putBoolean("buying", true).putInt("buyid", Integer.parseInt(payId)).commit();
		// The flag written just before is cleared in each of the three callbacks. payId must be a
		// decimal integer, or parseInt throws before the SDK is reached.
		EgamePay.pay(context, params, new EgamePayListener() {
            
            @Override
            public void paySuccess(Map<String, String> params) {
            	int code=Integer.parseInt(jifeiInfo[0]);
            	// Code 5 also stores a "buy" flag in the "zj" preferences, besides setting upIndex
            	// below.
            	if(Integer.parseInt(jifeiInfo[0]) == 5){
            		SharedPreferences.Editor mEditor= MainActivity.m_oMainActivity.getSharedPreferences("zj", Context.MODE_PRIVATE).edit();
             		mEditor.putBoolean("buy", true);
             		mEditor.commit();
            	}
            	// Maps codes 1–3 to the same upIndex, code 4 to 0 and code 5 to 4. Any other code
            	// leaves upIndex unchanged.
            	switch(code){
				case 1:
					MainActivity.upIndex=1;
					break;
				case 2:
					MainActivity.upIndex=2;
					break;
				case 3:
					MainActivity.upIndex=3;
					break;
				case 4:
					MainActivity.upIndex=0;
					break;
				case 5:
					MainActivity.upIndex=4;
					break;
				}
            	System.out.println("Galrinix");
            	System.out.println("this.code="+code+"MainActivity.upIndex"+MainActivity.upIndex);
            	// Reports success with the raw code, not the mapped upIndex.
            	MainActivity.paySuccess.paySuccess(true, code);
            	MainActivity.num=0;
            	MainActivity.count=0;
            	MainActivity.m_oMainActivity.getSharedPreferences("buy", Context.MODE_PRIVATE).edit().putBoolean("buying", false).commit();
            }
            
            @Override
            public void payFailed(Map<String, String> params, int errorCode) {
            	MainActivity.num=0;
               	MainActivity.count=0;
               	MainActivity.m_oMainActivity.getSharedPreferences("buy", Context.MODE_PRIVATE).edit().putBoolean("buying", false).commit();
            }
            
            @Override
            public void payCancel(Map<String, String> params) {
            	MainActivity.num=0;
               	MainActivity.count=0;
               	MainActivity.m_oMainActivity.getSharedPreferences("buy", Context.MODE_PRIVATE).edit().putBoolean("buying", false).commit();
            }
        });

	}
	}
