/*
 * An AppCompatButton whose onDraw shifts the canvas sideways before the usual drawing, but only
 * when a left compound drawable is present.
 */
package com.symero.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton

class DrawableLeftCenterAppCompatButton : AppCompatButton {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    // Shifts the canvas so the left drawable and the text are centred together.
    override fun onDraw(canvas: Canvas?) {
        val drawables = this.compoundDrawables
        val leftDrawable = drawables[0]
        if (leftDrawable != null) {
            val textWidth = this.paint.measureText(this.text.toString())
            val drawablePadding = this.compoundDrawablePadding
            val drawableWidth: Int
            drawableWidth = leftDrawable.intrinsicWidth
            val bodyWidth = textWidth + drawableWidth.toFloat() + drawablePadding.toFloat()
            // Example: a width of 300, text of 100, a drawable of 24, a drawable padding of 8 and
            // paddings of 16 each give (300-132-16-16)/2 = 68. A result of zero or less leaves the
            // canvas unshifted.
            var drawableX = ((width - bodyWidth) - this.paddingLeft.toFloat() - this.paddingEnd.toFloat()) / 2
            if (drawableX > 0.0f) {
                canvas?.translate(drawableX, 0.0f)
            }
        }
        super.onDraw(canvas)
    }

}
