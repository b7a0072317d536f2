package reflect

import kotlin.reflect.KType

/**
 * A declared type parameter, which is itself usable as a KType.
 */
interface TypeParameter : KType {
    val name: String
    val upperBounds: List<TypeBound>
    val variance: Variance
}
