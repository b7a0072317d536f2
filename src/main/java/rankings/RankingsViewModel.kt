/*
 * Fetches three leaderboards (invite, dividend and token) from the lucky API service and publishes
 * each one through LiveData. Each request method runs in a main-scope block. It starts the network
 * call in an async block that tags every list entry, then awaits the result and posts the list,
 * the caller's own rank and a loading flag. The own rank is posted only while login info is
 * cached; otherwise an AuthException goes to the inherited errorEvents. A refresh request also
 * drives the LoadingTracker, whose state is read through events().
 */
package rankings

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.exception.AuthException
import karma.ui.ScopedViewModel
import app.cache.CacheRegistry
import com.symero.spi.model.RankingsReq
import com.symero.spi.model.RankingsRes
import com.symero.spi.model.UserRanking
import karma.core.BindState
import karma.core.LoadingTracker
import app.network.NetworkModule
import app.util2.executeBaseRes
import app.util2.launchAsync
import app.util2.launchMain

class RankingsViewModel : ScopedViewModel() {

    /**
     * All three request flows start and stop this same tracker when called with isRefresh true.
     */
    private val eventStore = LoadingTracker()

    /**
     * Lazily created holders. The get* accessors below return these same instances, so observing a
     * property or its getter yields the same updates.
     */
    val inviteSelfRank by lazy { MutableLiveData<UserRanking?>() }
    val dividendSelfRank by lazy { MutableLiveData<UserRanking?>() }
    val coinSelfRank by lazy { MutableLiveData<UserRanking?>() }

    val inviteRankings by lazy { MutableLiveData<RankingsRes?>() }
    val dividendRankings by lazy { MutableLiveData<RankingsRes?>() }
    val coinRankings by lazy { MutableLiveData<RankingsRes?>() }
    /**
     * Each request sets its flag to false in its finally block, after success or failure alike.
     */
    val inviteLoading by lazy { MutableLiveData<Boolean?>() }
    val dividendLoading by lazy { MutableLiveData<Boolean?>() }
    val coinLoading by lazy { MutableLiveData<Boolean?>() }

    fun getRankingsInvitation(): MutableLiveData<RankingsRes?> {
        return inviteRankings
    }

    fun getLoadingInvite(): MutableLiveData<Boolean?> {
        return inviteLoading
    }

    fun getSelfRankInvite(): MutableLiveData<UserRanking?> {
        return inviteSelfRank
    }

    fun getRankingsDividend(): MutableLiveData<RankingsRes?> {
        return dividendRankings
    }

    fun getLoadingDividend(): MutableLiveData<Boolean?> {
        return dividendLoading
    }

    fun getSelfRankDividend(): MutableLiveData<UserRanking?> {
        return dividendSelfRank
    }

    fun getRankingsCoin(): MutableLiveData<RankingsRes?> {
        return coinRankings
    }

    fun getLoadingCoin(): MutableLiveData<Boolean?> {
        return coinLoading
    }

    fun getSelfRankCoin(): MutableLiveData<UserRanking?> {
        return coinSelfRank
    }

    /**
     * With isRefresh true, the shared loading state wraps the whole call. With false, only
     * inviteLoading is touched, and only at the end.
     */
    fun requestRankingsInvitation(isRefresh: Boolean) {
        launchMain {
            if (isRefresh) {
                startLoading()
            }
            val deferred = launchAsync {
                executeBaseRes(
                    NetworkModule.getLuckyApiService().getRankings(RankingsReq("invite"))
                ).apply {
                    // Entries are tagged by list position, so the first entry gets index 0. Each
                    // is marked as an item rather than a footer and carries the board's type
                    // string.
                    userRanks?.forEachIndexed { index, userRanking ->
                        userRanking.index = index
                        userRanking.isItem = true
                        userRanking.isFooter = false
                        userRanking.type = "invite"
                    }
                }
            }
            try {
                // The await sits inside the try, so an exception rethrown from the request lands
                // in the catch and is posted to errorEvents.
                val response = deferred.await()

                // The list is posted before the login check, so it is published even when no login
                // info is cached.
                inviteRankings.value = response

                CacheRegistry.loginInfoStore.get()?.run {
                    response.selfRank?.apply {
                        // The own rank is flagged as not an item, which sets it apart from the
                        // userRanks entries tagged above.
                        this.isItem = false
                        // Rank is 1-based; a non-numeric rank gets index -1
                        this.index = if (this.rank.isNotEmpty() && TextUtils.isDigitsOnly(this.rank)) {
                            this.rank.toInt() - 1
                        } else {
                            -1
                        }
                        this.type = "invite"
                    }

                    // This can post null when the response carries no selfRank.
                    inviteSelfRank.value = response.selfRank
                } ?: run {
                    // This is posted in place of the own rank; the list already posted stays as it
                    // is.
                    errorEvents.value = AuthException()
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
                errorEvents.value = ex
            } finally {
                // The finally block runs on every exit path, so a refresh's startLoading is
                // balanced even when await throws.
                if (isRefresh) {
                    stopLoading()
                }
                inviteLoading.value = false
            }
        }
    }

    /**
     * Same flow as requestRankingsInvitation with type "dividend", except that the rank check
     * below has no isNotEmpty guard.
     */
    fun requestRankingsDividend(isRefresh: Boolean) {
        launchMain {
            if (isRefresh) {
                startLoading()
            }
            val deferred = launchAsync {
                executeBaseRes(
                    NetworkModule.getLuckyApiService().getRankings(RankingsReq("dividend"))
                ).apply {
                    userRanks?.forEachIndexed { index, userRanking ->
                        userRanking.index = index
                        userRanking.isItem = true
                        userRanking.isFooter = false
                        userRanking.type = "dividend"
                    }
                }
            }
            try {
                val response = deferred.await()

                // Entries arrive already tagged, because the tagging ran inside the async block
                // before await returned.
                dividendRankings.value = response

                CacheRegistry.loginInfoStore.get()?.run {
                    response.selfRank?.apply {
                        this.isItem = false
                        // Rank is 1-based; a non-numeric rank gets index -1
                        this.index = if (TextUtils.isDigitsOnly(this.rank)) {
                            this.rank.toInt() - 1
                        } else {
                            -1
                        }
                        this.type = "dividend"
                    }

                    dividendSelfRank.value = response.selfRank
                } ?: run {
                    errorEvents.value = AuthException()
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
                errorEvents.value = ex
            } finally {
                if (isRefresh) {
                    stopLoading()
                }
                dividendLoading.value = false
            }
        }
    }

    /**
     * Backs the coin board, but the request body and every tag use the type "token".
     */
    fun requestRankingsCoin(isRefresh: Boolean) {
        launchMain {
            if (isRefresh) {
                startLoading()
            }
            val deferred = launchAsync {
                executeBaseRes(
                    NetworkModule.getLuckyApiService().getRankings(RankingsReq("token"))
                ).apply {
                    userRanks?.forEachIndexed { index, userRanking ->
                        userRanking.index = index
                        userRanking.isItem = true
                        userRanking.isFooter = false
                        userRanking.type = "token"
                    }
                }
            }
            try {
                val response = deferred.await()

                coinRankings.value = response

                // Like the other boards, a missing login posts an AuthException rather than the
                // own rank.
                CacheRegistry.loginInfoStore.get()?.run {
                    response.selfRank?.apply {
                        this.isItem = false
                        // Rank is 1-based; a non-numeric rank gets index -1
                        this.index = if (TextUtils.isDigitsOnly(this.rank)) {
                            this.rank.toInt() - 1
                        } else {
                            -1
                        }
                        this.type = "token"
                    }

                    coinSelfRank.value = response.selfRank
                } ?: run {
                    errorEvents.value = AuthException()
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
                errorEvents.value = ex
            } finally {
                if (isRefresh) {
                    stopLoading()
                }
                coinLoading.value = false
            }
        }
    }

    /**
     * Returns the tracker's observable, which startLoading and stopLoading update.
     */
    override fun events(): LiveData<BindState> {
        return eventStore.observe()
    }

    /**
     * Each start here is matched by the stop in stopLoading. The state reaches observers through
     * events().
     */
    override fun startLoading() {
        eventStore.start()
    }

    /**
     * This is called only from the finally blocks above, and only when the matching request began
     * with startLoading.
     */
    override fun stopLoading() {
        eventStore.stop()
    }
}
