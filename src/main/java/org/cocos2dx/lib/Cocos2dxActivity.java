package org.cocos2dx.lib;

import android.app.Activity;

/**
 * The engine's activity that a Cocos2dxVideoViewLayout is made for.
 */
public class Cocos2dxActivity extends Activity {
}
