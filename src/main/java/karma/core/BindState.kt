package karma.core

/**
 * The loading state a [LoadingTracker] publishes. A plain BindState means no load is running.
 */
open class BindState

/**
 * Published while a load is running: screens show the loading dialog on this state and dismiss
 * it on any other.
 */
class BindStateLoginRequired : BindState()
