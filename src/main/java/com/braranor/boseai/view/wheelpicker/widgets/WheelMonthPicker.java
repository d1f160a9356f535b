package com.braranor.boseai.view.wheelpicker.widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.braranor.boseai.view.wheelpicker.WheelPicker;

import java.util.ArrayList;
import java.util.List;

/** Wheel of the months 1 to 12. */
public class WheelMonthPicker extends WheelPicker {

    public WheelMonthPicker(Context context) {
        this(context, null);
    }

    public WheelMonthPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        List<Integer> months = new ArrayList<>();
        for (int month = 1; month <= 12; month++) months.add(month);
        setData(months, "");
    }

    public int getCurrentMonth() {
        return (Integer) getData().get(getCurrentItemPosition());
    }
}
