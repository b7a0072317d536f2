/*
 * Singleton Observable; notifyChanged sets the changed flag so that notifyObservers actually
 * reaches the registered observers.
 */
package app.util

import java.util.Observable

object ChangeNotifier : Observable() {
    val instance: ChangeNotifier get() = this

    fun notifyChanged() {
        setChanged()
        notifyObservers()
    }

}
