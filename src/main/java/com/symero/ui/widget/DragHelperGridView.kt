/*
 * Places its children in equal cells and passes all touch input to the assigned ViewDragHelper.
 * The helper decides whether to intercept a gesture and receives every touch event. In
 * computeScroll it is asked to keep settling a released child, and a redraw is scheduled each
 * frame until it stops.
 */
package com.symero.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.customview.widget.ViewDragHelper

class DragHelperGridView : ViewGroup {

    /**
     * Set by the DragContainerView that builds the grid, before the first touch or scroll callback.
     */
    lateinit var dragHelper: ViewDragHelper

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    companion object {

    }

    override fun computeScroll() {

        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this)
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return dragHelper.shouldInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        dragHelper.processTouchEvent(event)
        // Returning true keeps the rest of the gesture coming to this view, so the helper sees the
        // moves and the release.
        return true
    }

    // Children fill a grid of 4 columns and 3 rows.
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val count = childCount
        val cellWidth = width / 4
        val cellHeight = height / 3

        for (i in 0 until count) {
            val childView = getChildAt(i)
            // The child index fixes the cell. In a 400 by 300 view each cell is 100 by 100, so
            // child 5 lands at column 1, row 1, spanning 100 to 200 on both axes. Child 12 onward
            // starts row 3, below the view's height.
            val col = i % 4
            val row = i / 4
            val childLeft = col * cellWidth
            val childTop = row * cellHeight
            childView.layout(childLeft, childTop, childLeft + cellWidth, childTop + cellHeight)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)
        val cellWidth = width / 4
        val cellHeight = height / 3

        measureChildren(MeasureSpec.makeMeasureSpec(cellWidth, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(cellHeight, MeasureSpec.EXACTLY))
        setMeasuredDimension(width, height)
    }

}
