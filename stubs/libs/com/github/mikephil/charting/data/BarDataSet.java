// Stand-in for MPAndroidChart 3.0.x's BarDataSet (com.github.mikephil.charting), which is not served.
package com.github.mikephil.charting.data;

import java.util.List;

/**
 * One bar per entry.
 */
public class BarDataSet extends DataSet<BarEntry> {
    public BarDataSet(List<BarEntry> values, String label) {
        super(values, label);
    }
}
