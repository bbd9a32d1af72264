// Stand-in for the GroMore ad SDK (com.bytedance.msdk), which no registry here serves.
package com.bytedance.msdk.api;

/** Price of a shown ad: preEcpm is a number in a string, the network id says who served it. */
public class GMAdEcpmInfo {
    private final String preEcpm;
    private final int adNetworkPlatformId;

    public GMAdEcpmInfo(String preEcpm, int adNetworkPlatformId) {
        this.preEcpm = preEcpm;
        this.adNetworkPlatformId = adNetworkPlatformId;
    }

    public String getPreEcpm() {
        return preEcpm;
    }

    public int getAdNetworkPlatformId() {
        return adNetworkPlatformId;
    }
}
