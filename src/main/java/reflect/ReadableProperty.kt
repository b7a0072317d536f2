package reflect

/**
 * Extends Function1, so the property can be invoked on a receiver like get.
 */
interface ReadableProperty<T, out R> : PropertyBase<R>, Function1<T, R> {
    val getter: Getter<T, R>

    operator fun get(receiver: T): R

    interface Getter<T, out R> : Invocable<R>, Function1<T, R>
}
