package app.cache

import app.cache.AppDatabase.appBoxStore
import io.objectbox.Box

/**
 * 单例型存储：未设置 id 的实体以 id=1 保存，get() 返回 id=1 的记录
 */
class SingleStore<T : Identifiable>(private val box: Box<T>) : EntityStore<T> {

    override fun get(): T? {
        // Rows with any other id are skipped here but still returned by getAll().
        return box.all.firstOrNull { it.id == 1L }
    }

    override fun save(entity: T?) {
        if (entity == null) {
            clear()
            return
        }
        appBoxStore.runInTx {
            putWithId(entity)
        }
    }

    override fun getAll(): List<T> {
        return box.all
    }

    override fun clear() {
        box.removeAll()
    }

    override fun box(): Box<T> = box

    private fun putWithId(entity: T) {
        // Only an unset id becomes 1; a caller-set id is kept, and get() will not find that row.
        if (entity.id == 0L) {
            entity.id = 1
        }
        box.put(entity)
    }
}
