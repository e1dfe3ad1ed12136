// Stand-in for MPAndroidChart's IBarDataSet (the library is not served here): what the bar renderer reads of a data set.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.List;

public interface IBarDataSet {
    List<BarEntry> getEntries();

    int getColor();

    float getValueTextSize();

    ValueFormatter getValueFormatter();
}
