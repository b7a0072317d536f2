/*
 * Sends a change signal without arguments to every registered Observable observer.
 */
package app.util

import java.util.Observable

object StateNotifier : Observable() {
    val instance: StateNotifier get() = this
	fun notifyChanged() {
		this.setChanged()
		this.notifyObservers()
	}
}
