// Stand-in for the GroMore ad SDK (com.bytedance.msdk), which no registry here serves.
package com.bytedance.msdk.standin;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Shows a full-screen ad: a plain 广告 screen that plays for PLAY_MILLIS and closes itself. Back
 * closes it early, before the end. Like a real video, it plays longer than the app's 5 s gate
 * between video requests, so a video chained on the end of another is let through.
 */
public class AdActivity extends Activity {
    static final String EXTRA_AD = "ad";
    public static final long PLAY_MILLIS = 6000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private FullScreenAd ad;
    private boolean shown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ad = FullScreenAd.SHOWING.remove(getIntent().getIntExtra(EXTRA_AD, 0));
        if (ad == null) {
            finish();
            return;
        }
        TextView view = new TextView(this);
        view.setText("广告");
        view.setTextSize(40);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.DKGRAY);
        view.setGravity(Gravity.CENTER);
        setContentView(view);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (ad != null && !shown) {
            shown = true;
            ad.onShown();
            handler.postDelayed(() -> close(true), PLAY_MILLIS);
        }
    }

    @Override
    public void onBackPressed() {
        close(false);
    }

    @Override
    protected void onDestroy() {
        close(false);
        super.onDestroy();
    }

    private void close(boolean playedToEnd) {
        if (ad == null) {
            return;
        }
        FullScreenAd closing = ad;
        ad = null;
        handler.removeCallbacksAndMessages(null);
        finish();
        closing.onClosed(playedToEnd);
    }
}
