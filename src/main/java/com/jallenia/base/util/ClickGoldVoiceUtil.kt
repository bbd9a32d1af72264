package com.jallenia.base.util

import android.media.AudioManager
import android.media.ToneGenerator

/** The short sound played when gold is collected; the app ships no sound file, so it is a tone. */
class ClickGoldVoiceUtil private constructor() {
    private val tone by lazy { ToneGenerator(AudioManager.STREAM_MUSIC, 80) }

    fun playVoice() {
        tone.startTone(ToneGenerator.TONE_PROP_BEEP, 150)
    }

    companion object {
        private val sInstance = ClickGoldVoiceUtil()

        fun getInstance(): ClickGoldVoiceUtil = sInstance
    }
}
