// Stand-in for MPAndroidChart 3.0.x's YAxis (com.github.mikephil.charting), which is not served.
package com.github.mikephil.charting.components;

/**
 * A vertical axis (left or right of the chart).
 */
public class YAxis extends AxisBase {
}
