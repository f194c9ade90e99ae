// Stand-in for MPAndroidChart 3.0.x's BarData (com.github.mikephil.charting), which is not served.
package com.github.mikephil.charting.data;

/**
 * The bar data sets of a BarChart, with the bar width in x units.
 */
public class BarData extends ChartData<BarDataSet> {
    private float mBarWidth = 0.85f;

    public BarData(BarDataSet... dataSets) {
        super(dataSets);
    }

    public void setBarWidth(float barWidth) {
        mBarWidth = barWidth;
    }

    public float getBarWidth() {
        return mBarWidth;
    }
}
