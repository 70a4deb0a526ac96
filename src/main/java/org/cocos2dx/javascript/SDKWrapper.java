/*
 * Turns each call from the activity into one log line under the "SDKWrapper" tag, and keeps the
 * context and view it is given without reading them. AppActivityTest matches these lines by prefix
 * and expects setGLSurfaceView before init, onStart and onResume, so rewording a message breaks
 * those tests.
 */
package org.cocos2dx.javascript;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.util.Log;

/**
 * The one place the activity hands its context, GL view and lifecycle to. No SDK is plugged in
 * here (the activity drives ECUnion itself), so each step is only logged.
 */
public class SDKWrapper {

    /**
     * Renaming the class changes this tag.
     */
    private static final String TAG = SDKWrapper.class.getSimpleName();
    private static SDKWrapper mInstance;

    private Context mContext;
    private GLSurfaceView mGLSurfaceView;

    /**
     * Made on the first call and then shared; the context passed last to init or setGLSurfaceView
     * is the one held.
     */
    public static SDKWrapper getInstance() {
        if (mInstance == null) {
            mInstance = new SDKWrapper();
        }
        return mInstance;
    }

    public void init(Context context) {
        mContext = context;
        Log.i(TAG, "init " + context);
    }

    public void setGLSurfaceView(GLSurfaceView view, Context context) {
        mGLSurfaceView = view;
        mContext = context;
        // A view's default text is its class name, '{' and its identity hash in hex, which is the
        // prefix the launch test rebuilds.
        Log.i(TAG, "setGLSurfaceView " + view);
    }

    public void onResume() {
        Log.i(TAG, "onResume");
    }

    public void onPause() {
        Log.i(TAG, "onPause");
    }

    public void onDestroy() {
        Log.i(TAG, "onDestroy");
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.i(TAG, "onActivityResult " + requestCode + " " + resultCode);
    }

    public void onNewIntent(Intent intent) {
        Log.i(TAG, "onNewIntent " + intent);
    }

    public void onRestart() {
        Log.i(TAG, "onRestart");
    }

    public void onStop() {
        Log.i(TAG, "onStop");
    }

    public void onBackPressed() {
        Log.i(TAG, "onBackPressed");
    }

    public void onConfigurationChanged(Configuration newConfig) {
        Log.i(TAG, "onConfigurationChanged " + newConfig);
    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {
        Log.i(TAG, "onRestoreInstanceState");
    }

    public void onSaveInstanceState(Bundle outState) {
        Log.i(TAG, "onSaveInstanceState");
    }

    public void onStart() {
        Log.i(TAG, "onStart");
    }
}
