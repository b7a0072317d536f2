package karma.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.symero.activity.base.RetryInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import livedata.BindResult
import livedata.SingleLiveEvent
import kotlin.coroutines.CoroutineContext

open class ScopedViewModel : ViewModel(), CoroutineScope {
    private val scope = MainScope()

    val errorEvents by lazy {
        SingleLiveEvent<Exception>()
    }

    val retryEvents by lazy {
        MutableLiveData<BindResult<RetryInfo>>()
    }

    override fun onCleared() {
        super.onCleared()
        // Cancelling through coroutineContext cancels the MainScope job, so every coroutine
        // launched from this ViewModel stops once it is cleared.
        cancel()
    }

    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext
}
