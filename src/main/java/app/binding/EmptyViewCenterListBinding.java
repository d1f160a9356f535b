/*
 * Abstract binding for the centred empty-list placeholder: an icon and a text view, with no
 * bindable variables. Each static factory uses either DataBindingUtil's default component or the
 * one supplied. All of them reach ViewDataBinding with R.layout.empty_view_center_list, so the
 * concrete subclass that is created depends on that layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.braranor.bose.ai.R;

public abstract class EmptyViewCenterListBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView icon;
    @NonNull
    public final android.widget.TextView emptyText;

    /**
     * A subclass calls this after resolving both views; the icon comes before the text.
     */
    public EmptyViewCenterListBinding(Object _bindingComponent, View _root, int localFieldCount
        , androidx.appcompat.widget.AppCompatImageView icon
        , android.widget.TextView emptyText
    ) {
        super(_bindingComponent, _root, localFieldCount);
        this.icon = icon;
        this.emptyText = emptyText;
    }


    @NonNull
    public static EmptyViewCenterListBinding inflate(@NonNull LayoutInflater inflater
    ) {
        // Default component, no parent, and not attached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    @Deprecated
    public static EmptyViewCenterListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates detached; the result is cast, so a mismatch between the layout and its binding
        // class throws ClassCastException.
        return (EmptyViewCenterListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.empty_view_center_list, null, false, bindingComponent);
    }
    @NonNull
    public static EmptyViewCenterListBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent
    ) {
        // Passing a parent gives the root layout params from it even when attachToParent is false.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static EmptyViewCenterListBinding inflate(  @NonNull LayoutInflater inflater
        , @Nullable ViewGroup root
        , boolean attachToRoot
        , @Nullable Object component
        ) {
        return (EmptyViewCenterListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.empty_view_center_list, root, attachToRoot, component);
    }


    /**
     * Wraps a view already inflated from empty_view_center_list instead of inflating a new one.
     */
    public static EmptyViewCenterListBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    public static EmptyViewCenterListBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // Same as the one-argument bind, but with an explicit component.
        return (EmptyViewCenterListBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.empty_view_center_list);
    }

}
