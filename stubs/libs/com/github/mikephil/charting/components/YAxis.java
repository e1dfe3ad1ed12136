// Stand-in for MPAndroidChart's YAxis (the library is not served here): only its minimum matters to the simple renderer.
package com.github.mikephil.charting.components;

public class YAxis {
    private boolean enabled = true;
    private Float axisMinimum;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setAxisMinimum(float min) {
        axisMinimum = min;
    }

    /** The minimum set, or null when the axis follows the data. */
    public Float getAxisMinimum() {
        return axisMinimum;
    }
}
