// Stand-in for MPAndroidChart 3.0.x's XAxis (com.github.mikephil.charting), which is not served.
package com.github.mikephil.charting.components;

/**
 * The horizontal axis; its labels are drawn at the entries' x positions.
 */
public class XAxis extends AxisBase {
    /**
     * Only two positions exist here, unlike the library, which also has BOTH_SIDED, TOP_INSIDE and
     * BOTTOM_INSIDE.
     */
    public enum XAxisPosition {
        TOP, BOTTOM
    }

    private XAxisPosition mPosition = XAxisPosition.TOP;

    public void setPosition(XAxisPosition pos) {
        mPosition = pos;
    }

    public XAxisPosition getPosition() {
        return mPosition;
    }
}
