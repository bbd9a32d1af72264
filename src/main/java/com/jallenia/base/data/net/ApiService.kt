package com.jallenia.base.data.net

import com.jallenia.base.data.bean.BarrierBean
import com.jallenia.base.data.bean.ClockInInfoBean
import com.jallenia.base.data.bean.EarnGoldBean
import com.jallenia.base.data.bean.GetGoldBean
import com.jallenia.base.data.bean.GetGuaGuaBean
import com.jallenia.base.data.bean.GuaGuaBean
import com.jallenia.base.data.bean.IdiomExtraRewardBean
import com.jallenia.base.data.bean.IdiomGuessDetail
import com.jallenia.base.data.bean.OtherWithdrawBean
import com.jallenia.base.data.bean.PointInfo
import com.jallenia.base.data.bean.RaceBean
import com.jallenia.base.data.bean.StartDoubleBean
import com.jallenia.base.data.bean.StormBean
import com.jallenia.base.data.bean.SubmitAnswer
import com.jallenia.base.data.bean.TuiaGameBean
import com.jallenia.base.data.bean.UserBean
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * The app's backend. Every call posts its parameters as a JSON object; the user's token goes in
 * the "token" header (RetrofitFactory).
 */
@JvmSuppressWildcards
interface ApiService {

    /** 签到信息 {} */
    @POST("sign/info")
    suspend fun getEarnGoldInfo(@Body params: HashMap<String, String> = HashMap()): BaseResponse<EarnGoldBean>

    /** 签到 {} */
    @POST("sign/doSign")
    suspend fun doSign(@Body params: HashMap<String, String> = HashMap()): BaseResponse<GetGoldBean>

    /** 签到奖励翻倍 {doublePointSecret = EarnGoldBean.doubleSignedSecret} */
    @POST("sign/double")
    suspend fun receiveDoubleSignPoint(@Body params: HashMap<String, String>): BaseResponse<GetGoldBean>

    /** 开启双倍金币模式 {} */
    @POST("double/start")
    suspend fun changeDoublePoint(@Body params: HashMap<String, String> = HashMap()): BaseResponse<StartDoubleBean>

    /** 双倍金币模式状态 {} */
    @POST("double/info")
    suspend fun doubleInfo(@Body params: HashMap<String, String> = HashMap()): BaseResponse<StartDoubleBean>

    /** 今日风暴次数 {} */
    @POST("storm/progress")
    suspend fun barrierProgress(@Body params: HashMap<String, String> = HashMap()): BaseResponse<StormBean>

    /** 领取风暴奖励 {} */
    @POST("storm/receive")
    suspend fun barrier(@Body params: HashMap<String, String> = HashMap()): BaseResponse<BarrierBean>

    /** 领取浮动金币 {point} */
    @POST("random/receive")
    suspend fun receiveRandomPoint(@Body params: HashMap<String, String>): BaseResponse<BarrierBean>

    /** 步数兑换金币 {stepData = AESUtil.encrypt(today's steps, stepSalt)} */
    @POST("step/receive")
    suspend fun receiveDailyStepPoint(@Body params: HashMap<String, String>): BaseResponse<GetGoldBean>

    /** 新人红包 {} */
    @POST("redPacket/receive")
    suspend fun receiveRedPacketPoint(@Body params: HashMap<String, String> = HashMap()): BaseResponse<GetGoldBean>

    /** 奖励翻倍 {doublePointSecret} */
    @POST("point/double")
    suspend fun receiveDoublePoint(@Body params: HashMap<String, String>): BaseResponse<GetGoldBean>

    /** 同步金币 {appId, packageName, pointsStep} */
    @POST("point/update")
    suspend fun updateAppAmount(@Body params: HashMap<String, Any?>): BaseResponse<PointInfo>

    /** 金币余额 {} */
    @POST("point/info")
    suspend fun pointInfo(@Body params: HashMap<String, Int> = HashMap()): BaseResponse<PointInfo>

    /** 任务奖励, url e.g. "/competition/receivePoint" {stepData, targetStepNumber} or "/task/<name>" {} */
    @POST
    suspend fun completeTask(@Url url: String, @Body params: HashMap<String, String>): BaseResponse<GetGoldBean>

    /** 打卡信息 {} */
    @POST("clockIn/info")
    suspend fun checkClockIn(@Body params: HashMap<String, String> = HashMap()): BaseResponse<ClockInInfoBean>

    /** 打卡 {} */
    @POST("clockIn/receive")
    suspend fun receiveClockInPoint(@Body params: HashMap<String, String> = HashMap()): BaseResponse<GetGoldBean>

    /** 看视频加刮刮卡 {} */
    @POST("guagua/add")
    suspend fun addGuaGuaNum(@Body params: HashMap<String, String> = HashMap()): BaseResponse<GuaGuaBean>

    /** 刮刮卡信息 {} */
    @POST("guagua/info")
    suspend fun getGuaGuaInfo(@Body params: HashMap<String, String> = HashMap()): BaseResponse<GuaGuaBean>

    /** 刮一张卡 {} */
    @POST("guagua/start")
    suspend fun startGuaGua(@Body params: HashMap<String, String> = HashMap()): BaseResponse<GetGuaGuaBean>

    /** 步数赛报名状态 {stepNumber} */
    @POST("competition/record")
    suspend fun getEntryRecord(@Body params: HashMap<String, Int>): BaseResponse<RaceBean>

    /** 报名明日步数赛 {stepNumber} */
    @POST("competition/join")
    suspend fun joinRace(@Body params: HashMap<String, Int>): BaseResponse<GetGoldBean>

    /** 提现 0.3 元 {} */
    @POST("withdraw/apply")
    suspend fun applyWithdraw(@Body params: HashMap<String, String> = HashMap()): BaseResponse<GetGoldBean>

    /** 其他提现是否开放 {} */
    @POST("withdraw/accessOther")
    suspend fun accessOtherWithdraw(@Body params: HashMap<String, String> = HashMap()): BaseResponse<OtherWithdrawBean>

    /** 今日已领的游戏任务奖励数 */
    @POST("task/prizeCount")
    suspend fun queryUsers(@Body params: HashMap<String, String> = HashMap()): BaseResponse<TuiaGameBean>

    /** 猜成语题目 {index} */
    @POST("idiom/detail")
    suspend fun getIdiomDetail(@Body params: HashMap<String, String>): BaseResponse<IdiomGuessDetail>

    /** 猜成语答题 {index, answer} */
    @POST("idiom/submit")
    suspend fun submitAnswer(@Body params: HashMap<String, String>): BaseResponse<SubmitAnswer>

    /** 猜成语额外奖励状态 {} */
    @POST("idiom/extraReward")
    suspend fun getIdiomExtraReward(@Body params: HashMap<String, String> = HashMap()): BaseResponse<IdiomExtraRewardBean>

    /** 领取猜成语额外奖励 {number = tier index from 0} */
    @POST("idiom/extraReward/receive")
    suspend fun receiveExtraRewardPoint(@Body params: HashMap<String, String>): BaseResponse<GetGoldBean>

    /** 发送短信验证码 {mobile} */
    @POST("user/sendCode")
    suspend fun sendMobileCode(@Body params: HashMap<String, String>): BaseResponse<Any?>

    /** 手机号登录，已登录时绑定手机号 {mobile, code} */
    @POST("user/phoneLogin")
    suspend fun phoneLogin(@Body params: HashMap<String, String>): BaseResponse<UserBean>

    /** 微信登录，已登录时绑定微信 {code = the code WeChat gave} */
    @POST("user/bindWechat")
    suspend fun doBindWechat(@Body params: HashMap<String, String>): BaseResponse<UserBean>

    /** 退出登录 {} */
    @POST("user/logout")
    suspend fun logout(@Body params: HashMap<String, String> = HashMap()): BaseResponse<Any?>

    /** 注销账号 {} */
    @POST("user/delete")
    suspend fun deleteAccount(@Body params: HashMap<String, String> = HashMap()): BaseResponse<Any?>

    /** 行为上报 {oaid, eventType 2 激活 / 3 次留 / 4 关键行为, totalCpm} */
    @POST("report/behavior")
    suspend fun reportBehavior(@Body params: Map<String, Any>): BaseResponse<Any?>

    /** 广告 cpm 上报 {oaid, customerId, cpm, adNetworkPlatformId, adPosition} */
    @POST("report/cpm")
    suspend fun reportCpm(@Body params: Map<String, Any>): BaseResponse<Any?>
}
