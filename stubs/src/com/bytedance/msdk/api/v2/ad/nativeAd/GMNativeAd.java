// Stand-in for the GroMore ad SDK (com.bytedance.msdk), which no registry here serves.
package com.bytedance.msdk.api.v2.ad.nativeAd;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.v2.GMDislikeCallback;

/**
 * A feed ad whose express view is a solid placeholder with the word 广告 and a × to dislike it.
 * render() answers onRenderSuccess on the main looper; onAdShow follows once the view is on a
 * window. Unpaid: the shown price is 0 from no network.
 */
public class GMNativeAd {
    private static final int HEIGHT_DP = 100;

    private final FrameLayout expressView;
    private final int widthDp;
    private GMNativeAdListener listener;
    private GMDislikeCallback dislikeCallback;
    private boolean shown;

    GMNativeAd(Context context, int widthDp) {
        this.widthDp = widthDp;
        float density = context.getResources().getDisplayMetrics().density;
        expressView = new FrameLayout(context);
        TextView placeholder = new TextView(context);
        placeholder.setText("广告");
        placeholder.setTextColor(Color.WHITE);
        placeholder.setBackgroundColor(0xFF5B7FA6);
        placeholder.setGravity(Gravity.CENTER);
        placeholder.setOnClickListener(v -> {
            if (listener != null) {
                listener.onAdClick();
            }
        });
        expressView.addView(placeholder, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, (int) (HEIGHT_DP * density)));
        TextView close = new TextView(context);
        close.setText("×");
        close.setTextColor(Color.WHITE);
        close.setPadding((int) (8 * density), 0, (int) (8 * density), 0);
        // A tap fires onShow, then onSelected(0, ...) at once; the SDK instead shows a dislike
        // dialog and reports the user's choice.
        close.setOnClickListener(v -> {
            if (dislikeCallback != null) {
                dislikeCallback.onShow();
                dislikeCallback.onSelected(0, "不感兴趣");
            }
        });
        expressView.addView(close, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.END));
        expressView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (!shown && listener != null) {
                    shown = true;
                    listener.onAdShow();
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    public View getExpressView() {
        return expressView;
    }

    /**
     * The activity is ignored here; the SDK uses it to host the dislike dialog.
     */
    public void setDislikeCallback(Activity activity, GMDislikeCallback callback) {
        dislikeCallback = callback;
    }

    public void setNativeAdListener(GMNativeAdListener listener) {
        this.listener = listener;
    }

    /**
     * Rendering always succeeds here; onRenderFail is never called.
     */
    public void render() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener instanceof GMNativeExpressAdListener) {
                ((GMNativeExpressAdListener) listener).onRenderSuccess(widthDp, HEIGHT_DP);
            }
            if (expressView.isAttachedToWindow() && !shown && listener != null) {
                shown = true;
                listener.onAdShow();
            }
        });
    }

    public GMAdEcpmInfo getShowEcpm() {
        return shown ? new GMAdEcpmInfo("0", 0) : null;
    }

    public void onPause() {
    }

    public void resume() {
    }

    public void destroy() {
        listener = null;
        dislikeCallback = null;
    }
}
