/*
 * Draws a gauge. The setters store the scale and the coloured ranges and call invalidate, and
 * onDraw recomputes all geometry from the current size and padding each time. Values map to angles
 * linearly through degrees, which both the range arcs and the ticks use.
 */
package com.renvera.wifipassword.scan.speedometer

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import java.util.Locale
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

/**
 * A dial from 0 to maxSpeed along a 270 degree arc that opens at the bottom. It draws the coloured
 * ranges along the arc, then inside it a major tick with its value every majorTickStep and
 * minorTicks shorter ticks between two major ones.
 */
class SpeedometerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    /**
     * from and to are in speed units, not degrees.
     */
    private class Range(val from: Double, val to: Double, val color: Int)

    private var maxSpeed = 100.0
    private var majorTickStep = 10.0
    private var minorTicks = 0
    private val ranges = ArrayList<Range>()
    private val oval = RectF()
    private val rangePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    private val tickPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.DKGRAY }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.DKGRAY
        textAlign = Paint.Align.CENTER
    }

    fun setMaxSpeed(maxSpeed: Double) {
        this.maxSpeed = maxSpeed
        invalidate()
    }

    fun setMajorTickStep(step: Double) {
        majorTickStep = step
        invalidate()
    }

    fun setMinorTicks(count: Int) {
        minorTicks = count
        invalidate()
    }

    /**
     * Ranges only accumulate and are drawn in the order they were added, so a later range paints
     * over an earlier one where they overlap.
     */
    fun addRange(from: Double, to: Double, color: Int) {
        ranges.add(Range(from, to, color))
        invalidate()
    }

    /**
     * Canvas angles run clockwise from 3 o'clock. With maxSpeed 100, value 0 maps to 135 (lower
     * left), 50 to 270 (top) and 100 to 405, which is the lower right. maxSpeed must not be zero.
     */
    private fun degrees(value: Double) = (START + SWEEP * value / maxSpeed).toFloat()

    override fun onDraw(canvas: Canvas) {
        val w = width - paddingLeft - paddingRight
        val h = height - paddingTop - paddingBottom
        val size = min(w, h).toFloat()
        if (size <= 0f) return
        val stroke = size / 16
        val cx = paddingLeft + w / 2f
        val cy = paddingTop + h / 2f
        // The stroke is centred on the radius, so this leaves half a stroke between the arc and
        // the view edge; a 320 px view gives stroke 20 and radius 140.
        val radius = size / 2 - stroke
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius)
        rangePaint.strokeWidth = stroke
        for (range in ranges) {
            rangePaint.color = range.color
            canvas.drawArc(oval, degrees(range.from), degrees(range.to) - degrees(range.from), false, rangePaint)
        }

        // Ticks run inwards from the inner edge of the ranges; a major tick is twice as long.
        val perMajor = minorTicks + 1
        // Number of tick steps: maxSpeed 100, step 10 and 4 minor ticks give 50, that is 51 ticks,
        // 2 apart. The epsilon stops a quotient such as 2.9999999 from truncating to 2.
        val count = (maxSpeed / majorTickStep * perMajor + 1e-6).toInt()
        val inner = radius - stroke / 2
        val minorLength = stroke / 2
        textPaint.textSize = stroke * 1.2f
        tickPaint.strokeWidth = stroke / 6
        for (i in 0..count) {
            val value = i * majorTickStep / perMajor
            val angle = Math.toRadians(degrees(value).toDouble())
            val major = i % perMajor == 0
            val end = inner - if (major) 2 * minorLength else minorLength
            val dx = cos(angle).toFloat()
            val dy = sin(angle).toFloat()
            canvas.drawLine(cx + inner * dx, cy + inner * dy, cx + end * dx, cy + end * dy, tickPaint)
            if (major) {
                val label = end - textPaint.textSize
                val text = String.format(Locale.US, "%.0f", value)
                // Adding textSize / 3 roughly centres the text on the label point, since drawText
                // places the baseline; Locale.US keeps the digits the same on every device.
                canvas.drawText(text, cx + label * dx, cy + label * dy + textPaint.textSize / 3, textPaint)
            }
        }
    }

    /**
     * START 135 with SWEEP 270 leaves the 90 degree gap centred at the bottom.
     */
    private companion object {
        const val START = 135.0
        const val SWEEP = 270.0
    }
}
