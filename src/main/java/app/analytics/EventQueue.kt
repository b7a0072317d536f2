package app.analytics

import app.environments.AppLogger
import com.symero.business.eventmanager.ReportEvent
import java.util.concurrent.PriorityBlockingQueue

/**
 * In-memory queue for pending events, ordered by user timestamp.
 */
object EventQueue {

    /**
     * Capacity 1000 is only the initial size; the queue grows. The lowest userTimestamp is taken
     * first.
     */
    var eventQueue: PriorityBlockingQueue<ReportEvent> = PriorityBlockingQueue(
        1000,
        object : Comparator<ReportEvent> {
            override fun compare(o1: ReportEvent, o2: ReportEvent): Int {
                // Returns the sign of the difference only; equal timestamps leave events in no
                // defined order.
                val delta = o1.userTimestamp - o2.userTimestamp
                if (delta > 0) return 1
                if (delta < 0) return -1
                return 0
            }
        }
    )

    /**
     * Created on first use; Thread.start throws if called twice, which startPollThread catches and
     * logs.
     */
    val pollThread: EventPollThread by lazy { EventPollThread() }

    /**
     * Put events back into the queue after a failed upload.
     */
    fun restoreEvents(events: List<ReportEvent>) {
        try {
            eventQueue.addAll(events)
        } catch (e: Exception) {
            AppLogger.logWarning(e.message, "acme_app", e)
        }
    }

    /**
     * Start the event polling and upload thread.
     */
    fun startPollThread() {
        try {
            pollThread.start()
        } catch (e: Exception) {
            AppLogger.logWarning(e.message, "acme_app", e)
        }
    }

    /**
     * Add an event to the queue.
     */
    fun enqueue(event: ReportEvent) {
        try {
            eventQueue.put(event)
        } catch (e: Exception) {
            AppLogger.logWarning(e.message, "acme_app", e)
        }
    }

}
