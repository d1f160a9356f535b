/*
 * Base binding for the square gallery tab layout, holding its two text views and two bindable
 * values, a message string and a success flag. The setters are abstract and left to a concrete
 * binding, while the getters return the stored fields. Static factories either inflate the layout
 * or bind an existing view. The shorter factory overloads supply the default binding component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.braranor.bose.ai.R;

public abstract class SquareGalleryTabViewBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView actionView;

    @NonNull
    public final AppCompatTextView contentText;

    /**
     * Null until a value is set.
     */
    @Bindable
    public String message;

    /**
     * A Boolean rather than a boolean, so it can stay null until set.
     */
    @Bindable
    public Boolean success;

    /**
     * _localFieldCount is the number of observable fields the concrete binding tracks.
     */
    public SquareGalleryTabViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatTextView actionView, AppCompatTextView contentText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionView = actionView;
        this.contentText = contentText;
    }

    public abstract void setMessage(@Nullable String message);

    @Nullable
    public String getMessage() {
        return message;
    }

    public abstract void setSuccess(@Nullable Boolean success);

    @Nullable
    public Boolean getSuccess() {
        return success;
    }

    @NonNull
    public static SquareGalleryTabViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SquareGalleryTabViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attach: the caller places the returned root itself.
        return ((SquareGalleryTabViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.square_gallery_tab_view, null, false, component));
    }

    @NonNull
    public static SquareGalleryTabViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SquareGalleryTabViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // With attachToParent true the inflated root is added to parent.
        return ((SquareGalleryTabViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.square_gallery_tab_view, parent, attachToParent, component));
    }

    public static SquareGalleryTabViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SquareGalleryTabViewBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the library's result for the square_gallery_tab_view layout to this type.
        return ((SquareGalleryTabViewBinding) ViewDataBinding.bind(component, view, R.layout.square_gallery_tab_view));
    }
}
