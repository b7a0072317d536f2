package reflect

import reflect.a_2
import gd.b_2

/**
 * Joins a_2 and b_2 for one result type, covariant in R.
 */
interface Invocable<out R> : a_2<R>, b_2<R> {
}
