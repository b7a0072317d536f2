/*
 * Upserts ad interval records in ObjectBox, keyed by platform and placement. saveAsync ignores
 * null and then runs saveAdInterval inside a transaction. saveAdInterval looks up a matching row
 * with findByPlatform and reuses its id so that put overwrites it; otherwise it resets the id to 0
 * so that a new row is inserted.
 */
package app.cache

import app.cache.AppDatabase.appBoxStore
import com.symero.spi.dao.AdIntervalModel
import com.symero.spi.dao.AdIntervalModelEntityInfo
import io.objectbox.Box
import io.objectbox.query.QueryBuilder.StringOrder

object AdIntervalCache {

    /**
     * The box is opened on first access, so AppDatabase.initialize must have run by then.
     */
    val box: Box<AdIntervalModel> by lazy {
        appBoxStore.boxFor(AdIntervalModel::class.java)
    }

    /** 保存广告配置：数据库为空直接存储，已有相同平台与广告位时覆盖更新 */
    private fun saveAdInterval(model: AdIntervalModel) {
        if (box.isEmpty) {
            model.id = 0
            box.put(model)
        } else {
            val existing = findByPlatform(model.adPatform, model.adPlacementId)
            if (existing != null) {
                // Copying the existing id makes put update that row rather than add a duplicate.
                model.id = existing.id
                box.put(model)
            } else {
                model.id = 0
                box.put(model)
            }
        }
    }

    /** 按广告平台和广告位查询，placementId 为 null 时按空串匹配 */
    fun findByPlatform(adPatform: String, placementId: String?): AdIntervalModel? {
        return box.query()
            .equal(AdIntervalModelEntityInfo.adPatformProperty, adPatform, StringOrder.CASE_SENSITIVE)
            .and().equal(AdIntervalModelEntityInfo.adPlacementIdProperty, placementId ?: "", StringOrder.CASE_SENSITIVE)
            .build()
            .findFirst()
    }

    /** 在事务中保存广告间隔配置，model 为 null 时忽略 */
    fun saveAsync(model: AdIntervalModel?) {
        if (model == null) return
        appBoxStore.runInTx {
            saveAdInterval(model)
        }
    }

}
