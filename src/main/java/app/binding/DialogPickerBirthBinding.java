/*
 * Exposes the views of the dialog_layout_picker_birth layout: separate day, month and year wheel
 * pickers, a confirm button, a divider, a title text and an icon. The static factories inflate
 * that layout or bind an existing view to it. Every overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id, and the overloads
 * without a component pass DataBindingUtil's default component. The class declares no bindable
 * variables, so reading the chosen date and reacting to the confirm button happen through the
 * picker and button fields themselves.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.divider.MaterialDivider;
import com.braranor.bose.ai.R;
import com.braranor.boseai.view.wheelpicker.widgets.WheelDayPicker;
import com.braranor.boseai.view.wheelpicker.widgets.WheelMonthPicker;
import com.braranor.boseai.view.wheelpicker.widgets.WheelYearPicker;

public abstract class DialogPickerBirthBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton confirmButton;

    /**
     * Day, month and year are three independent widgets held in separate fields; keeping the day
     * range in line with the selected month and year is up to whoever uses them.
     */
    @NonNull
    public final WheelDayPicker dayPicker;

    @NonNull
    public final AppCompatImageView dayLabelIcon;

    @NonNull
    public final MaterialDivider divider;

    @NonNull
    public final WheelMonthPicker monthPicker;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final WheelYearPicker yearPicker;

    /**
     * Parameter order differs from field order, because dayLabelIcon comes first, so positional
     * callers must follow this list exactly.
     */
    public DialogPickerBirthBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView dayLabelIcon, MaterialButton confirmButton, WheelDayPicker dayPicker, MaterialDivider divider, WheelMonthPicker monthPicker, AppCompatTextView titleText, WheelYearPicker yearPicker) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dayLabelIcon = dayLabelIcon;
        this.confirmButton = confirmButton;
        this.dayPicker = dayPicker;
        this.divider = divider;
        this.monthPicker = monthPicker;
        this.titleText = titleText;
        this.yearPicker = yearPicker;
    }

    @NonNull
    public static DialogPickerBirthBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is supplied on this path, so the dialog root is inflated detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogPickerBirthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                   boolean attachToRoot) {
        // Defaults the component before delegating to the four-argument form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogPickerBirthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                   boolean attachToRoot, @Nullable Object component) {
        // The cast assumes the framework builds a binding of this type for
        // dialog_layout_picker_birth; any other binding class would throw ClassCastException here.
        return (DialogPickerBirthBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_layout_picker_birth, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static DialogPickerBirthBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached, with a null parent and attachToRoot false, using the given component.
        return (DialogPickerBirthBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_layout_picker_birth, null, false, component);
    }

    public static DialogPickerBirthBinding bind(@NonNull View view) {
        // The view must come from dialog_layout_picker_birth.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogPickerBirthBinding bind(@NonNull View view, @Nullable Object component) {
        // Returns whatever the framework binds to the view for this layout id, cast to this type.
        return (DialogPickerBirthBinding) ViewDataBinding.bind(component, view, R.layout.dialog_layout_picker_birth);
    }
}
