/*
 * Treats the box as holding one record. save writes inside a transaction and reuses the id of the
 * first stored row, so put overwrites it; a null save empties the box.
 */
package app.cache

import app.cache.AppDatabase.appBoxStore
import io.objectbox.Box

/**
 * 替换型存储：save 时复用已有第一条记录的 id 覆盖写入，数据库为空时新建
 */
class ReplaceStore<T : Identifiable>(private val box: Box<T>) : EntityStore<T> {

    override fun get(): T? {
        return box.all.firstOrNull()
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
        if (box.isEmpty) {
            // Id 0 tells ObjectBox to assign a new id on put.
            entity.id = 0
            box.put(entity)
        } else {
            val existingEntity = box.all.firstOrNull() ?: return
            entity.id = existingEntity.id
            box.put(entity)
        }
    }
}
