/*
 * Wraps the custom_toast_view layout in a ViewDataBinding that exposes its single message
 * TextView. Every inflate and bind overload ends in one of two library calls:
 * ViewDataBinding.inflateInternal for a new view tree, or ViewDataBinding.bind for an existing
 * one. Each result is cast to this abstract type. Overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent() and delegate.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.braranor.bose.ai.R;

public abstract class CustomToastViewBinding extends ViewDataBinding {

    @NonNull
    public final TextView messageText;

    /**
     * Hands root and localFieldCount to ViewDataBinding and keeps the already located message view
     * in a final field.
     */
    public CustomToastViewBinding(Object bindingComponent, View root, int localFieldCount,

        TextView messageText) {
        super(bindingComponent, root, localFieldCount);
        this.messageText = messageText;
    }

    @NonNull
    public static CustomToastViewBinding inflate(@NonNull LayoutInflater inflater) {
        return CustomToastViewBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    public static CustomToastViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return CustomToastViewBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    @NonNull
    public static CustomToastViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (CustomToastViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.custom_toast_view, root, attachToRoot, bindingComponent);
    }


    @Deprecated
    @NonNull
    public static CustomToastViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and attachToRoot false, so the returned root is detached and the
        // caller must add it to a hierarchy.
        return (CustomToastViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.custom_toast_view, null, false, bindingComponent);
    }


    public static CustomToastViewBinding bind(@NonNull View view) {
        // Reuses a view tree already inflated from custom_toast_view instead of creating a new
        // one.
        return CustomToastViewBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    public static CustomToastViewBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (CustomToastViewBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.custom_toast_view);
    }
}
