/*
 * Binds the fragment_main layout: a ConstraintLayout container, an icon, a content FrameLayout, a
 * FragmentContainerView and a BottomNavigationView. Trees are inflated through
 * ViewDataBinding.inflateInternal, and existing trees are bound through ViewDataBinding.bind,
 * always with R.layout.fragment_main. Overloads without a component fetch
 * DataBindingUtil.getDefaultComponent() and forward. The binding declares no variables, so it only
 * hands out view references; placing fragments in fragmentContainer and handling bottomNav happen
 * outside this class.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.braranor.bose.ai.R;

public abstract class MainBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final FrameLayout contentFrame;

    @NonNull
    public final FragmentContainerView fragmentContainer;

    @NonNull
    public final BottomNavigationView bottomNav;

    /**
     * Keeps the five located views in final fields in the order received; ViewDataBinding tracks
     * root and localFieldCount.
     */
    public MainBinding(Object bindingComponent, View root, int localFieldCount,

        AppCompatImageView icon,
        ConstraintLayout container,
        FrameLayout contentFrame,
        FragmentContainerView fragmentContainer,
        BottomNavigationView bottomNav) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.container = container;
        this.contentFrame = contentFrame;
        this.fragmentContainer = fragmentContainer;
        this.bottomNav = bottomNav;
    }

    @NonNull
    public static MainBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent, so the result is a detached root view.
        return MainBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    public static MainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root may be null, in which case attachToRoot has no parent to attach to.
        return MainBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    @NonNull
    public static MainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (MainBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_main, root, attachToRoot, bindingComponent);
    }


    @Deprecated
    @NonNull
    public static MainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (MainBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_main, null, false, bindingComponent);
    }


    public static MainBinding bind(@NonNull View view) {
        // Attaches to an already inflated fragment_main tree rather than inflating a new one.
        return MainBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    public static MainBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (MainBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_main);
    }
}
