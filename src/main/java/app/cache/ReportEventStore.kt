/*
 * Delegates single-record calls to a ReplaceStore, while saveAsync replaces the whole event list
 * in one transaction.
 */
package app.cache

import app.cache.AppDatabase.appBoxStore
import com.symero.business.eventmanager.ReportEvent
import io.objectbox.Box

/** 数据上报事件的缓存存储 */
object ReportEventStore : EntityStore<ReportEvent> {

    /**
     * Built when the object is first used, so AppDatabase must be initialized before that.
     */
    private val store = ReplaceStore(appBoxStore.boxFor(ReportEvent::class.java))

    override fun get(): ReportEvent? = store.get()

    override fun save(entity: ReportEvent?) = store.save(entity)

    override fun getAll(): List<ReportEvent> = store.getAll()

    override fun clear() = store.clear()

    override fun box(): Box<ReportEvent> = store.box()

    /**
     * 在事务中清空原有事件，再保存所有事件
     * @param events 要保存的事件列表
     */
    fun saveAsync(events: List<ReportEvent>) {
        appBoxStore.runInTx {
            replaceAllEvents(events)
        }
    }

    private fun replaceAllEvents(events: List<ReportEvent>) {
        // 清空原有数据
        clear()
        // Zeroing the ids makes put insert every event as a new row after the clear.
        events.forEach { event -> event.id = 0 }
        box().put(events)
    }

}
