/*
 * Paints its text with a two-colour linear gradient when both gradientStartColor and
 * gradientEndColor are non-zero. The gradient runs across measuredWidth when gradientOrientation
 * is 0 and down measuredHeight otherwise.
 */
package com.symero.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Shader
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class GradientTextView : AppCompatTextView {

    var gradientOrientation: Int = 0
    var gradientStartColor: Int = 0
    var gradientCentralColor: Int = 0
    var gradientEndColor: Int = 0

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun draw(canvas: Canvas?) {
        // Colour 0 is transparent, so a transparent start or end colour skips the gradient step
        // entirely.
        if (gradientStartColor!= 0 && gradientEndColor != 0) {
            // The shader is built once and kept while it is a LinearGradient, so later changes to
            // the colours, orientation or size keep the first gradient.
            if (paint.shader == null || paint.shader !is LinearGradient) {
                if (gradientOrientation == 0) {
                    paint.shader = LinearGradient(0f,
                        0f,
                        measuredWidth.toFloat(),
                        0f,
                        gradientStartColor,
                        gradientEndColor,
                        Shader.TileMode.CLAMP)
                } else {
                    paint.shader = LinearGradient(0f,
                        0f,
                        0f,
                        measuredHeight.toFloat(),
                        gradientStartColor,
                        gradientEndColor,
                        Shader.TileMode.CLAMP)
                }
            }
        }
        super.draw(canvas)
    }
}
