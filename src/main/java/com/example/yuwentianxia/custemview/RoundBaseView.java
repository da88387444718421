/*
 * Base image view that clips its drawing to a shape supplied by subclasses and lets them paint on
 * top of the image. Construction reads the border color and width into a stroke paint. Each onDraw
 * refreshes width, height and radius, asks createClipPath for the shape, draws the image inside
 * that clip, then calls onDrawOverlay before restoring the canvas.
 */
package com.example.yuwentianxia.custemview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.example.yuwentianxia.R;

//按裁剪路径绘制图片的基类
public class RoundBaseView extends AppCompatImageView
{

    public RoundBaseView(Context context)
    {
        this(context, null);
    }

    public RoundBaseView(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public RoundBaseView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RoundBaseView);

        // initBorder must run before recycle, because a recycled TypedArray can no longer be read.
        initBorder(ta);

        ta.recycle();
    }

    protected Path clipPath;

    protected int width, height;
    protected float radius;

    protected Paint borderPaint ;
    protected Paint auxPaint;

    private int mBorderColor;
    private float mBorderWidth;


    protected void initBorder(TypedArray ta)
    {
        // The defaults are white and 5 px.
        mBorderColor = ta.getColor(R.styleable.RoundBaseView_roundBaseViewBorderColor, Color.WHITE);
        mBorderWidth = ta.getDimension(R.styleable.RoundBaseView_roundBaseViewBorderWidth, 5f);


        borderPaint = new Paint();
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setAntiAlias(true);
        borderPaint.setFilterBitmap(true);
        borderPaint.setStrokeWidth(mBorderWidth);
        borderPaint.setColor(mBorderColor);
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        width = getWidth();
        height = getHeight();
        // The division is done on ints before the float conversion, so a 101 by 81 view gets
        // radius 40, not 40.5.
        radius = Math.min(width, height) / 2;

        canvas.save();

        createClipPath();
        canvas.clipPath(clipPath);

        super.onDraw(canvas);

        // The overlay is drawn while the clip is still active, so a stroke centered on the clip
        // outline loses its outer half.
        onDrawOverlay(canvas);

        canvas.restore();

    }

    protected void createClipPath()
    {
        clipPath = new Path();
    }

    protected void onDrawOverlay(Canvas canvas)
    {
    }
}
