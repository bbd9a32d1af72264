// Stand-in for Umeng analytics (com.umeng.analytics), which no registry here serves.
// It sends nothing; it only records the errors reported to it.
package com.umeng.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class MobclickAgent {
    private static final List<Throwable> REPORTED = new ArrayList<>();

    private MobclickAgent() {
    }

    public static synchronized void reportError(Context context, Throwable error) {
        REPORTED.add(error);
    }

    public static synchronized List<Throwable> getReportedErrors() {
        return new ArrayList<>(REPORTED);
    }
}
