/*
 * Formats chart values as soles amounts, dividing by the largest threshold the value reaches and
 * rounding half-up to whole units; e.g. 2500000 becomes "S/3 mill." and 999.6 becomes "S/1000".
 */
package com.obnotia.misentinel.util;

import com.github.mikephil.charting.formatter.ValueFormatter;

public class SolesValueFormatter extends ValueFormatter {

    @Override
    public String getFormattedValue(float value) {
        if (value >= 1000000000000f) {
            return "S/" + String.format("%.0f", value / 1000000000000f) + " bill.";
        } else if (value >= 1000000000f) {
            return "S/" + String.format("%.0f", value / 1000000000f) + " mil mill.";
        } else if (value >= 1000000f) {
            return "S/" + String.format("%.0f", value / 1000000f) + " mill.";
        } else if (value >= 1000f) {
            return "S/" + String.format("%.0f", value / 1000f) + " mil";
        } else {
            // Values under 1000, including every negative value, are shown unscaled.
            return "S/" + String.format("%.0f", value);
        }
    }
}
