/*
 * Fire-and-forget helpers that run a block on Dispatchers.IO in GlobalScope, with exceptionHandler
 * added to the context. Each call returns at once, before the block runs. Both Lock variants take
 * the same Mutex, so their blocks never overlap one another, while runOnWorkThread blocks run
 * without that lock.
 */
package app.util

import app.util2.exceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

object WorkThreadUtils {

    // Shared lock that serializes the "Lock" variants
    private val mutex by lazy { Mutex() }

    fun runOnWorkThread(block: () -> Unit) {
        GlobalScope.launch(Dispatchers.IO + exceptionHandler) {
            block()
        }
    }

    fun runOnWorkThreadLock(block: () -> Unit) {
        GlobalScope.launch(Dispatchers.IO + exceptionHandler) {
            mutex.withLock {
                block()
            }
        }
    }

    /**
     * Because block may suspend while holding the mutex, every other Lock call waits until it has
     * fully finished.
     */
    fun runOnWorkThreadLockWithSuspend(block: suspend () -> Unit) {
        GlobalScope.launch(Dispatchers.IO + exceptionHandler) {
            mutex.withLock {
                block()
            }
        }
    }

}
