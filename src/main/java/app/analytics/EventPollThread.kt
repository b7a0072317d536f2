package app.analytics

import app.environments.AppLogger
import app.network.NetworkModule
import app.util.NetworkUtils
import app.util.WorkThreadUtils
import app.util2.executeBaseRes
import com.symero.SymeRoApplication
import com.symero.business.eventmanager.ReportEvent
import com.symero.spi.model.ReportEventReq
import java.util.concurrent.TimeUnit

/**
 * Background thread that polls the event queue and batches events for upload.
 */
class EventPollThread : Thread("PollEventThread") {

    /**
     * drainPendingEvents reads and clears this under its own lock.
     */
    val pendingEvents: MutableList<ReportEvent> = mutableListOf()

    /**
     * Drains all pending events from the internal buffer.
     */
    fun drainPendingEvents(): MutableList<ReportEvent> {
        val snapshot: MutableList<ReportEvent> = mutableListOf()
        synchronized(pendingEvents) {
            if (pendingEvents.isNotEmpty()) {
                snapshot.addAll(pendingEvents)
                pendingEvents.clear()
            }
        }
        return snapshot
    }

    /**
     * Flushes pending events to the upload pipeline if network is available.
     */
    fun flushPendingEvents() {
        AppLogger.logInfo("start to report event", "acme_event")
        // Without network the buffer is kept for the next flush; the batch is a copy, so clearing
        // the buffer does not affect the upload.
        if (pendingEvents.isNotEmpty() && NetworkUtils.isNetworkAvailable(SymeRoApplication.getInstance())) {
            val batch: MutableList<ReportEvent> = drainPendingEvents()
            WorkThreadUtils.runOnWorkThreadLock(UploadEventsTask(batch))
            AppLogger.logDebug("events = \n$batch", "acme_event")
        }
    }

    override fun run() {
        super.run()
        while (true) {
            try {
                // Waits up to 30 seconds for an event; flushes on timeout or once 20 events are buffered
                val polled: ReportEvent? = EventQueue.eventQueue.poll(30000L, TimeUnit.MILLISECONDS)
                if (polled != null) {
                    synchronized(pendingEvents) { pendingEvents.add(polled) }
                    // A batch is sent at 20 events or after 30 seconds with no new event,
                    // whichever comes first.
                    if (pendingEvents.size >= 20) {
                        flushPendingEvents()
                    }
                } else {
                    flushPendingEvents()
                }
            } catch (e: InterruptedException) {
                // Interruption is only logged and does not end the loop.
                AppLogger.logWarning(e.message, "acme_app", e)
            }
        }
    }

    /**
     * Task to upload a batch of events to the server.
     */
    class UploadEventsTask(private val events: MutableList<ReportEvent>) : Function0<Unit> {
        override fun invoke() {
            try {
                val req = ReportEventReq(events)
                executeBaseRes(NetworkModule.getLuckyApiService().reportEvent(req), true)
            } catch (e: Exception) {
                // On any failure the whole batch is put back into the queue for a later flush.
                AppLogger.logWarning(e.message, "acme_app", e)
                EventQueue.restoreEvents(events)
            }
        }
    }
}
