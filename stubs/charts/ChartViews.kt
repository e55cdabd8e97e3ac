// Stands in for the chart library's view factory (outside code the rate charts use).
package charts

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.view.View
import chartdata.RateChart
import chartrenderer.MultiRateRenderer

object ChartViews {
    /** A view drawing each series of [chart] as a line scaled to the view's bounds. */
    @JvmStatic
    fun create(context: Context, chart: RateChart, renderer: MultiRateRenderer): View =
        LineChartView(context, chart, renderer)

    class LineChartView(context: Context, val chart: RateChart, renderer: MultiRateRenderer) : View(context) {
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = renderer.color
            strokeWidth = 3f
            style = Paint.Style.STROKE
        }

        override fun onDraw(canvas: Canvas) {
            val points = chart.series.flatMap { it.points }
            if (points.isEmpty()) return
            val maxX = maxOf(points.maxOf { it.first }, 1.0)
            val maxY = maxOf(points.maxOf { it.second }, 1e-9)
            for (series in chart.series) {
                for ((a, b) in series.points.zipWithNext()) {
                    canvas.drawLine(
                        (a.first / maxX * width).toFloat(), (height - a.second / maxY * height).toFloat(),
                        (b.first / maxX * width).toFloat(), (height - b.second / maxY * height).toFloat(), paint
                    )
                }
            }
        }
    }
}
