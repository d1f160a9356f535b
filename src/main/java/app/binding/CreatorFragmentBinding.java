/*
 * Holds typed references to the back button, icon, tab layout and view pager of the
 * fragment_creator layout, along with static factories that inflate that layout or bind an
 * existing view to it. Every factory ends in either ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with the fragment_creator id, and the overloads without a component pass
 * DataBindingUtil's default component. The class is abstract and declares no bindable variables,
 * so callers only reach views through it; instances come from those framework calls, cast to this
 * type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.braranor.bose.ai.R;

public abstract class CreatorFragmentBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView backButton;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * The views arrive as backButton, tabLayout, viewPager, icon, which is not the order the
     * fields are declared in, so positional callers must follow this parameter list.
     */
    public CreatorFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView backButton, TabLayout tabLayout, ViewPager2 viewPager, AppCompatImageView icon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.icon = icon;
    }

    @NonNull
    public static CreatorFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // The one-argument form has no parent, so the inflated root is never attached and gets no
        // parent layout params.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CreatorFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                   boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CreatorFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                   boolean attachToRoot, @Nullable Object component) {
        // The cast holds only when the framework produces a binding of this type for
        // fragment_creator; otherwise it throws ClassCastException.
        return (CreatorFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_creator, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static CreatorFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same as the four-argument form, with a null parent and attachToRoot false.
        return (CreatorFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_creator, null, false, component);
    }

    public static CreatorFragmentBinding bind(@NonNull View view) {
        // The view must already have been inflated from fragment_creator.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CreatorFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The component may be null and is handed to the framework as given.
        return (CreatorFragmentBinding) ViewDataBinding.bind(component, view, R.layout.fragment_creator);
    }
}
