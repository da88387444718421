/*
 * Draws a rounded white bubble behind a RelativeLayout's children, with a triangular leg pointing
 * out of one side. setBubbleParams chooses the side and the leg's position along it, and both the
 * padding and the drawing follow that choice. The padding keeps the children out of the leg's
 * strip. onDraw builds a rounded rectangle inset by the leg length on that side, merges in a
 * triangle that reaches the view edge, then fills and outlines the shape before the children are
 * drawn.
 */
package com.example.yuwentianxia.custemview.bubble;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * 气泡样式的 RelativeLayout：圆角白底加一个指向锚点的小尖角，注释弹窗 BubblePopupWindow 用。
 * 尖角所在的边由 BubbleLegOrientation 决定，setBubbleParams 的偏移量是尖角沿这条边的位置（像素）。
 */
public class BubbleRelativeLayout extends RelativeLayout {

    /**
     * 尖角在气泡的哪一边
     */
    public enum BubbleLegOrientation {
        TOP, LEFT, RIGHT, BOTTOM
    }

    /** 尖角的长度 */
    private final float legSize;
    /** 圆角半径 */
    private final float cornerRadius;
    /**
     * The fill and the stroke paint the same path, so the outline traces the leg as well as the
     * body.
     */
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path bubblePath = new Path();
    /**
     * By default the leg is on the left at offset 0, and onDraw clamps that offset to the lowest
     * allowed point.
     */
    private BubbleLegOrientation orientation = BubbleLegOrientation.LEFT;
    private float bubbleOffset = 0;

    public BubbleRelativeLayout(Context context) {
        this(context, null);
    }

    public BubbleRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BubbleRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        legSize = 10 * density;
        cornerRadius = 6 * density;
        fillPaint.setColor(Color.WHITE);
        fillPaint.setStyle(Paint.Style.FILL);
        strokePaint.setColor(Color.parseColor("#DDDDDD"));
        strokePaint.setStyle(Paint.Style.STROKE);
        // The stroke is 1 dp wide, which is 3 px at density 3.
        strokePaint.setStrokeWidth(density);
        // ViewGroup 默认不调用 onDraw
        setWillNotDraw(false);
        // Runs in the constructor so the default left leg reserves space even before
        // setBubbleParams is called. It replaces any padding given in the layout.
        applyLegPadding();
    }

    /**
     * @param bubbleOrientation 尖角所在的边
     * @param bubbleOffset      尖角沿这条边距起点的位置（像素）
     */
    public void setBubbleParams(BubbleLegOrientation bubbleOrientation, float bubbleOffset) {
        this.orientation = bubbleOrientation;
        this.bubbleOffset = bubbleOffset;
        applyLegPadding();
        // invalidate redraws the new leg. setPadding in applyLegPadding already asks for a new
        // layout when the values change.
        invalidate();
    }

    /**
     * 给尖角那一边留出位置，内容不压在尖角上
     */
    private void applyLegPadding() {
        // Every side gets half the corner radius, and the leg's side also gets the leg length. At
        // density 2, a 12 px radius gives base 6 and the leg is 20 px, so a LEFT leg gives padding
        // 26, 6, 6, 6.
        int base = (int) (cornerRadius / 2);
        int leg = (int) legSize;
        setPadding(base + (orientation == BubbleLegOrientation.LEFT ? leg : 0),
                base + (orientation == BubbleLegOrientation.TOP ? leg : 0),
                base + (orientation == BubbleLegOrientation.RIGHT ? leg : 0),
                base + (orientation == BubbleLegOrientation.BOTTOM ? leg : 0));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        // The body leaves a strip of legSize only on the leg's side, and the leg's tip reaches the
        // view edge inside that strip.
        RectF body = new RectF(
                orientation == BubbleLegOrientation.LEFT ? legSize : 0,
                orientation == BubbleLegOrientation.TOP ? legSize : 0,
                w - (orientation == BubbleLegOrientation.RIGHT ? legSize : 0),
                h - (orientation == BubbleLegOrientation.BOTTOM ? legSize : 0));
        // bubblePath is reused across draws, so it is reset before each rebuild.
        bubblePath.reset();
        bubblePath.addRoundRect(body, cornerRadius, cornerRadius, Path.Direction.CW);

        Path leg = new Path();
        // half is half the width of the leg's base, 0.8 of legSize, so the base is 1.6 times the
        // leg length.
        float half = legSize * 0.8f;
        switch (orientation) {
            case TOP: {
                // Keeps the leg's base clear of the rounded corners. With a body from 0 to 200, a
                // 12 px radius and half 16, x is held between 28 and 172, so an offset of 10
                // becomes 28.
                float x = clamp(bubbleOffset, body.left + cornerRadius + half, body.right - cornerRadius - half);
                leg.moveTo(x - half, body.top);
                leg.lineTo(x, 0);
                leg.lineTo(x + half, body.top);
                break;
            }
            case BOTTOM: {
                float x = clamp(bubbleOffset, body.left + cornerRadius + half, body.right - cornerRadius - half);
                leg.moveTo(x - half, body.bottom);
                leg.lineTo(x, h);
                leg.lineTo(x + half, body.bottom);
                break;
            }
            case RIGHT: {
                float y = clamp(bubbleOffset, body.top + cornerRadius + half, body.bottom - cornerRadius - half);
                leg.moveTo(body.right, y - half);
                leg.lineTo(w, y);
                leg.lineTo(body.right, y + half);
                break;
            }
            case LEFT:
            default: {
                float y = clamp(bubbleOffset, body.top + cornerRadius + half, body.bottom - cornerRadius - half);
                leg.moveTo(body.left, y - half);
                leg.lineTo(0, y);
                leg.lineTo(body.left, y + half);
                break;
            }
        }
        leg.close();
        // Merges the triangle into the body, so the stroke outlines one shape with no line across
        // the leg's base.
        bubblePath.op(leg, Path.Op.UNION);
        canvas.drawPath(bubblePath, fillPaint);
        canvas.drawPath(bubblePath, strokePaint);
        // Drawn before super, so the bubble stays beneath anything the layout itself paints.
        super.onDraw(canvas);
    }

    private static float clamp(float value, float min, float max) {
        // When the side is too short to fit the leg between the corners, min exceeds max. The leg
        // is then placed at the midpoint of the two bounds, which is the middle of the side.
        if (max < min) {
            return (min + max) / 2;
        }
        return Math.max(min, Math.min(max, value));
    }
}
