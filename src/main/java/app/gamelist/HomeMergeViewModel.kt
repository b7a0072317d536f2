/*
 * Loads the merge screen's game data and publishes it through lazily created LiveData fields that
 * the UI observes. The animal and unlock lists come from a local box cache unless a preference
 * flag reports a changed source URL or the box is empty. In that case they are downloaded, given
 * ids derived from their level, and written back in one transaction that replaces the old rows.
 * User data arrives as a PriceSquareModel, which savePriceSquare fills in and persists before its
 * three parts are pushed to LiveData. Reward reports can overwrite the cached token, cash and
 * level records and post a RewardEvent, and a companion function uploads the cached state back to
 * the server.
 */
package app.gamelist

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.cache.AppDatabase
import app.cache.CacheRegistry
import app.environments.GameDataRepository
import app.events.RewardEvent
import app.network.NetworkModule
import app.util2.executeBaseRes
import app.util2.executeOrNull
import app.util2.launchAsync
import app.util2.launchMain
import com.symero.spi.model.AnimalModel
import com.symero.spi.model.AnimalStoreModel
import com.symero.spi.model.DolphinNumModel
import com.symero.spi.model.LevelReq
import com.symero.spi.model.NodelInfo
import com.symero.spi.model.PriceIdxModel
import com.symero.spi.model.PriceSquareModel
import com.symero.spi.model.RewardReportReq
import com.symero.spi.model.SquareLevelModel
import com.symero.spi.model.UnlockListModel
import com.symero.spi.model.UnlockModel
import com.symero.spi.model.UserDataReq
import com.symero.ui.widget.DragContainerView
import java.util.Objects
import karma.core.BindState
import karma.core.AppPrefs as KarmaPrefs
import karma.core.LoadingTracker
import karma.ui.ScopedViewModel
import kotlinx.coroutines.GlobalScope
import org.greenrobot.eventbus.EventBus

class HomeMergeViewModel : ScopedViewModel() {
    /**
     * Exposed to observers only through getEventFlow().
     */
    private val eventBus = LoadingTracker()
    /**
     * Each LiveData is created on first access, so observers and the load methods share one
     * instance; values are set on the main side after awaiting the background work.
     */
    val animalList by lazy {
        MutableLiveData<List<AnimalModel>?>()
    }
    val unlockList by lazy {
        MutableLiveData<List<UnlockModel>?>()
    }
    val priceIdxList by lazy {
        MutableLiveData<List<PriceIdxModel>?>()
    }
    val squareLevelList by lazy {
        MutableLiveData<List<SquareLevelModel>?>()
    }
    val dolphinNum by lazy {
        MutableLiveData<DolphinNumModel?>()
    }
    /**
     * The URL-changed flag defaults to true, so with no stored preference the list is downloaded.
     * Any exception, including the require and requireNonNull failures below, is caught and passed
     * to errorEvents instead of crashing the coroutine.
     */
    fun loadAnimalList() {
        launchMain {
            try {
                val deferred = launchAsync {
                    val urlChanged = KarmaPrefs.instance.getBoolean("key_store_url_changed", true)
                    val queryBox = CacheRegistry.animalStore.box()
                    val dataEmpty = queryBox.isEmpty
                    // Refetch from the network when the store URL changed or nothing is cached yet
                    if (urlChanged || dataEmpty) {
                        val url = CacheRegistry.gameDataStore.get()?.materialsUrl
                        // A missing or blank materialsUrl throws IllegalArgumentException, which
                        // lands in the catch below.
                        require(!url.isNullOrBlank()) { "materialsUrl cannot be null or blank" }
                        val animalStoreModel: AnimalStoreModel = Objects.requireNonNull<AnimalStoreModel>(
                            NetworkModule.instance.getLuckyImageApiService()
                                .getAnimalStore(url)
                                .executeOrNull(),
                            "animalStoreModel cannot be null"
                        )
                        // Records which URL the cached list was downloaded from.
                        KarmaPrefs.instance.putString("key_store_url", url)
                        // Ids are taken from the level, so each level maps to one row: level 5 is
                        // stored with id 5, and two animals sharing a level would share an id.
                        animalStoreModel.list?.forEach { animalModel ->
                            animalModel.id = animalModel.level.toLong()
                        }
                        // Clearing and refilling inside one transaction commits the delete and
                        // insert together, so readers never see the box empty in between.
                        AppDatabase.appBoxStore.runInTx {
                            saveAnimalList(animalStoreModel)
                        }
                        // A response without a list throws here and is reported through
                        // errorEvents.
                        animalStoreModel.list!!
                    } else {
                        queryBox.all
                    }
                }
                val list = deferred.await()
                animalList.value = list
            } catch (e: Exception) {
                e.printStackTrace()
                errorEvents.value = e
            }
        }
    }
    /**
     * Replaces the whole cached animal list; it is called inside runInTx so removeAll and put
     * commit as one unit.
     */
    private fun saveAnimalList(animalStoreModel: AnimalStoreModel) {
        CacheRegistry.animalStore.box().removeAll()
        CacheRegistry.animalStore.box().put(animalStoreModel.list!!)
    }
    fun getEventFlow(): LiveData<BindState> {
        return eventBus.observe()
    }
    /**
     * Follows the same cache-or-download flow as loadAnimalList, but ids come from currentLevel
     * and rows go to unlockStore.
     */
    fun loadUnlockList() {
        launchMain {
            try {
                val deferred = launchAsync {
                    val urlChanged = KarmaPrefs.instance.getBoolean("key_unlock_list_url_changed", true)
                    val queryBox = CacheRegistry.unlockStore.box()
                    val dataEmpty = queryBox.isEmpty
                    // Refetch from the network when the unlock list URL changed or nothing is cached yet
                    if (urlChanged || dataEmpty) {
                        val url =
                            CacheRegistry.gameDataStore.get()?.unlockMaterialsUrl
                        require(!url.isNullOrBlank()) { "unlockMaterialsUrl cannot be null or blank" }
                        val unlockListModel: UnlockListModel = Objects.requireNonNull<UnlockListModel>(
                            NetworkModule.instance.getLuckyImageApiService()
                                .getUnlockList(url)
                                .executeOrNull(),
                            "unlockListModel cannot be null"
                        )
                        KarmaPrefs.instance.putString("key_unlock_list_url", url)
                        unlockListModel.list?.forEach { unlockModel ->
                            unlockModel.id = unlockModel.currentLevel.toLong()
                        }
                        AppDatabase.appBoxStore.runInTx {
                            saveUnlockList(unlockListModel)
                        }
                        unlockListModel.list!!
                    } else {
                        queryBox.all
                    }
                }
                val list = deferred.await()
                unlockList.value = list
            } catch (e: Exception) {
                e.printStackTrace()
                errorEvents.value = e
            }
        }
    }
    private fun saveUnlockList(unlockListModel: UnlockListModel) {
        CacheRegistry.unlockStore.box().removeAll()
        CacheRegistry.unlockStore.box().put(unlockListModel.list!!)
    }
    /**
     * Only the network call runs in launchAsync; the id assignment and the database transaction
     * run after await. The LiveData values are read from the model after savePriceSquare has
     * modified it, so an added square entry and a default dolphin record are included.
     */
    fun loadUserData() {
        launchMain {
            try {
                val deferred = launchAsync {
                    NetworkModule.instance.getLuckyApiService()
                        .getUserData()
                        .executeBaseRes()
                }
                val priceSquareModel = deferred.await()
                // Ids follow level, matching the fallback branch in savePriceSquare.
                priceSquareModel.priceIdxList?.forEach { it.id = it.level.toLong() }
                AppDatabase.appBoxStore.runInTx {
                    savePriceSquare(priceSquareModel)
                }
                priceIdxList.value = priceSquareModel.priceIdxList
                squareLevelList.value = priceSquareModel.squareLevelList
                dolphinNum.value = priceSquareModel.dolphinNumList
            } catch (e: Exception) {
                e.printStackTrace()
                errorEvents.value = e
            }
        }
    }
    private fun savePriceSquare(priceSquareModel: PriceSquareModel) {
        // The player's level is stored under id 3
        val nodelInfo = CacheRegistry.nodelInfoStore.box().get(3L)
        val level = nodelInfo.number.toInt()
        // The server list is kept when it has at least as many entries as the level. For example,
        // level 4 with 6 entries keeps it, while level 7 with 6 entries stores the priceIndex list
        // from GameDataRepository instead. A null list counts as size 0.
        if (level <= (priceSquareModel.priceIdxList?.size ?: 0)) {
            CacheRegistry.priceIdxStore.box().put(priceSquareModel.priceIdxList)
        } else {
            val list: MutableList<PriceIdxModel> =
                GameDataRepository.priceIndex.priceIdxList!!.toMutableList()
            list.forEach {
                it.id = it.level.toLong()
            }
            CacheRegistry.priceIdxStore.box().put(list)
        }
        // With no square entry for the current level, a squareIdx 0 entry for that level is added,
        // first removing the existing squareIdx 0 entry if there is one. Otherwise the list is
        // passed to DragContainerView.findDividendDolphinByTimer.
        val current = priceSquareModel.squareLevelList?.firstOrNull { it.level == level }
        if (null == current) {
            val squareLevel = SquareLevelModel(0, level)
            if (priceSquareModel.squareLevelList == null) {
                priceSquareModel.squareLevelList = ArrayList()
            }
            priceSquareModel.squareLevelList!!.find { it.squareIdx == 0 }?.let {
                priceSquareModel.squareLevelList!!.remove(it)
            }
            priceSquareModel.squareLevelList!!.add(squareLevel)
        } else {
            DragContainerView.findDividendDolphinByTimer(priceSquareModel.squareLevelList)
        }
        // A missing dolphin record is replaced by a default DolphinNumModel, so the store and the
        // dolphinNum LiveData receive a non-null value on this path.
        if (priceSquareModel.dolphinNumList == null) {
            priceSquareModel.dolphinNumList = DolphinNumModel()
        }
        CacheRegistry.dolphinNumStore.save(priceSquareModel.dolphinNumList)
    }
    /**
     * Reports the level and discards the response; errors are only printed, not sent to
     * errorEvents.
     */
    fun updateLevel(level: Int) {
        launchMain {
            try {
                val deferred = launchAsync {
                    NetworkModule.instance.getLuckyApiService()
                        .updateLevel(LevelReq(level))
                        .executeBaseRes()
                }
                deferred.await()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
    /**
     * Reports the rewards with the given type and merge flag. When updateLocal is true, the
     * returned assets replace the cached token, cash and level rows under the fixed ids below.
     */
    fun uploadReward(rewards: List<NodelInfo>, type: String, updateLocal: Boolean = false, merge: Boolean = false) {
        launchMain {
            try {
                var deferred = launchAsync {
                    NetworkModule.instance.getLuckyApiService().reportReward(RewardReportReq(type, rewards, merge))
                        .executeBaseRes()
                }
                val data = deferred.await()
                if (updateLocal) {
                    // Local asset ids: 1 = token, 2 = cash, 3 = level
                    val tokenInfo =
                        data.assets?.firstOrNull { it.unit == "token" } ?: NodelInfo(unit = "token", number = 0L)
                    tokenInfo.id = 1
                    val cashInfo =
                        data.assets?.firstOrNull { it.unit == "cash" } ?: NodelInfo(unit = "cash", number = 0L)
                    cashInfo.id = 2
                    val levelInfo =
                        data.assets?.firstOrNull { it.unit == "level" } ?: NodelInfo(unit = "level", number = 0L)
                    levelInfo.id = 3
                    // The level is clamped to at least 1, so a returned level of 0 is stored as 1.
                    if (levelInfo.number <= 0) {
                        levelInfo.number = 1
                    }
                    CacheRegistry.nodelInfoStore.box().put(*arrayOf(tokenInfo, cashInfo, levelInfo))
                    // Posted after the rows are put, so subscribers that read nodelInfoStore see
                    // the new values.
                    EventBus.getDefault().post(RewardEvent())
                }
            } catch (e: Exception) {
                e.printStackTrace()
                errorEvents.value = e
            }
        }
    }
    companion object {
        /**
         * Builds the snapshot synchronously on the caller's thread from the cached price, square
         * and dolphin stores, then sends it on GlobalScope, so the upload is not tied to any
         * ViewModel's lifetime. Each square entry is copied into a new SquareLevelModel that
         * carries only squareIdx and level.
         */
        fun uploadUserDataStatic() {
            val priceIdxList = CacheRegistry.priceIdxStore.box().all
            val squareLevelList = arrayListOf<SquareLevelModel>().apply {
                CacheRegistry.squareAnimalStore.box().all.forEach {
                    this.add(SquareLevelModel(it.squareIdx, it.level))
                }
            }
            // Falls back to a default DolphinNumModel when nothing is cached.
            val dolphinNumList = CacheRegistry.dolphinNumStore.get()?:DolphinNumModel()
            val priceSquare = PriceSquareModel(priceIdxList, squareLevelList, dolphinNumList)
            GlobalScope.launchAsync {
                try {
                    // Failures are only logged, and the response is not read.
                    val deferred = NetworkModule.instance.getLuckyApiService().uploadUserData(UserDataReq(priceSquare)).executeBaseRes()
                }catch (e: Exception){
                    e.printStackTrace()
                }
            }
        }
    }
}
