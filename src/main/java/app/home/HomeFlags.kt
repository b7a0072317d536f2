package app.home

/**
 * Whether the game screen is paused (in the background): the earnings tick and the auto-created
 * white boxes are not rescheduled while it is.
 */
object HomeFlags {
    @Volatile
    private var paused = false

    fun isPaused(): Boolean = paused

    fun setPaused(paused: Boolean) {
        this.paused = paused
    }
}
