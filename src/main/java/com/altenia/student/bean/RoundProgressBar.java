/*
 * Draws a grey full ring with a coloured arc over it whose sweep is progress percent of a circle,
 * starting at the top and running clockwise. setProgress only stores the value and invalidates,
 * and onDraw recomputes stroke and bounds from the current size on every draw.
 */
package com.altenia.student.bean;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring filled clockwise from the top by the progress, 0 to 100.
 */
public class RoundProgressBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int progress;

    public RoundProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = Math.min(getWidth(), getHeight()) / 10f;
        paint.setStrokeWidth(stroke);
        // Insetting by half the stroke keeps it inside the view: a 200 by 100 view gets stroke 10
        // and an oval from 5,5 to 195,95.
        oval.set(stroke / 2, stroke / 2, getWidth() - stroke / 2, getHeight() - stroke / 2);
        paint.setColor(Color.LTGRAY);
        canvas.drawArc(oval, 0, 360, false, paint);
        paint.setColor(0xFFE60012);
        // Progress 25 sweeps 90 degrees, ending at the right.
        canvas.drawArc(oval, -90, 360 * progress / 100f, false, paint);
    }
}
