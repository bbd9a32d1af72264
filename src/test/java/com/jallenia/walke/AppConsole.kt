package com.jallenia.walke

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.jallenia.walke.ui.activity.Screens
import com.jallenia.walke.ui.main.MainActivity
import java.io.File
import java.io.FileOutputStream
import java.time.Duration
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/**
 * The app's start command: boots the Application and the launcher activity under Robolectric (the host here)
 * with the server stand-in running, prints what the screen shows, saves it as a PNG, then reads commands on stdin:
 * `tap <id name|text>`, `type <id name> <text>`, `back`, `wait <ms>`, `walk <steps>`, `quit`.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp")
class AppConsole {
    private val stack = ArrayList<ActivityController<out Activity>>()
    private var lastToast: Any? = null
    private val png = File(System.getProperty("console.png", "target/screen.png"))

    @Test
    fun run() {
        Screens.startServer()
        stack.add(Robolectric.buildActivity(MainActivity::class.java).setup())
        settle(1500)
        show()
        val input = System.`in`.bufferedReader()
        while (true) {
            print("> ")
            val line = input.readLine()?.trim() ?: break
            if (line.isEmpty()) continue
            val (cmd, arg) = (line.split(" ", limit = 2) + "").let { it[0] to it[1].trim() }
            when (cmd) {
                "quit" -> break
                "tap" -> find(arg)?.performClick() ?: println("no view '$arg'")
                "type" -> {
                    val (id, text) = (arg.split(" ", limit = 2) + "").let { it[0] to it[1] }
                    (find(id) as? EditText)?.setText(text) ?: println("no field '$id'")
                }
                "back" -> back()
                "walk" -> Screens.walk(arg.toIntOrNull() ?: 0)
                "wait" -> settle(arg.toLongOrNull() ?: 0)
                else -> println("commands: tap <id|text>, type <id> <text>, back, wait <ms>, walk <steps>, quit")
            }
            settle(600)
            show()
        }
        stack.asReversed().forEach { runCatching { it.pause().stop().destroy() } }
    }

    /**
     * Lets [ms] of real time pass, the looper's clock moving with it (the app reads the wall clock too),
     * while replies from the server threads arrive; opens or closes activities.
     */
    private fun settle(ms: Long) {
        var last = System.currentTimeMillis()
        val end = last + ms
        while (last < end) {
            val now = System.currentTimeMillis()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(now - last))
            last = now
            val top = stack.last().get()
            val next: Intent? = shadowOf(top).nextStartedActivity
            if (next != null && next.component != null) {
                @Suppress("UNCHECKED_CAST")
                val cls = Class.forName(next.component!!.className) as Class<Activity>
                stack.last().pause()
                stack.add(Robolectric.buildActivity(cls, next).setup())
            }
            while (stack.size > 1 && stack.last().get().isFinishing) {
                stack.removeAt(stack.size - 1).pause().stop().destroy()
                stack.last().resume()
            }
            Thread.sleep(20)
        }
    }

    private fun back() {
        val top = windows().lastOrNull()
        if (top != null && top !== stack.last().get().window.decorView) top.rootView.let {
            val dialogs = org.robolectric.shadows.ShadowDialog.getShownDialogs()
            dialogs.lastOrNull { d -> d.isShowing }?.onBackPressed()
        } else stack.last().get().onBackPressed()
    }

    /** Root views of the shown windows, the top one last. */
    @Suppress("UNCHECKED_CAST")
    private fun windows(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        val views = global.getDeclaredField("mViews").apply { isAccessible = true }.get(instance) as List<View>
        return views.filter { it.isShown && it.isAttachedToWindow }
    }

    private fun find(key: String): View? {
        // Only the top window takes touches, as a modal dialog does on a phone.
        for (root in windows().takeLast(1)) {
            val views = all(root).filter { it.isShown && it.getGlobalVisibleRect(Rect()) }
            views.firstOrNull { idName(it) == key }?.let { return it }
            val texts = views.filter { it is TextView && it.text.toString() == key } +
                views.filter { it is TextView && it.text.toString().contains(key) }
            (texts.map { clickable(it) }.firstOrNull { it.isClickable } ?: texts.firstOrNull())?.let { return it }
        }
        return null
    }

    private fun clickable(view: View): View {
        var v: View? = view
        while (v != null && !v.isClickable) v = v.parent as? View
        return v ?: view
    }

    private fun all(v: View): List<View> =
        listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { all(v.getChildAt(it)) } else emptyList()

    private fun idName(v: View): String? =
        if (v.id == View.NO_ID || v.id ushr 24 == 0) null else runCatching { v.resources.getResourceEntryName(v.id) }.getOrNull()

    private fun show() {
        val top = windows().lastOrNull() ?: return
        val activity = stack.last().get()
        println("== ${activity.javaClass.simpleName}" + if (top !== activity.window.decorView) " / dialog" else "")
        val toast = ShadowToast.getLatestToast()
        if (toast != null && toast !== lastToast) println("  (toast) ${ShadowToast.getTextOfLatestToast()}")
        lastToast = toast
        for (v in all(top)) {
            if (!v.isShown || !v.getGlobalVisibleRect(Rect())) continue
            val id = idName(v)
            val text = (v as? TextView)?.text?.toString()?.replace("\n", " ")?.take(120)
            if (!text.isNullOrEmpty()) println("  [${id ?: "-"}] $text")
            else if (id != null && (v.isClickable || v is EditText)) println("  [$id] (${v.javaClass.simpleName})")
        }
        val w = top.width.coerceAtLeast(1)
        val h = top.height.coerceAtLeast(1)
        val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        top.draw(Canvas(bitmap))
        png.parentFile?.mkdirs()
        FileOutputStream(png).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("  (screen saved to ${png.path})")
    }

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            val result = JUnitCore.runClasses(AppConsole::class.java)
            result.failures.forEach { println(it.trace) }
            System.exit(if (result.wasSuccessful()) 0 else 1)
        }
    }
}
