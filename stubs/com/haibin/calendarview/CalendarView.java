/*
 * Stands in for the CalendarView library (com.haibin.calendarview), which no registry here
 * serves. A small replacement written from the app's call sites.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

/**
 * A month calendar: a row of weekday names, then the days of the shown month in weeks starting
 * on Sunday. Today is selected at first. A tap on a day selects it and reports it with isClick
 * true; a horizontal swipe shows the previous / next month (or week, when folded to one week by
 * CalendarLayout.shrink()) and selects its first day (today in today's month), reported with
 * isClick false. Setting the listener reports the current selection at once (isClick false).
 * Days in the scheme list are drawn as filled circles in their own colour (or the scheme colour)
 * with the scheme text colour; the selected day gets a ring.
 */
public class CalendarView extends View {

    public interface OnDateSelectedListener {
        void onDateSelected(Calendar calendar, boolean isClick);
    }

    private static final String[] WEEK_NAMES = {"日", "一", "二", "三", "四", "五", "六"};
    private static final int DEFAULT_TEXT_COLOR = Color.rgb(0x33, 0x33, 0x33);
    private static final int WEEK_TEXT_COLOR = Color.rgb(0x99, 0x99, 0x99);
    private static final int SELECTED_COLOR = Color.rgb(0x2B, 0x9C, 0xF0);

    private OnDateSelectedListener listener;
    private final List<Calendar> schemes = new ArrayList<>();
    private int schemeColor = Color.rgb(0xFF, 0x98, 0x00);
    private int schemeTextColor = Color.WHITE;
    /**
     * The lunar text colour is only stored here and nothing reads it, since this stub draws no
     * lunar dates; the library's default month view shows a lunar date under each day and uses
     * this colour for it on marked days.
     */
    private int schemeLunarTextColor = Color.WHITE;

    private int selYear;
    private int selMonth;
    private int selDay;
    private boolean weekMode;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private final int touchSlop;
    private float downX;
    private float downY;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CalendarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = context.getResources().getDisplayMetrics().density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(14 * density);
        fillPaint.setStyle(Paint.Style.FILL);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(1.5f * density);
        ringPaint.setColor(SELECTED_COLOR);
        java.util.Calendar today = java.util.Calendar.getInstance();
        selYear = today.get(java.util.Calendar.YEAR);
        selMonth = today.get(java.util.Calendar.MONTH) + 1;
        selDay = today.get(java.util.Calendar.DAY_OF_MONTH);
        setClickable(true);
    }

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        this.listener = listener;
        if (listener != null) {
            listener.onDateSelected(selectedCalendar(), false);
        }
    }

    /**
     * The marked days; replaces the earlier list.
     */
    public void setSchemeDate(List<Calendar> schemeDates) {
        schemes.clear();
        if (schemeDates != null) {
            schemes.addAll(schemeDates);
        }
        invalidate();
    }

    public void setSchemeColor(int schemeColor, int schemeTextColor, int schemeLunarTextColor) {
        this.schemeColor = schemeColor;
        this.schemeTextColor = schemeTextColor;
        this.schemeLunarTextColor = schemeLunarTextColor;
        invalidate();
    }

    public void update() {
        invalidate();
    }

    void setWeekMode(boolean weekMode) {
        if (this.weekMode != weekMode) {
            this.weekMode = weekMode;
            requestLayout();
            invalidate();
        }
    }

    private Calendar selectedCalendar() {
        Calendar c = new Calendar();
        c.setYear(selYear);
        c.setMonth(selMonth);
        c.setDay(selDay);
        Calendar scheme = findScheme(selYear, selMonth, selDay);
        if (scheme != null) {
            c.setScheme(scheme.getScheme());
            c.setSchemeColor(scheme.getSchemeColor());
        }
        return c;
    }

    private Calendar findScheme(int y, int m, int d) {
        for (int i = schemes.size() - 1; i >= 0; i--) {
            Calendar c = schemes.get(i);
            if (c != null && c.isSameDay(y, m, d)) {
                return c;
            }
        }
        return null;
    }

    // ---- month geometry ----

    private static java.util.Calendar dateOf(int y, int m, int d) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(y, m - 1, d);
        return c;
    }

    /** Weekday (0 Sunday) of the 1st of the selected month. */
    private int firstWeekday() {
        return dateOf(selYear, selMonth, 1).get(java.util.Calendar.DAY_OF_WEEK) - 1;
    }

    private int daysInMonth() {
        return dateOf(selYear, selMonth, 1).getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
    }

    private int monthRows() {
        return (firstWeekday() + daysInMonth() + 6) / 7;
    }

    /** Row (within the month grid) of the selected day. */
    private int selectedRow() {
        return (firstWeekday() + selDay - 1) / 7;
    }

    private int rowCount() {
        return weekMode ? 1 : monthRows();
    }

    private float headerHeight() {
        return 28 * density;
    }

    private float cellHeight() {
        return 44 * density;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = resolveSize((int) (7 * 44 * density) + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        // weeks in month mode are always laid out for six rows so the height stays put
        int rows = weekMode ? 1 : 6;
        int height = (int) (headerHeight() + rows * cellHeight()) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float cellW = (getWidth() - getPaddingLeft() - getPaddingRight()) / 7f;
        float cellH = cellHeight();
        textPaint.setColor(WEEK_TEXT_COLOR);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float textOffset = -(fm.ascent + fm.descent) / 2f;
        for (int i = 0; i < 7; i++) {
            canvas.drawText(WEEK_NAMES[i], left + cellW * i + cellW / 2f, top + headerHeight() / 2f + textOffset, textPaint);
        }
        int first = firstWeekday();
        int days = daysInMonth();
        int firstRow = weekMode ? selectedRow() : 0;
        int rows = rowCount();
        float radius = Math.min(cellW, cellH) / 2f - 3 * density;
        // Only the shown month's own days are drawn, and the cells before the 1st and after the
        // last day stay empty; the library's default month view also fills those cells with the
        // neighbouring months' days.
        for (int day = 1; day <= days; day++) {
            int index = first + day - 1;
            int row = index / 7 - firstRow;
            if (row < 0 || row >= rows) {
                continue;
            }
            float cx = left + cellW * (index % 7) + cellW / 2f;
            float cy = top + headerHeight() + cellH * row + cellH / 2f;
            Calendar scheme = findScheme(selYear, selMonth, day);
            int textColor = DEFAULT_TEXT_COLOR;
            if (scheme != null) {
                fillPaint.setColor(scheme.getSchemeColor() != 0 ? scheme.getSchemeColor() : schemeColor);
                canvas.drawCircle(cx, cy, radius, fillPaint);
                textColor = schemeTextColor;
            }
            if (day == selDay) {
                canvas.drawCircle(cx, cy, radius, ringPaint);
            }
            textPaint.setColor(textColor);
            canvas.drawText(String.valueOf(day), cx, cy + textOffset, textPaint);
        }
    }

    // ---- touch ----

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                float dx = event.getX() - downX;
                float dy = event.getY() - downY;
                if (Math.abs(dx) > 4 * touchSlop && Math.abs(dx) > Math.abs(dy)) {
                    turn(dx < 0 ? 1 : -1);
                } else if (Math.abs(dx) <= touchSlop && Math.abs(dy) <= touchSlop) {
                    tapAt(event.getX(), event.getY());
                    performClick();
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void tapAt(float x, float y) {
        float cellW = (getWidth() - getPaddingLeft() - getPaddingRight()) / 7f;
        float gridY = y - getPaddingTop() - headerHeight();
        if (cellW <= 0 || gridY < 0) {
            return;
        }
        int col = (int) ((x - getPaddingLeft()) / cellW);
        int row = (int) (gridY / cellHeight());
        if (col < 0 || col > 6 || row >= rowCount()) {
            return;
        }
        int firstRow = weekMode ? selectedRow() : 0;
        int day = (row + firstRow) * 7 + col - firstWeekday() + 1;
        if (day < 1 || day > daysInMonth()) {
            return;
        }
        select(selYear, selMonth, day, true);
    }

    /**
     * Shows the next (+1) or previous (-1) month, or week when folded.
     */
    private void turn(int direction) {
        if (weekMode) {
            java.util.Calendar c = dateOf(selYear, selMonth, selDay);
            c.add(java.util.Calendar.DAY_OF_MONTH, 7 * direction);
            select(c.get(java.util.Calendar.YEAR), c.get(java.util.Calendar.MONTH) + 1,
                    c.get(java.util.Calendar.DAY_OF_MONTH), false);
        } else {
            java.util.Calendar c = dateOf(selYear, selMonth, 1);
            c.add(java.util.Calendar.MONTH, direction);
            int y = c.get(java.util.Calendar.YEAR);
            int m = c.get(java.util.Calendar.MONTH) + 1;
            java.util.Calendar today = java.util.Calendar.getInstance();
            int d = 1;
            if (today.get(java.util.Calendar.YEAR) == y && today.get(java.util.Calendar.MONTH) + 1 == m) {
                d = today.get(java.util.Calendar.DAY_OF_MONTH);
            }
            select(y, m, d, false);
        }
    }

    private void select(int y, int m, int d, boolean isClick) {
        selYear = y;
        selMonth = m;
        selDay = d;
        invalidate();
        if (listener != null) {
            listener.onDateSelected(selectedCalendar(), isClick);
        }
    }
}
