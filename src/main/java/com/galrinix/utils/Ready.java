/*
 * Runs a purchase on the calling thread. pay prepares a Looper if the thread lacks one and starts
 * GalrinixPay with empty callbacks.
 */
package com.galrinix.utils;

import android.app.Activity;
import android.os.Looper;

public class Ready {

	 int payId;
	
	 Activity activity;
	
	
	
	public Ready(Activity mActivity) {
		super();
		this.activity = mActivity;
	}

	public void pay(int payId) {
		this.payId=payId;
		if(Looper.myLooper()==null){
			Looper.prepare();
		}
		System.out.println("paramInt="+payId);
		
		new GalrinixPay(activity).pay(""+payId, new PayInterface() {
			
			@Override
			public void success() {
			}
			
			@Override
			public void fail() {
			}
		});
		// Blocks this thread processing messages until its looper is quit.
		Looper.loop();
	}

}
