/*
 * Names a callable's parameter and lists three kinds of parameter.
 */
package reflect

interface Parameter {
    val name: String

    enum class Kind {
        INSTANCE,
        EXTENSION_RECEIVER,
        VALUE
    }
}
