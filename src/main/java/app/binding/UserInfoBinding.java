/*
 * Declares the binding type for view_user_userinfo. It keeps seven view references, among them an
 * avatar, a title and subtitle, icons and a LinearLayoutCompat menu list, along with two @Bindable
 * inputs: a click listener and a MainVM. The setters for those inputs are abstract and left to a
 * subclass, and the getters return the public fields. Static inflate and bind helpers fill in the
 * default component when none is given and pass this layout id to ViewDataBinding.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.braranor.bose.ai.R;
import com.braranor.boseai.MainVM;

public abstract class UserInfoBinding extends ViewDataBinding {
    @NonNull
    public final ShapeableImageView avatarView;

    /**
     * This field named root is a ConstraintLayout passed in by the constructor. It is kept apart
     * from the _root view that super receives.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppCompatTextView titleView;

    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final LinearLayoutCompat menuList;

    @NonNull
    public final AppCompatImageView arrowIcon;

    @NonNull
    public final AppCompatTextView subtitleView;

    /**
     * The click listener and MainVM have no default here, so both getters return null until
     * something assigns the fields.
     */
    @Bindable
    public View.OnClickListener mClickListener;

    @Bindable
    public MainVM mMainVM;

    public UserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ShapeableImageView avatarView, ConstraintLayout root, AppCompatTextView titleView,
            AppCompatImageView iconView, LinearLayoutCompat menuList, AppCompatImageView arrowIcon,
            AppCompatTextView subtitleView) {
        // super gets the component, the root view and the number of observed local fields. The
        // seven view fields follow in the same order as the parameters.
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarView = avatarView;
        this.root = root;
        this.titleView = titleView;
        this.iconView = iconView;
        this.menuList = menuList;
        this.arrowIcon = arrowIcon;
        this.subtitleView = subtitleView;
    }

    /**
     * Abstract, so storing the listener and any rebinding depend on the subclass. getClickListener
     * only reads mClickListener.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    @Nullable
    public View.OnClickListener getClickListener() {
        return mClickListener;
    }

    public abstract void setMainVM(@Nullable MainVM mainVM);

    @Nullable
    public MainVM getMainVM() {
        return mMainVM;
    }

    @NonNull
    public static UserInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component and forwards to the deprecated overload that does the
        // inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UserInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static UserInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The view is attached to root only when attachToRoot is true. A null root means no parent
        // layout params are applied.
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_user_userinfo, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static UserInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller places the binding's root
        // view.
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_user_userinfo, null, false, component);
    }

    public static UserInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static UserInfoBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the binding that ViewDataBinding.bind produces for this view and layout id.
        return (UserInfoBinding)ViewDataBinding.bind(component, view, R.layout.view_user_userinfo);
    }
}
