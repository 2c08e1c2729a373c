// Replacement for the colour picker library's wheel, which no reachable registry serves: density
// steps of hue around and of saturation outward, the selected colour in the middle; a touch
// selects the colour under it.
package com.flask.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

public class ColorPickerView extends View {
    /**
     * Only FLOWER exists in this stub, while the library's enum also offers CIRCLE.
     */
    public enum WHEEL_TYPE { FLOWER }

    private final int density;
    private final OnColorSelectedListener listener;
    private final Paint paint = new Paint();
    private int selectedColor;

    public ColorPickerView(Context context, int density, int initialColor, OnColorSelectedListener listener) {
        super(context);
        this.density = density;
        this.selectedColor = initialColor;
        this.listener = listener;
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    private float cell() {
        return Math.min(getWidth(), getHeight()) / 2f / (density + 1);
    }

    private int color(int ring, int step) {
        return Color.HSVToColor(new float[]{step * 360f / density, (ring + 1f) / density, 1f});
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f, cell = cell();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(selectedColor);
        canvas.drawCircle(cx, cy, cell, paint);
        // Ring r covers the distances (r + 1) to (r + 2) cells from the centre.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(cell);
        for (int ring = 0; ring < density; ring++) {
            float radius = (ring + 1.5f) * cell;
            RectF oval = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
            for (int step = 0; step < density; step++) {
                paint.setColor(color(ring, step));
                canvas.drawArc(oval, step * 360f / density, 360f / density, false, paint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float dx = event.getX() - getWidth() / 2f, dy = event.getY() - getHeight() / 2f;
        int ring = (int) (Math.hypot(dx, dy) / cell()) - 1;
        if (ring >= 0 && ring < density) {
            double angle = (Math.toDegrees(Math.atan2(dy, dx)) + 360) % 360;
            selectedColor = color(ring, (int) (angle * density / 360));
            if (listener != null) listener.onColorSelected(selectedColor);
            invalidate();
        }
        return true;
    }
}
