// Stand-in for the Egame pay SDK (a billing service, not rebuilt here): it charges nothing and
// answers every purchase unpaid, on the calling thread's looper.
package cn.egame.terminal.paysdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;

public class EgamePay {
	public static final int ERROR_NOT_PAID = -1;

	private static boolean paid = false;

	public static void pay(Context context, final Map<String, String> params, final EgamePayListener listener) {
		new Handler(Looper.myLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (paid)
					listener.paySuccess(params);
				else
					listener.payFailed(params, ERROR_NOT_PAID);
			}
		});
	}
}
