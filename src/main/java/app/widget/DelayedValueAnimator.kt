/*
 * Animates a float from 1 to 0 over 300 ms and records the direction it last started in. Forward
 * heads towards 0 and reverse back towards 1, either animated or by jumping. Both schedule methods
 * clear pending starts and finish a running run. They post a new start on the main thread only
 * when the direction changes.
 */
package app.widget

import android.animation.ValueAnimator
import android.os.Handler
import android.os.Looper
import androidx.annotation.FloatRange

class DelayedValueAnimator constructor(): ValueAnimator() {
    private var isForward = false
    private val handler = Handler(Looper.getMainLooper())

    init {
        setFloatValues(1f, 0f)
        duration = DURATION_MS
    }

    companion object {
        private const val DURATION_MS = 300L
    }

    fun startForward(isInstance: Boolean) {
        isForward = true
        if (isInstance) {
            super.start()
        } else {
            // Without animation, seeking to the full duration jumps straight to the end value 0.
            currentPlayTime = duration
        }
    }

    fun startReverse(isInstance: Boolean) {
        isForward = false
        if (isInstance) {
            super.reverse()
        } else {
            // Seeking to 0 jumps back to the start value 1.
            currentPlayTime = 0L
        }
    }

    @FloatRange(from = 0.0, to = 1.0)
    fun getCurrentValue(): Float {
        // Float values set in init make the boxed value parse back to a float between 1 and 0.
        return getAnimatedValue().toString().toFloat()
    }

    fun scheduleForward(animated: Boolean = true, delayMillis: Long = 0) {
        // Drops any start still waiting from an earlier call, so only the latest request runs.
        handler.removeCallbacksAndMessages(null)
        if (this.isRunning) {
            this.end()
        }
        if (!isForward) {
            handler.postDelayed({ startForward(animated) }, delayMillis)
        } else {
            // Already forward, so nothing is posted and cancel stops it where it is.
            this.cancel()
        }
    }

    override fun getAnimatedValue(): Any {
        return super.getAnimatedValue()
    }

    fun isForwardSettled() = isForward && !this.isRunning

    fun scheduleReverse(animated: Boolean = true, delayMillis: Long = 0) {
        handler.removeCallbacksAndMessages(null)
        if (this.isRunning) {
            this.end()
        }
        if (isForward) {
            handler.postDelayed({ startReverse(animated) }, delayMillis)
        } else {
            this.cancel()
        }
    }

    fun toggle(animated: Boolean = true) {
        if (isForward) {
            scheduleReverse(animated)
        } else {
            scheduleForward(animated)
        }
    }
}
