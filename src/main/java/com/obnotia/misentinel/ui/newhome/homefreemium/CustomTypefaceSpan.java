/*
 * Sets one fixed Typeface on the text paint for the span's range, both when the text is measured
 * and when it is drawn.
 */
package com.obnotia.misentinel.ui.newhome.homefreemium;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public class CustomTypefaceSpan extends MetricAffectingSpan {
    private final Typeface mTypeface;

    public CustomTypefaceSpan(String family, Typeface type) {
        mTypeface = type;
    }

    /**
     * Measuring and drawing must use the same typeface, or the laid-out width would not match the
     * glyphs that are drawn.
     */
    @Override
    public void updateMeasureState(TextPaint ds) {
        ds.setTypeface(mTypeface);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setTypeface(mTypeface);
    }
}
