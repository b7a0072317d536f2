/*
 * Listens to an animation of a DragContainerView's animal grid. At start it hides each earnings
 * view in earningsIds that no animal in mAnimalArr holds. At end it sets each held earnings view
 * to a translationY of -30 and, unless HomeFlags reports a pause, reschedules the application's
 * runnable stored under key 1.
 */
package com.symero.ui.widget

import android.animation.Animator
import android.os.Handler
import android.view.View
import com.symero.SymeRoApplication
import app.home.HomeFlags

internal class AnimalAnimatorListener(
    private val view: DragContainerView,
    dragContainerView: DragContainerView,
    private val hostView: View,
) :
    Animator.AnimatorListener {
    override fun onAnimationEnd(animator: Animator) {
        for (i in 0 until view.mAnimalArr.size()) {
            val animalGridView = view.mAnimalArr.valueAt(i)
            val earningsView = animalGridView.earningsView
            earningsView?.translationY = -30f
        }
        // Re-post the runnable kept under key 1 with a one-second delay.
        if (!HomeFlags.isPaused()) {
            if (SymeRoApplication.instance.runnables[1] != null) {
                val handler = SymeRoApplication.instance.handlers[1] as Handler?
                if (handler != null) {
                    // Removing before posting leaves at most one pending copy of this runnable on
                    // the handler, however often the animation ends.
                    handler.removeCallbacks(SymeRoApplication.instance.runnables[1]!!)
                    handler.postDelayed(SymeRoApplication.instance.runnables[1]!!, 1000)
                }
            }
        }
    }

    // Hides every earnings view that no animal currently owns.
    override fun onAnimationStart(animator: Animator) {
        val ids: MutableList<Int> = mutableListOf()
        ids.addAll(view.earningsIds)
        for (i in 0 until view.mAnimalArr.size()) {
            val animalGridView = view.mAnimalArr.valueAt(i)
            val earningsView = animalGridView.earningsView
            if (earningsView != null) {
                // This removes the id as an element, one occurrence only, so an id listed twice in
                // earningsIds stays in the list and is still hidden.
                ids.remove(earningsView.id)
            }
        }
        val iterator = ids.iterator()
        while (iterator.hasNext()) {
            val id = iterator.next()
            hostView.findViewById<View>(id).alpha = 0f
        }
    }

    override fun onAnimationCancel(animator: Animator) {
    }

    override fun onAnimationRepeat(animator: Animator) {
    }
}
