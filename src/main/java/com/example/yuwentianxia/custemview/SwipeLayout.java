/*
 * Turns a FrameLayout row into a swipe-to-reveal item. The child named in setDrag is placed just
 * past the right edge, and a horizontal drag scrolls the whole layout left to pull that child in.
 * onInterceptTouchEvent decides whether a gesture is a horizontal drag. onTouchEvent then follows
 * the finger, keeping the scroll offset between 0 and the hidden child's width. On release, a
 * Scroller animates the row fully open or closed, and computeScroll moves it frame by frame.
 * Without a visible drag child, the layout handles touches like a plain FrameLayout.
 */
package com.example.yuwentianxia.custemview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.Scroller;

/**
 * 侧滑显示按钮的列表项（地址列表）：setDrag 指定藏在一侧的子 View（如删除、设为默认），
 * 其余子 View 为表面层。横向拖动表面层把藏着的按钮拉出来，松手后按过半与否展开或收回。
 */
public class SwipeLayout extends FrameLayout {

    /**
     * 按钮藏在哪一边
     */
    public enum DragEdge {
        Right
    }

    /**
     * 显示方式：PullOut 为按钮随表面层一起被拉出
     */
    public enum ShowMode {
        PullOut
    }

    private DragEdge dragEdge = DragEdge.Right;
    private ShowMode showMode = ShowMode.PullOut;
    /**
     * NO_ID means there is no hidden child. getDragDistance then returns 0, which turns all swipe
     * handling off.
     */
    private int dragChildId = View.NO_ID;

    /**
     * The minimum movement in pixels before a move counts as a drag, taken from the system touch
     * slop for this display.
     */
    private final int touchSlop;
    private final Scroller scroller;
    private float downX;
    private float downY;
    private float lastX;
    /**
     * True once the current gesture has been taken as a horizontal drag. onInterceptTouchEvent
     * returns this value.
     */
    private boolean dragging;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        scroller = new Scroller(context);
    }

    /**
     * @param edge    按钮所在的边
     * @param childId 藏着的按钮布局的 id
     */
    public void setDrag(DragEdge edge, int childId) {
        this.dragEdge = edge;
        this.dragChildId = childId;
        // Lays the row out again so the new child is moved to its position past the edge in
        // onLayout.
        requestLayout();
    }

    public void setShowMode(ShowMode mode) {
        this.showMode = mode;
        requestLayout();
    }

    private View getDragChild() {
        // Looked up on every call, so a child added or replaced later is still found by the same
        // id.
        return dragChildId == View.NO_ID ? null : findViewById(dragChildId);
    }

    /**
     * 可拉出的最大距离，即按钮布局的宽度
     */
    private int getDragDistance() {
        View drag = getDragChild();
        // A missing or GONE child gives 0, which turns dragging off. For example, a button row 180
        // px wide allows scrolling from 0 to 180.
        return drag == null || drag.getVisibility() == GONE ? 0 : drag.getMeasuredWidth();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // FrameLayout first places every child at the top left; the hidden child is moved
        // afterwards.
        super.onLayout(changed, left, top, right, bottom);
        View drag = getDragChild();
        // Requires the hidden child to be a direct child, because a deeper view found by id would
        // be laid out in its own parent's coordinates.
        if (drag != null && drag.getParent() == this && dragEdge == DragEdge.Right && showMode == ShowMode.PullOut) {
            // 按钮布局紧贴在表面层右边的屏幕外，随整个布局的横向滚动被拉进来
            int width = right - left;
            int childTop = getPaddingTop();
            // Spans x = width to width plus its own width. It is off-screen at scroll 0 and fully
            // shown when the scroll equals its width.
            drag.layout(width, childTop, width + drag.getMeasuredWidth(), childTop + drag.getMeasuredHeight());
        }
        // After a resize, or when the hidden child becomes narrower, an old scroll offset beyond
        // the new maximum is pulled back so no blank area shows.
        if (getScrollX() > getDragDistance()) {
            scrollTo(getDragDistance(), 0);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With nothing to reveal, touches go to the children as usual.
        if (getDragDistance() == 0) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                downY = ev.getY();
                dragging = false;
                // A new touch stops a running open or close animation, so the finger takes over
                // from the current offset.
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(ev.getX() - downX);
                float dy = Math.abs(ev.getY() - downY);
                // Only a move wider than the slop and more horizontal than vertical becomes a
                // drag. For example, dx 20 with dy 30 is left to a vertically scrolling parent.
                if (dx > touchSlop && dx > dy) {
                    dragging = true;
                    lastX = ev.getX();
                    // Stops the enclosing list from taking the gesture for its own scrolling while
                    // the row is being dragged.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            default:
                break;
        }
        // Once this returns true, the rest of the gesture goes to onTouchEvent and the touched
        // child receives a cancel.
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int max = getDragDistance();
        if (max == 0) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Reached when no child consumed the down event. Returning true keeps the rest of
                // the gesture coming here.
                downX = lastX = event.getX();
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Moving the finger left increases the scroll. For example, scrollX 50, lastX 300
                // and a new x of 280 give a target of 70, which is then clamped to 0 through max.
                int target = (int) (getScrollX() + (lastX - event.getX()));
                lastX = event.getX();
                scrollTo(Math.max(0, Math.min(max, target)), 0);
                dragging = true;
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                // Lets the parent intercept touches again for the next gesture.
                getParent().requestDisallowInterceptTouchEvent(false);
                // The offset at release decides the end state. With max 180, max / 2 is 90, so a
                // scrollX of 91 opens and 90 closes.
                if (getScrollX() > max / 2) {
                    open();
                } else {
                    close();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /**
     * 展开，露出按钮
     */
    private void open() {
        smoothScrollTo(getDragDistance());
    }

    /**
     * 收回按钮
     */
    private void close() {
        smoothScrollTo(0);
    }

    private void smoothScrollTo(int x) {
        // Animates from the current offset to x over 200 ms. The actual movement happens in
        // computeScroll during each redraw.
        scroller.startScroll(getScrollX(), 0, x - getScrollX(), 0, 200);
        // invalidate starts the draw pass that calls computeScroll.
        invalidate();
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            // Applies the scroller's current x and asks for another frame, until
            // computeScrollOffset reports that the animation has finished.
            scrollTo(scroller.getCurrX(), 0);
            postInvalidate();
        }
    }
}
