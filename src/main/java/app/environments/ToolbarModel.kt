/*
 * Immutable toolbar settings in which only the back button is shown by default.
 */
package app.environments

data class ToolbarModel (
val title: String,
val backShow: Boolean = true,
val lastTxt: String = "",
val lastShow: Boolean = false,
val shareShow: Boolean = false,
)
