/*
 * Draws a dashed straight line through the centre of the view: horizontal when orientationMode is
 * 0, vertical otherwise. The Paint is built once in onMeasure from lineColor and strokeWidth, and
 * onDraw reuses it. Measurement must therefore run before the first draw, and a strokeWidth set
 * after the first measure has no effect.
 */
package com.symero.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

class DashLineView : View {

    var orientationMode: Int = 0
    var lineColor: Int = 0
    var lineWidth: Float = 0.0f
    var strokeWidth: Float = 0.0f
    var lineLenght: Float = 0.0f
    var spaceLenght: Float = 0.0f
    private var paint: Paint? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    // Segments of lineLenght alternate between lineColor and transparent.
    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        val centerPositionX = width / 2.0f
        val centerPositionY = height / 2.0f
        var isDrawLine = true
        var i = 0f
        if (orientationMode == 0) {
            // The loop steps by lineLenght, so lineLenght must be positive for it to end. With a
            // width of 100 and a lineLenght of 10 it draws ten segments, and the first, third,
            // fifth, seventh and ninth are visible.
            while (i < width) {
                if (isDrawLine) {
                    paint?.color = lineColor
                } else {
                    // Colour 0 is fully transparent, so this segment forms the gap between dashes.
                    paint?.color = 0
                }
                canvas?.drawLine(i, centerPositionY, i + lineLenght, centerPositionY, paint!!)
                isDrawLine = isDrawLine.not()
                i += lineLenght
            }
        } else {
            while (i < height) {
                if (isDrawLine) {
                    paint?.color = lineColor
                } else {
                    paint?.color = 0
                }
                canvas?.drawLine(centerPositionX, i, centerPositionX, i + lineLenght, paint!!)
                isDrawLine = isDrawLine.not()
                i += lineLenght
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (paint == null) {
            paint = Paint().apply {
                isAntiAlias = true
                isDither = true
                style = Paint.Style.STROKE
                color = lineColor
                strokeWidth = this@DashLineView.strokeWidth
            }
        }
    }
}
