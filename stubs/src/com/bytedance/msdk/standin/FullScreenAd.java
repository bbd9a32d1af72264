// Stand-in for the GroMore ad SDK (com.bytedance.msdk), which no registry here serves.
package com.bytedance.msdk.standin;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;

import java.util.HashMap;
import java.util.function.Consumer;

/**
 * A reward video or interstitial. A load answers on the main looper; it fails before the SDK is
 * initialised or without an ad unit id. A ready ad shows once, in AdActivity. The stand-in sells
 * nothing, so the shown price is 0 from no network.
 */
public abstract class FullScreenAd {
    static final HashMap<Integer, FullScreenAd> SHOWING = new HashMap<>();
    private static int sLastId;
    private static final GMAdEcpmInfo UNPAID = new GMAdEcpmInfo("0", 0);

    private final String adUnitId;
    private boolean ready;
    private boolean destroyed;

    protected FullScreenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    protected void load(Consumer<AdError> onFail, Runnable onLoad, Runnable onCached) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (destroyed) {
                return;
            }
            AdError error = loadError(adUnitId);
            if (error != null) {
                onFail.accept(error);
            } else {
                ready = true;
                onLoad.run();
                onCached.run();
            }
        });
    }

    /** Why a load of this ad unit fails, or null when it loads: the native ad keeps the same rule. */
    public static AdError loadError(String adUnitId) {
        if (!GMMediationAdSdk.configLoadSuccess()) {
            return new AdError(-1, "ad sdk not initialised");
        }
        if (adUnitId == null || adUnitId.isEmpty()) {
            return new AdError(-2, "no ad unit id");
        }
        return null;
    }

    protected void show(Activity activity, Consumer<AdError> onShowFail) {
        if (!ready) {
            onShowFail.accept(new AdError(-3, "ad not ready"));
            return;
        }
        ready = false;
        SHOWING.put(++sLastId, this);
        activity.startActivity(new Intent(activity, AdActivity.class).putExtra(AdActivity.EXTRA_AD, sLastId));
    }

    /** AdActivity is on screen. */
    protected abstract void onShown();

    /** AdActivity closed, after playing to the end or before it. */
    protected abstract void onClosed(boolean playedToEnd);

    public boolean isReady() {
        return ready;
    }

    public GMAdEcpmInfo getShowEcpm() {
        return UNPAID;
    }

    public void destroy() {
        destroyed = true;
        ready = false;
    }
}
