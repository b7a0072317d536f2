package threadcontext

import kotlinx.coroutines.ThreadContextElement
import kotlin.coroutines.CoroutineContext

/**
 * The previous thread states of a context holding several ThreadContextElements. Filled in
 * context order by append; restore undoes them in the reverse order.
 */
internal class ThreadState(@JvmField val context: CoroutineContext, count: Int) {
    private val values = arrayOfNulls<Any>(count)
    private val elements = arrayOfNulls<ThreadContextElement<Any?>>(count)
    private var size = 0

    @Suppress("UNCHECKED_CAST")
    fun append(element: ThreadContextElement<*>, value: Any?) {
        values[size] = value
        elements[size] = element as ThreadContextElement<Any?>
        size++
    }

    fun restore(context: CoroutineContext) {
        for (index in size - 1 downTo 0) {
            elements[index]!!.restoreThreadContext(context, values[index])
        }
    }
}
