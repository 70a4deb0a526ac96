/*
 * Stand-in for the Cocos2d-x engine's Java-to-JS bridge. There is no JS engine or game script
 * here, so the script is logged under this class's tag, to show what the game's JS would receive.
 */
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {

    private static final String TAG = Cocos2dxJavascriptJavaBridge.class.getSimpleName();

    public static void evalString(String value) {
        Log.i(TAG, value);
    }
}
