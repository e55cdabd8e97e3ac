/*
 * Builds a chart of speed samples and inserts it at the top of a container view. Every mode value
 * takes the same path. It copies the rate list and turns each sample into a point whose x is its
 * position. It then wraps the series in a RateChart and lets ChartViews create the view with the
 * given renderer.
 */
package app.wifi.ui

import android.widget.LinearLayout
import chartdata.RateChart
import chartdata.RateSeries
import chartrenderer.MultiRateRenderer
import charts.ChartViews
import com.renvera.wifipassword.scan.SpeedTestActivity

class RateChartRunnable(
    val rateList: ArrayList<Double>,
    val activity: SpeedTestActivity,
    val renderer: MultiRateRenderer,
    val container: LinearLayout,
    val mode: Int
) : Runnable {

    override fun run() {
        when (mode) {
            0 -> {
                val series = RateSeries()
                series.title = ""
                // Each sample is plotted against its position in the list
                var index = 0.0
                // The loop runs over a copy, so samples added to rateList meanwhile do not change
                // it. For example, [3.1, 5.0] becomes the points (0, 3.1) and (1, 5.0), and an
                // empty list gives a series with no points.
                for (rate in ArrayList<Double>(rateList)) {
                    series.add(index, rate)
                    index += 1.0
                }
                val chart = RateChart()
                chart.addSeries(series)
                // Index 0 places the new chart first, and views added by earlier runs stay in the
                // container after it.
                container.addView(
                    ChartViews.create(activity.baseContext, chart, renderer),
                    0
                )
            }
            1 -> {
                val series = RateSeries()
                series.title = ""
                var index = 0.0
                for (rate in ArrayList<Double>(rateList)) {
                    series.add(index, rate)
                    index += 1.0
                }
                val chart = RateChart()
                chart.addSeries(series)
                container.addView(
                    ChartViews.create(activity.baseContext, chart, renderer),
                    0
                )
            }
            else -> {
                val series = RateSeries()
                series.title = ""
                var index = 0.0
                for (rate in ArrayList<Double>(rateList)) {
                    series.add(index, rate)
                    index += 1.0
                }
                val chart = RateChart()
                chart.addSeries(series)
                container.addView(
                    ChartViews.create(activity.baseContext, chart, renderer),
                    0
                )
            }
        }
    }
}
