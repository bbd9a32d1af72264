// Stand-in for the GroMore ad SDK (com.bytedance.msdk), which no registry here serves.
package com.bytedance.msdk.api.v2.ad.interstitial;

/** The app only holds and destroys this type; it never loads one. */
public class GMInterstitialAd {
    /**
     * Empty here; the SDK releases the ad.
     */
    public void destroy() {
    }
}
