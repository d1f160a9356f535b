/*
 * View holder for the sex-picker dialog layout. A confirm button, a divider, a wheel picker, an
 * image and a title are exposed as final fields with no bindable variables, so the binding only
 * gives typed access to views. Every bind and inflate overload goes through the data binding
 * library with dialog_layout_picker_sex, which instantiates the concrete subclass.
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
import com.braranor.boseai.view.wheelpicker.WheelPicker;

public abstract class SexPickerDialogBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton confirmButton;
    @NonNull
    public final MaterialDivider divider;
    @NonNull
    public final WheelPicker wheelPicker;
    @NonNull
    public final AppCompatImageView imageView;
    @NonNull
    public final AppCompatTextView titleText;

    /**
     * The parameter order (image, button, divider, picker, title) differs from the field
     * declaration order. Arguments are matched by position, so the subclass must pass them in
     * exactly this order.
     */
    public SexPickerDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageView imageView, MaterialButton confirmButton, MaterialDivider divider, WheelPicker wheelPicker,
            AppCompatTextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = confirmButton;
        this.divider = divider;
        this.wheelPicker = wheelPicker;
        this.imageView = imageView;
        this.titleText = titleText;
    }

    public static SexPickerDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SexPickerDialogBinding bind(@NonNull View v, @Nullable Object component) {
        // Returns the library's binding cast to this type; a view inflated from another layout
        // makes the cast throw.
        return (SexPickerDialogBinding) bind(component, v, R.layout.dialog_layout_picker_sex);
    }

    @NonNull
    public static SexPickerDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SexPickerDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SexPickerDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return inflateInternal(inflater, R.layout.dialog_layout_picker_sex, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static SexPickerDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // This is the same as inflating with a null root and no attachment, so the dialog view
        // comes back without parent layout parameters.
        return inflateInternal(inflater, R.layout.dialog_layout_picker_sex, null, false, component);
    }

}
