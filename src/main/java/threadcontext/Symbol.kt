package threadcontext

/**
 * A named marker compared by identity, such as the state returned when a context has no
 * ThreadContextElement.
 */
internal class Symbol(@JvmField val symbol: String)
