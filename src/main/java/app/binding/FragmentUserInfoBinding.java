/*
 * Holds the views of the fragment_user_info layout: an avatar, an icon, a name text and five
 * included sub-layout bindings. It also holds three @Bindable slots for a click listener, a user
 * name and a MainVM. The setters are abstract, so a concrete subclass decides how a new value
 * reaches the views, while the getters return the fields as stored. Instances come from the static
 * inflate and bind factories, which resolve the layout through ViewDataBinding and use
 * DataBindingUtil's default component when none is given.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.braranor.bose.ai.R;
import com.braranor.boseai.MainVM;

public abstract class FragmentUserInfoBinding extends ViewDataBinding {
    @NonNull
    public final ShapeableImageView avatar;
    @NonNull
    public final AppCompatImageView icon;
    /**
     * Included layouts are exposed as their own binding objects, so their inner views are reached
     * through these fields rather than directly on this class.
     */
    @NonNull
    public final CommonHeaderBinding includedAvatar;
    @NonNull
    public final ModifyUserInfoBinding includedFirst;
    @NonNull
    public final ModifyUserInfoBinding includedSecond;
    @NonNull
    public final ModifyUserInfoBinding includedThird;
    @NonNull
    public final ModifyUserInfoBinding includedFourth;
    @NonNull
    public final AppCompatTextView nameText;
    @Bindable
    public View.OnClickListener mClickListener;
    @Bindable
    public String mUserName;
    @Bindable
    public MainVM mViewModel;

    /**
     * _localFieldCount goes straight to ViewDataBinding as the number of observable fields a
     * subclass can track. Each view argument is stored as given in a final field.
     */
    public FragmentUserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ShapeableImageView avatar, AppCompatImageView icon, CommonHeaderBinding includedAvatar,
        ModifyUserInfoBinding includedFirst, ModifyUserInfoBinding includedSecond,
        ModifyUserInfoBinding includedThird, ModifyUserInfoBinding includedFourth,
        AppCompatTextView nameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.icon = icon;
        this.includedAvatar = includedAvatar;
        this.includedFirst = includedFirst;
        this.includedSecond = includedSecond;
        this.includedThird = includedThird;
        this.includedFourth = includedFourth;
        this.nameText = nameText;
    }

    public abstract void setUserName(@Nullable String userName);

    @Nullable
    public String getUserName() {
        return mUserName;
    }

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    @Nullable
    public View.OnClickListener getClickListener() {
        return mClickListener;
    }

    public abstract void setViewModel(@Nullable MainVM viewModel);

    @Nullable
    public MainVM getViewModel() {
        return mViewModel;
    }

    /**
     * Uses the default component. With attachToRoot true the inflated tree is added to root; with
     * false, root only supplies layout params.
     */
    @NonNull
    public static FragmentUserInfoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentUserInfoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentUserInfoBinding>inflateInternal(inflater, R.layout.fragment_user_info, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentUserInfoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view to a hierarchy itself.
        return ViewDataBinding.<FragmentUserInfoBinding>inflateInternal(inflater, R.layout.fragment_user_info, null, false, component);
    }

    public static FragmentUserInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentUserInfoBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view tree instead of inflating one. The layout id selects the
        // binding class, and the cast assumes the view came from fragment_user_info.
        return (FragmentUserInfoBinding)bind(component, view, R.layout.fragment_user_info);
    }
}
