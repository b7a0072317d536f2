/*
 * Declares a property read from a T receiver, callable as a function through its getter.
 */
package reflect

import kotlin.reflect.KProperty

interface ReadableProperty<T, out R> : KProperty<R>, Function1<T, R> {
    override val getter: Getter<T, R>

    operator fun get(receiver: T): R

    interface Getter<T, out R> : Invocable<R>, KProperty.Getter<R>, Function1<T, R>
}
