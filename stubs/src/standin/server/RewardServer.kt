// Stand-in for the app's reward backend (a game-like gold server no registry or host here serves).
// A plain in-memory HTTP server on this machine that answers every ApiService call with
// {code, msg, data}: 200 with data, or another code with the message the app shows.
// Start: RewardServer.start(port) from code, or the main below (port argument or RECHARGE_PORT,
// default 17090). The SMS codes it issues and the reports it records are printed on its console.
package standin.server

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.time.Clock
import java.time.Duration
import java.time.LocalDate
import java.time.LocalDateTime
import java.util.Base64
import java.util.UUID
import java.util.concurrent.Executors
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec
import kotlin.random.Random

fun main(args: Array<String>) {
    val port = args.firstOrNull()?.toInt() ?: System.getenv("RECHARGE_PORT")?.toInt() ?: 17090
    RewardServer.start(port)
    println("[standin] reward server on http://127.0.0.1:$port/")
}

class RewardServer private constructor(private val http: HttpServer) {

    companion object {
        /** Port 0 picks a free port; read it back from [port]. */
        fun start(port: Int): RewardServer {
            val http = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
            val server = RewardServer(http)
            http.createContext("/") { server.handle(it) }
            http.executor = Executors.newFixedThreadPool(4)
            http.start()
            return server
        }

        /** Where the server reads today's date and time (and the card wait); a test may set an offset clock to move it. */
        @Volatile var clock: Clock = Clock.systemDefaultZone()

        const val STORM_MAX = 7
        val SIGN_POINTS = intArrayOf(100, 200, 300, 400, 500, 600, 1000)
        /** step target → the free sign-up's gold */
        val RACE_SIGN_UPS = mapOf(1000 to 300, 3000 to 380, 8000 to 460)
        val GUAGUA_PRIZES = intArrayOf(100, 300, 600, 1000, 2000)
        val GUAGUA_WEIGHTS = intArrayOf(50, 30, 14, 5, 1)
        /** 额外奖励档位: successGuessNum, rewardPoint */
        val EXTRA_TIERS = listOf(3 to 300, 5 to 500, 10 to 1000)
        /** idiomOne, idiomTwo (the last character of one is the first of two), desc and source each */
        val IDIOMS = listOf(
            listOf("画蛇添足", "足智多谋", "比喻做了多余的事，反而不恰当。", "《战国策·齐策二》", "富有智慧，善于谋划。", "元·无名氏《连环计》"),
            listOf("守株待兔", "兔死狐悲", "比喻死守狭隘经验，不知变通，或妄想不劳而获。", "《韩非子·五蠹》", "比喻因同类的死亡或失败而感到悲伤。", "《宋史·李全传》"),
            listOf("亡羊补牢", "牢不可破", "比喻出了问题以后及时补救，免得再受损失。", "《战国策·楚策四》", "坚固得不能摧毁。", "唐·韩愈《平淮西碑》"),
            listOf("对牛弹琴", "琴棋书画", "比喻对不懂道理的人讲道理，白费口舌。", "汉·牟融《理惑论》", "弹琴、下棋、写字、绘画，泛指各种文艺技能。", "唐·何延之《兰亭记》"),
            listOf("叶公好龙", "龙飞凤舞", "比喻口头上说爱好某事物，实际上并不真爱好。", "汉·刘向《新序·杂事》", "形容书法笔势生动活泼。", "宋·苏轼《表忠观碑》")
        )
    }

    private class Refused(val code: Int, msg: String) : Exception(msg)

    private class Grant(val userId: Int, val amount: Int, val kind: String, var used: Boolean = false)

    private class User(val id: Int) {
        var token = UUID.randomUUID().toString()
        var mobile: String? = null
        var wechat: String? = null
        val stepSalt = (1..16).map { "abcdefghijkmnpqrstuvwxyz23456789"[Random.nextInt(32)] }.joinToString("")
        var point = 0
        var hasWithdraw = 0
        var doubleUntil = 0L
        var redPacketTaken = false
        var signLast: LocalDate? = null
        var signDays = 0
        var signSecret = ""
        var signDoubled = false
        val clockedIn = mutableSetOf<String>()
        val race = mutableMapOf<LocalDate, MutableMap<Int, Int>>()
        // today's counters, cleared when the day changes
        var day: LocalDate = LocalDate.now(clock)
        var storm = 0
        var stepsExchanged = 0
        var guaguaRemain = 3
        var guaguaAdds = 0
        var guaguaCooldownUntil = 0L
        var idiomRight = 0
        val extraClaimed = mutableSetOf<Int>()
        val tasks = mutableSetOf<String>()
    }

    private val gson = Gson()
    private val users = mutableMapOf<Int, User>()
    private var nextId = 10001
    private val grants = mutableMapOf<String, Grant>()
    /** oaid → the user a device is before any sign-in; a sign-in from the device takes that user over */
    private val devices = mutableMapOf<String, Int>()
    /** mobile → the SMS code last issued for it */
    val smsCodes = mutableMapOf<String, String>()
    /** report calls received, as sent */
    val reports = mutableListOf<Map<String, String>>()

    val port: Int get() = http.address.port

    fun stop() {
        http.stop(0)
        (http.executor as? java.util.concurrent.ExecutorService)?.shutdownNow()
    }

    private fun handle(ex: HttpExchange) {
        val path = ex.requestURI.path
        val body = ex.requestBody.readBytes().toString(Charsets.UTF_8)
        val (type, text) = if (path.startsWith("/agreement/")) {
            "text/html; charset=utf-8" to "<html><body><h3>${if (path.endsWith("privacy")) "隐私政策" else "服务条款"}</h3>" +
                "<p>本页由本机服务端替身提供。</p></body></html>"
        } else {
            val reply = try {
                val params = if (body.isBlank()) JsonObject() else JsonParser().parse(body).asJsonObject
                val data = synchronized(this) { route(path, params, ex.requestHeaders.getFirst("token"), ex.requestHeaders.getFirst("oaid")) }
                mapOf("code" to 200, "msg" to "success", "data" to data)
            } catch (e: Refused) {
                mapOf("code" to e.code, "msg" to e.message)
            } catch (e: RuntimeException) {
                mapOf("code" to 400, "msg" to "参数错误")
            }
            "application/json; charset=utf-8" to gson.toJson(reply)
        }
        val bytes = text.toByteArray()
        ex.responseHeaders.add("Content-Type", type)
        ex.sendResponseHeaders(200, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    private fun JsonObject.str(key: String): String = get(key)?.takeUnless { it.isJsonNull }?.asString ?: ""

    private fun JsonObject.int(key: String): Int = str(key).toIntOrNull() ?: throw Refused(400, "参数错误")

    private fun route(path: String, p: JsonObject, token: String?, oaid: String?): Any? {
        when (path) {
            "/user/sendCode" -> return sendCode(p.str("mobile"))
            "/user/phoneLogin" -> return phoneLogin(p.str("mobile"), p.str("code"), caller(token, oaid))
            "/user/bindWechat" -> return bindWechat(p.str("code"), caller(token, oaid))
            "/report/behavior" -> return report(p, "eventType", listOf("2", "3", "4"))
            "/report/cpm" -> return report(p, "adPosition", listOf("-1", "1", "2", "3", "4"))
        }
        val u = caller(token, oaid) ?: throw Refused(401, "请先登录")
        if (u.day != LocalDate.now(clock)) newDay(u)
        return when (path) {
            "/user/logout" -> { u.token = UUID.randomUUID().toString(); devices.remove(oaid); null }
            "/user/delete" -> { users.remove(u.id); devices.remove(oaid); null }
            "/sign/info" -> earnGoldInfo(u)
            "/sign/doSign" -> doSign(u)
            "/sign/double" -> claimDouble(u, p.str("doublePointSecret"), "sign")
            "/point/double" -> claimDouble(u, p.str("doublePointSecret"), "point")
            "/double/start" -> {
                if (doubleLeft(u) > 0) throw Refused(400, "双倍金币模式已开启")
                u.doubleUntil = System.currentTimeMillis() + 30 * 60 * 1000
                doubleInfo(u)
            }
            "/double/info" -> doubleInfo(u)
            "/storm/progress" -> mapOf("continuityNumber" to u.storm)
            "/storm/receive" -> {
                if (u.storm >= STORM_MAX) throw Refused(400, "今日风暴奖励已领完")
                u.storm++
                gold(u, 200, "point")
            }
            "/random/receive" -> {
                val point = p.int("point")
                if (point !in 1..1000) throw Refused(400, "参数错误")
                gold(u, point, "point")
            }
            "/step/receive" -> {
                val steps = decryptSteps(u, p.str("stepData"))
                val available = steps - u.stepsExchanged
                if (available < 2) throw Refused(400, "暂无可兑换的步数")
                u.stepsExchanged = steps
                gold(u, available / 2, "point")
            }
            "/redPacket/receive" -> {
                if (u.redPacketTaken) throw Refused(400, "新人红包已领取")
                u.redPacketTaken = true
                gold(u, 2880, "point")
            }
            "/point/update", "/point/info" -> mapOf("point" to u.point, "money" to money(u))
            "/competition/record" -> raceRecord(u, raceTarget(p.int("stepNumber")))
            "/competition/join" -> {
                val target = raceTarget(p.int("stepNumber"))
                val tomorrow = u.race.getOrPut(LocalDate.now(clock).plusDays(1)) { mutableMapOf() }
                if (tomorrow[target] != null) throw Refused(400, "明日比赛已报名")
                tomorrow[target] = 1
                gold(u, RACE_SIGN_UPS.getValue(target), null)
            }
            "/competition/receivePoint" -> {
                val target = raceTarget(p.int("targetStepNumber"))
                val steps = decryptSteps(u, p.str("stepData"))
                val yesterday = u.race[LocalDate.now(clock).minusDays(1)]
                if (yesterday?.get(target) != 1) throw Refused(400, "昨日未报名或奖励已领取")
                if (steps < target) throw Refused(400, "昨日步数未达标")
                yesterday[target] = 2
                gold(u, target / 5, "point")
            }
            "/task/prizeCount" -> mapOf("prizeClaimed" to u.tasks.size)
            "/clockIn/info" -> clockIn(u, LocalDateTime.now(clock)) - "key"
            "/clockIn/receive" -> {
                val info = clockIn(u, LocalDateTime.now(clock))
                if (info["access"] != 1) throw Refused(400, "当前时段已打卡")
                u.clockedIn.add(info["key"] as String)
                gold(u, info["point"] as Int, "point")
            }
            "/guagua/info" -> guagua(u)
            "/guagua/add" -> {
                if (u.guaguaRemain > 0) throw Refused(400, "还有未刮的刮刮卡")
                if (u.guaguaAdds >= 3) throw Refused(400, "今日刮刮卡已用完")
                if (u.guaguaCooldownUntil > clock.millis()) throw Refused(400, "请稍后再来")
                u.guaguaAdds++
                u.guaguaRemain = 3
                guagua(u)
            }
            "/guagua/start" -> {
                if (u.guaguaRemain <= 0) throw Refused(400, "暂无刮刮卡")
                u.guaguaRemain--
                if (u.guaguaRemain == 0) u.guaguaCooldownUntil = clock.millis() + 60_000
                var roll = Random.nextInt(GUAGUA_WEIGHTS.sum())
                val fish = GUAGUA_WEIGHTS.indexOfFirst { roll -= it; roll < 0 }
                val got = gold(u, GUAGUA_PRIZES[fish], null)
                mapOf("fishNum" to fish, "receivePoint" to got["receivePoint"], "point" to u.point, "money" to money(u))
            }
            "/withdraw/apply" -> {
                if (u.hasWithdraw == 1) throw Refused(400, "新人提现仅限一次")
                if (u.point < 3000) throw Refused(400, "金币不足")
                if (u.wechat == null) throw Refused(400, "请先绑定微信")
                u.point -= 3000
                u.hasWithdraw = 1
                mapOf("receivePoint" to 0, "point" to u.point, "money" to money(u))
            }
            "/withdraw/accessOther" -> mapOf("access" to u.hasWithdraw)
            "/idiom/detail" -> {
                val index = p.int("index")
                val idiom = idiomAt(index)
                val answer = idiom[1].first().toString()
                val options = (IDIOMS.map { it[1].first().toString() } - answer).shuffled().take(3) + answer
                mapOf("index" to index, "questionOne" to idiom[0].dropLast(1) + "□",
                    "questionTwo" to "□" + idiom[1].drop(1), "options" to options.shuffled())
            }
            "/idiom/submit" -> {
                val idiom = idiomAt(p.int("index"))
                val right = p.str("answer") == idiom[1].first().toString()
                if (right) u.idiomRight++
                val pointInfo = if (right) gold(u, 100, "point") else gold(u, 0, null)
                mapOf("success" to if (right) 1 else 0, "pointInfo" to pointInfo,
                    "idiomOneDesc" to idiom[2], "idiomOneSource" to idiom[3],
                    "idiomTwoDesc" to idiom[4], "idiomTwoSource" to idiom[5])
            }
            "/idiom/extraReward" -> mapOf(
                "idiomExtraRewardStatus" to EXTRA_TIERS.indices.joinToString("") { if (it in u.extraClaimed) "1" else "0" },
                "idiomExtraRewardParams" to EXTRA_TIERS.map { mapOf("successGuessNum" to it.first, "rewardPoint" to it.second) })
            "/idiom/extraReward/receive" -> {
                val tier = p.int("number")
                if (tier !in EXTRA_TIERS.indices) throw Refused(400, "参数错误")
                if (tier in u.extraClaimed) throw Refused(400, "奖励已领取")
                if (u.idiomRight < EXTRA_TIERS.take(tier + 1).sumOf { it.first }) throw Refused(400, "答对题数不足")
                u.extraClaimed.add(tier)
                gold(u, EXTRA_TIERS[tier].second, "point")
            }
            else -> {
                if (!path.startsWith("/task/") || path.length <= 6) throw Refused(404, "接口不存在")
                if (!u.tasks.add(path)) throw Refused(400, "今日任务奖励已领取")
                gold(u, 300, "point")
            }
        }
    }

    private fun newDay(u: User) {
        u.day = LocalDate.now(clock)
        u.storm = 0; u.stepsExchanged = 0; u.guaguaRemain = 3; u.guaguaAdds = 0; u.guaguaCooldownUntil = 0
        u.idiomRight = 0; u.extraClaimed.clear(); u.tasks.clear()
    }

    private fun money(u: User) = u.point / 10000f

    private fun doubleLeft(u: User) = maxOf(0L, (u.doubleUntil - System.currentTimeMillis()) / 1000).toInt()

    private fun doubleInfo(u: User) =
        mapOf("startDoublePoint" to if (doubleLeft(u) > 0) 1 else 0, "leftSeconds" to doubleLeft(u))

    /** Grants base gold (twice that in double-gold mode); a doubleKind issues a secret for one more of the same. */
    private fun gold(u: User, base: Int, doubleKind: String?): Map<String, Any> {
        val amount = if (doubleLeft(u) > 0) base * 2 else base
        u.point += amount
        val secret = if (doubleKind != null && amount > 0) UUID.randomUUID().toString() else ""
        if (secret.isNotEmpty()) grants[secret] = Grant(u.id, amount, doubleKind!!)
        return mapOf("doublePointSecret" to secret, "accessDoublePoint" to if (secret.isEmpty()) 0 else 1,
            "receivePoint" to amount, "point" to u.point, "money" to money(u))
    }

    private fun claimDouble(u: User, secret: String, kind: String): Map<String, Any> {
        val grant = grants[secret]
        if (grant == null || grant.userId != u.id || grant.kind != kind) throw Refused(400, "翻倍凭证无效")
        if (grant.used) throw Refused(400, "该奖励已翻倍领取")
        grant.used = true
        u.point += grant.amount
        if (kind == "sign") u.signDoubled = true
        return mapOf("doublePointSecret" to "", "accessDoublePoint" to 0,
            "receivePoint" to grant.amount, "point" to u.point, "money" to money(u))
    }

    /** Signed days of the running 7-day cycle: ending today once signed, else ending yesterday. */
    private fun signedDays(u: User): Int {
        val today = LocalDate.now(clock)
        return when (u.signLast) {
            today -> u.signDays
            today.minusDays(1) -> if (u.signDays >= 7) 0 else u.signDays
            else -> 0
        }
    }

    private fun earnGoldInfo(u: User): Map<String, Any> {
        val signedToday = u.signLast == LocalDate.now(clock)
        val days = signedDays(u)
        // Today's double-sign secret is handed out before the sign; it is honoured once the user has signed.
        if (!signedToday && (u.signSecret.isEmpty() || u.signSecret in grants)) u.signSecret = UUID.randomUUID().toString()
        return mapOf(
            "doubleSigned" to if (signedToday && u.signDoubled) 1 else 0,
            "continuityDays" to days,
            "doubleSignedSecret" to u.signSecret,
            "signInfos" to (1..7).map { mapOf("day" to it, "point" to SIGN_POINTS[it - 1], "status" to if (it <= days) 1 else 0) }
        )
    }

    private fun doSign(u: User): Map<String, Any> {
        if (u.signLast == LocalDate.now(clock)) throw Refused(400, "今日已签到")
        u.signDays = signedDays(u) + 1
        u.signLast = LocalDate.now(clock)
        u.signDoubled = false
        val reply = gold(u, SIGN_POINTS[u.signDays - 1], "sign")
        val issued = reply["doublePointSecret"] as String
        if (u.signSecret.isEmpty() || u.signSecret in grants) {
            u.signSecret = issued
            return reply
        }
        grants.remove(issued)?.let { grants[u.signSecret] = it }
        return reply + ("doublePointSecret" to u.signSecret)
    }

    /** Step data is AES/ECB/PKCS5Padding with the user's stepSalt as key, Base64 text (AESUtil). */
    private fun decryptSteps(u: User, stepData: String): Int = try {
        val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
        cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(u.stepSalt.toByteArray(), "AES"))
        String(cipher.doFinal(Base64.getDecoder().decode(stepData))).toInt().also { require(it >= 0) }
    } catch (e: Exception) {
        throw Refused(400, "步数数据错误")
    }

    /** The question at [index]: the list wraps round, a negative index is refused. */
    private fun idiomAt(index: Int): List<String> =
        if (index >= 0) IDIOMS[index % IDIOMS.size] else throw Refused(400, "参数错误")

    private fun raceTarget(target: Int): Int =
        if (target in RACE_SIGN_UPS) target else throw Refused(400, "参数错误")

    private fun raceRecord(u: User, target: Int): Map<String, Int> {
        val today = LocalDate.now(clock)
        fun status(day: LocalDate) = u.race[day]?.get(target) ?: 0
        return mapOf("yesterdayStatus" to status(today.minusDays(1)), "todayStatus" to status(today),
            "tomorrowStatus" to status(today.plusDays(1)))
    }

    /** 早起 06-09 (补卡 09-20), 早睡 20-23 (补卡 23-06); timeSlot counts down to the other window. */
    private fun clockIn(u: User, now: LocalDateTime): Map<String, Any> {
        val h = now.hour
        val type = if (h in 6..19) 1 else 2
        val overtime = if (h in 6..8 || h in 20..22) 0 else 1
        val slotDay = if (h < 6) now.toLocalDate().minusDays(1) else now.toLocalDate()
        val key = "$type@$slotDay"
        val next = if (type == 1) now.toLocalDate().atTime(20, 0)
        else (if (h < 6) now.toLocalDate() else now.toLocalDate().plusDays(1)).atTime(6, 0)
        val access = if (key in u.clockedIn) 0 else 1
        return mapOf("access" to access, "isOvertime" to overtime, "point" to if (overtime == 0) 300 else 100,
            "currentClockInType" to type, "timeSlot" to if (access == 1) 0 else Duration.between(now, next).seconds.toInt(),
            "key" to key)
    }

    private fun guagua(u: User): Map<String, Any> {
        val left = maxOf(0L, (u.guaguaCooldownUntil - clock.millis()) / 1000).toInt()
        return mapOf("remainNumber" to u.guaguaRemain, "todayComplete" to (u.guaguaRemain == 0 && u.guaguaAdds >= 3),
            "timeSlot" to if (u.guaguaRemain == 0) left else 0)
    }

    private fun userBean(u: User) = mapOf(
        "id" to u.id, "token" to u.token, "nickname" to "用户${u.id}", "headimgurl" to "",
        "inviteCode" to u.id.toString(36).uppercase(), "bindMobile" to if (u.mobile != null) 1 else 0,
        "bindWechat" to if (u.wechat != null) 1 else 0, "valid" to 1, "hasWithdraw" to u.hasWithdraw,
        "point" to u.point, "money" to money(u), "startDoublePoint" to doubleInfo(u)["startDoublePoint"]!!,
        "stepSalt" to u.stepSalt, "stepNumber" to u.stepsExchanged
    )

    private fun newUser() = User(nextId++).also { users[it.id] = it }

    /** The user with the token; without a token, the device's own user, made on the device's first call. */
    private fun caller(token: String?, oaid: String?): User? = when {
        !token.isNullOrEmpty() -> users.values.firstOrNull { it.token == token }
        oaid.isNullOrEmpty() -> null
        else -> devices[oaid]?.let { users[it] } ?: newUser().also { devices[oaid] = it.id }
    }

    private fun sendCode(mobile: String): Any? {
        if (!Regex("1\\d{10}").matches(mobile)) throw Refused(400, "请输入正确的手机号")
        val code = (100000 + Random.nextInt(900000)).toString()
        smsCodes[mobile] = code
        println("[standin] SMS code for $mobile: $code")
        return null
    }

    /** A known mobile signs in to its user; else it binds to the caller (signed in, or the device's user), or makes a new one. */
    private fun phoneLogin(mobile: String, code: String, caller: User?): Any {
        if (code.isEmpty() || smsCodes[mobile] != code) throw Refused(400, "验证码错误")
        smsCodes.remove(mobile)
        val u = users.values.firstOrNull { it.mobile == mobile }
            ?: caller?.takeIf { it.mobile == null }
            ?: newUser()
        u.mobile = mobile
        return userBean(u)
    }

    /** The WeChat code names the account, as phoneLogin's mobile does. */
    private fun bindWechat(code: String, caller: User?): Any {
        if (code.isEmpty()) throw Refused(400, "微信授权失败")
        val u = users.values.firstOrNull { it.wechat == code }
            ?: caller?.takeIf { it.wechat == null }
            ?: newUser()
        u.wechat = code
        return userBean(u)
    }

    private fun report(p: JsonObject, key: String, allowed: List<String>): Any? {
        if (p.str(key) !in allowed) throw Refused(400, "参数错误")
        val report = p.entrySet().associate { it.key to p.str(it.key) }
        reports.add(report)
        println("[standin] report $key ${p.str(key)}: $report")
        return null
    }
}
