/*
 * Holds the four views of the view_user_member layout (an icon, a name, an arrow and a member
 * text) plus @Bindable slots for a MainVM and a click listener. The setters are abstract and left
 * to a concrete subclass, and the getters return the stored fields. The static inflate and bind
 * overloads create instances from that layout via ViewDataBinding, falling back to
 * DataBindingUtil's default component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.braranor.bose.ai.R;
import com.braranor.boseai.MainVM;

public abstract class ViewUserMemberBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView icon;
    @NonNull
    public final AppCompatTextView name;
    @NonNull
    public final AppCompatImageView arrow;
    @NonNull
    public final AppCompatTextView memberText;
    @Bindable
    public MainVM mViewModel;
    @Bindable
    public View.OnClickListener mClickListener;

    /**
     * _localFieldCount is handed to ViewDataBinding unchanged. The four views are stored as given
     * and never reassigned, since the fields are final.
     */
    public ViewUserMemberBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatImageView icon, AppCompatTextView name, AppCompatImageView arrow,
        AppCompatTextView memberText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.name = name;
        this.arrow = arrow;
        this.memberText = memberText;
    }

    public abstract void setViewModel(@Nullable MainVM viewModel);

    @Nullable
    public MainVM getViewModel() {
        return mViewModel;
    }

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    @Nullable
    public View.OnClickListener getClickListener() {
        return mClickListener;
    }

    @NonNull
    public static ViewUserMemberBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Without an explicit component, the one from DataBindingUtil is used. attachToRoot true
        // adds the inflated view to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewUserMemberBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewUserMemberBinding>inflateInternal(inflater, R.layout.view_user_member, root, attachToRoot, component);
    }

    @NonNull
    public static ViewUserMemberBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewUserMemberBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // The root is neither parented nor attached, so the caller must add the binding's root
        // view to a hierarchy.
        return ViewDataBinding.<ViewUserMemberBinding>inflateInternal(inflater, R.layout.view_user_member, null, false, component);
    }

    public static ViewUserMemberBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewUserMemberBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an existing view tree; the cast relies on the view having been inflated from
        // view_user_member.
        return (ViewUserMemberBinding)bind(component, view, R.layout.view_user_member);
    }
}
