package com.braranor.boseai.view.wheelpicker.widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.braranor.boseai.view.wheelpicker.WheelPicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/** Wheel of the days in the set year and month (28 to 31); the picked day is kept when it still exists. */
public class WheelDayPicker extends WheelPicker {

    private final Calendar calendar = Calendar.getInstance();
    private int year = calendar.get(Calendar.YEAR);
    private int month = 1;

    public WheelDayPicker(Context context) {
        this(context, null);
    }

    public WheelDayPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        updateDays();
    }

    public void setYear(int year) {
        this.year = year;
        updateDays();
    }

    public void setMonth(int month) {
        this.month = month;
        updateDays();
    }

    public int getCurrentDay() {
        return (Integer) getData().get(getCurrentItemPosition());
    }

    private void updateDays() {
        calendar.clear();
        calendar.set(year, month - 1, 1);
        List<Integer> days = new ArrayList<>();
        for (int day = 1; day <= calendar.getActualMaximum(Calendar.DAY_OF_MONTH); day++) days.add(day);
        setData(days, "");
    }
}
