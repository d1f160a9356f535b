/*
 * Abstract data-binding base for the item_menu_button layout, holding its primary and secondary
 * text views and three bindable variables: title, enabled and subtitle. Getters return the stored
 * fields, while the setters are abstract, so a concrete subclass decides how each value reaches
 * the views. Every inflate overload funnels into ViewDataBinding.inflateInternal with this layout,
 * and both bind overloads funnel into ViewDataBinding.bind, using DataBindingUtil's default
 * component when none is given.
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

public abstract class ItemMenuButtonBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView primaryText;

    @NonNull
    public final AppCompatTextView secondaryText;

    @Bindable
    public String title;

    @Bindable
    public Boolean enabled;

    @Bindable
    public String subtitle;

    /**
     * The local field count goes to the superclass unchanged; the two text views arrive already
     * located inside _root.
     */
    public ItemMenuButtonBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView primaryTextView, AppCompatTextView secondaryTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryText = primaryTextView;
        this.secondaryText = secondaryTextView;
    }

    public abstract void setTitle(@Nullable String title);

    @Nullable
    public String getTitle() {
        return this.title;
    }

    public abstract void setEnabled(@Nullable Boolean enabled);

    @Nullable
    public Boolean getEnabled() {
        return this.enabled;
    }

    public abstract void setSubtitle(@Nullable String subtitle);

    @Nullable
    public String getSubtitle() {
        return this.subtitle;
    }

    @NonNull
    public static ItemMenuButtonBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMenuButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemMenuButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The result of inflateInternal for item_menu_button is cast to this type, so the class it
        // produces must extend this one or the cast fails.
        return (ItemMenuButtonBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_menu_button, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemMenuButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ItemMenuButtonBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_menu_button, null, false, component);
    }

    public static ItemMenuButtonBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemMenuButtonBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for view by the item_menu_button layout id and casts it to this
        // type.
        return (ItemMenuButtonBinding) ViewDataBinding.bind(component, view, R.layout.item_menu_button);
    }
}
