/*
 * Installs and undoes the thread state of every ThreadContextElement in a coroutine context.
 * countThreadElements folds the context into a compact state: 0 when there are none, the element
 * itself when there is one, or a count when there are several. updateThreadContext branches on
 * that state, and restoreThreadContext takes back what it returned.
 */
package threadcontext

import kotlinx.coroutines.ThreadContextElement
import kotlin.coroutines.CoroutineContext

/**
 * Returned when there are no elements and compared by identity in restoreThreadContext.
 */
@JvmField
internal val noThreadElements = Symbol("NO_THREAD_ELEMENTS")

// 统计ThreadContextElement：没有时为0，只有一个时为该element本身，多个时为个数
@JvmField
internal val countAll: (Any?, CoroutineContext.Element) -> Any? = { count, element ->
    if (element is ThreadContextElement<*>)
        (count as? Int ?: 1).let { if (it != 0) it + 1 else element }
    else count
}

// 找到第一个ThreadContextElement
@JvmField
internal val findOne: (ThreadContextElement<*>?, CoroutineContext.Element) -> ThreadContextElement<*>? =
    { found, element ->
        found ?: element as? ThreadContextElement<*>
    }

// 更新每个ThreadContextElement的线程状态，并记录旧状态
@JvmField
internal val updateState: (ThreadState, CoroutineContext.Element) -> ThreadState = { threadState, element ->
    if (element is ThreadContextElement<*>) {
        // Each element's previous value is stored with it so ThreadState.restore can put it back.
        threadState.append(element, element.updateThreadContext(threadState.context))
    }
    threadState
}

/**
 * Never null, since the fold starts at 0 and countAll returns only an Int or an element.
 */
internal fun CoroutineContext.countThreadElements(): Any = fold(0, countAll)!!

/**
 *  更新context中所有ThreadContextElement的线程状态，返回之后restore需要的旧状态
 */
@Suppress("UNCHECKED_CAST")
internal fun CoroutineContext.updateThreadContext(oldState: Any?): Any? {
    // Counting for two elements A and B: 0 becomes A, then A is not an Int and counts as 1, so the
    // count becomes 2.
    val state = oldState ?: countThreadElements()//计算context总共有多少个threadContextElements

    return when {
        state == 0 -> noThreadElements//没有threadContextElements
        state is Int -> fold(ThreadState(this, state), updateState)//有多个threadContextElements
        else -> (state as ThreadContextElement<Any?>).updateThreadContext(this)
    }
}

@Suppress("UNCHECKED_CAST")
internal fun restoreThreadContext(context: CoroutineContext, oldState: Any?) {
    if (oldState === noThreadElements) return//没有threadContextElements

    // A single element was returned unwrapped, so it is looked up again and restored directly.
    if (oldState is ThreadState) {
        oldState.restore(context)
    } else {
        //只有一个ThreadContextElement，找到它并restore
        val element = context.fold(null, findOne) as ThreadContextElement<Any?>
        element.restoreThreadContext(context, oldState)
    }
}
