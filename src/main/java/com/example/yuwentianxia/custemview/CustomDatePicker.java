/*
 * Builds a dialog of five NumberPickers (year, month, day, hour, minute) once in the constructor.
 * Each show(time) then clamps the wanted time into [startTime, endTime], fills the pickers and
 * calls updateRanges. updateRanges narrows each column using the columns before it: a column's
 * lower limit comes from startTime only while every earlier column sits on the start value, and
 * its upper limit comes from endTime in the same way. Any picker change runs updateRanges again,
 * and the confirm button formats the five picker values directly into the result string.
 */
package com.example.yuwentianxia.custemview;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.example.yuwentianxia.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期（可带时分）选择弹窗，学习报告选起止日期用。
 * 可选范围由构造时的起止时间限定，时间格式都是 "yyyy-MM-dd HH:mm"；
 * 点"确定"把选中的时间按同一格式交给 ResultHandler.handle。
 */
public class CustomDatePicker {

    public interface ResultHandler {
        /**
         * @param time 选中的时间，格式 "yyyy-MM-dd HH:mm"
         */
        void handle(String time);
    }

    private static final String FORMAT_DATE_TIME = "yyyy-MM-dd HH:mm";
    private static final String FORMAT_DATE = "yyyy-MM-dd";

    private final ResultHandler handler;
    /**
     * Both bounds default to the time of construction when their string is null or cannot be
     * parsed.
     */
    private final Calendar startTime = Calendar.getInstance();
    private final Calendar endTime = Calendar.getInstance();
    private final Dialog datePickerDialog;
    private final NumberPicker yearPicker;
    private final NumberPicker monthPicker;
    private final NumberPicker dayPicker;
    private final NumberPicker hourPicker;
    private final NumberPicker minutePicker;

    /**
     * @param startDate 可选的最早时间，"yyyy-MM-dd HH:mm"
     * @param endDate   可选的最晚时间，"yyyy-MM-dd HH:mm"
     */
    public CustomDatePicker(Context context, String title, ResultHandler resultHandler, String startDate, String endDate) {
        this.handler = resultHandler;
        Date start = parse(startDate);
        Date end = parse(endDate);
        if (start != null) {
            startTime.setTime(start);
        }
        if (end != null) {
            endTime.setTime(end);
        }
        // An end earlier than the start is raised to equal the start, so the range is never empty;
        // in that case only one minute can be selected.
        if (endTime.before(startTime)) {
            endTime.setTime(startTime.getTime());
        }

        datePickerDialog = new Dialog(context);
        datePickerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        datePickerDialog.setCancelable(true);
        datePickerDialog.setContentView(R.layout.dialog_custom_date_picker);
        Window window = datePickerDialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }

        TextView titleView = datePickerDialog.findViewById(R.id.tv_date_picker_title);
        titleView.setText(title);
        yearPicker = datePickerDialog.findViewById(R.id.np_year);
        monthPicker = datePickerDialog.findViewById(R.id.np_month);
        dayPicker = datePickerDialog.findViewById(R.id.np_day);
        hourPicker = datePickerDialog.findViewById(R.id.np_hour);
        minutePicker = datePickerDialog.findViewById(R.id.np_minute);

        // Zero-pads month, day, hour and minute for display; the loop below leaves the year column
        // unformatted.
        NumberPicker.Formatter twoDigits = new NumberPicker.Formatter() {
            @Override
            public String format(int value) {
                return String.format(Locale.CHINA, "%02d", value);
            }
        };
        // One shared listener for all columns, so any change recomputes the limits of every column
        // after the year.
        NumberPicker.OnValueChangeListener changeListener = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateRanges();
            }
        };
        for (NumberPicker picker : new NumberPicker[]{yearPicker, monthPicker, dayPicker, hourPicker, minutePicker}) {
            // FOCUS_BLOCK_DESCENDANTS keeps each picker's inner text field from taking focus and
            // opening the keyboard.
            picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            picker.setOnValueChangedListener(changeListener);
            if (picker != yearPicker) {
                picker.setFormatter(twoDigits);
            }
        }

        datePickerDialog.findViewById(R.id.tv_date_picker_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                datePickerDialog.dismiss();
            }
        });
        datePickerDialog.findViewById(R.id.tv_date_picker_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Built from the picker values rather than from a Calendar, so the result stays
                // within the limits updateRanges allowed; seconds are not included.
                String time = String.format(Locale.CHINA, "%04d-%02d-%02d %02d:%02d",
                        yearPicker.getValue(), monthPicker.getValue(), dayPicker.getValue(),
                        hourPicker.getValue(), minutePicker.getValue());
                datePickerDialog.dismiss();
                if (handler != null) {
                    handler.handle(time);
                }
            }
        });
        // Defaults are time columns shown and wrapping on; callers can change either after
        // construction.
        showSpecificTime(true);
        setIsLoop(true);
    }

    /**
     * 是否显示时、分两列
     */
    public void showSpecificTime(boolean show) {
        int visibility = show ? View.VISIBLE : View.GONE;
        hourPicker.setVisibility(visibility);
        minutePicker.setVisibility(visibility);
    }

    /**
     * 是否允许循环滚动
     */
    public void setIsLoop(boolean isLoop) {
        for (NumberPicker picker : new NumberPicker[]{yearPicker, monthPicker, dayPicker, hourPicker, minutePicker}) {
            picker.setWrapSelectorWheel(isLoop);
        }
    }

    /**
     * 打开弹窗并选中 time（"yyyy-MM-dd HH:mm" 或 "yyyy-MM-dd"）；不在范围内或解析不了时取最近的可选时间。
     */
    public void show(String time) {
        Calendar selected = Calendar.getInstance();
        Date date = parse(time);
        if (date != null) {
            selected.setTime(date);
        }
        // Clamping also covers a null or unparsable time, which leaves selected at the current
        // moment. A date-only string parses as midnight of that day.
        if (selected.before(startTime)) {
            selected.setTime(startTime.getTime());
        }
        if (selected.after(endTime)) {
            selected.setTime(endTime.getTime());
        }
        // The year range comes straight from the two bounds. The other columns are first opened to
        // their full ranges so that limits left from an earlier show do not clip the new selection
        // before updateRanges narrows them.
        yearPicker.setMinValue(startTime.get(Calendar.YEAR));
        yearPicker.setMaxValue(endTime.get(Calendar.YEAR));
        yearPicker.setValue(selected.get(Calendar.YEAR));
        setRange(monthPicker, 1, 12);
        monthPicker.setValue(selected.get(Calendar.MONTH) + 1);
        // Day starts at 1..31; updateRanges then cuts it to the real length of the selected month.
        setRange(dayPicker, 1, 31);
        dayPicker.setValue(selected.get(Calendar.DAY_OF_MONTH));
        setRange(hourPicker, 0, 23);
        hourPicker.setValue(selected.get(Calendar.HOUR_OF_DAY));
        setRange(minutePicker, 0, 59);
        minutePicker.setValue(selected.get(Calendar.MINUTE));
        updateRanges();
        datePickerDialog.show();
    }

    /**
     * 按当前选中的年月日，把月、日、时、分的可选范围限制在起止时间内
     */
    private void updateRanges() {
        // Example: if the start time is 10:30 and the start year, month and day are selected,
        // hours become 10..23. With hour 10, minutes become 30..59; any other hour gives 0..59.
        int year = yearPicker.getValue();
        boolean startYear = year == startTime.get(Calendar.YEAR);
        boolean endYear = year == endTime.get(Calendar.YEAR);
        // The month's lower limit is the start month only in the start year, and its upper limit
        // is the end month only in the end year; when both years are the same, both limits apply.
        setRange(monthPicker, startYear ? startTime.get(Calendar.MONTH) + 1 : 1,
                endYear ? endTime.get(Calendar.MONTH) + 1 : 12);

        // Read after setRange, so this is the month after clamping.
        int month = monthPicker.getValue();
        boolean startMonth = startYear && month == startTime.get(Calendar.MONTH) + 1;
        boolean endMonth = endYear && month == endTime.get(Calendar.MONTH) + 1;
        // clear() resets all time fields, so getActualMaximum works from day 1 of exactly this
        // year and month; February of a leap year gives 29.
        Calendar monthCalendar = Calendar.getInstance();
        monthCalendar.clear();
        // Calendar months are zero-based, hence month - 1.
        monthCalendar.set(year, month - 1, 1);
        int daysInMonth = monthCalendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        setRange(dayPicker, startMonth ? startTime.get(Calendar.DAY_OF_MONTH) : 1,
                endMonth ? endTime.get(Calendar.DAY_OF_MONTH) : daysInMonth);

        int day = dayPicker.getValue();
        boolean startDay = startMonth && day == startTime.get(Calendar.DAY_OF_MONTH);
        boolean endDay = endMonth && day == endTime.get(Calendar.DAY_OF_MONTH);
        setRange(hourPicker, startDay ? startTime.get(Calendar.HOUR_OF_DAY) : 0,
                endDay ? endTime.get(Calendar.HOUR_OF_DAY) : 23);

        int hour = hourPicker.getValue();
        boolean startHour = startDay && hour == startTime.get(Calendar.HOUR_OF_DAY);
        boolean endHour = endDay && hour == endTime.get(Calendar.HOUR_OF_DAY);
        setRange(minutePicker, startHour ? startTime.get(Calendar.MINUTE) : 0,
                endHour ? endTime.get(Calendar.MINUTE) : 59);
    }

    /**
     * 改可选范围，原来选中的值超出时 NumberPicker 自己把它夹到范围内
     */
    private static void setRange(NumberPicker picker, int min, int max) {
        int value = picker.getValue();
        picker.setMinValue(min);
        picker.setMaxValue(max);
        // This clamp keeps the previous selection when it still fits the new range; for example,
        // 31 with a new range of 1..30 becomes 30.
        picker.setValue(Math.max(min, Math.min(max, value)));
    }

    private static Date parse(String time) {
        if (time == null) {
            return null;
        }
        // Tries the full format first and then the date-only format. Non-lenient parsing rejects
        // values such as month 13 instead of rolling them into the next year.
        String[] formats = {FORMAT_DATE_TIME, FORMAT_DATE};
        for (String format : formats) {
            try {
                SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.CHINA);
                sdf.setLenient(false);
                // SimpleDateFormat.parse(String) accepts a valid leading part, so any text after a
                // valid time is ignored.
                return sdf.parse(time.trim());
            } catch (ParseException ignored) {
                // 换下一种格式
            }
        }
        // Neither format matched; callers then keep their default of the current time.
        return null;
    }
}
