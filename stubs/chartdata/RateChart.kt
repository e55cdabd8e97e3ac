// Stands in for the chart library's data set and series (outside code the rate charts use).
package chartdata

/** Points of one line: x (sample index) and y (rate). */
class RateSeries {
    var title: String = ""
    val points = ArrayList<Pair<Double, Double>>()

    fun add(x: Double, y: Double) {
        points.add(x to y)
    }
}

/** The series a chart shows. */
class RateChart {
    val series = ArrayList<RateSeries>()

    fun addSeries(series: RateSeries) {
        this.series.add(series)
    }
}
