// Stand-in for MPAndroidChart's XAxis (the library is not served here); the simple renderer draws no axis labels or grid.
package com.github.mikephil.charting.components;

import android.graphics.Typeface;

public class XAxis {
    public enum XAxisPosition { BOTTOM }

    private boolean drawLabels = true, drawGridLines = true;
    private Typeface typeface;
    private float granularity = 1f;
    private XAxisPosition position = XAxisPosition.BOTTOM;

    public void setDrawLabels(boolean enabled) {
        drawLabels = enabled;
    }

    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
    }

    public void setGranularity(float granularity) {
        this.granularity = granularity;
    }

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }

    public void setDrawGridLines(boolean enabled) {
        drawGridLines = enabled;
    }
}
