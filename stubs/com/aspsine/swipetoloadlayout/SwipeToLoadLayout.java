/*
 * Stands in for the SwipeToLoadLayout library (com.aspsine.swipetoloadlayout), which no registry
 * here serves. A small replacement written from the app's call sites.
 */
package com.aspsine.swipetoloadlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * A layout that holds the scrolling child with id {@code swipe_target}, plus the optional
 * {@code swipe_refresh_header} above it and {@code swipe_load_more_footer} below it.
 * <p>
 * setRefreshing(true) / setLoadingMore(true) enter that state and call the listener (only when
 * the state is enabled and a listener is set, and nothing else is running); false ends the state.
 * While refreshing the header is shown above the target, while loading more the footer below it.
 * Pulling the target down at its top (or up at its bottom) past the header (footer) height
 * starts a refresh (load more) the same way.
 */
public class SwipeToLoadLayout extends ViewGroup {
    private static final int STATUS_IDLE = 0;
    private static final int STATUS_REFRESHING = 1;
    private static final int STATUS_LOADING_MORE = 2;

    private View headerView;
    private View targetView;
    private View footerView;

    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean refreshEnabled = true;
    private boolean loadMoreEnabled = true;
    private int status = STATUS_IDLE;

    // drag state: positive pulls down (refresh), negative pulls up (load more)
    private final int touchSlop;
    private final int defaultTrigger;
    private float downY;
    private boolean dragging;
    private int dragOffset;

    public SwipeToLoadLayout(Context context) {
        this(context, null);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        defaultTrigger = (int) (64 * context.getResources().getDisplayMetrics().density);
    }

    private int idOf(String name) {
        return getResources().getIdentifier(name, "id", getContext().getPackageName());
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        findChildren();
    }

    private void findChildren() {
        headerView = null;
        targetView = null;
        footerView = null;
        int headerId = idOf("swipe_refresh_header");
        int targetId = idOf("swipe_target");
        int footerId = idOf("swipe_load_more_footer");
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int id = child.getId();
            if (id != NO_ID && id == headerId) {
                headerView = child;
            } else if (id != NO_ID && id == footerId) {
                footerView = child;
            } else if (id != NO_ID && id == targetId) {
                targetView = child;
            }
        }
        // a layout without the ids: the only child (or the first other one) is the target
        if (targetView == null) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child != headerView && child != footerView) {
                    targetView = child;
                    break;
                }
            }
        }
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        findChildren();
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        if (child == headerView) {
            headerView = null;
        } else if (child == footerView) {
            footerView = null;
        } else if (child == targetView) {
            targetView = null;
        }
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.loadMoreListener = listener;
    }

    public void setRefreshEnabled(boolean enabled) {
        this.refreshEnabled = enabled;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        this.loadMoreEnabled = enabled;
    }

    public boolean isRefreshing() {
        return status == STATUS_REFRESHING;
    }

    public boolean isLoadingMore() {
        return status == STATUS_LOADING_MORE;
    }

    /**
     * true starts a refresh (when enabled, a listener is set and nothing is running) and calls
     * the refresh listener; false ends a running refresh.
     */
    public void setRefreshing(boolean refreshing) {
        if (refreshing) {
            if (!refreshEnabled || refreshListener == null || status != STATUS_IDLE) {
                return;
            }
            status = STATUS_REFRESHING;
            dragOffset = 0;
            requestLayout();
            // The refresh listener is called here, before setRefreshing returns, with the target
            // already moved to its final place. The library instead scrolls the header into view
            // with an animation and calls onRefresh only once that scroll ends.
            refreshListener.onRefresh();
        } else if (status == STATUS_REFRESHING) {
            status = STATUS_IDLE;
            // Ending a refresh snaps the target back on the next layout. The library first tells
            // the header that the refresh is complete, then scrolls back with an animation after a
            // delay.
            requestLayout();
        }
    }

    /**
     * true starts loading more (when enabled, a listener is set and nothing is running) and calls
     * the load-more listener; false ends it.
     */
    public void setLoadingMore(boolean loadingMore) {
        if (loadingMore) {
            if (!loadMoreEnabled || loadMoreListener == null || status != STATUS_IDLE) {
                return;
            }
            status = STATUS_LOADING_MORE;
            dragOffset = 0;
            requestLayout();
            // As with refreshing, onLoadMore runs at once inside this call, with no scroll
            // animation before it as in the library.
            loadMoreListener.onLoadMore();
        } else if (status == STATUS_LOADING_MORE) {
            status = STATUS_IDLE;
            requestLayout();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int horizontalPadding = getPaddingLeft() + getPaddingRight();
        int verticalPadding = getPaddingTop() + getPaddingBottom();
        int targetWidth = 0;
        int targetHeight = 0;
        if (targetView != null && targetView.getVisibility() != GONE) {
            measureChildWithMargins(targetView, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) targetView.getLayoutParams();
            targetWidth = targetView.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            targetHeight = targetView.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
        }
        int width = resolveSize(targetWidth + horizontalPadding, widthMeasureSpec);
        int height = resolveSize(targetHeight + verticalPadding, heightMeasureSpec);
        setMeasuredDimension(width, height);
        // the target fills the layout; header and footer take the full width and their own height
        if (targetView != null && targetView.getVisibility() != GONE) {
            MarginLayoutParams lp = (MarginLayoutParams) targetView.getLayoutParams();
            targetView.measure(
                    MeasureSpec.makeMeasureSpec(Math.max(0, width - horizontalPadding - lp.leftMargin - lp.rightMargin), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(Math.max(0, height - verticalPadding - lp.topMargin - lp.bottomMargin), MeasureSpec.EXACTLY));
        }
        int childWidthSpec = MeasureSpec.makeMeasureSpec(Math.max(0, width - horizontalPadding), MeasureSpec.EXACTLY);
        if (headerView != null && headerView.getVisibility() != GONE) {
            measureEdgeChild(headerView, childWidthSpec, height);
        }
        if (footerView != null && footerView.getVisibility() != GONE) {
            measureEdgeChild(footerView, childWidthSpec, height);
        }
    }

    private void measureEdgeChild(View child, int childWidthSpec, int height) {
        LayoutParams lp = child.getLayoutParams();
        int heightSpec;
        if (lp.height >= 0) {
            heightSpec = MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY);
        } else {
            heightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST);
        }
        child.measure(childWidthSpec, heightSpec);
    }

    private int headerHeight() {
        return headerView != null && headerView.getVisibility() != GONE ? headerView.getMeasuredHeight() : 0;
    }

    private int footerHeight() {
        return footerView != null && footerView.getVisibility() != GONE ? footerView.getMeasuredHeight() : 0;
    }

    /**
     * How far the target is moved: down by the header while refreshing, up by the footer while
     * loading more, or by the finger while dragging.
     */
    private int targetOffset() {
        if (status == STATUS_REFRESHING) {
            return headerHeight();
        } else if (status == STATUS_LOADING_MORE) {
            return -footerHeight();
        }
        return dragOffset;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        // Each layout puts the target straight at its offset, with no animation in between. The
        // header and footer are only placed; unlike in the library, they are never driven through
        // its SwipeTrigger callbacks while the pull moves, is released or completes.
        int offset = targetOffset();
        int targetBottom = top + offset;
        if (targetView != null && targetView.getVisibility() != GONE) {
            MarginLayoutParams lp = (MarginLayoutParams) targetView.getLayoutParams();
            int tl = left + lp.leftMargin;
            int tt = top + lp.topMargin + offset;
            targetView.layout(tl, tt, tl + targetView.getMeasuredWidth(), tt + targetView.getMeasuredHeight());
            targetBottom = tt + targetView.getMeasuredHeight() + lp.bottomMargin;
        }
        if (headerView != null && headerView.getVisibility() != GONE) {
            int hb = top + offset;
            headerView.layout(left, hb - headerView.getMeasuredHeight(), left + headerView.getMeasuredWidth(), hb);
        }
        if (footerView != null && footerView.getVisibility() != GONE) {
            footerView.layout(left, targetBottom, left + footerView.getMeasuredWidth(), targetBottom + footerView.getMeasuredHeight());
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    // ---- pulling by hand ----

    private boolean canPullDown() {
        return refreshEnabled && refreshListener != null && status == STATUS_IDLE
                && targetView != null && !targetView.canScrollVertically(-1);
    }

    private boolean canPullUp() {
        return loadMoreEnabled && loadMoreListener != null && status == STATUS_IDLE
                && targetView != null && !targetView.canScrollVertically(1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!isEnabled()) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if ((dy > touchSlop && canPullDown()) || (dy < -touchSlop && canPullUp())) {
                    dragging = true;
                    downY = ev.getY();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!dragging) {
            // no child took the touch: start dragging here the same way
            if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
                downY = ev.getY();
                return isEnabled() && (canPullDown() || canPullUp());
            }
            if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
                onInterceptTouchEvent(ev);
            }
            if (!dragging) {
                return super.onTouchEvent(ev);
            }
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                int offset = (int) ((ev.getY() - downY) / 2);
                int refreshTrigger = Math.max(headerHeight(), defaultTrigger);
                int loadTrigger = Math.max(footerHeight(), defaultTrigger);
                dragOffset = Math.max(-2 * loadTrigger, Math.min(2 * refreshTrigger, offset));
                requestLayout();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                int pulled = dragOffset;
                dragOffset = 0;
                requestLayout();
                if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    if (pulled >= Math.max(headerHeight(), defaultTrigger)) {
                        setRefreshing(true);
                    } else if (-pulled >= Math.max(footerHeight(), defaultTrigger)) {
                        setLoadingMore(true);
                    }
                }
                return true;
            default:
                return true;
        }
    }
}
