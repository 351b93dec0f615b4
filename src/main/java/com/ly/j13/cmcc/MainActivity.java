/*
 * Entry activity. On creation it publishes itself statically, builds the ScreenManager, sets up a
 * fresh level and starts the 50 ms frame loop. Its static fields carry purchase state between the
 * game and the payment code.
 */
package com.ly.j13.cmcc;

import android.app.Activity;
import android.os.Bundle;

import com.ly.a13.game.GameLogic;
import com.ly.a13.screen.ScreenManager;

public class MainActivity extends Activity {
	public static MainActivity m_oMainActivity;
	public static int upIndex;
	public static int num;
	public static int count;
	// handed in by whoever starts a purchase
	public static PaySuccess paySuccess;

	private static ScreenManager scrMgr;

	public interface PaySuccess {
		void paySuccess(boolean success, int code);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The static reference lets code without a Context, such as GraphicsCG and Ready, reach
		// the newest activity.
		m_oMainActivity = this;
		scrMgr = new ScreenManager(this);
		// The first frame runs 50 ms later on the same looper, so the level is always ready before
		// logic is called.
		GameLogic.getInstance().initAll();
		scrMgr.start();
	}

	public static ScreenManager getScrMgr() {
		return scrMgr;
	}
}
