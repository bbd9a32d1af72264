// Stand-in for the GroMore ad SDK (com.bytedance.msdk), which no registry here serves.
package com.bytedance.msdk.api.v2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * The mediation config counts as loaded once initialize has run (there is no server to fetch it
 * from). Registered callbacks hear configLoad on the main looper: at once if it is already loaded,
 * else when initialize runs.
 */
public final class GMMediationAdSdk {
    private static boolean sConfigLoaded;
    private static final List<GMSettingConfigCallback> sCallbacks = new ArrayList<>();

    private GMMediationAdSdk() {
    }

    /**
     * Context and config are ignored, unlike the SDK, which initializes its ad networks with them.
     */
    public static void initialize(Context context, GMAdConfig config) {
        sConfigLoaded = true;
        for (GMSettingConfigCallback callback : new ArrayList<>(sCallbacks)) {
            notifyLoaded(callback);
        }
    }

    public static boolean configLoadSuccess() {
        return sConfigLoaded;
    }

    public static void registerConfigCallback(GMSettingConfigCallback callback) {
        if (!sCallbacks.contains(callback)) {
            sCallbacks.add(callback);
        }
        if (sConfigLoaded) {
            notifyLoaded(callback);
        }
    }

    public static void unregisterConfigCallback(GMSettingConfigCallback callback) {
        sCallbacks.remove(callback);
    }

    private static void notifyLoaded(GMSettingConfigCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (sCallbacks.contains(callback)) {
                callback.configLoad();
            }
        });
    }
}
