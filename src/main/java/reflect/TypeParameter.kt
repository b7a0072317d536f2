package reflect

/**
 * A declared type parameter, which is itself usable as a UiState.
 */
interface TypeParameter : UiState {
    val name: String
    val upperBounds: List<TypeBound>
    val variance: Variance
}
