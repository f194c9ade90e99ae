// Stand-in for MPAndroidChart 3.0.x's Description (com.github.mikephil.charting), which is not served.
package com.github.mikephil.charting.components;

/**
 * The chart's description text; the callers only switch it off, so the stand-in chart draws none.
 */
public class Description extends ComponentBase {
}
