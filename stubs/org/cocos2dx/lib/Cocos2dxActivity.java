// Stand-in for the cocos2d-x engine's activity (its native part is not in this repository).
package org.cocos2dx.lib;

import android.app.Activity;

public class Cocos2dxActivity extends Activity implements Cocos2dxHelper.Cocos2dxHelperListener {
}
