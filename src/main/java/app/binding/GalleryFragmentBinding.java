/*
 * Declares the binding contract for the fragment_gallery layout. It exposes six views: a search
 * field, a collapsing app bar with its toolbar, an image, and a tab strip paired with a pager. One
 * bindable click listener is written through the abstract setOnClickListener and read through
 * getClickListener. The static inflate and bind overloads resolve to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with fragment_gallery, using the default
 * component when none is given.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.braranor.bose.ai.R;

public abstract class GalleryFragmentBinding extends ViewDataBinding {
    /**
     * These six view fields are final and set once by the constructor from the subclass's mapped
     * view array.
     */
    @NonNull
    public final AppCompatEditText editText;
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;
    @NonNull
    public final AppCompatImageView imageView;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager2 viewPager;
    /**
     * Written only by the subclass implementation of setOnClickListener; this class never assigns
     * it.
     */
    @Bindable
    public View.OnClickListener mClickListener;

    /**
     * The view arguments must match the order the concrete subclass passes them from its mapped
     * slots.
     */
    public GalleryFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatEditText editText
        , AppBarLayout appBar
        , CollapsingToolbarLayout collapsingToolbar
        , AppCompatImageView imageView
        , TabLayout tabLayout
        , ViewPager2 viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editText = editText;
        this.appBar = appBar;
        this.collapsingToolbar = collapsingToolbar;
        this.imageView = imageView;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    /**
     * The setter and the getter use different names but share the mClickListener field.
     */
    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

    @Nullable
    public View.OnClickListener getClickListener() {
        return mClickListener;
    }

    @NonNull
    public static GalleryFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Three-argument form; it uses the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GalleryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static GalleryFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Casts the result, so the inflated layout must resolve to a GalleryFragmentBinding.
        return (GalleryFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_gallery, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static GalleryFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (GalleryFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_gallery, null, false, component);
    }

    public static GalleryFragmentBinding bind(@NonNull View view) {
        // Binds an existing view tree that already holds this layout's views.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static GalleryFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        return (GalleryFragmentBinding)ViewDataBinding.bind(component, view, R.layout.fragment_gallery);
    }
}
