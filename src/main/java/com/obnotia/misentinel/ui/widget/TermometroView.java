/*
 * Horizontal gauge view. The setters for min, max, progress and fill colour each store the value
 * and call invalidate. onDraw then draws a light grey pill across the padded area, and a second
 * pill in the fill colour covering the fraction of progress between min and max.
 */
package com.obnotia.misentinel.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Horizontal gauge: a grey track filled with the given colour from min up to progress.
 */
public class TermometroView extends View {

    private final Paint pista = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint relleno = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    /**
     * With the defaults the range is 0 to 100 and nothing is filled.
     */
    private int min = 0, max = 100, progress = 0;

    public TermometroView(Context context) {
        this(context, null);
    }

    public TermometroView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pista.setColor(Color.LTGRAY);
        relleno.setColor(Color.GRAY);
    }

    public void setMin(int min) {
        this.min = min;
        invalidate();
    }

    public void setMax(int max) {
        this.max = max;
        invalidate();
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    public void setColor(int color) {
        relleno.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float alto = getHeight() - getPaddingTop() - getPaddingBottom();
        float ancho = getWidth() - getPaddingLeft() - getPaddingRight();
        // A radius of half the height gives fully rounded ends.
        float radio = alto / 2f;
        rect.set(getPaddingLeft(), getPaddingTop(), getPaddingLeft() + ancho, getPaddingTop() + alto);
        canvas.drawRoundRect(rect, radio, radio, pista);
        // The fraction is clamped to [0,1], and is 0 whenever max is not above min, which also
        // avoids dividing by zero; e.g. min 0, max 200 and progress 50 give 0.25.
        float fraccion = max > min ? Math.max(0f, Math.min(1f, (progress - min) / (float) (max - min))) : 0f;
        // Skipped at zero so no sliver of the fill colour shows; only the right edge of rect
        // moves, so the fill keeps the track's top and bottom.
        if (fraccion > 0f) {
            rect.right = getPaddingLeft() + ancho * fraccion;
            canvas.drawRoundRect(rect, radio, radio, relleno);
        }
    }
}
