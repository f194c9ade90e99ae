// Stand-in for MPAndroidChart 3.0.x's Legend (com.github.mikephil.charting), which is not served.
package com.github.mikephil.charting.components;

/**
 * The chart's legend; the callers only switch it off, so the stand-in chart draws none.
 */
public class Legend extends ComponentBase {
}
