/*
 * Binds the empty_view_of_drawboard_list layout and holds its icon and text views in final fields.
 * New trees are inflated through ViewDataBinding.inflateInternal, and existing ones are attached
 * through ViewDataBinding.bind, both with this layout id. The shorter overloads only supply
 * DataBindingUtil.getDefaultComponent() and forward.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.braranor.bose.ai.R;

public abstract class EmptyDrawboardListBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView emptyIcon;

    @NonNull
    public final TextView emptyText;

    /**
     * Receives both views already resolved and looks nothing up, so the icon and text arguments
     * must arrive in this order.
     */
    public EmptyDrawboardListBinding(Object bindingComponent, View root, int localFieldCount,

        AppCompatImageView emptyIcon,
        TextView emptyText) {
        super(bindingComponent, root, localFieldCount);
        this.emptyIcon = emptyIcon;
        this.emptyText = emptyText;
    }

    @NonNull
    public static EmptyDrawboardListBinding inflate(@NonNull LayoutInflater inflater) {
        return EmptyDrawboardListBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    public static EmptyDrawboardListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters, and the returned
        // binding's root is not yet added to it.
        return EmptyDrawboardListBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    @NonNull
    public static EmptyDrawboardListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (EmptyDrawboardListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.empty_view_of_drawboard_list, root, attachToRoot, bindingComponent);
    }


    @Deprecated
    @NonNull
    public static EmptyDrawboardListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (EmptyDrawboardListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.empty_view_of_drawboard_list, null, false, bindingComponent);
    }


    public static EmptyDrawboardListBinding bind(@NonNull View view) {
        // Attaches to a tree already inflated from this layout rather than inflating a new one.
        return EmptyDrawboardListBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    public static EmptyDrawboardListBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (EmptyDrawboardListBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.empty_view_of_drawboard_list);
    }
}
