/*
 * Draws a grid of items (images or centred text) into a cached bitmap, shows it under an opaque
 * mask, and lets touch strokes erase the mask. Drawing builds itemsBitmap on first use, then
 * builds maskBitmap and its maskCanvas once the view has a size. Strokes are drawn onto maskCanvas
 * with DST_OUT, so touches do nothing until the first draw has created the mask. On finger-up, the
 * share of fully transparent mask pixels is counted. Above 60% the view is marked completed: the
 * mask is no longer drawn, touches fall back to default handling, and the listener is told.
 */
package com.symero.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.NinePatch
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.os.Build
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import app.util.DimensionUtils
import playgame.free.win.dolphin.R
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import model.ImageScratchItem
import model.ScratchItem
import model.UiStateLoading

class LuckScratchView : View {

    companion object {
        /**
         * Companion values are shared by every instance, so changing one affects all views.
         * topOffset shortens the items bitmap by twice its value and shifts it down by that much
         * when drawn.
         */
        var cellGap = DimensionUtils.toPx(1f)
        var contentInset = DimensionUtils.toPx(26f)
        val textSize = DimensionUtils.toSp(24f)
        var cornerRadius = DimensionUtils.toPx(10f)
        var topOffset = DimensionUtils.toPxInt(0f)
    }

    /**
     * Used as both the column count and the row divisor. Each cell's height is the bitmap height
     * divided by spanCount, so with 2 the bitmap holds two rows of cells.
     */
    var spanCount = 2
    /**
     * Read only when `paint` is first used; later changes do not reach the stroke width.
     */
    var paintWidth = 10f
    var itemBackgroudColor = Color.TRANSPARENT
    var textColor = Color.RED
    var textIsBold = true
    var maskColor = Color.BLACK
    var onScratchListener: OnScratchListener? = null

    var showStroke = false

    /**
     * Lazy holders delay decoding and allocation until first use. bitmapPaint is shared and its
     * xfermode is switched between draws.
     */
    private lateinit var porterDuffSrcOut: Lazy<PorterDuffXfermode>
    private lateinit var porterDuffSrcIn: Lazy<PorterDuffXfermode>
    private lateinit var porterDuffDstOut: Lazy<PorterDuffXfermode>
    private lateinit var backgroundNineBitmap: Lazy<Bitmap>
    private lateinit var backgroundNineBitmap2: Lazy<Bitmap>
    private lateinit var backgroundNinePatch1: Lazy<NinePatch>
    private lateinit var backgroundNinePatch2: Lazy<NinePatch>
    private lateinit var bitmapPaint: Lazy<Paint>
    private lateinit var colorPaint: Lazy<Paint>
    private lateinit var textPaint: Lazy<TextPaint>
    private lateinit var paint: Lazy<Paint>

    var items = mutableListOf<ScratchItem>()
    lateinit var path: Path
    private var completed = false
    /**
     * Points at whichever bitmap createDefaultMask or createMaskFromBitmap made last; touch
     * strokes erase into it.
     */
    var maskCanvas: Canvas? = null
    var maskBitmap: Bitmap? = null
    var itemsBitmap: Bitmap? = null
    /**
     * Rebuilds the mask only once the view has a size; before that, drawScratchLayer builds it on
     * first draw. A rebuild replaces maskBitmap and maskCanvas, so earlier scratching is lost.
     */
    var maskLayerDrawableIdres = 0
        set(value) {
            field = value
            if (width > 0 && height > 0) maskBitmap = createDefaultMask()
        }
    /**
     * A null value keeps the current mask; otherwise the mask is rebuilt from this bitmap once the
     * view has a size.
     */
    var originMask: Bitmap? = null
        set(value) {
            field = value
            if (width > 0 && height > 0 && value != null) maskBitmap = createMaskFromBitmap(value)
        }

    /**
     * Delegates with defStyleAttr 0.
     */
    constructor(context: Context, attrs: AttributeSet? = null) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        porterDuffSrcOut = lazy { PorterDuffXfermode(PorterDuff.Mode.SRC_OUT) }
        porterDuffSrcIn = lazy { PorterDuffXfermode(PorterDuff.Mode.SRC_IN) }
        porterDuffDstOut = lazy { PorterDuffXfermode(PorterDuff.Mode.DST_OUT) }
        backgroundNineBitmap = lazy { BitmapFactory.decodeResource(resources, R.drawable.shape_luck_background) }
        backgroundNineBitmap2 = lazy { BitmapFactory.decodeResource(resources, R.drawable.shape_luck_background_clear) }
        backgroundNinePatch1 = lazy { NinePatch(backgroundNineBitmap.value, backgroundNineBitmap.value.ninePatchChunk, null) }
        backgroundNinePatch2 = lazy { NinePatch(backgroundNineBitmap2.value, backgroundNineBitmap2.value.ninePatchChunk, null) }
        bitmapPaint = lazy {
            Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG or Paint.DITHER_FLAG).apply {
                style = Paint.Style.FILL_AND_STROKE
                isDither = true
            }
        }

        // This paint only shapes the rounded clip, so its colour is opaque. textColor and
        // textIsBold are read once, on first use; later changes do not reach textPaint.
        colorPaint = lazy {
            Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG or Paint.DITHER_FLAG).apply {
                isAntiAlias = true
                color = Color.BLACK
                style = Paint.Style.FILL
            }
        }

        textPaint = lazy {
            TextPaint().apply {
                color = textColor
                isAntiAlias = true
                isFakeBoldText = textIsBold
                textSize = Companion.textSize
            }
        }

        // With DST_OUT and the default opaque colour, every stroked pixel on the mask becomes
        // fully transparent, revealing the items beneath.
        paint = lazy {
            Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG or Paint.DITHER_FLAG).apply {
                this.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
                style = Paint.Style.STROKE
                strokeWidth = paintWidth
            }
        }

        path = Path()
    }

    /**
     * Decodes the resource on every call and draws it into the cell minus contentInset on each
     * side, centred. The translate moves the origin to the inner area, and the matrix adds the
     * centring offset.
     */
    fun drawImageItem(canvas: Canvas, rect: RectF, resId: Int) {
        canvas.save()
        canvas.clipRect(rect)
        canvas.drawColor(itemBackgroudColor)
        canvas.translate(rect.left + contentInset, rect.top + contentInset)

        val bitmap = BitmapFactory.decodeResource(resources, resId)
            .copy(Bitmap.Config.ARGB_8888, true)
        val matrix = Matrix()
        val bWidth = bitmap.width
        val bHeight = bitmap.height
        val maxWidth = rect.width() - contentInset * 2
        val maxHeight = rect.height() - contentInset * 2
        val scaleX = maxWidth / bWidth
        val scaleY = maxHeight / bHeight
        // Example: inner area 200x150, bitmap 100x100 gives scaleX 2 and scaleY 1.5, so scale is
        // 1.5. The drawn size is 150x150, dx = (200 - 150) / 2 = 25 and dy = 0. If either ratio is
        // exactly 1, every branch is skipped and scale stays 1.
        var scale = 1f
        if (scaleX > 1f && scaleY > 1f) scale = min(scaleX, scaleY)
        else if (scaleX < 1f && scaleY < 1f) scale = max(scaleX, scaleY)
        else if (scaleX != 1f && scaleY != 1f) scale = min(scaleX, scaleY)
        val dx = (maxWidth - bWidth * scale) * 0.5f
        val dy = (maxHeight - bHeight * scale) * 0.5f
        matrix.setScale(scale, scale)
        matrix.postTranslate(
            Math.round(dx).toFloat(),
            Math.round(dy).toFloat()
        )
        canvas.drawBitmap(bitmap, matrix, bitmapPaint.value)
        canvas.restore()
    }

    fun drawScratchLayer(canvas: Canvas) {
        // Earlier branches of a previous draw may have left SRC_OUT or SRC_IN on the shared paint.
        bitmapPaint.value.xfermode = null
        // With no items, createItemsBitmap returns null and this draw paints nothing, not even the
        // clear.
        if (itemsBitmap == null) itemsBitmap = createItemsBitmap()
        if (itemsBitmap != null) {
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
            // SRC_OUT keeps items only where the second nine-patch is transparent. The layer
            // therefore holds items cut by that shape, and it is composited over the first
            // nine-patch.
            if (showStroke) {
                backgroundNinePatch1.value.draw(canvas, RectF(0f, 0f, width.toFloat(), height.toFloat()))
                val layerId = canvas.saveLayer(0f, 0f, width.toFloat(), height.toFloat(), null)
                backgroundNinePatch2.value.draw(canvas, RectF(0f, 0f, width.toFloat(), height.toFloat()))
                bitmapPaint.value.xfermode = porterDuffSrcOut.value
                canvas.drawBitmap(itemsBitmap!!, 0f, topOffset.toFloat(), bitmapPaint.value)
                canvas.restoreToCount(layerId)
            } else if (cornerRadius > 0) {
                val layerId = canvas.saveLayer(0f, 0f, width.toFloat(), height.toFloat(), null)
                canvas.drawRoundRect(
                    0f,
                    0f,
                    width.toFloat(),
                    height.toFloat(),
                    cornerRadius,
                    cornerRadius,
                    colorPaint.value
                )
                bitmapPaint.value.xfermode = porterDuffSrcIn.value
                canvas.drawBitmap(itemsBitmap!!, 0f, topOffset.toFloat(), bitmapPaint.value)
                canvas.restoreToCount(layerId)
            } else {
                canvas.drawBitmap(itemsBitmap!!, 0f, topOffset.toFloat(), bitmapPaint.value)
            }
            // The mask gets its own layer on top of the items. Once completed, nothing is drawn
            // here, so the items show fully.
            val layerId = canvas.saveLayer(0f, 0f, width.toFloat(), height.toFloat(), null)
            bitmapPaint.value.xfermode = null
            if (!completed) {
                // Built on first draw, when width and height are known. It uses originMask when
                // set, else the resource or maskColor.
                if (maskBitmap == null) {
                    maskBitmap = if (originMask == null) createDefaultMask() else createMaskFromBitmap(originMask!!)
                    maskCanvas = Canvas(maskBitmap!!)
                    // DST_OUT removes the second nine-patch's opaque area from the mask, so that
                    // region is never covered.
                    if (showStroke) {
                        bitmapPaint.value.xfermode = porterDuffDstOut.value
                        backgroundNinePatch2.value.draw(
                            maskCanvas!!,
                            Rect(0, 0, width, height),
                            bitmapPaint.value
                        )
                    } else {
                        bitmapPaint.value.xfermode = porterDuffSrcIn.value
                    }
                    bitmapPaint.value.xfermode = null
                    if (!showStroke && maskLayerDrawableIdres <= 0 && originMask == null) maskCanvas?.drawColor(maskColor)
                }
                canvas.drawBitmap(maskBitmap!!, 0f, 0f, bitmapPaint.value)
            }
            canvas.restoreToCount(layerId)
        }
    }

    /**
     * Needs a laid-out size, since Bitmap.createBitmap rejects non-positive dimensions. Example:
     * inner width 301, spanCount 2 and cellGap 1 give singleWidth (301 - 1) / 2 = 150, with cells
     * starting at x 0 and 151. Three items give 3 / 2 = 1 line plus one for the remainder, so 2
     * lines.
     */
    fun createItemsBitmap(): Bitmap? {
        if (items.isEmpty()) return null
        val bitmap = Bitmap.createBitmap(width - paddingStart - paddingEnd, height - paddingTop - paddingBottom - topOffset * 2, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val singleWidth = (bitmap.width - (spanCount - 1) * cellGap) / spanCount
        val singleHeight = (bitmap.height - (spanCount - 1) * cellGap) / spanCount
        var index = -1
        var lines = items.size / spanCount
        if (items.size % spanCount > 0) lines++
        for (line in 0 until lines) {
            for (span in 0 until spanCount) {
                val left = span * cellGap + span * singleWidth
                val top = line * cellGap + line * singleHeight
                val rect = RectF(left, top, left + singleWidth, top + singleHeight)
                index += 1
                // The last line may be only partly filled
                val item = items.getOrNull(index) ?: break
                if (item is ImageScratchItem) {
                    drawImageItem(canvas, rect, item.resId)
                } else if (item is UiStateLoading) {
                    canvas.save()
                    canvas.clipRect(rect)
                    canvas.translate(rect.left, rect.top)
                    canvas.drawColor(itemBackgroudColor)
                    // The builder exists from API 23. Older devices use the constructor with line
                    // spacing multiplier 1, extra 0 and no font padding.
                    val staticLayout = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        StaticLayout.Builder
                            .obtain(
                                item.text,
                                0,
                                item.text.length,
                                textPaint.value,
                                rect.width().toInt()
                            )
                            .setAlignment(Layout.Alignment.ALIGN_CENTER)
                            .build()
                    } else {
                        StaticLayout(
                            item.text,
                            textPaint.value,
                            rect.width().toInt(),
                            Layout.Alignment.ALIGN_CENTER,
                            1f,
                            0f,
                            false
                        )
                    }
                    val textHeight = staticLayout.height.toFloat()
                    if (rect.height() > textHeight) canvas.translate(
                        0f,
                        (rect.height() - textHeight) / 2
                    )
                    staticLayout.draw(canvas)
                    canvas.restore()
                }
            }
        }
        return bitmap
    }

    /**
     * Fills with maskColor, or stretches the drawable separately on each axis to exactly the mask
     * size, so its aspect ratio is not kept. Also replaces maskCanvas.
     */
    fun createDefaultMask(): Bitmap {
        val maskBitmap =
            Bitmap.createBitmap(width - paddingStart - paddingEnd, height - paddingTop - paddingBottom, Bitmap.Config.ARGB_8888)
        maskCanvas = Canvas(maskBitmap)
        if (maskLayerDrawableIdres <= 0) {
            maskCanvas?.drawColor(maskColor)
        } else {
            val drawable = BitmapFactory
                .decodeResource(resources, maskLayerDrawableIdres)
                .copy(Bitmap.Config.ARGB_8888, true)
            val matrix = Matrix()
            val scaleX = maskBitmap.width.toFloat() / drawable.width
            val scaleY = maskBitmap.height.toFloat() / drawable.height
            matrix.setScale(scaleX, scaleY)
            maskCanvas?.drawBitmap(drawable, matrix, bitmapPaint.value)
        }

        return maskBitmap
    }

    fun createMaskFromBitmap(originMask: Bitmap): Bitmap {
        val maskBitmap =
            Bitmap.createBitmap(width - paddingStart - paddingEnd, height - paddingTop - paddingBottom, Bitmap.Config.ARGB_8888)
        maskCanvas = Canvas(maskBitmap)
        val matrix = Matrix()

        val bmpWidth = originMask.width
        val bmpHeight = originMask.height
        val viewWidth = maskBitmap.width
        val viewHeight = maskBitmap.height
        var dx = 0f
        var dy = 0f
        var scale: Float

        // Scale to cover the mask area and center the image
        if (bmpWidth * viewHeight < viewWidth * bmpHeight) {
            scale = viewWidth.toFloat() / bmpWidth.toFloat()
            dy = (viewHeight.toFloat() - bmpHeight * scale) * 0.5f
        } else {
            scale = viewHeight.toFloat() / bmpHeight.toFloat()
            dx = (viewWidth.toFloat() - bmpWidth * scale) * 0.5f
        }
        matrix.setScale(scale, scale)
        matrix.postTranslate(dx.roundToInt().toFloat(), dy.roundToInt().toFloat())
        maskCanvas?.drawBitmap(originMask, matrix, bitmapPaint.value)
        return maskBitmap
    }

    /**
     * Reads every mask pixel and counts those equal to 0 (alpha and colour all zero). The
     * percentage uses integer division and must exceed 60. Example: of 10000 pixels, 6000 cleared
     * gives 60 and only onScratchStart, while 6100 gives 61 and completes. With no cleared pixels,
     * no callback fires.
     */
    fun checkScratchedPercent() {
        maskBitmap?.run {
            setScratched(true)
            val width = width
            val height = height
            val pixels = IntArray(width * height)
            getPixels(pixels, 0, width, 0, 0, width, height)
            // Count fully transparent (scratched off) pixels
            var count = 0
            (0 until width).forEach { x ->
                (0 until height).forEach { y ->
                    if (pixels[x + y * width] == 0) count += 1
                }
            }
            if (count > 0 && width * height > 0) {
                if (count * 100 / (width * height) > 60) {
                    // Stops mask drawing and stroke handling for the rest of this view's life;
                    // nothing here resets it.
                    completed = true
                    postInvalidate()
                    setCompleted(true)
                    onScratchListener?.onScratchComplete()
                } else {
                    onScratchListener?.onScratchStart()
                }
            }
        }
    }

    // Intentionally empty
    fun setScratched(it: Boolean) {
    }

    // Intentionally empty
    fun setCompleted(it: Boolean) {
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        // In the layout editor nothing custom is drawn, so no resources are decoded or bitmaps
        // created.
        if (isInEditMode) return
        canvas?.run { drawScratchLayer(this) }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // After completion, touches get default View handling and no longer erase.
        if (completed) return super.onTouchEvent(event)
        // ACTION_DOWN resets the path, so each gesture starts a new stroke. The whole path is
        // redrawn on every event, and repeating a fully opaque DST_OUT over cleared pixels changes
        // nothing. Returning true keeps the rest of the gesture coming here.
        when (event?.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                path.reset()
                path.moveTo(event.x, event.y)
                onScratchListener?.onScratchStart()
            }
            MotionEvent.ACTION_MOVE -> path.lineTo(event.x, event.y)
            MotionEvent.ACTION_UP -> checkScratchedPercent()
        }
        maskCanvas?.drawPath(path, paint.value)
        postInvalidate()
        return true
    }

    /**
     * Copies the list and drops the cached items bitmap so the next draw rebuilds it. The mask and
     * the completed flag are left as they are.
     */
    fun setItemsDrawIds(items: List<ScratchItem>) {
        this.items.clear()
        this.items.addAll(items)
        itemsBitmap = null
        invalidate()
    }

    /**
     * onScratchStart fires on every finger-down, and on finger-up when some but at most 60% of the
     * mask is cleared. onScratchComplete fires once the threshold is passed.
     */
    interface OnScratchListener {
        fun onScratchStart()
        fun onScratchComplete()
    }
}
