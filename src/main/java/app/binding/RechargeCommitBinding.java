/*
 * Abstract data binding for view_recharge_commit: it holds the icon, container, title and submit
 * button views plus three bindable variables, an enabled flag, a click handler and a RechargeVM.
 * Concrete subclasses implement the three setters and refresh the views, while the getters return
 * the stored fields directly. The static factories inflate or bind the layout through the
 * data-binding runtime, and the non-deprecated overloads pass the default binding component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.braranor.bose.ai.R;
import com.braranor.boseai.ui.vip.viewmodel.RechargeVM;

public abstract class RechargeCommitBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView iconView;
    @NonNull
    public final LinearLayoutCompat layoutContainer;
    @NonNull
    public final AppCompatTextView titleView;
    @NonNull
    public final MaterialButton submitButton;
    /**
     * Boxed, so it is null until set; unboxing it into a boolean without a null check would throw
     * NullPointerException.
     */
    @Bindable
    public Boolean mEnabled;
    @Bindable
    public View.OnClickListener mClickHandler;
    @Bindable
    public RechargeVM mViewModel;

    public RechargeCommitBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageView iconView, LinearLayoutCompat layoutContainer, AppCompatTextView titleView,
            MaterialButton submitButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.layoutContainer = layoutContainer;
        this.titleView = titleView;
        this.submitButton = submitButton;
    }

    /**
     * Abstract; the value reaches mEnabled and the views only through the concrete binding's
     * implementation.
     */
    public abstract void setEnabled(@Nullable Boolean enabled);

    @Nullable
    public Boolean getEnabled() {
        return mEnabled;
    }

    public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);

    @Nullable
    public View.OnClickListener getClickHandler() {
        return mClickHandler;
    }

    public abstract void setViewModel(@Nullable RechargeVM viewModel);

    @Nullable
    public RechargeVM getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static RechargeCommitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Delegates to the four-argument overload with the default component, so every attached
        // inflation goes through one call.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RechargeCommitBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RechargeCommitBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attach, so the caller must add the returned root view itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_recharge_commit, null, false, component);
    }

    @Deprecated
    @NonNull
    public static RechargeCommitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_recharge_commit, root, attachToRoot, component);
    }

    public static RechargeCommitBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RechargeCommitBinding bind(@NonNull View view, @Nullable Object component) {
        // Attaches to an already inflated view_recharge_commit view; the cast expects the runtime
        // to return this binding type.
        return (RechargeCommitBinding) ViewDataBinding.bind(component, view, R.layout.view_recharge_commit);
    }
}
