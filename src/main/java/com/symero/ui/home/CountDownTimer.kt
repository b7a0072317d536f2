package com.symero.ui.home

import android.os.Handler
import android.os.Looper
import android.os.SystemClock

/**
 * A countdown on the main looper that can be paused and resumed: onTick2 every interval with the time
 * left, onFinish when it reaches zero.
 */
abstract class CountDownTimer(private val millisInFuture: Long, private val countDownInterval: Long) {

    private val handler = Handler(Looper.getMainLooper())
    private var stopTimeMillis = 0L
    private var pausedLeftMillis = 0L
    private var running = false

    private val tick = object : Runnable {
        override fun run() {
            val left = stopTimeMillis - SystemClock.elapsedRealtime()
            if (left <= 0L) {
                running = false
                onFinish()
            } else {
                onTick2(left)
                handler.postDelayed(this, minOf(left, countDownInterval))
            }
        }
    }

    abstract fun onTick2(millisUntilFinished: Long)

    abstract fun onFinish()

    fun start(): CountDownTimer {
        run(millisInFuture)
        return this
    }

    fun pause() {
        if (!running) return
        pausedLeftMillis = stopTimeMillis - SystemClock.elapsedRealtime()
        handler.removeCallbacks(tick)
        running = false
    }

    fun resume() {
        if (running || pausedLeftMillis <= 0L) return
        run(pausedLeftMillis)
        pausedLeftMillis = 0L
    }

    fun cancel() {
        handler.removeCallbacks(tick)
        running = false
        pausedLeftMillis = 0L
    }

    private fun run(millis: Long) {
        handler.removeCallbacks(tick)
        running = true
        stopTimeMillis = SystemClock.elapsedRealtime() + millis
        handler.post(tick)
    }
}
