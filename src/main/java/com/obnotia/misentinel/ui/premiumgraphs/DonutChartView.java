/*
 * Draws a pie of percentage slices and then covers its centre with a white disc to form a donut.
 * Each slice's whole-number percentage is written just outside its edge. setData stores the values
 * and redraws, and setColors supplies one color per slice by index.
 */
package com.obnotia.misentinel.ui.premiumgraphs;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class DonutChartView extends View {
    private Paint paint;
    private Paint textPaint;
    private float[] data = {};
    private int[] colors = {};

    public DonutChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint();
        paint.setAntiAlias(true);
        textPaint = new Paint();
        textPaint.setColor(Color.BLACK);
        textPaint.setTextSize(30);
        textPaint.setAntiAlias(true);  // Suaviza el texto
        textPaint.setFakeBoldText(true);
    }

    /**
     * Values are percentages of a full circle and are not normalized, so entries summing to less
     * than 100 leave an empty gap.
     */
    public void setData(float[] data) {
        this.data = data;
        invalidate();
    }

    /**
     * This does not call invalidate, so new colors show on the next redraw, such as the one
     * setData triggers. The array needs at least as many entries as data.
     */
    public void setColors(int[] colors) {
        this.colors = colors;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int padding = 90;
        // For a 400 by 300 view: min(310, 210) * 0.4 = 84, which gives an inner radius of 50.4 and
        // labels at radius 129.
        float actualRadius = Math.min(getWidth() - padding, getHeight() - padding) * 0.4f;
        float innerRadius = actualRadius * 0.6f;  // Radio interno para el centro blanco
        float textRadius = actualRadius + 45;
        float cx = getWidth() / 2;
        float cy = getHeight() / 2;

        float startAngle = 0;
        for (int i = 0; i < data.length; i++) {
            // e.g. 25 gives a 90-degree sweep; the first slice starts at angle 0 and each later
            // slice starts where the previous one ended.
            float sweepAngle = 360 * (data[i] / 100);
            paint.setColor(colors[i]);
            canvas.drawArc(cx - actualRadius, cy - actualRadius, cx + actualRadius, cy + actualRadius, startAngle, sweepAngle, true, paint);

            // The label sits on the slice's bisector; the fixed -40 and -10 offsets shift the
            // text's baseline start.
            double angle = Math.toRadians(startAngle + sweepAngle / 2);
            float textX = (float) (cx + textRadius * Math.cos(angle) - 40);
            float textY = (float) (cy + textRadius * Math.sin(angle) - 10);
            String percentageText = (int)data[i]+"%";
            // The cast truncates, so values below 1 get no label.
            if ((int)data[i]!=0) {
                canvas.drawText(percentageText, textX, textY, textPaint);
            }

            startAngle += sweepAngle;
        }

        // Dibujar el círculo interno blanco para simular el donut
        paint.setColor(Color.WHITE);
        // This is drawn after every slice so it covers their centres.
        canvas.drawCircle(cx, cy, innerRadius, paint);
    }
}
