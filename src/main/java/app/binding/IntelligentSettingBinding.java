/*
 * Declares the binding type for layout_intelligent_setting_view: seven view references that are
 * fixed at construction, plus static helpers that inflate that layout or bind to an existing view
 * of it. Each overload without a component fills in DataBindingUtil.getDefaultComponent() and
 * forwards to the overload that takes one. That overload passes the layout id to ViewDataBinding
 * and returns its result.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.braranor.bose.ai.R;

public abstract class IntelligentSettingBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerTop;

    @NonNull
    public final AppCompatImageView iconTop;

    @NonNull
    public final RecyclerView recyclerBottom;

    @NonNull
    public final AppCompatTextView titleView;

    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final AppCompatTextView footerText;

    public IntelligentSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView recyclerTop, AppCompatImageView iconTop, RecyclerView recyclerBottom,
            AppCompatTextView titleView, AppCompatImageView iconView, LinearLayout container,
            AppCompatTextView footerText) {
        // super receives the component, the root and the count of observed fields. Each view field
        // is final and assigned once, right after this call.
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerTop = recyclerTop;
        this.iconTop = iconTop;
        this.recyclerBottom = recyclerBottom;
        this.titleView = titleView;
        this.iconView = iconView;
        this.container = container;
        this.footerText = footerText;
    }

    @NonNull
    public static IntelligentSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static IntelligentSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static IntelligentSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // If attachToRoot is true, the inflated layout is added to root. If root is null, the
        // layout params of the layout's top element are not applied.
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_intelligent_setting_view, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static IntelligentSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Same as the four-argument form with no parent and attachToRoot false, so the caller must
        // add getRoot() to a parent itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_intelligent_setting_view, null, false, component);
    }

    public static IntelligentSettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static IntelligentSettingBinding bind(@NonNull View view, @Nullable Object component) {
        // The result of ViewDataBinding.bind for this layout id is cast to this type.
        return (IntelligentSettingBinding)ViewDataBinding.bind(component, view, R.layout.layout_intelligent_setting_view);
    }
}
