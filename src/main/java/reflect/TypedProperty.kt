/*
 * Joins ReadableProperty and KProperty for one receiver and value type.
 */
package reflect

import kotlin.reflect.KProperty

interface TypedProperty<T, R> : ReadableProperty<T, R>, KProperty<R> {
}
