package reflect

/**
 * One upper bound of a TypeParameter, exposing its type.
 */
interface TypeBound {
    val type: UiState
}
