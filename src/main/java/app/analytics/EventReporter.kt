package app.analytics

import app.cache.ReportEventStore
import app.environments.AppLogger
import app.util.WorkThreadUtils
import app.util2.toBundle
import app.util2.toSimpleMap3
import com.symero.business.eventmanager.ReportEvent

/**
 * High-level API for event reporting. Coordinates between the queue,
 * storage, upload thread, and analytics SDKs.
 */
object EventReporter {

    /**
     * Report a simple event by name (no custom attributes).
     */
    @JvmStatic
    fun report(eventName: String) {
        val event = ReportEvent(eventType = eventName)
        logEvent(event)
    }

    /**
     * Full event reporting pipeline: enqueue if standard, dispatch to analytics SDKs.
     */
    fun logEvent(event: ReportEvent) {
        // Only standard events are queued for server upload; every event, queued or not, still
        // goes to the analytics SDKs.
        if (EventMapper.isStandardEvent(event.eventType)) {
            EventQueue.enqueue(event)
        }
        val bundle = event.toSimpleMap3().toBundle()
        AnalyticsReporter.logEvent(event.eventType, bundle)
    }

    /**
     * Schedules saving of the events still pending in the poll thread on the work thread.
     */
    fun scheduleLeftoverSave() {
        WorkThreadUtils.runOnWorkThreadLock { saveLeftoverEvents() }
    }

    /**
     * Saves the events still pending in the poll thread to the event store; if that fails,
     * puts them back into the queue.
     */
    fun saveLeftoverEvents() {
        // Takes the events buffered by the poll thread that have not yet been handed to an upload
        // task.
        val leaveOverList: List<ReportEvent> = EventQueue.pollThread.drainPendingEvents()
        AppLogger.logDebug("saveLeaveOver->$leaveOverList", "acme_event")
        if (leaveOverList.isNotEmpty()) {
            // If saving throws, the drained events go back to the queue so they are not lost.
            try {
                ReportEventStore.saveAsync(leaveOverList)
            } catch (e: Exception) {
                e.printStackTrace()
                try {
                    EventQueue.restoreEvents(leaveOverList)
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
        }
    }

    /**
     * Restores persisted events from storage back into the queue.
     */
    fun restoreLeftoverEvents() {
        val events = ReportEventStore.getAll()
        if (events.isNotEmpty()) {
            EventQueue.restoreEvents(events)
            // Storage is cleared only after its events are back in the queue.
            ReportEventStore.clear()
        }
    }
}
