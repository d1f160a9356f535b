/*
 * Abstract binding for the template fragment layout, giving typed access to a list plus an
 * empty-state icon and text; it declares no bindable variables. Every static factory resolves to
 * fragment_template. The overloads without a component use DataBindingUtil's default one.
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
import androidx.recyclerview.widget.RecyclerView;

import com.braranor.bose.ai.R;

public abstract class TemplateFragmentBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView emptyIcon;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final AppCompatTextView emptyText;
    /**
     * The argument order is icon, list, text, which differs from the order the fields are declared
     * in; a subclass must follow the parameter order.
     */
    public TemplateFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView emptyIcon, RecyclerView recyclerView, AppCompatTextView emptyText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyIcon = emptyIcon;
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
    }

    @NonNull
    @Deprecated
    public static TemplateFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The view is attached to root only when attachToRoot is true; the layout id is fixed to
        // fragment_template.
        return inflateInternal(inflater, R.layout.fragment_template, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static TemplateFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Detached inflation: no parent and no attachment.
        return inflateInternal(inflater, R.layout.fragment_template, null, false, component);
    }

    public static TemplateFragmentBinding bind(@NonNull View view) {
        // Binds an existing view tree with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TemplateFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from fragment_template.
        return (TemplateFragmentBinding)bind(component, view, R.layout.fragment_template);
    }

    @NonNull
    public static TemplateFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Fills in the default component and chains to the two-argument overload.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TemplateFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form, with the default component filled in.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
