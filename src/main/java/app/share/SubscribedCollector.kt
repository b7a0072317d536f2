/*
 * Wraps a FlowCollector so a subscription block can run against it before values pass through. The
 * suppressions give access to kotlinx's internal SafeCollector, which wraps the delegate with the
 * caller's coroutine context. Subscription callbacks cascade through any chain of these
 * collectors.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.share

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.SafeCollector

class SubscribedCollector<T> : FlowCollector<T> {
    /**
     * Both delegate and block must be assigned before onSubscription or emit is called.
     */
    lateinit var delegate: FlowCollector<T>
    lateinit var block: suspend (FlowCollector<in T>) -> Unit

    suspend fun onSubscription() {
        val safeCollector = SafeCollector<T>(delegate, coroutineContext)
        try {
            block(safeCollector)
        } finally {
            safeCollector.releaseIntercepted()
        }
        // A chained subscribed collector gets its own subscription callback too
        val d = delegate
        if (d is SubscribedCollector<*>) {
            d.onSubscription()
        }
    }

    override suspend fun emit(value: T) {
        delegate.emit(value)
    }
}
