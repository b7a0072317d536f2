/*
 * Wraps one KType, used as an upper bound of a TypeParameter.
 */
package reflect

import kotlin.reflect.KType

interface TypeBound {
    val type: KType
}
