// Stands in for the chart library's renderer settings (outside code the rate charts use).
package chartrenderer

/** How the lines of a chart are drawn: their colour. */
class MultiRateRenderer(val color: Int)
