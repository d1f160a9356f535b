package com.braranor.boseai.view.wheelpicker.widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.braranor.boseai.view.wheelpicker.WheelPicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/** Wheel of years from 1900 to this year; this year starts selected. */
public class WheelYearPicker extends WheelPicker {

    public WheelYearPicker(Context context) {
        this(context, null);
    }

    public WheelYearPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        List<Integer> years = new ArrayList<>();
        int thisYear = Calendar.getInstance().get(Calendar.YEAR);
        for (int year = 1900; year <= thisYear; year++) years.add(year);
        setData(years, "");
        setSelectedItemPosition(years.size() - 1);
    }

    public int getCurrentYear() {
        return (Integer) getData().get(getCurrentItemPosition());
    }
}
