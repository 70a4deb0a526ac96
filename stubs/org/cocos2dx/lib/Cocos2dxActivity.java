/*
 * Stand-in for the Cocos2d-x engine's activity (the engine is not in this repository and no
 * registry serves it). It does only what the game activity relies on: on start it shows the view
 * onCreateView() builds, and runOnGLThread queues work on the main looper, as there is no GL
 * thread here.
 */
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class Cocos2dxActivity extends Activity {

    private final Handler mHandler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set as content directly; the engine's activity nests the view in its own layout.
        setContentView(onCreateView());
    }

    public Cocos2dxGLSurfaceView onCreateView() {
        return new Cocos2dxGLSurfaceView(this);
    }

    public void runOnGLThread(Runnable runnable) {
        mHandler.post(runnable);
    }
}
