/*
 * Keeps the single LoginInfo record by merging each new value into it inside a transaction. An
 * update with a blank access token still keeps the stored token, and a null save removes every
 * row.
 */
package app.cache

import app.cache.AppDatabase.appBoxStore
import com.symero.spi.model.LoginInfo
import io.objectbox.Box

/**
 * LoginInfo 专用存储：保存时若新值 token 为空，沿用数据库已有记录的 token
 */
class LoginInfoStore(private val box: Box<LoginInfo>) : EntityStore<LoginInfo> {

    override fun get(): LoginInfo? {
        return box.all.firstOrNull()
    }

    override fun save(entity: LoginInfo?) {
        if (entity == null) {
            clear()
            return
        }
        appBoxStore.runInTx {
            saveMerged(entity)
        }
    }

    override fun getAll(): List<LoginInfo> {
        return box.all
    }

    override fun clear() {
        box.removeAll()
    }

    override fun box(): Box<LoginInfo> = box

    /**
     * 合并保存：
     * - 数据库为空：直接保存
     * - 数据库已有且新值 token 为空：沿用旧 token
     * - 数据库已有且新值 token 不为空：使用新 token 覆盖
     */
    private fun saveMerged(info: LoginInfo) {
        if (box.isEmpty) {
            info.id = 0
            box.put(info)
        } else {
            val existingLoginInfo = box.all.firstOrNull() ?: return
            // isNullOrBlank treats null, empty and whitespace-only tokens alike; a token of "  "
            // is replaced by the stored one.
            if (info.accessToken.isNullOrBlank()) {
                info.accessToken = existingLoginInfo.accessToken
            }
            // Reusing the stored id makes put overwrite that row instead of adding a second one.
            info.id = existingLoginInfo.id
            box.put(info)
        }
    }
}
