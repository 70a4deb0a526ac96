/* Stand-in for the ECUnion ad SDK (not in this repository, not served): the kinds of ad. */
package com.ec.union.ad.sdk.api;

public enum ECAdType {
    INTERSTITIAL, REWARDVIDEO, FULLVIDEO, FEED
}
