/*
 * Replaces a text range with a zero-width span that draws nothing and keeps the paint's line
 * height. getSize must run first: it records the paint's font metrics and marks the span laid out.
 * After that, getFontMetrics and getAscent report those values.
 */
package app.text

import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ReplacementSpan
import app.util.AioConfigListener

class PlaceholderSpan : ReplacementSpan() {

    fun getFontMetrics(): Paint.FontMetricsInt {
        return fontMetrics
    }

    fun getAscent(): Int {
        if (!laidOut) {
            AioConfigListener.illegalState("PlaceholderSpan is not laid out yet.")
        }

        return ascent;
    }

    private var ascent: Int = 0
    private var width: Int = 0

    private var laidOut: Boolean = false

    /**
     * Reading this through getFontMetrics before getSize runs throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var fontMetrics: Paint.FontMetricsInt

    override fun draw(canvas: Canvas, text: CharSequence, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
    }

    override fun getSize(paint: Paint, text: CharSequence, start: Int, end: Int, fmi: Paint.FontMetricsInt?): Int {
        laidOut = true

        paint.textSize

        fontMetrics = paint.fontMetricsInt
        // Equal ascent and descent, a zero-height line, is reported as well.
        if (getFontMetrics().descent <= getFontMetrics().ascent) {
            AioConfigListener.illegalArgument("Invalid fontMetrics: line height can not be negative." )
        }

        // Both sizes are ceil(0.0), so the returned width and the ascent are 0.
        val widthPx = Math.ceil(0.0).toInt()
        val heightPx = Math.ceil(0.0).toInt()

        width = widthPx
        ascent = heightPx

        if (fmi != null) {
            fmi.ascent = getFontMetrics().ascent
            fmi.descent = getFontMetrics().descent
            fmi.leading = getFontMetrics().leading

            // With ascent 0, only a non-negative font ascent is clamped; a usual value such as -20
            // stays.
            if (fmi.ascent > -getAscent()) {
                fmi.ascent = -getAscent()
            }

            fmi.top = Math.min(getFontMetrics().top, fmi.ascent)
            fmi.bottom = Math.max(getFontMetrics().bottom, fmi.descent)
        }

        return if (laidOut) {
            width
        } else {
            AioConfigListener.illegalState("PlaceholderSpan is not laid out yet.")
            width
        }
    }
}
