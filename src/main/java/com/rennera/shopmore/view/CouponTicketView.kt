package com.rennera.shopmore.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.LinearLayout
import com.rennera.shopmore.util.DensityUtils

class CouponTicketView : LinearLayout {

    private val circleRadius: Float = DensityUtils.dp2px(context, 6f)
    private val circleSpacing: Float = DensityUtils.dp2px(context, 20f)
    private val circleColor: Int = Color.parseColor("#f1f0f0")
    private val backgroundColor: Int = Color.parseColor("#1AB5FC")
    private val paint: Paint = Paint()
    private var canvasWidth = 0
    private var canvasHeight = 0
    private var rect: RectF = RectF(0f, 0f, canvasWidth.toFloat(), canvasHeight.toFloat())
    private val borderRadius: Float = DensityUtils.dp2px(context, 4f)
    private val path: Path = Path()


    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setWillNotDraw(false) // Lets this ViewGroup run onDraw
    }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        paint.color = backgroundColor
        paint.style = Paint.Style.FILL

        // Start from an empty path and the bottom left corner rect on every draw
        path.reset()
        rect.set(0f, canvasHeight - 2 * borderRadius, 2 * borderRadius, canvasHeight.toFloat())

        // Draw a background with rounded corners on the left side.
        path.moveTo(borderRadius, 0f) // Starting point after the corner radius
        path.lineTo(canvasWidth.toFloat(), 0f) // Top right corner
        path.lineTo(canvasWidth.toFloat(), canvasHeight.toFloat()) // Bottom right corner
        path.lineTo(borderRadius, canvasHeight.toFloat()) // Bottom left corner
        path.arcTo(rect, 90f, 90f) // Bottom left corner arc
        rect.set(0f, 0f, 2 * borderRadius, 2 * borderRadius)
        path.arcTo(rect, 180f, 90f) // Top left corner arc
        path.close()

        canvas.drawPath(path, paint)


        // Ensure shadow is not applied to the circles
        paint.setShadowLayer(0f, 0f, 0f, Color.TRANSPARENT)

        // Set color for the circles
        paint.color = circleColor


        // Draw four circles at the beginning of the view, centered around the middle
        for (i in 0..3) {
            val startY = (canvasHeight / 2) + (i - 1.5f) * circleSpacing
            canvas.drawCircle(0f, startY, circleRadius, paint)
        }
    }


    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        canvasWidth = w
        canvasHeight = h
        rect = RectF(0f, canvasHeight - 2 * borderRadius, 2 * borderRadius, canvasHeight.toFloat())
    }

}
