package app.cache

import io.objectbox.Box

/**
 * save(null) clears the store; a null entity is never written.
 */
interface EntityStore<T : Identifiable> {
    /** 获取存储的单个实体，不存在时返回 null */
    fun get(): T?

    /** 保存单个实体，传入 null 时清空存储 */
    fun save(entity: T?)

    /** 获取所有实体（无上限）*/
    fun getAll(): List<T>

    /** 清空存储 */
    fun clear()

    /** 获取底层 Box */
    fun box(): Box<T>
}
