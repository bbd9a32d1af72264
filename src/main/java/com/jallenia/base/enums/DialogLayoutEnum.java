/*
 * Maps an app's package name to the layout and drawable resource IDs its dialogs use, so code
 * shared by several app builds can inflate the right variant for the running package. Each enum
 * constant pairs one package string with 24 resource IDs, passed by position to the constructor
 * and held in final fields. Every static getter walks values() in declaration order and compares
 * each constant's package name with the argument through String.equals. It returns the requested
 * field of the first match, or 0 when no constant matches. Nothing is mutable, so lookups need no
 * call order.
 */
package com.jallenia.base.enums;

import com.jallenia.base.R;

/**
 * 弹框枚举
 */
public enum DialogLayoutEnum {
    /**
     * Matches the package "com.jallenia.charge". Its entries mix charge-, treasure- and
     * app-suffixed resources: for example, the common dialog is dialog_storm_success_charge while
     * the sign dialog is dialog_sign_success_treasure.
     */
    charge(
            "com.jallenia.charge",
            R.layout.dialog_yinsi_charge,
            R.layout.dialog_yinsi_new_charge,
            R.layout.dialog_yinsi_confirm_treasure,
            R.layout.dialog_new_user_treasure,
            R.layout.dialog_newuser_open_charge,
            R.layout.dialog_sign_success_treasure,
            R.drawable.bg_dialog_green_button_treasure,
            R.layout.dialog_storm_success_charge,
            R.drawable.bg_dialog_green_button_charge,
            R.drawable.icon_big_huawei_charge,
            R.drawable.icon_big_gold_charge,
            R.layout.dialog_double_first_treasure,
            R.layout.dialog_earn_way_treasure,
            R.layout.dialog_select_point_success_app,
            R.layout.dialog_luck_rule_treasure,
            R.layout.dialog_idiom_answer_charge,
            R.layout.dialog_withdraw_notice_treasure,
            R.layout.dialog_race_success_treasure,
            R.layout.dialog_write_invite_code_treasure,
            R.drawable.icon_idiom_title_success_treasure,
            R.drawable.icon_idiom_dialog_double_button_treasure,
            R.drawable.icon_idiom_title_fail_treasure,
            R.drawable.icon_idiom_dialog_next_button_treasure,
            R.layout.dialog_idiom_extra_reward_charge
    ),
    /**
     * Matches "com.jallenia.recharge". The same drawable, bg_dialog_green_button_recharge, is
     * given as both the seventh and the ninth resource ID (sign button and common dialog button),
     * and the Huawei icon is shared with charge.
     */
    recharge(
            "com.jallenia.recharge",
            R.layout.dialog_yinsi_charge,
            R.layout.dialog_yinsi_new_recharge,
            R.layout.dialog_yinsi_confirm_treasure,
            R.layout.dialog_new_user_recharge,
            R.layout.dialog_newuser_open_recharge,
            R.layout.dialog_sign_success_recharge,
            R.drawable.bg_dialog_green_button_recharge,
            R.layout.dialog_storm_success_recharge,
            R.drawable.bg_dialog_green_button_recharge,
            R.drawable.icon_big_huawei_charge,
            R.drawable.icon_big_gold_recharge,
            R.layout.dialog_double_first_recharge,
            R.layout.dialog_earn_way_recharge,
            R.layout.dialog_select_point_success_app,
            R.layout.dialog_luck_rule_recharge,
            R.layout.dialog_idiom_answer_recharge,
            R.layout.dialog_withdraw_notice_treasure,
            R.layout.dialog_race_success_recharge,
            R.layout.dialog_write_invite_code_treasure,
            R.drawable.icon_idiom_title_success_recharge,
            R.drawable.icon_idiom_dialog_double_button_recharge,
            R.drawable.icon_idiom_title_fail_recharge,
            R.drawable.icon_idiom_dialog_next_button_recharge,
            R.layout.dialog_idiom_extra_reward_recharge
    ),
    /**
     * Matches "com.bjsk.chargetreasure", whose prefix differs from the other constants, so lookups
     * depend on the full string. Apart from the first, select and invite-code IDs, its resources
     * are all chargetreasure-specific.
     */
    chargetreasure(
            "com.bjsk.chargetreasure",
            R.layout.dialog_yinsi_charge,
            R.layout.dialog_yinsi_new_chargetreasure,
            R.layout.dialog_yinsi_confirm_chargetreasure,
            R.layout.dialog_new_user_chargetreasure,
            R.layout.dialog_newuser_open_chargetreasure,
            R.layout.dialog_sign_success_chargetreasure,
            R.drawable.bg_dialog_green_button_chargetreasure,
            R.layout.dialog_storm_success_chargetreasure,
            R.drawable.bg_dialog_green_button_chargetreasure,
            R.drawable.icon_big_huawei_chargetreasure,
            R.drawable.icon_big_gold_chargetreasure,
            R.layout.dialog_double_first_chargetreasure,
            R.layout.dialog_earn_way_chargetreasure,
            R.layout.dialog_select_point_success_app,
            R.layout.dialog_luck_rule_chargetreasure,
            R.layout.dialog_idiom_answer_chargetreasure,
            R.layout.dialog_withdraw_notice_chargetreasure,
            R.layout.dialog_race_success_chargetreasure,
            R.layout.dialog_write_invite_code_treasure,
            R.drawable.icon_idiom_title_success_chargetreasure,
            R.drawable.icon_idiom_dialog_double_button_chargetreasure,
            R.drawable.icon_idiom_title_fail_chargetreasure,
            R.drawable.icon_idiom_dialog_next_button_chargetreasure,
            R.layout.dialog_idiom_extra_reward_chargetreasure
    ),
    /**
     * Matches "com.csxc.chargewelfare". It reuses the chargetreasure layouts for the confirm,
     * sign, common, double-notice, home-rule, luck-rule, withdraw and race dialogs, while its
     * buttons, icons and idiom images are chargewelfare-specific.
     */
    chargewelfare(
            "com.csxc.chargewelfare",
            R.layout.dialog_yinsi_charge,
            R.layout.dialog_yinsi_new_chargewelfare,
            R.layout.dialog_yinsi_confirm_chargetreasure,
            R.layout.dialog_new_user_chargewelfare,
            R.layout.dialog_newuser_open_chargewelfare,
            R.layout.dialog_sign_success_chargetreasure,
            R.drawable.bg_dialog_green_button_chargewelfare,
            R.layout.dialog_storm_success_chargetreasure,
            R.drawable.bg_dialog_green_button_chargewelfare,
            R.drawable.icon_big_huawei_chargewelfare,
            R.drawable.icon_big_gold_chargewelfare,
            R.layout.dialog_double_first_chargetreasure,
            R.layout.dialog_earn_way_chargetreasure,
            R.layout.dialog_select_point_success_app,
            R.layout.dialog_luck_rule_chargetreasure,
            R.layout.dialog_idiom_answer_chargewelfare,
            R.layout.dialog_withdraw_notice_chargetreasure,
            R.layout.dialog_race_success_chargetreasure,
            R.layout.dialog_write_invite_code_treasure,
            R.drawable.icon_idiom_title_success_chargewelfare,
            R.drawable.icon_idiom_dialog_double_button_chargewelfare,
            R.drawable.icon_idiom_title_fail_chargewelfare,
            R.drawable.icon_idiom_dialog_next_button_chargewelfare,
            R.layout.dialog_idiom_extra_reward_chargewelfare
    );

    /**
     * Key compared by every static lookup. The four constants use distinct values; because the
     * loops stop at the first match, a constant with a duplicate value added later would never be
     * reached.
     */
    private final String packageName;
    /** 隐私政策弹框 */
    private final Integer agreementDialog;
    /** 新隐私政策弹框 */
    private final Integer newAgreementDialog;
    /** 隐私政策确认弹框 */
    private final Integer newAgreementConfirmDialog;
    /** 红包弹框 */
    private final Integer redPacketDialog;
    /** 红包弹框（双倍领取） */
    private final Integer redPacketDoubleDialog;
    /** 签到功能-签到和补签 */
    private final Integer signDialog;
    /** 签到弹框-按钮图片 */
    private final Integer signDialogButton;
    /** 普通弹框 */
    private final Integer commonDialog;
    /** 普通弹框-确定按钮 */
    private final Integer commonDialogGreenButton;
    /** 华为-普通弹框-icon */
    private final Integer commonDialogHuaweiIcon;
    /** 金币-普通弹框-icon */
    private final Integer commonDialogGoldIcon;
    /** 双倍提示弹框 */
    private final Integer doubleNoticeDialog;
    /** 首页规则弹框 */
    private final Integer homeRuleDialog;
    /** 选择弹框 */
    private final Integer selectDialog;
    /** 幸运-规则弹框 */
    private final Integer luckRuleDialog;
    /** 成语-答题弹框 */
    private final Integer idiomRewardDialog;
    /** 提现-提现须知弹框 */
    private final Integer withdrawDialog;
    /** 竞赛成功弹框 */
    private final Integer raceDialog;
    /** 输入邀请码弹框 */
    private final Integer inviteCodeDialog;
    /** 成语-答题弹框-图片 */
    private final Integer idiomTitleSuccessImg;
    /** 成语-答题弹框-图片 */
    private final Integer idiomDoubleButtonImg;
    /** 成语-答题弹框-图片 */
    private final Integer idiomTitleFailImg;
    /** 成语-答题弹框-图片 */
    private final Integer idiomNextButtonImg;
    /** 成语-答题额外奖励弹框 */
    private final Integer idiomExtraRewardDialog;

    /**
     * Arguments are bound by position, and all but the first share the Integer type. Swapping two
     * IDs in a constant therefore still compiles and only shows up as a wrong dialog at run time.
     * Each constant must list 25 values in exactly this order.
     */
    DialogLayoutEnum(String packageName,
                     Integer agreementDialog,
                     Integer newAgreementDialog,
                     Integer newAgreementConfirmDialog,
                     Integer lotteryDialog,
                     Integer lotteryNewUserReceiveDialog,
                     Integer signDialog,
                     Integer signDialogButton,
                     Integer commonDialog,
                     Integer commonDialogGreenButton,
                     Integer commonDialogHuaweiIcon,
                     Integer commonDialogGoldIcon,
                     Integer doubleNoticeDialog,
                     Integer homeRuleDialog,
                     Integer selectDialog,
                     Integer luckRuleDialog,
                     Integer idiomRewardDialog,
                     Integer withdrawDialog,
                     Integer raceDialog,
                     Integer inviteCodeDialog,
                     Integer idiomTitleSuccessImg,
                     Integer idiomDoubleButtonImg,
                     Integer idiomTitleFailImg,
                     Integer idiomNextButtonImg,
                     Integer idiomExtraRewardDialog) {
        this.packageName = packageName;
        this.agreementDialog = agreementDialog;
        this.newAgreementDialog = newAgreementDialog;
        this.newAgreementConfirmDialog = newAgreementConfirmDialog;
        // The fifth and sixth constructor arguments arrive as lotteryDialog and
        // lotteryNewUserReceiveDialog but are stored in the red-packet fields. For charge, that
        // puts dialog_new_user_treasure into redPacketDialog and dialog_newuser_open_charge into
        // redPacketDoubleDialog.
        this.redPacketDialog = lotteryDialog;
        this.redPacketDoubleDialog = lotteryNewUserReceiveDialog;
        this.signDialog = signDialog;
        this.signDialogButton = signDialogButton;
        this.commonDialog = commonDialog;
        this.commonDialogGreenButton = commonDialogGreenButton;
        this.commonDialogHuaweiIcon = commonDialogHuaweiIcon;
        this.commonDialogGoldIcon = commonDialogGoldIcon;
        this.doubleNoticeDialog = doubleNoticeDialog;
        this.homeRuleDialog = homeRuleDialog;
        this.selectDialog = selectDialog;
        this.luckRuleDialog = luckRuleDialog;
        this.idiomRewardDialog = idiomRewardDialog;
        this.withdrawDialog = withdrawDialog;
        this.raceDialog = raceDialog;
        this.inviteCodeDialog = inviteCodeDialog;
        this.idiomTitleSuccessImg = idiomTitleSuccessImg;
        this.idiomDoubleButtonImg = idiomDoubleButtonImg;
        this.idiomTitleFailImg = idiomTitleFailImg;
        this.idiomNextButtonImg = idiomNextButtonImg;
        this.idiomExtraRewardDialog = idiomExtraRewardDialog;
    }

    /**
     * The only instance accessor; every static lookup below calls it to test each constant.
     */
    public String getPackageName() {
        return packageName;
    }

    /** 隐私政策弹框 */
    public static Integer getAgreementDialog(String packageName) {
        // Linear scan over values(), which returns a new array in declaration order on each call;
        // with four constants a lookup makes at most four comparisons.
        for (DialogLayoutEnum dle : DialogLayoutEnum.values()) {
            // The constant's name is the receiver of equals, so a null argument simply fails to
            // match and the method returns 0 instead of throwing. Matching is exact and
            // case-sensitive.
            if (dle.getPackageName().equals(packageName)) {
                // All four constants hold dialog_yinsi_charge here, so the result only
                // distinguishes known packages from unknown ones.
                return dle.agreementDialog;
            }
        }
        // Reached when no package matches; for example, "com.jallenia.Charge" differs in case. 0
        // is never a generated Android resource ID, so callers can test for it before inflating.
        return 0;
    }

    /** 普通弹框 */
    public static Integer getCommonDialog(String packageName) {
        // Same scan as the lookup above. For "com.jallenia.recharge", the first pass compares
        // against "com.jallenia.charge" and fails; the second matches and returns
        // R.layout.dialog_storm_success_recharge.
        for (DialogLayoutEnum dle : DialogLayoutEnum.values()) {
            if (dle.getPackageName().equals(packageName)) {
                return dle.commonDialog;
            }
        }
        return 0;
    }

    /** 普通弹框-icon */
    public static Integer getCommonDialogGoldIcon(String packageName) {
        // Returns a drawable ID, not a layout: the package's icon_big_gold_* image, or 0 on a
        // miss.
        for (DialogLayoutEnum dle : DialogLayoutEnum.values()) {
            if (dle.getPackageName().equals(packageName)) {
                return dle.commonDialogGoldIcon;
            }
        }
        return 0;
    }

    /** 普通弹框-确定按钮图片 */
    public static Integer getCommonDialogGreenButton(String packageName) {
        // Drawable for the common dialog's confirm button. For charge this is
        // bg_dialog_green_button_charge, a different drawable from the one getSignDialogButton
        // returns for the same package.
        for (DialogLayoutEnum dle : DialogLayoutEnum.values()) {
            if (dle.getPackageName().equals(packageName)) {
                return dle.commonDialogGreenButton;
            }
        }
        return 0;
    }

    /** 普通弹框-icon */
    public static Integer getCommonDialogHuaweiIcon(String packageName) {
        // charge and recharge both yield icon_big_huawei_charge, so the result alone cannot tell
        // those two packages apart.
        for (DialogLayoutEnum dle : DialogLayoutEnum.values()) {
            if (dle.getPackageName().equals(packageName)) {
                return dle.commonDialogHuaweiIcon;
            }
        }
        return 0;
    }

    /** 双倍提示弹框 */
    public static Integer getDoubleNoticeDialog(String packageName) {
        // Yields the dialog_double_first_* layout, which chargewelfare shares with chargetreasure.
        for (DialogLayoutEnum dle : DialogLayoutEnum.values()) {
            if (dle.getPackageName().equals(packageName)) {
                return dle.doubleNoticeDialog;
            }
        }
        return 0;
    }

    /** 首页规则弹框 */
    public static Integer getHomeRuleDialog(String packageName) {
        // Yields the package's dialog_earn_way_* layout, stored in the homeRuleDialog field.
        for (DialogLayoutEnum dle : DialogLayoutEnum.values()) {
            if (dle.getPackageName().equals(packageName)) {
                return dle.homeRuleDialog;
            }
        }
        return 0;
    }

    /** 成语-答题弹框-双倍领取按钮图片 */
    public static Integer getIdiomDoubleButtonImg(String packageName) {
        // Returns a drawable from the four idiom image arguments that precede the constructor's
        // final argument; each package has its own image.
        for (DialogLayoutEnum dle : DialogLayoutEnum.values()) {
            if (dle.getPackageName().equals(packageName)) {
                return dle.idiomDoubleButtonImg;
            }
        }
        return 0;
    }

    /** 成语-答题额外奖励弹框 */
    public static Integer getIdiomExtraRewardDialog(String packageName) {
        // Returns the constructor's last argument, a dialog_idiom_extra_reward_* layout that
        // differs for each of the four packages.
        for (DialogLayoutEnum dle : DialogLayoutEnum.values()) {
            if (dle.getPackageName().equals(packageName)) {
                return dle.idiomExtraRewardDialog;
            }
        }
        return 0;
    }

    /** 成语-答题弹框-下一题按钮图片 */
    public static Integer getIdiomNextButtonImg(String packageName) {
        for (DialogLayoutEnum dle : DialogLayoutEnum.values()) {
            if (dle.getPackageName().equals(packageName)) {
                return dle.idiomNextButtonImg;
            }
        }
        return 0;
    }

    /** 成语-答题弹框 */
    public static Integer getIdiomRewardDialog(String packageName) {
        // Yields the dialog_idiom_answer_* layout; each package has its own, unlike many of the
        // other dialogs.
        for (DialogLayoutEnum dle : DialogLayoutEnum.values()) {
            if (dle.getPackageName().equals(packageName)) {
                return dle.idiomRewardDialog;
            }
        }
        return 0;
    }

    /** 成语-答题弹框-标题失败图片 */
    public static Integer getIdiomTitleFailImg(String packageName) {
        for (DialogLayoutEnum dle : DialogLayoutEnum.values()) {
            if (dle.getPackageName().equals(packageName)) {
                return dle.idiomTitleFailImg;
            }
        }
        return 0;
    }

    /** 成语-答题弹框-标题成功图片 */
    public static Integer getIdiomTitleSuccessImg(String packageName) {
        for (DialogLayoutEnum dle : DialogLayoutEnum.values()) {
            if (dle.getPackageName().equals(packageName)) {
                return dle.idiomTitleSuccessImg;
            }
        }
        return 0;
    }

    /** 输入邀请码弹框 */
    public static Integer getInviteCodeDialog(String packageName) {
        // Every constant holds dialog_write_invite_code_treasure, so any recognised package gets
        // the same layout and only an unknown one gets 0.
        for (DialogLayoutEnum dle : DialogLayoutEnum.values()) {
            if (dle.getPackageName().equals(packageName)) {
                return dle.inviteCodeDialog;
            }
        }
        return 0;
    }

    /** 幸运-规则弹框 */
    public static Integer getLuckRuleDialog(String packageName) {
        for (DialogLayoutEnum dle : DialogLayoutEnum.values()) {
            if (dle.getPackageName().equals(packageName)) {
                return dle.luckRuleDialog;
            }
        }
        return 0;
    }

    /** 隐私政策确认弹框 */
    public static Integer getNewAgreementConfirmDialog(String packageName) {
        // charge and recharge share dialog_yinsi_confirm_treasure, while chargewelfare reuses the
        // chargetreasure layout.
        for (DialogLayoutEnum dle : DialogLayoutEnum.values()) {
            if (dle.getPackageName().equals(packageName)) {
                return dle.newAgreementConfirmDialog;
            }
        }
        return 0;
    }

    /** 新隐私政策弹框 */
    public static Integer getNewAgreementDialog(String packageName) {
        for (DialogLayoutEnum dle : DialogLayoutEnum.values()) {
            if (dle.getPackageName().equals(packageName)) {
                return dle.newAgreementDialog;
            }
        }
        return 0;
    }

    /** 竞赛成功弹框 */
    public static Integer getRaceDialog(String packageName) {
        for (DialogLayoutEnum dle : DialogLayoutEnum.values()) {
            if (dle.getPackageName().equals(packageName)) {
                return dle.raceDialog;
            }
        }
        return 0;
    }

    /** 红包弹框 */
    public static Integer getRedPacketDialog(String packageName) {
        // Reads the field filled from the constructor's lotteryDialog parameter.
        for (DialogLayoutEnum dle : DialogLayoutEnum.values()) {
            if (dle.getPackageName().equals(packageName)) {
                return dle.redPacketDialog;
            }
        }
        return 0;
    }

    /** 双倍领取红包弹框（拆红包） */
    public static Integer getRedPacketDoubleDialog(String packageName) {
        // Reads the field filled from lotteryNewUserReceiveDialog, which is a
        // dialog_newuser_open_* layout for every package.
        for (DialogLayoutEnum dle : DialogLayoutEnum.values()) {
            if (dle.getPackageName().equals(packageName)) {
                return dle.redPacketDoubleDialog;
            }
        }
        return 0;
    }

    /** 选择弹框 */
    public static Integer getSelectDialog(String packageName) {
        // All four constants hold dialog_select_point_success_app, so this lookup only separates
        // known packages from unknown ones.
        for (DialogLayoutEnum dle : DialogLayoutEnum.values()) {
            if (dle.getPackageName().equals(packageName)) {
                return dle.selectDialog;
            }
        }
        return 0;
    }

    /** 签到/补签-弹框 */
    public static Integer getSignDialog(String packageName) {
        for (DialogLayoutEnum dle : DialogLayoutEnum.values()) {
            if (dle.getPackageName().equals(packageName)) {
                return dle.signDialog;
            }
        }
        return 0;
    }

    /** 签到/补签-弹框-按钮图片 */
    public static Integer getSignDialogButton(String packageName) {
        // Returns a drawable ID. For recharge it equals getCommonDialogGreenButton's result; for
        // charge it does not.
        for (DialogLayoutEnum dle : DialogLayoutEnum.values()) {
            if (dle.getPackageName().equals(packageName)) {
                return dle.signDialogButton;
            }
        }
        return 0;
    }

    /** 提现须知弹框 */
    public static Integer getWithdrawDialog(String packageName) {
        // charge and recharge both give dialog_withdraw_notice_treasure, and chargetreasure and
        // chargewelfare both give the chargetreasure layout. As in every other lookup, an unknown
        // package gives 0.
        for (DialogLayoutEnum dle : DialogLayoutEnum.values()) {
            if (dle.getPackageName().equals(packageName)) {
                return dle.withdrawDialog;
            }
        }
        return 0;
    }
}
