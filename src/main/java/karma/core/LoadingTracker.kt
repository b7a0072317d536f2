package karma.core

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * Counts the loads that are running: the first [start] publishes [BindStateLoginRequired], and
 * the [stop] that ends the last one publishes a plain [BindState]. Call both on the main thread.
 */
class LoadingTracker {
    private val state = MutableLiveData<BindState>()
    private var running = 0

    fun start() {
        if (running++ == 0) state.value = BindStateLoginRequired()
    }

    fun stop() {
        if (running == 0) return
        if (--running == 0) state.value = BindState()
    }

    fun observe(): LiveData<BindState> = state
}
