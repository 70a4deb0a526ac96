/*
 * Stand-in for the ECUnion ad SDK (not in this repository, not served). No ad server exists here:
 * a load fails when the device has no active network and succeeds otherwise. A shown feed ad stays;
 * any other ad has nothing to show, so it closes at once (a rewarded video grants its reward first).
 */
package com.ec.union.ad.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;

import com.ec.union.ad.sdk.platform.ECAdError;
import com.ec.union.ad.sdk.platform.IECAdListener;

public class ECAd {

    private static final String TAG = ECAd.class.getSimpleName();
    private final Activity mActivity;
    private final IECAdListener mListener;
    private final ECAdType mType;
    private boolean mReady;

    public ECAd(Activity activity, IECAdListener listener, ECAdType type) {
        mActivity = activity;
        mListener = listener;
        mType = type;
        log("created");
    }

    public void loadAd(String slotId) {
        NetworkInfo network = ((ConnectivityManager) mActivity.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        mReady = network != null && network.isConnected();
        if (mReady) {
            mListener.onAdReady();
        } else {
            mListener.onAdFailed(new ECAdError(-1, "no network to load " + mType + " ad " + slotId));
        }
    }

    public boolean isReady() {
        return mReady;
    }

    public void showAd(String slotId) {
        if (!mReady) {
            loadAd(slotId);
        }
        if (!mReady) {
            return;
        }
        mListener.onAdShow();
        if (mType == ECAdType.FEED) {
            return;
        }
        if (mType == ECAdType.REWARDVIDEO) {
            mListener.onAdReward();
        }
        mReady = false;
        mListener.onAdDismissed();
    }

    public void setVisibility(boolean visible) {
        log("visible " + visible);
    }

    public void onResume() {
        log("onResume");
    }

    public void onPause() {
        log("onPause");
    }

    public void onDestroy() {
        log("onDestroy");
    }

    public void onNewIntent(Intent intent) {
        log("onNewIntent " + intent);
    }

    public void onRestart() {
        log("onRestart");
    }

    public void onStop() {
        log("onStop");
    }

    public void onConfigurationChanged(Configuration newConfig) {
        log("onConfigurationChanged " + newConfig);
    }

    public void onSaveInstanceState(Bundle outState) {
        log("onSaveInstanceState");
    }

    public void onStart() {
        log("onStart");
    }

    private void log(String what) {
        Log.i(TAG, mType + " " + what);
    }
}
