/*
 * Static helpers for a random float and tagged debug logging.
 */
package com.privirel.newantsmasher;

import android.util.Log;

public class Utils {
	public static float getNextRandomFloat(){
		return (float)Math.random();
	}
	
	public static void l(String msg){
		Log.d("applog", msg);
	}

}
