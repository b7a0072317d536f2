package reflect

import kotlin.reflect.KCallable

/**
 * Joins KCallable and Function for one result type, covariant in R.
 */
interface Invocable<out R> : KCallable<R>, Function<R> {
}
