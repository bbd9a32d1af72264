/*
 * Runs the app interactively on the JVM: main runs the run test through JUnit, so Robolectric
 * builds the Android environment, and run launches MainActivity and reads commands until input
 * ends. The controller stack stands for the back stack: settle pushes activities that the top one
 * started and pops finished ones, and after each command the top window is printed and saved.
 * Input and output helpers act on the topmost shown window, read through WindowManagerGlobal, so
 * an open dialog takes taps and back presses ahead of the activity under it. Touches are
 * MotionEvents in window coordinates dispatched to that window's root view.
 */
package com.jallenia.walke

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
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
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowToast

/**
 * The app's start command: boots the Application and the launcher activity under Robolectric (the host here)
 * with the server stand-in running, prints what the screen shows, saves it as a PNG, then reads commands on stdin:
 * `tap <id name|text>`, `swipe <id name>`, `type <id name> <text>`, `back`, `wait <ms>`, `walk <steps>`, `quit`.
 * Taps and swipes are touches, as a finger's: the window routes them to the view under them.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp")
class AppConsole {
    /**
     * Live activity controllers, the launcher first and the top one last; only entries above the
     * first are popped, so it never empties during run.
     */
    private val stack = ArrayList<ActivityController<out Activity>>()
    /**
     * Last toast printed, compared by identity so each toast is reported once.
     */
    private var lastToast: Any? = null
    /**
     * Screenshot path, overridable with the console.png system property.
     */
    private val png = File(System.getProperty("console.png", "target/screen.png"))

    @Test
    fun run() {
        Screens.startServer()
        // Frames wait for the clock, as on a device, instead of each moving it on: the clock follows the real one.
        ShadowChoreographer.setPaused(true)
        stack.add(Robolectric.buildActivity(MainActivity::class.java).setup())
        // 1.5 s of real time lets the first screen start and take its first server replies before
        // anything is printed.
        settle(1500)
        show()
        val input = System.`in`.bufferedReader()
        while (true) {
            print("> ")
            // End of input stops the loop, as quit does.
            val line = input.readLine()?.trim() ?: break
            if (line.isEmpty()) continue
            // Appending an empty element gives every line a second part: "tap ok" gives ("tap",
            // "ok") and "back" gives ("back", "").
            val (cmd, arg) = (line.split(" ", limit = 2) + "").let { it[0] to it[1].trim() }
            when (cmd) {
                "quit" -> break
                "tap" -> tap(arg)
                "swipe" -> find(arg)?.let { swipe(it) } ?: println("no view '$arg'")
                "type" -> {
                    // The same split again: the first word is the field's id name, and the rest of
                    // the line is typed as it is, inner spaces included.
                    val (id, text) = (arg.split(" ", limit = 2) + "").let { it[0] to it[1] }
                    (find(id) as? EditText)?.setText(text) ?: println("no field '$id'")
                }
                "back" -> back()
                "walk" -> Screens.walk(arg.toIntOrNull() ?: 0)
                "wait" -> settle(arg.toLongOrNull() ?: 0)
                else -> println("commands: tap <id|text>, swipe <id>, type <id> <text>, back, wait <ms>, walk <steps>, quit")
            }
            // 600 ms of settling after every command lets its effects and any new screen appear
            // before the print.
            settle(600)
            show()
        }
        // Tears down top first; a failure in one teardown is swallowed so the rest still run.
        stack.asReversed().forEach { runCatching { it.pause().stop().destroy() } }
    }

    /**
     * Lets [ms] of real time pass, the looper's clock moving with it (the app reads the wall clock too),
     * while replies from the server threads arrive; opens or closes activities.
     */
    private fun settle(ms: Long) {
        // Steps the looper by exactly the real time since the last step, so posted delays fire as
        // they would on a device, and with the choreographer paused, frames follow this clock too.
        var last = System.currentTimeMillis()
        val end = last + ms
        while (last < end) {
            val now = System.currentTimeMillis()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(now - last))
            last = now
            val top = stack.last().get()
            // Robolectric records started intents instead of launching them; the next one is built
            // as an activity from its component's class name after the old top is paused.
            val next: Intent? = shadowOf(top).nextStartedActivity
            if (next != null && next.component != null) {
                @Suppress("UNCHECKED_CAST")
                val cls = Class.forName(next.component!!.className) as Class<Activity>
                stack.last().pause()
                stack.add(Robolectric.buildActivity(cls, next).setup())
            }
            // Finished activities above the launcher are destroyed and the one below is resumed;
            // the launcher is never popped.
            while (stack.size > 1 && stack.last().get().isFinishing) {
                stack.removeAt(stack.size - 1).pause().stop().destroy()
                stack.last().resume()
            }
            // Short sleeps give the server threads time between looper steps.
            Thread.sleep(20)
        }
    }

    private fun back() {
        val top = windows().lastOrNull()
        // A top window that is not the activity's decor view is a dialog, so the last showing
        // dialog gets the back press; otherwise the top activity does.
        if (top != null && top !== stack.last().get().window.decorView) top.rootView.let {
            val dialogs = org.robolectric.shadows.ShadowDialog.getShownDialogs()
            dialogs.lastOrNull { d -> d.isShowing }?.onBackPressed()
        } else stack.last().get().onBackPressed()
    }

    /** Root views of the shown windows, the top one last. */
    @Suppress("UNCHECKED_CAST")
    private fun windows(): List<View> {
        // Reads WindowManagerGlobal's mViews by reflection; it holds the added window roots in the
        // order they were added, so the last shown and attached one is the top window.
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        val views = global.getDeclaredField("mViews").apply { isAccessible = true }.get(instance) as List<View>
        return views.filter { it.isShown && it.isAttachedToWindow }
    }

    private fun find(key: String): View? {
        // Only the top window takes touches, as a modal dialog does on a phone.
        for (root in windows().takeLast(1)) {
            // Only views on screen count: shown, and with some visible rectangle.
            val views = all(root).filter { it.isShown && it.getGlobalVisibleRect(Rect()) }
            // Matches by id name first, then exact text, then text containing the key; for text
            // matches the nearest clickable ancestor is preferred, else the first matching text
            // view.
            views.firstOrNull { idName(it) == key }?.let { return it }
            val texts = views.filter { it is TextView && it.text.toString() == key } +
                views.filter { it is TextView && it.text.toString().contains(key) }
            (texts.map { clickable(it) }.firstOrNull { it.isClickable } ?: texts.firstOrNull())?.let { return it }
        }
        return null
    }

    /** A finger's tap: down and up on the link (ClickableSpan) that holds the text, else at the view's centre. */
    private fun tap(key: String) {
        // A link whose text holds the key is tried first, so tapping link text lands on the span
        // instead of on the text view's centre.
        link(key)?.let { (text, at) -> return touch(text, listOf(at)) }
        val view = find(key) ?: return println("no view '$key'")
        touch(view, listOf(view.width / 2f to view.height / 2f))
    }

    /** A finger dragged across the view, row by row from top to bottom (enough to scratch a card). */
    private fun swipe(view: View) {
        // Eight rows through their centres, each crossed at 11 points, left to right and then
        // back: row 0 lies at height/16 and row 7 at 15/16 of the height.
        val rows = 8
        touch(view, (0 until rows).flatMap { row ->
            val y = view.height * (2 * row + 1f) / (2 * rows)
            val xs = (0..10).map { view.width * it / 10f }
            (if (row % 2 == 0) xs else xs.reversed()).map { it to y }
        })
    }

    /** Touches [view] as a finger does: down at the first point (view coordinates), through the others, up at the last. */
    private fun touch(view: View, points: List<Pair<Float, Float>>) {
        // Turns view coordinates into window coordinates, since events go to the window's root
        // view.
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        // All events share one down time, and event times step 1 ms per point, with the up event
        // after the last move.
        val down = SystemClock.uptimeMillis()
        points.forEachIndexed { i, (x, y) ->
            val action = if (i == 0) MotionEvent.ACTION_DOWN else MotionEvent.ACTION_MOVE
            send(view.rootView, MotionEvent.obtain(down, down + i, action, at[0] + x, at[1] + y, 0))
        }
        val (x, y) = points.last()
        send(view.rootView, MotionEvent.obtain(down, down + points.size, MotionEvent.ACTION_UP, at[0] + x, at[1] + y, 0))
    }

    private fun send(root: View, event: MotionEvent) {
        root.dispatchTouchEvent(event)
        // Recycled right after dispatch; nothing here keeps the event.
        event.recycle()
    }

    /** The shown text view with a link over [key] in the top window, and the link's middle in its coordinates. */
    private fun link(key: String): Pair<TextView, Pair<Float, Float>>? {
        // Takes the middle offset of the first ClickableSpan whose text contains the key and turns
        // it into view coordinates: the horizontal position from the layout, the vertical middle
        // of its line, plus padding and minus scroll. Views without a layout yet are skipped.
        for (v in all(windows().lastOrNull() ?: return null)) {
            val view = v as? TextView ?: continue
            val text = view.text as? Spanned ?: continue
            val layout = view.layout ?: continue
            if (!view.isShown) continue
            val span = text.getSpans(0, text.length, ClickableSpan::class.java)
                .firstOrNull { text.substring(text.getSpanStart(it), text.getSpanEnd(it)).contains(key) } ?: continue
            val offset = (text.getSpanStart(span) + text.getSpanEnd(span)) / 2
            val line = layout.getLineForOffset(offset)
            return view to (layout.getPrimaryHorizontal(offset) + view.totalPaddingLeft - view.scrollX to
                (layout.getLineTop(line) + layout.getLineBottom(line)) / 2f + view.totalPaddingTop - view.scrollY)
        }
        return null
    }

    private fun clickable(view: View): View {
        var v: View? = view
        // Walks up the parents to the first clickable view, or returns the view itself if none is.
        while (v != null && !v.isClickable) v = v.parent as? View
        return v ?: view
    }

    /**
     * Depth first, each parent before its children.
     */
    private fun all(v: View): List<View> =
        listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { all(v.getChildAt(it)) } else emptyList()

    private fun idName(v: View): String? =
        if (v.id == View.NO_ID || v.id ushr 24 == 0) null else runCatching { v.resources.getResourceEntryName(v.id) }.getOrNull()

    private fun show() {
        val top = windows().lastOrNull() ?: return
        val activity = stack.last().get()
        // Adds "/ dialog" when the top window is not the activity's own.
        println("== ${activity.javaClass.simpleName}" + if (top !== activity.window.decorView) " / dialog" else "")
        val toast = ShadowToast.getLatestToast()
        if (toast != null && toast !== lastToast) println("  (toast) ${ShadowToast.getTextOfLatestToast()}")
        lastToast = toast
        for (v in all(top)) {
            // the host draws no web page (a WebView keeps no size), so its loaded URL stands for it
            if (v is WebView && v.isShown) println("  [${idName(v) ?: "-"}] (WebView) ${v.url}")
            if (!v.isShown || !v.getGlobalVisibleRect(Rect())) continue
            val id = idName(v)
            val text = (v as? TextView)?.text?.toString()?.replace("\n", " ")?.take(120)
            // Text is flattened to one line and cut at 120 characters; views without text are
            // printed only if they have an id and are clickable or editable.
            if (!text.isNullOrEmpty()) println("  [${id ?: "-"}] $text")
            else if (id != null && (v.isClickable || v is EditText)) println("  [$id] (${v.javaClass.simpleName})")
        }
        // A window not laid out yet has width 0; at least 1 pixel keeps createBitmap from
        // throwing.
        val w = top.width.coerceAtLeast(1)
        val h = top.height.coerceAtLeast(1)
        val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        // Only the top window is drawn, so with a dialog on top the image shows the dialog's
        // window alone.
        top.draw(Canvas(bitmap))
        png.parentFile?.mkdirs()
        FileOutputStream(png).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("  (screen saved to ${png.path})")
    }

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            // Runs run as a JUnit test so the Robolectric runner sets up Android; failures print
            // their traces and the exit code is 1, else 0.
            val result = JUnitCore.runClasses(AppConsole::class.java)
            result.failures.forEach { println(it.trace) }
            System.exit(if (result.wasSuccessful()) 0 else 1)
        }
    }
}
