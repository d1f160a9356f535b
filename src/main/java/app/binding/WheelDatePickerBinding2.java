/*
 * Abstract data binding holder for a date picker layout with day, month and year wheel pickers,
 * each paired with a text view. It stores the six view references passed in by the concrete
 * subclass. The inflate and bind overloads resolve through ViewDataBinding with
 * R.layout.view_wheel_date_picker, and those without a component argument use DataBindingUtil's
 * default one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.braranor.bose.ai.R;
import com.braranor.boseai.view.wheelpicker.widgets.WheelDayPicker;
import com.braranor.boseai.view.wheelpicker.widgets.WheelMonthPicker;
import com.braranor.boseai.view.wheelpicker.widgets.WheelYearPicker;

public abstract class WheelDatePickerBinding2 extends ViewDataBinding {
  @NonNull
  public final WheelDayPicker dayPicker;

  @NonNull
  public final AppCompatTextView dayText;

  @NonNull
  public final WheelMonthPicker monthPicker;

  @NonNull
  public final AppCompatTextView monthText;

  @NonNull
  public final WheelYearPicker yearPicker;

  @NonNull
  public final AppCompatTextView yearText;

  /**
   * Pickers and their text views arrive interleaved: day, then month, then year. The three text
   * views share a type, so a subclass that misorders them still compiles but binds the wrong
   * labels.
   */
  public WheelDatePickerBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      WheelDayPicker dayPicker, AppCompatTextView dayText, WheelMonthPicker monthPicker,
      AppCompatTextView monthText, WheelYearPicker yearPicker, AppCompatTextView yearText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dayPicker = dayPicker;
    this.dayText = dayText;
    this.monthPicker = monthPicker;
    this.monthText = monthText;
    this.yearPicker = yearPicker;
    this.yearText = yearText;
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  public static WheelDatePickerBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root only supplies layout params unless attachToRoot is true, in which case the view is also
   * added to it.
   */
  @NonNull
  public static WheelDatePickerBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WheelDatePickerBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_wheel_date_picker, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static WheelDatePickerBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_wheel_date_picker, null, false, component);
  }

  /**
   * Binds an existing view from view_wheel_date_picker rather than inflating, using the default
   * component.
   */
  public static WheelDatePickerBinding2 bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WheelDatePickerBinding2 bind(@NonNull View view, @Nullable Object component) {
    return (WheelDatePickerBinding2) ViewDataBinding.bind(component, view, R.layout.view_wheel_date_picker);
  }
}
