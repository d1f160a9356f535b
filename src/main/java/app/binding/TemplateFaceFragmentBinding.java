/*
 * Declares the view holder for the fragment_template_face layout: an image, a button, a tab strip,
 * a text view and a ViewPager. It has no bindable variables, so only a concrete subclass built
 * from the mapped views fills the five final fields. The static inflate and bind overloads resolve
 * to ViewDataBinding.inflateInternal or ViewDataBinding.bind with fragment_template_face, using
 * the default component when none is given.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.braranor.bose.ai.R;

public abstract class TemplateFaceFragmentBinding extends ViewDataBinding {
    /**
     * Each view field is final, non-null by annotation and set once in the constructor.
     */
    @NonNull
    public final AppCompatImageView imageView;
    @NonNull
    public final AppCompatButton button;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final AppCompatTextView textView;
    @NonNull
    public final ViewPager viewPager;

    /**
     * The arguments follow the order in which the concrete subclass passes its mapped slots;
     * changing the order means changing both classes.
     */
    public TemplateFaceFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView imageView
        , AppCompatButton button
        , TabLayout tabLayout
        , AppCompatTextView textView
        , ViewPager viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.button = button;
        this.tabLayout = tabLayout;
        this.textView = textView;
        this.viewPager = viewPager;
    }

    @NonNull
    public static TemplateFaceFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TemplateFaceFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TemplateFaceFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast requires the inflated layout to produce a TemplateFaceFragmentBinding.
        return (TemplateFaceFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_template_face, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static TemplateFaceFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (TemplateFaceFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_template_face, null, false, component);
    }

    public static TemplateFaceFragmentBinding bind(@NonNull View view) {
        // Binds an already inflated view tree of this layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TemplateFaceFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        return (TemplateFaceFragmentBinding)ViewDataBinding.bind(component, view, R.layout.fragment_template_face);
    }
}
