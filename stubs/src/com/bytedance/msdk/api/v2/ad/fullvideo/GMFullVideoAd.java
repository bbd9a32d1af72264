// Stand-in for the GroMore ad SDK (com.bytedance.msdk), which no registry here serves.
package com.bytedance.msdk.api.v2.ad.fullvideo;

/** The app only declares a field of this type. */
public class GMFullVideoAd {
}
