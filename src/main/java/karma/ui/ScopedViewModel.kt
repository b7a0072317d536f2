/*
 * View model base that owns a main-thread coroutine scope, which is cancelled in onCleared, plus
 * lazily created error and retry streams and one loading tracker. Every loading accessor and both
 * show and hide calls route to that tracker, so a subclass that overrides events, startLoading and
 * stopLoading redirects all of them.
 */
package karma.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.symero.activity.base.RetryInfo
import karma.core.BindResult
import karma.core.BindState
import karma.core.LoadingTracker
import karma.core.SingleLiveEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlin.coroutines.CoroutineContext

open class ScopedViewModel : ViewModel(), CoroutineScope {
    private val scope = MainScope()

    val errorEvents by lazy {
        SingleLiveEvent<Exception>()
    }

    val retryEvents by lazy {
        MutableLiveData<BindResult<RetryInfo>>()
    }

    /**
     * The loading state of this view model's requests. Subclasses that keep their own tracker
     * override these members together.
     */
    private val loadingTracker by lazy { LoadingTracker() }

    open fun events(): LiveData<BindState> = loadingTracker.observe()

    open val loadingState: LiveData<BindState> get() = events()

    open val uiState: LiveData<BindState> get() = events()

    open fun getLoading(): LiveData<BindState> = events()

    open fun startLoading() = loadingTracker.start()

    open fun stopLoading() = loadingTracker.stop()

    open fun showLoading() = startLoading()

    open fun hideLoading() = stopLoading()

    override fun onCleared() {
        super.onCleared()
        // This is the CoroutineScope extension called on this object, which reaches scope's job
        // through coroutineContext, so launched work stops when the view model is cleared.
        cancel()
    }

    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext
}
