/*
 * Lets the stores read and set an entity's ObjectBox id before put.
 */
package app.cache

interface Identifiable {
    var id: Long
}
