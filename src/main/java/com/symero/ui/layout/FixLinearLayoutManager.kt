package com.symero.ui.layout

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import androidx.annotation.Nullable
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

@SuppressLint("WrongConstant")
class FixLinearLayoutManager : LinearLayoutManager {

    /**
     * While false, both scroll checks report false, so the list ignores drags and flings in either
     * direction.
     */
    var scrollEnabled = true

    /**
     * The four-argument constructor is the one used when the manager is named in XML.
     */
    constructor(context: Context) : super(context) {}
    constructor(
        context: Context, @Nullable attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int,
    ) : super(context, attrs, defStyleAttr, defStyleRes)

    /**
     * Exceptions thrown while laying out children are printed and ignored.
     */
    @SuppressLint("WrongConstant")
    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        // Only Exception subclasses are caught here; an Error thrown during layout still
        // propagates.
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Horizontal scrolling is allowed only while [scrollEnabled] is true.
     */
    override fun canScrollHorizontally(): Boolean {
        return if (scrollEnabled) {
            super.canScrollHorizontally()
        } else {
            false
        }
    }

    /**
     * Vertical scrolling is allowed only while [scrollEnabled] is true.
     */
    override fun canScrollVertically(): Boolean {
        return if (scrollEnabled) {
            super.canScrollVertically()
        } else {
            false
        }
    }
}
