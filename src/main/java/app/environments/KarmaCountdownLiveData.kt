/*
 * Holds the remaining time of a countdown as display text and updates it from an inner subclass of
 * the home screen's countdown timer. restart() stores the total and calls start(), which cancels
 * any earlier timer and starts a new one from remainingMillis. Each tick writes the latest
 * remaining time back and posts it formatted, so a later start() continues from the last tick.
 * start() uses setValue, which must run on the main thread, while the timer callbacks use
 * postValue, which any thread may call. The companion formatters turn milliseconds into clock text
 * and are also usable without an instance.
 */
package app.environments

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import java.text.DecimalFormat

class KarmaCountdownLiveData @JvmOverloads constructor(private val countDownInterval: Long = 1000L) :
    MutableLiveData<String>() {

    private var timer: CountdownTimer? = null
    private var remainingMillis: Long = 0L
    var isFinished = false
        private set
    private var running = false

    fun pause2() {
        AppLogger.logDebug("KarmaCountdownLiveData pause() ${timer?.hashCode()}", "karma_count_down")
        timer?.pause()
    }

    fun resume2() {
        AppLogger.logDebug("KarmaCountdownLiveData resume() ${timer?.hashCode()}", "karma_count_down")
        timer?.resume()
    }

    fun start() {
        // Cancelling first keeps an older timer from posting values alongside the new one.
        timer?.cancel()
        isFinished = false

        // A zero or negative total posts an empty string, not the "00:00:00" that onFinish posts,
        // so observers can tell "nothing to count" from "count ended".
        if (remainingMillis <= 0L) {
            setValue("")
            isFinished = true
            return
        }

        timer = CountdownTimer(remainingMillis, countDownInterval).also { it.start() }
    }

    fun restart(totalMillis: Long) {
        remainingMillis = totalMillis
        start()
    }

    fun startCountdownOnWorkThread(totalMillis: Long) {
        // This hops to the main dispatcher because start() calls setValue, which must not run on a
        // background thread.
        GlobalScope.launch(Dispatchers.Main) {
            restart(totalMillis)
        }
    }

    inner class CountdownTimer(millisInFuture: Long, countDownInterval: Long) :
        com.symero.ui.home.CountDownTimer(millisInFuture, countDownInterval) {
        override fun onTick2(millisUntilFinished: Long) {
            AppLogger.logDebug(
                ("KarmaCountdownLiveData onTick() $millisUntilFinished \n" +
                        "|${this::class.java.simpleName} ${this.hashCode()}").trimMargin(),
                "karma_count_down"
            )
            isFinished = false
            remainingMillis = millisUntilFinished
            postValue(formatHms(millisUntilFinished))
        }

        override fun onFinish() {
            isFinished = true
            running = false
            remainingMillis = 0L
            postValue(formatHms(0L))
        }
    }

    companion object {
        fun formatHms(totalMillis: Long): String {
            // Example: 3,723,500 ms gives 1 hour, with 123,500 left; that gives 2 minutes, with
            // 3,500 left; that gives 3 seconds and a 500 ms fraction, so the result is "01:02:03".
            if (totalMillis <= 0L) return "00:00:00"

            val hours = totalMillis / (1000L * 60 * 60)
            val minutes = (totalMillis - hours * 1000L * 60 * 60) / (1000L * 60)
            var seconds = (totalMillis - hours * 1000L * 60 * 60 - minutes * 1000L * 60) / 1000L
            val fraction = (totalMillis - hours * 1000L * 60 * 60 - minutes * 1000L * 60 - seconds * 1000L)

            // Less than one second left still shows as one second.
            if (hours == 0L && minutes == 0L && seconds == 0L && fraction > 0L) {
                // Example: 400 ms gives all-zero fields with a 400 ms fraction, so the result is
                // "00:00:01".
                seconds = 1L
            }
            // "00" pads to at least two digits but never truncates, so 100 hours prints as "100".
            val formatter = DecimalFormat("00")
            return "${formatter.format(hours)}:${formatter.format(minutes)}:${formatter.format(seconds)}"
        }

        fun formatMinutesSeconds(totalMillis: Long): String {
            if (totalMillis <= 0L) return "00:00"

            // Minutes are not capped at 59: 3,723,500 ms gives 62 minutes and 3 seconds, shown as
            // "62:03".
            val minutes = totalMillis / (1000L * 60)
            var seconds = (totalMillis - minutes * 1000L * 60) / 1000L
            val fraction = totalMillis - minutes * 1000L * 60 - seconds * 1000L

            // Less than one second left still shows as one second.
            if (minutes == 0L && seconds == 0L && fraction > 0L) {
                seconds = 1L
            }
            val formatter = DecimalFormat("00")
            return "${formatter.format(minutes)}:${formatter.format(seconds)}"
        }
    }
}
