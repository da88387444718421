/*
 * Stands in for the EasyFloat floating-window library (com.lzf.easyfloat), which no registry here
 * serves. A small replacement written from the app's call sites.
 */
package com.lzf.easyfloat;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lzf.easyfloat.enums.ShowPattern;
import com.lzf.easyfloat.enums.SidePattern;
import com.lzf.easyfloat.interfaces.OnInvokeView;

import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Floating views kept by tag. A float is the given layout in a small frame laid over the current
 * activity's content ({@code android.R.id.content}); with ShowPattern.FOREGROUND it moves to each
 * activity of the app that comes to the front (init registers the activity callbacks for that).
 * A float built with setDragEnable(true) can be dragged; with SidePattern.RESULT_SIDE it settles
 * at the nearer side edge when let go.
 */
public class EasyFloat {
    private static final String DEFAULT_TAG = "default";

    private static final Map<String, FloatWindow> FLOATS = new LinkedHashMap<>();
    private static WeakReference<Activity> currentActivity = new WeakReference<>(null);
    private static boolean callbacksRegistered;

    public static void init(Application application, boolean isDebug) {
        if (callbacksRegistered) {
            return;
        }
        callbacksRegistered = true;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                currentActivity = new WeakReference<>(activity);
                for (FloatWindow w : FLOATS.values()) {
                    if (w.visible && w.showPattern == ShowPattern.FOREGROUND) {
                        w.attachTo(activity);
                    }
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                for (FloatWindow w : FLOATS.values()) {
                    if (w.host == activity) {
                        w.detach();
                    }
                }
                if (currentActivity.get() == activity) {
                    currentActivity = new WeakReference<>(null);
                }
            }
        });
    }

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    /**
     * Removes the float with this tag; a later getAppFloatView(tag) answers null.
     */
    public static void dismissAppFloat(String tag) {
        FloatWindow w = FLOATS.remove(tag == null ? DEFAULT_TAG : tag);
        if (w != null) {
            w.visible = false;
            w.detach();
        }
    }

    /**
     * The layout view of the float with this tag, or null when there is none.
     */
    public static View getAppFloatView(String tag) {
        FloatWindow w = FLOATS.get(tag == null ? DEFAULT_TAG : tag);
        return w == null ? null : w.layoutView;
    }

    /**
     * Shows the existing float with this tag again, over the current activity.
     */
    public static void showAppFloat(String tag) {
        FloatWindow w = FLOATS.get(tag == null ? DEFAULT_TAG : tag);
        if (w == null) {
            return;
        }
        w.visible = true;
        Activity activity = currentActivity.get();
        if (activity == null) {
            activity = w.host;
        }
        if (activity != null) {
            w.attachTo(activity);
        }
        w.container.setVisibility(View.VISIBLE);
    }

    public static class Builder {
        private final Activity activity;
        private int layoutId;
        private OnInvokeView invokeView;
        private ShowPattern showPattern = ShowPattern.FOREGROUND;
        private SidePattern sidePattern;
        private int gravity = Gravity.TOP | Gravity.START;
        private int offsetX;
        private int offsetY;
        private String tag = DEFAULT_TAG;
        private boolean dragEnable = true;

        Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setLayout(int layoutId, OnInvokeView invokeView) {
            this.layoutId = layoutId;
            this.invokeView = invokeView;
            return this;
        }

        public Builder setShowPattern(ShowPattern showPattern) {
            this.showPattern = showPattern;
            return this;
        }

        public Builder setSidePattern(SidePattern sidePattern) {
            this.sidePattern = sidePattern;
            return this;
        }

        public Builder setGravity(int gravity, int offsetX, int offsetY) {
            this.gravity = gravity;
            this.offsetX = offsetX;
            this.offsetY = offsetY;
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tag == null ? DEFAULT_TAG : tag;
            return this;
        }

        public Builder setDragEnable(boolean dragEnable) {
            this.dragEnable = dragEnable;
            return this;
        }

        /**
         * Builds the float and lays it over the activity. A tag already in use keeps its float.
         */
        public void show() {
            if (activity == null || layoutId == 0 || FLOATS.containsKey(tag)) {
                return;
            }
            if (currentActivity.get() == null) {
                currentActivity = new WeakReference<>(activity);
            }
            FloatWindow w = new FloatWindow(activity, this);
            FLOATS.put(tag, w);
            if (invokeView != null) {
                invokeView.invoke(w.layoutView);
            }
            Activity target = currentActivity.get() != null ? currentActivity.get() : activity;
            w.attachTo(target);
        }
    }

    /**
     * One float: its frame, the inflated layout and where it is attached.
     */
    private static class FloatWindow {
        final FloatContainer container;
        final View layoutView;
        final ShowPattern showPattern;
        final int gravity;
        final int offsetX;
        final int offsetY;
        Activity host;
        boolean visible = true;

        FloatWindow(Activity activity, Builder b) {
            this.showPattern = b.showPattern;
            this.gravity = b.gravity;
            this.offsetX = b.offsetX;
            this.offsetY = b.offsetY;
            container = new FloatContainer(activity.getApplicationContext(), b.dragEnable, b.sidePattern);
            layoutView = LayoutInflater.from(activity).inflate(b.layoutId, container, false);
            container.addView(layoutView);
            container.setTranslationX(offsetX);
            container.setTranslationY(offsetY);
        }

        void attachTo(Activity activity) {
            if (host == activity && container.getParent() != null) {
                return;
            }
            ViewGroup content = activity.findViewById(android.R.id.content);
            if (content == null) {
                return;
            }
            detach();
            host = activity;
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, gravity);
            content.addView(container, lp);
            container.bringToFront();
        }

        void detach() {
            ViewGroup parent = (ViewGroup) container.getParent();
            if (parent != null) {
                parent.removeView(container);
            }
            host = null;
        }
    }

    /**
     * The frame around a float's layout; it moves with the finger when dragging is enabled.
     */
    private static class FloatContainer extends FrameLayout {
        private final boolean dragEnable;
        private final SidePattern sidePattern;
        private final int touchSlop;
        private float downRawX;
        private float downRawY;
        private float startTranslationX;
        private float startTranslationY;
        private boolean dragging;

        FloatContainer(Context context, boolean dragEnable, SidePattern sidePattern) {
            super(context);
            this.dragEnable = dragEnable;
            this.sidePattern = sidePattern;
            this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            if (!dragEnable) {
                return false;
            }
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downRawX = ev.getRawX();
                    downRawY = ev.getRawY();
                    startTranslationX = getTranslationX();
                    startTranslationY = getTranslationY();
                    dragging = false;
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (Math.abs(ev.getRawX() - downRawX) > touchSlop || Math.abs(ev.getRawY() - downRawY) > touchSlop) {
                        dragging = true;
                    }
                    break;
                default:
                    break;
            }
            return dragging;
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            if (!dragEnable) {
                return super.onTouchEvent(ev);
            }
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downRawX = ev.getRawX();
                    downRawY = ev.getRawY();
                    startTranslationX = getTranslationX();
                    startTranslationY = getTranslationY();
                    return true;
                case MotionEvent.ACTION_MOVE:
                    dragging = true;
                    moveTo(startTranslationX + ev.getRawX() - downRawX, startTranslationY + ev.getRawY() - downRawY);
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (dragging && sidePattern == SidePattern.RESULT_SIDE) {
                        settleAtSide();
                    }
                    dragging = false;
                    return true;
                default:
                    return true;
            }
        }

        /**
         * Moves the float, keeping it inside its parent.
         */
        private void moveTo(float tx, float ty) {
            View parent = (View) getParent();
            if (parent != null) {
                tx = Math.max(-getLeft(), Math.min(parent.getWidth() - getRight(), tx));
                ty = Math.max(-getTop(), Math.min(parent.getHeight() - getBottom(), ty));
            }
            setTranslationX(tx);
            setTranslationY(ty);
        }

        private void settleAtSide() {
            View parent = (View) getParent();
            if (parent == null) {
                return;
            }
            float center = getLeft() + getTranslationX() + getWidth() / 2f;
            float targetLeft = center < parent.getWidth() / 2f ? 0 : parent.getWidth() - getWidth();
            animate().translationX(targetLeft - getLeft()).setDuration(200).start();
        }
    }
}
