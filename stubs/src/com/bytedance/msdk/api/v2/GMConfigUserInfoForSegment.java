// Stand-in for the GroMore ad SDK (com.bytedance.msdk), which no registry here serves.
package com.bytedance.msdk.api.v2;

public class GMConfigUserInfoForSegment {
    /**
     * Both setters discard their values, unlike the SDK class.
     */
    public void setUserId(String userId) {
    }

    public void setChannel(String channel) {
    }
}
