/*
 * Holds typed references to the icon and title of one item_vip_permission row, with static
 * factories that inflate that layout or bind an existing view to it. Every overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the item_vip_permission id, and
 * those without a component pass DataBindingUtil's default component. There are no bindable
 * variables, so a caller fills each row by setting the icon and title views directly.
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

import com.braranor.bose.ai.R;

public abstract class VipPermissionItemBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final AppCompatTextView title;

    /**
     * Only the two views are stored, and the local field count goes straight to the superclass.
     */
    public VipPermissionItemBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView icon, AppCompatTextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.title = title;
    }

    @NonNull
    public static VipPermissionItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation through the component overload.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static VipPermissionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Defaults the component before delegating.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static VipPermissionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only if the framework builds a binding of this type for
        // item_vip_permission.
        return (VipPermissionItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_vip_permission, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static VipPermissionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToRoot false.
        return (VipPermissionItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_vip_permission, null, false, component);
    }

    public static VipPermissionItemBinding bind(@NonNull View view) {
        // The view must already be inflated from item_vip_permission.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static VipPermissionItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Returns the framework's binding for this view and layout id, cast to this type.
        return (VipPermissionItemBinding) ViewDataBinding.bind(component, view, R.layout.item_vip_permission);
    }
}
