/*
 * Circular form of the clipped image: it clips to a circle centered in the view, using the radius
 * the base class computes, then strokes the same circle with the border paint. The center is kept
 * in fields so that the overlay draws the border at the same point the clip used.
 */
package com.example.yuwentianxia.custemview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

public class RoundCircleImage extends RoundBaseView
{

    public RoundCircleImage(Context context)
    {
        super(context);
    }

    public RoundCircleImage(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public RoundCircleImage(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    protected float centerX, centerY;

    @Override
    protected void createClipPath()
    {
        super.createClipPath();
        clipPath.reset();

        centerX = width / 2;
        centerY = height / 2;

        clipPath.addCircle(centerX, centerY, radius, Path.Direction.CW);
        clipPath.close();
    }

    @Override
    protected void onDrawOverlay(Canvas canvas)
    {
        super.onDrawOverlay(canvas);
        canvas.drawCircle(centerX, centerY, radius, borderPaint);
    }

}
