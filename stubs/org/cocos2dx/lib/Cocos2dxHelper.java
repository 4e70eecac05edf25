// Stand-in for the cocos2d-x engine's helper, whose work is in the native engine: init does nothing here.
package org.cocos2dx.lib;

import android.app.Activity;

public class Cocos2dxHelper {

	public interface Cocos2dxHelperListener {
	}

	public static void init(Activity activity, Cocos2dxHelperListener listener) {
	}
}
