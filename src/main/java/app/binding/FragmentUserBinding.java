/*
 * Holds the user screen's list, avatar and three nested bindings for included layouts, plus two
 * bindable values: a MainVM named user and a shared click listener. The setters are abstract, so
 * the concrete binding returned by inflate or bind decides how a value reaches the views; the
 * getters return the stored value. The inflate and bind overloads without a component use
 * DataBindingUtil.getDefaultComponent() and route through inflateInternal or bind with
 * R.layout.fragment_user.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.braranor.bose.ai.R;
import com.braranor.boseai.MainVM;

public abstract class FragmentUserBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final AppCompatImageView avatar;

  /**
   * The header, info and member banner are included layouts, each exposed as its own binding
   * instead of as individual views.
   */
  @NonNull
  public final UserHeaderBinding userHeader;

  @NonNull
  public final UserInfoBinding userInfo;

  @NonNull
  public final ViewUserMemberBinding memberBanner;

  /**
   * The view model backing the screen, stored as passed; null until setUser is called.
   */
  @Bindable
  public MainVM user;

  @Bindable
  public View.OnClickListener clickListener;

  /**
   * Views and nested bindings are stored in parameter order after the base class is set up with
   * the field count.
   */
  public FragmentUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView list, AppCompatImageView avatar, UserHeaderBinding userHeader,
      UserInfoBinding userInfo, ViewUserMemberBinding memberBanner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
    this.avatar = avatar;
    this.userHeader = userHeader;
    this.userInfo = userInfo;
    this.memberBanner = memberBanner;
  }

  public abstract void setUser(@Nullable MainVM user);

  @Nullable
  public MainVM getUser() {
    return user;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return clickListener;
  }

  @NonNull
  public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Creates the binding for R.layout.fragment_user, attaching to root only when attachToRoot is
    // true.
    return ViewDataBinding.<FragmentUserBinding>inflateInternal(inflater, R.layout.fragment_user, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentUserBinding>inflateInternal(inflater, R.layout.fragment_user, null, false, component);
  }

  public static FragmentUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUserBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from R.layout.fragment_user.
    return (FragmentUserBinding)bind(component, view, R.layout.fragment_user);
  }
}
