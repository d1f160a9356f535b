/*
 * Binds the fragment_settings layout, exposing a header and three items as nested bindings, a
 * LinearLayoutCompat holding the items, and a save MaterialButton. Two @Bindable variables, a
 * title string and a click listener, are declared here with plain getters. Their setters are
 * abstract, so a concrete subclass decides how changes reach the views. The static inflate and
 * bind overloads go through ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.fragment_settings, using DataBindingUtil.getDefaultComponent() when no component is
 * given.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.braranor.bose.ai.R;

public abstract class SettingsBinding extends ViewDataBinding {

    /**
     * A nested binding rather than a view; the header's own views are reached through it, and the
     * same applies to the three item fields.
     */
    @NonNull
    public final CommonHeaderBinding header;

    @NonNull
    public final IncludedBinding firstItem;

    @NonNull
    public final LinearLayoutCompat itemsLayout;

    @NonNull
    public final IncludedBinding secondItem;

    @NonNull
    public final IncludedBinding thirdItem;

    @NonNull
    public final MaterialButton saveButton;

    /**
     * Read back by getTitle; nothing in this class pushes the value into a view.
     */
    @Bindable
    public String title;

    @Bindable
    public View.OnClickListener clickListener;

    /**
     * Views and nested bindings arrive already resolved and go into final fields in the order
     * received; root and localFieldCount go to ViewDataBinding.
     */
    public SettingsBinding(Object bindingComponent, View root, int localFieldCount,

        CommonHeaderBinding header,
        IncludedBinding firstItem,
        LinearLayoutCompat itemsLayout,
        IncludedBinding secondItem,
        IncludedBinding thirdItem,
        MaterialButton saveButton) {
        super(bindingComponent, root, localFieldCount);
        this.header = header;
        this.firstItem = firstItem;
        this.itemsLayout = itemsLayout;
        this.secondItem = secondItem;
        this.thirdItem = thirdItem;
        this.saveButton = saveButton;
    }

    /**
     * Abstract, so storing title and updating views is left to the concrete subclass;
     * setClickListener works the same way.
     */
    public abstract void setTitle(@Nullable String title);

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    @Nullable
    public String getTitle() {
        // Returns the field as it stands, which is null until something sets it.
        return title;
    }
    @Nullable
    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    @NonNull
    public static SettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return SettingsBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    public static SettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return SettingsBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    @NonNull
    public static SettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot false, the caller adds the returned root to a parent itself.
        return (SettingsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_settings, root, attachToRoot, bindingComponent);
    }


    @Deprecated
    @NonNull
    public static SettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (SettingsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_settings, null, false, bindingComponent);
    }


    public static SettingsBinding bind(@NonNull View view) {
        return SettingsBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    public static SettingsBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Attaches to a tree already inflated from fragment_settings rather than inflating a new
        // one.
        return (SettingsBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_settings);
    }
}
