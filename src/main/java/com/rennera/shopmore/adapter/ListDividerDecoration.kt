/*
 * Draws a dashed line under each visible RecyclerView child in the primary_default color.
 * getItemOffsets reserves one divider height of space below every item. onDraw then paints short
 * dashes into that space, setting up the shared Paint again on each pass.
 */
package com.rennera.shopmore.adapter

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.rennera.shopmore.util.DensityUtils
import app.res.ColorResIds

/**
 * 自定虛線分隔線
 */
class ListDividerDecoration(private val context: Context) : RecyclerView.ItemDecoration() {
    private val dividerHeight = DensityUtils.dp2px(context, 1)
    private val dividerColor = context.getColor(ColorResIds.primary_default)
    private val paint = Paint()

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Only the bottom gets space, and it equals the stroke width, so the dashes sit between
        // items rather than over them.
        outRect.set(0, 0, 0, dividerHeight)
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(canvas, parent, state)
        paint.color = dividerColor
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = dividerHeight.toFloat()
        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val childView = parent.getChildAt(i)
            val layoutParams = childView.layoutParams as RecyclerView.LayoutParams
            // Adding the bottom margin places the line past the child's margin, at the top of the
            // space reserved in getItemOffsets.
            val y = childView.bottom.toFloat() + layoutParams.bottomMargin
            var startX = childView.left.toFloat()
            // If dp2px yields 4 and 6 pixels, a 100px-wide child gets 4px dashes starting at 0, 6,
            // ..., 96, leaving 2px gaps. The last dash is clamped so it ends at the child's right
            // edge.
            while (startX < childView.right) {
                canvas.drawLine(
                    startX, y,
                    (startX + DensityUtils.dp2px(context, 4)).coerceAtMost(childView.right
                        .toFloat()), y, paint
                )
                startX += DensityUtils.dp2px(context, 6)
            }
        }
    }
}
