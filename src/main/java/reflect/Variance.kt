/*
 * Lists the three variance options that a TypeParameter reports.
 */
package reflect

enum class Variance {
    INVARIANT,
    IN,
    OUT
}
