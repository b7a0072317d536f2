package karma.core

/**
 * Reported through errorEvents when a profile edit finds no cached login info to compare with.
 */
class UiStateLoading : Exception()
