/*
 * Starts coroutines on fixed dispatchers: background work as Deferred results on
 * Dispatchers.Default, and UI work on Dispatchers.Main with a shared exception handler. That
 * handler is built lazily, with ExceptionHandlerProvider's single instance as the initializer, and
 * it only prints the stack trace of failures it receives.
 */
package app.util2

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

val exceptionHandler: CoroutineExceptionHandler by lazy(ExceptionHandlerProvider.instance)

fun <T> CoroutineScope.launchAsync(
    start: CoroutineStart = CoroutineStart.DEFAULT,
    block: suspend CoroutineScope.() -> T
): Deferred<T> {
    // Failures are rethrown by await on the Deferred, and no handler is attached here.
    return async(Dispatchers.Default, start, block)
}

fun CoroutineScope.launchMain(
    block: suspend CoroutineScope.() -> Unit
): Job {
    return launch(Dispatchers.Main + exceptionHandler, CoroutineStart.DEFAULT, block)
}

private class ExceptionHandlerProvider : () -> CoroutineExceptionHandler {

    override fun invoke(): CoroutineExceptionHandler {
        // Registered under the CoroutineExceptionHandler key so the coroutine context finds it.
        return PrintingExceptionHandler(CoroutineExceptionHandler)
    }

    class PrintingExceptionHandler(
        key: CoroutineExceptionHandler.Key
    ) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
        }
    }

    companion object {
        @JvmField
        val instance = ExceptionHandlerProvider()
    }
}
