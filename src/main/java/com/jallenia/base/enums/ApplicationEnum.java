/*
 * Maps each app package name to its ad unit ids, Pangolin app key and display name, and builds the
 * backend and agreement URLs. Every per-package getter goes through of(), which scans the
 * constants for an exact package match, so each getter returns a value even for an unknown
 * package.
 */
package com.jallenia.base.enums;

/**
 * 每个包名（渠道包）的配置：广告位、应用信息和协议地址。
 * The backend address is a setting (system property or environment variable RECHARGE_BASE_URL),
 * by default the server stand-in on this machine; the agreement pages are served there too.
 * Agreement URLs end in "channel=" so that callers append the channel.
 */
public enum ApplicationEnum {
    /**
     * Arguments in order: package name, then the interstitial, rewarded video and feed ad ids,
     * then the Pangolin app key and the app name.
     */
    charge("com.jallenia.charge", "charge_insert", "charge_video", "charge_feed", "charge_app_key", "充电赚"),
    recharge("com.jallenia.recharge", "recharge_insert", "recharge_video", "recharge_feed", "recharge_app_key", "走路赚金币"),
    chargetreasure("com.bjsk.chargetreasure", "treasure_insert", "treasure_video", "treasure_feed", "treasure_app_key", "充电宝箱"),
    chargewelfare("com.csxc.chargewelfare", "welfare_insert", "welfare_video", "welfare_feed", "welfare_app_key", "充电福利");

    /** The stand-in's default address when no setting is given. */
    public static final String DEFAULT_BASE_URL = "http://127.0.0.1:17090/";

    private final String packageName;
    /** 插屏广告位 */
    private final String insertAdId;
    /** 激励视频广告位 */
    private final String videoAdId;
    /** 信息流广告位 */
    private final String feedAdId;
    /** 穿山甲 app key */
    private final String pangolinAppKey;
    private final String appName;

    ApplicationEnum(String packageName, String insertAdId, String videoAdId, String feedAdId,
                    String pangolinAppKey, String appName) {
        this.packageName = packageName;
        this.insertAdId = insertAdId;
        this.videoAdId = videoAdId;
        this.feedAdId = feedAdId;
        this.pangolinAppKey = pangolinAppKey;
        this.appName = appName;
    }

    /** Unknown packages get the recharge values. */
    private static ApplicationEnum of(String packageName) {
        // A null packageName also ends at recharge, since equals(null) is false for every
        // constant.
        for (ApplicationEnum value : values()) {
            if (value.packageName.equals(packageName)) {
                return value;
            }
        }
        return recharge;
    }

    /**
     * The property wins over the environment variable, and an empty value counts as unset. A
     * missing trailing slash is added, so a setting ending in "api" becomes "api/" and paths can
     * be appended directly.
     */
    public static String getBaseUrl(String packageName) {
        String url = System.getProperty("RECHARGE_BASE_URL");
        if (url == null || url.isEmpty()) {
            url = System.getenv("RECHARGE_BASE_URL");
        }
        if (url == null || url.isEmpty()) {
            url = DEFAULT_BASE_URL;
        }
        return url.endsWith("/") ? url : url + "/";
    }

    public static String getInsertAdId(String packageName) {
        return of(packageName).insertAdId;
    }

    public static String getVideoAdId(String packageName) {
        return of(packageName).videoAdId;
    }

    public static String getFeedAdId(String packageName) {
        return of(packageName).feedAdId;
    }

    public static String getPangolinAppKey(String packageName) {
        return of(packageName).pangolinAppKey;
    }

    public static String getAppName(String packageName) {
        return of(packageName).appName;
    }

    /** 隐私政策 */
    public static String getPrivacyAgreeUrl(String packageName) {
        // name() is the constant's name, so the package com.bjsk.chargetreasure yields the base
        // plus "agreement/privacy?app=chargetreasure&channel=", and an unknown package yields
        // app=recharge.
        return getBaseUrl(packageName) + "agreement/privacy?app=" + of(packageName).name() + "&channel=";
    }

    /** 服务条款 */
    public static String getServiceTermUrl(String packageName) {
        // Built like the privacy URL but with the terms path, so charge gives the base plus
        // "agreement/terms?app=charge&channel=".
        return getBaseUrl(packageName) + "agreement/terms?app=" + of(packageName).name() + "&channel=";
    }
}
