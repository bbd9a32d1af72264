/*
 * Starts view animations that repeat without end and records each view in a weak set.
 * removeAllAnimation can then stop every running one without keeping discarded views alive.
 */
package com.jallenia.base.step.util

import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.view.animation.ScaleAnimation
import java.util.Collections
import java.util.WeakHashMap

/** Endless button and light animations; the animated views are tracked so all can be stopped. */
object MyAnimationUtils {
    /**
     * The set is backed by a WeakHashMap, so a view that nothing else references drops out of it
     * on its own.
     */
    private val animated: MutableSet<View> = Collections.newSetFromMap(WeakHashMap())

    private fun start(view: View, animation: Animation) {
        // Set here so that every animation started through start runs until it is removed.
        animation.repeatCount = Animation.INFINITE
        view.startAnimation(animation)
        animated.add(view)
    }

    /** Turns the view round and round (the light behind a reward). */
    fun rotate(view: View) = start(view, RotateAnimation(
        0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
    ).apply {
        duration = 3000
        interpolator = LinearInterpolator()
    })

    /** Makes the view pulse (a button asking to be pressed). */
    fun scaleAnimation(view: View) = start(view, ScaleAnimation(
        1f, 1.1f, 1f, 1.1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
    ).apply {
        duration = 600
        // With REVERSE, each 600 ms run grows to 1.1 and the next shrinks back, so one full pulse
        // takes 1.2 s.
        repeatMode = Animation.REVERSE
    })

    fun removeAnimation(view: View) {
        view.clearAnimation()
        animated.remove(view)
    }

    fun removeAllAnimation() {
        // The loop runs over a copy, because entries of the weak set can vanish while it is being
        // iterated.
        animated.toList().forEach { it.clearAnimation() }
        animated.clear()
    }
}
