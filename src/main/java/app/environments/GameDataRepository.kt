/*
 * Reads five JSON files from the app's raw resources and exposes each one, parsed, as a property
 * that is built on first access. Each loader is a singleton function object handed to lazy(),
 * whose default synchronized mode runs it once even when several threads reach it together. Later
 * reads then return the cached object. The first read of any property needs
 * SymeRoApplication.instance and NetworkModule.instance to be ready, because every loader uses the
 * application's resources and the shared plainGson parser. A read or parse exception reaches the
 * caller of the property, and lazy() runs the loader again on the next access.
 */
package app.environments

import com.symero.SymeRoApplication
import com.symero.spi.model.AnimalStoreModel
import com.symero.spi.model.DolphinRuleModel
import com.symero.spi.model.NodelInfo
import com.symero.spi.model.PriceSquareModel
import com.symero.spi.model.UnlockListModel
import app.network.NetworkModule
import playgame.free.win.dolphin.R
import java.io.InputStreamReader

/**
 * Lazily loads JSON game data from res/raw and keeps it in memory
 * for store items, nodels, rules, prices, and unlocks.
 */
object GameDataRepository {

    /** Store items lazily loaded from raw resources. */
    val storeItems: AnimalStoreModel by lazy(StoreItemsLoader)

    /** Nodel asset text definitions. */
    val txtAssets: List<NodelInfo> by lazy(TxtAssetsLoader)

    /** Dolphin rule definitions. */
    val dolphinRules: List<DolphinRuleModel> by lazy(DolphinRulesLoader)

    /** Price lookup structure. */
    val priceIndex: PriceSquareModel by lazy(PriceIndexLoader)

    /** Store unlock configuration list. */
    val storeUnlockList: UnlockListModel by lazy(StoreUnlockLoader)
    // ---- Lazy loaders ----

    private object StoreItemsLoader : () -> AnimalStoreModel {
        // The resource is read and parsed on whichever thread first touches the property, so a
        // first access from the main thread does this file I/O there.
        override fun invoke(): AnimalStoreModel {
            val context = SymeRoApplication.instance
            val jsonText = context.resources.openRawResource(R.raw.store_items)
                .use { InputStreamReader(it).readText() }
            // The anonymous TypeToken subclass keeps the full generic type at runtime, which Gson
            // needs to build typed elements for the List properties below rather than untyped
            // maps.
            val type = object : com.google.gson.reflect.TypeToken<AnimalStoreModel>() {}.type
            // Gson returns null for empty input, and the non-null assertion turns that into a
            // NullPointerException on first access.
            return NetworkModule.instance.plainGson.fromJson<AnimalStoreModel>(jsonText, type)!!
        }
    }

    private object TxtAssetsLoader : () -> List<NodelInfo> {
        override fun invoke(): List<NodelInfo> {
            val context = SymeRoApplication.instance
            val jsonText = context.resources.openRawResource(R.raw.txt_assets)
                .use { InputStreamReader(it).readText() }
            // Without this List type, Gson could not tell which class to build for each array
            // element.
            val type = object : com.google.gson.reflect.TypeToken<List<NodelInfo>>() {}.type
            return NetworkModule.instance.plainGson.fromJson(jsonText, type)
        }
    }

    private object DolphinRulesLoader : () -> List<DolphinRuleModel> {
        override fun invoke(): List<DolphinRuleModel> {
            val context = SymeRoApplication.instance
            val jsonText = context.resources.openRawResource(R.raw.dolphin_rules)
                .use { InputStreamReader(it).readText() }
            val type = object : com.google.gson.reflect.TypeToken<List<DolphinRuleModel>>() {}.type
            return NetworkModule.instance.plainGson.fromJson(jsonText, type)
        }
    }

    private object PriceIndexLoader : () -> PriceSquareModel {
        override fun invoke(): PriceSquareModel {
            val context = SymeRoApplication.instance
            val jsonText = context.resources.openRawResource(R.raw.price_idx_list)
                .use { InputStreamReader(it).readText() }
            val type = object : com.google.gson.reflect.TypeToken<PriceSquareModel>() {}.type
            return NetworkModule.instance.plainGson.fromJson(jsonText, type)
        }
    }

    private object StoreUnlockLoader : () -> UnlockListModel {
        override fun invoke(): UnlockListModel {
            val context = SymeRoApplication.instance
            val jsonText = context.resources.openRawResource(R.raw.store_unlock_list)
                .use { InputStreamReader(it).readText() }
            val type = object : com.google.gson.reflect.TypeToken<UnlockListModel>() {}.type
            // As with the store items, an empty file ends in a NullPointerException instead of a
            // null property.
            return NetworkModule.instance.plainGson.fromJson<UnlockListModel>(jsonText, type)!!
        }
    }
}
