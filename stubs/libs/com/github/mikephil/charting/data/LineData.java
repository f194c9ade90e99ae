// Stand-in for MPAndroidChart 3.0.x's LineData (com.github.mikephil.charting), which is not served.
package com.github.mikephil.charting.data;

/**
 * The line data sets of a LineChart.
 */
public class LineData extends ChartData<LineDataSet> {
    public LineData(LineDataSet... dataSets) {
        super(dataSets);
    }
}
