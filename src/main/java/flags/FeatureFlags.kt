package flags

/**
 * Switches for parts of the app that can be turned off as a whole.
 */
object FeatureFlags {
    /** The home sync stores the server's conf and prepares the notifications from it. */
    val syncConfigEnabled = true
}
