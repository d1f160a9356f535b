/*
 * Base binding for an upload-picture layout made of a badge image, a shaped picture and two text
 * views, plus one bindable click listener. The setter is abstract and left to a concrete binding,
 * while the getter returns the stored field. Static inflate and bind methods create or attach the
 * binding for the view_upload_origin_pic layout. The shorter overloads supply the default binding
 * component, and the overloads that take a component are marked deprecated.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.braranor.bose.ai.R;

public abstract class ViewUploadOriginPicBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView badge;

    @NonNull
    public final AppCompatTextView caption;

    @NonNull
    public final AppCompatTextView label;

    @NonNull
    public final ShapeableImageView picture;

    /**
     * Null until a concrete binding's setClickListener stores a value.
     */
    @Bindable
    public View.OnClickListener clickListener;

    /**
     * Parameters arrive as badge, label, picture, caption, which differs from the field
     * declaration order, so a subclass must pass the views in this order.
     */
    public ViewUploadOriginPicBinding(Object _bindingComponent, View _root,
            int _localFieldCount, AppCompatImageView badge, AppCompatTextView label,
            ShapeableImageView picture, AppCompatTextView caption) {
        super(_bindingComponent, _root, _localFieldCount);
        this.badge = badge;
        this.label = label;
        this.picture = picture;
        this.caption = caption;
    }

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    @Nullable
    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    @NonNull
    public static ViewUploadOriginPicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewUploadOriginPicBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attach: the caller places the returned root itself.
        return ((ViewUploadOriginPicBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_upload_origin_pic, null, false, component));
    }

    @NonNull
    public static ViewUploadOriginPicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewUploadOriginPicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // With attachToParent true the inflated root is added to parent.
        return ((ViewUploadOriginPicBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_upload_origin_pic, parent, attachToParent, component));
    }

    public static ViewUploadOriginPicBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewUploadOriginPicBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the library's result for the view_upload_origin_pic layout to this type.
        return ((ViewUploadOriginPicBinding) ViewDataBinding.bind(component, view, R.layout.view_upload_origin_pic));
    }
}
