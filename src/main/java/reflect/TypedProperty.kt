package reflect

/**
 * A readable property whose receiver is T and whose value is R.
 */
interface TypedProperty<T, R> : ReadableProperty<T, R>, PropertyBase<R> {
}
