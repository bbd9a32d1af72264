// Stand-in for the GroMore ad SDK (com.bytedance.msdk), which no registry here serves.
package com.bytedance.msdk.api.reward;

/** The reward a verified reward video grants; the app reads none of its details. */
public interface RewardItem {
}
