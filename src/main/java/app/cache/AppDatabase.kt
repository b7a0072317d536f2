package app.cache

import io.objectbox.BoxStore

/**
 * ObjectBox 数据库全局入口
 * 必须在使用任何缓存前调用 initialize() 完成初始化
 */
object AppDatabase {
    /**
     * Reading this before initialize() throws UninitializedPropertyAccessException.
     */
    lateinit var appBoxStore: BoxStore

    fun initialize(boxStore: BoxStore) {
        this.appBoxStore = boxStore
    }
}
