/* Stand-in for the ECUnion ad SDK (not in this repository, not served): an ad's callbacks. */
package com.ec.union.ad.sdk.platform;

public interface IECAdListener {

    void onAdShow();

    void onAdFailed(ECAdError error);

    void onAdReady();

    void onAdClick();

    void onAdDismissed();

    void onAdReward();
}
