/*
 * Builds a date-time picker dialog through its Builder, which fixes the wheel type, item text size
 * and listener. Views are created in onCreate, so a setTitle call before show only stores the
 * title for onCreate to apply. Each wheel is a NumberPicker whose displayed labels are formatted
 * text while its values are the real numbers, so reading a time is just getValue on each wheel.
 * The year and month wheels share a listener that calls updateDays to refit the day range. The OK
 * button turns the wheel values into epoch milliseconds through a cleared Calendar in the device's
 * default time zone.
 */
package com.rent.zona.commponent.pickerwheel;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.rent.zona.commponent.pickerwheel.data.Type;
import com.rent.zona.commponent.pickerwheel.listener.OnDateSetListener;

import java.util.Calendar;

/**
 * Bottom dialog with one wheel (NumberPicker) per date field. It starts at the current time; the
 * years run ten back and ten ahead, and the day wheel follows the chosen year and month.
 * "确定" reports the chosen time to the OnDateSetListener and closes the dialog.
 */
public class TimePickerDialog extends Dialog {

    /**
     * Years shown on each side of the current year: year Y gives Y-10 to Y+10, 21 entries.
     */
    private static final int YEAR_SPAN = 10;

    private final Type type;
    private final int wheelItemTextSize;
    private final OnDateSetListener callBack;

    private TextView titleTv;
    /**
     * Kept so that setTitle works before onCreate, when titleTv does not exist yet.
     */
    private CharSequence title;
    private NumberPicker yearPicker;
    private NumberPicker monthPicker;
    private NumberPicker dayPicker;
    private NumberPicker hourPicker;
    /**
     * Null unless the type is ALL; getCurrentMillSeconds then uses 0 minutes.
     */
    private NumberPicker minutePicker;

    private TimePickerDialog(Builder builder) {
        super(builder.context);
        this.type = builder.type;
        this.wheelItemTextSize = builder.wheelItemTextSize;
        this.callBack = builder.callBack;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, which is called near the end of onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Context context = getContext();

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancelTv = barButton(context, "取消", 0xFF999999);
        titleTv = new TextView(context);
        titleTv.setGravity(Gravity.CENTER);
        titleTv.setTextColor(0xFF333333);
        titleTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        titleTv.setText(title);
        TextView okTv = barButton(context, "确定", 0xFFF35D14);
        bar.addView(cancelTv);
        // The title takes the width left between the two buttons, through width 0 and weight 1.
        bar.addView(titleTv, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(okTv);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(44)));

        LinearLayout wheels = new LinearLayout(context);
        wheels.setGravity(Gravity.CENTER);
        Calendar now = Calendar.getInstance();
        int year = now.get(Calendar.YEAR);
        // The wheels start at the device's current year, month, day, hour and, with a minute
        // wheel, minute.
        yearPicker = addWheel(wheels, year - YEAR_SPAN, year + YEAR_SPAN, year, "%d年");
        // Calendar months run 0 to 11, so 1 is added for the 1-to-12 wheel; getCurrentMillSeconds
        // and updateDays subtract it back.
        monthPicker = addWheel(wheels, 1, 12, now.get(Calendar.MONTH) + 1, "%02d月");
        // Labels for 31 days; the range is cut to the month's length.
        dayPicker = addWheel(wheels, 1, 31, now.get(Calendar.DAY_OF_MONTH), "%02d日");
        // Cut to the current month's length, such as 30 in a 30-day month; later month changes go
        // through updateDays.
        dayPicker.setMaxValue(now.getActualMaximum(Calendar.DAY_OF_MONTH));
        hourPicker = addWheel(wheels, 0, 23, now.get(Calendar.HOUR_OF_DAY), "%02d时");
        if (type == Type.ALL) {
            minutePicker = addWheel(wheels, 0, 59, now.get(Calendar.MINUTE), "%02d分");
        }
        // Both year and month change the day count: month 2 has 29 days in a leap year and 28
        // otherwise.
        NumberPicker.OnValueChangeListener monthChange = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateDays();
            }
        };
        yearPicker.setOnValueChangedListener(monthChange);
        monthPicker.setOnValueChangedListener(monthChange);
        root.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        okTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first does not lose the choice: the pickers keep their values, and
                // getCurrentMillSeconds reads them afterwards.
                dismiss();
                if (callBack != null) {
                    callBack.onDateSet(TimePickerDialog.this, getCurrentMillSeconds());
                }
            }
        });

        setContentView(root);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        this.title = title;
        if (titleTv != null) {
            titleTv.setText(title);
        }
    }

    /**
     * The time on the wheels; seconds are 0, and so are minutes without a minute wheel.
     */
    public long getCurrentMillSeconds() {
        Calendar calendar = Calendar.getInstance();
        // clear drops the current time's fields, such as milliseconds, so only the wheel values
        // and the zero seconds count.
        calendar.clear();
        calendar.set(yearPicker.getValue(), monthPicker.getValue() - 1, dayPicker.getValue(),
                hourPicker.getValue(), minutePicker != null ? minutePicker.getValue() : 0, 0);
        return calendar.getTimeInMillis();
    }

    /** Fits the day wheel to the chosen month, keeping the day where it still exists. */
    private void updateDays() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        // Day 1 exists in every month, so the date is valid while the month's maximum is computed.
        calendar.set(yearPicker.getValue(), monthPicker.getValue() - 1, 1);
        int max = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        // Taken before the range shrinks, so a day that still exists is kept. Example: day 31,
        // then month 2 of a non-leap year gives max 28 and day 28.
        int day = Math.min(dayPicker.getValue(), max);
        dayPicker.setMaxValue(max);
        dayPicker.setValue(day);
    }

    private NumberPicker addWheel(LinearLayout parent, int min, int max, int value, String format) {
        NumberPicker picker = new NumberPicker(getContext());
        // Blocking descendants keeps the inner text field from taking focus and opening the
        // keyboard, so the wheel is scroll-only.
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        // One label per value, indexed from 0; for the month wheel, value 1 takes index 0, "01月".
        String[] labels = new String[max - min + 1];
        for (int i = min; i <= max; i++) {
            labels[i - min] = String.format(format, i);
        }
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setDisplayedValues(labels);
        picker.setValue(value);
        // No wrapping, so scrolling past the last value stops there instead of jumping back to the
        // first.
        picker.setWrapSelectorWheel(false);
        // 0, the Builder default, keeps the platform's text size.
        if (wheelItemTextSize > 0) {
            float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, wheelItemTextSize,
                    getContext().getResources().getDisplayMetrics());
            // NumberPicker.setTextSize exists only from Android 10 (API 29); it sizes the painted
            // wheel items.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                picker.setTextSize(px);
            }
            // The centre value is shown by an EditText child, sized here separately in pixels so
            // it matches the other items on every version.
            for (int i = 0; i < picker.getChildCount(); i++) {
                if (picker.getChildAt(i) instanceof EditText) {
                    ((EditText) picker.getChildAt(i)).setTextSize(TypedValue.COMPLEX_UNIT_PX, px);
                }
            }
        }
        // Width 0 with weight 1 gives each wheel an equal share of the row.
        parent.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    private TextView barButton(Context context, String text, int color) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextColor(color);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(dp(15), 0, dp(15), 0);
        tv.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return tv;
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getContext().getResources().getDisplayMetrics());
    }

    public static class Builder {
        private final Context context;
        /**
         * The ALL default shows the minute wheel.
         */
        private Type type = Type.ALL;
        private int wheelItemTextSize;
        private OnDateSetListener callBack;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setType(Type type) {
            this.type = type;
            return this;
        }

        /** Text size of the wheel items, in sp. */
        public Builder setWheelItemTextSize(int wheelItemTextSize) {
            this.wheelItemTextSize = wheelItemTextSize;
            return this;
        }

        public Builder setCallBack(OnDateSetListener callBack) {
            this.callBack = callBack;
            return this;
        }

        /**
         * The dialog copies the builder's values in its constructor, so changing the builder
         * afterwards does not affect a built dialog.
         */
        public TimePickerDialog build() {
            return new TimePickerDialog(this);
        }
    }
}
