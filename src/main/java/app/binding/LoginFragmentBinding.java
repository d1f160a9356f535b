/*
 * Declares the login screen's binding contract: view references for the account and password
 * inputs, the login button, eye icon, containers and texts, plus two bindable values, a
 * LoginFragmentVM and a click listener. The setters are abstract, so storing a value and
 * scheduling a rebind fall to the concrete subclass, while the getters here only read the fields.
 * The static inflate and bind overloads all end in ViewDataBinding with layout fragment_login,
 * passing the default binding component when the caller gives none.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.braranor.bose.ai.R;
import com.braranor.boseai.ui.user.viewmodel.LoginFragmentVM;

/**
 * @description 登录页
 */
public abstract class LoginFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView logoImage;

  /**
   * This is a nested binding for the included header layout, not a plain view; the header's own
   * views are reached through it.
   */
  @NonNull
  public final CommonHeaderBinding toolbarInclude;

  @NonNull
  public final AppCompatEditText accountInput;

  @NonNull
  public final AppCompatEditText passwordInput;

  @NonNull
  public final MaterialButton loginButton;

  @NonNull
  public final AppCompatImageView eyeIcon;

  @NonNull
  public final LinearLayoutCompat accountContainer;

  @NonNull
  public final LinearLayoutCompat passwordContainer;

  @NonNull
  public final LinearLayoutCompat thirdPartyContainer;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final TextView errorText;

  @Bindable
  public LoginFragmentVM viewModel;

  @Bindable
  public View.OnClickListener clickListener;

  public LoginFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView logoImage, CommonHeaderBinding toolbarInclude,
      AppCompatEditText accountInput, AppCompatEditText passwordInput, MaterialButton loginButton,
      AppCompatImageView eyeIcon, LinearLayoutCompat accountContainer,
      LinearLayoutCompat passwordContainer, LinearLayoutCompat thirdPartyContainer,
      AppCompatTextView titleText, AppCompatTextView subtitleText, TextView errorText) {
    // _localFieldCount tells the base class how many observable fields the subclass will watch.
    super(_bindingComponent, _root, _localFieldCount);
    this.logoImage = logoImage;
    this.toolbarInclude = toolbarInclude;
    this.accountInput = accountInput;
    this.passwordInput = passwordInput;
    this.loginButton = loginButton;
    this.eyeIcon = eyeIcon;
    this.accountContainer = accountContainer;
    this.passwordContainer = passwordContainer;
    this.thirdPartyContainer = thirdPartyContainer;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.errorText = errorText;
  }

  public abstract void setViewModel(@Nullable LoginFragmentVM viewModel);

  /**
   * Returns the last stored view model, or null before any has been set.
   */
  @Nullable
  public LoginFragmentVM getViewModel() {
    return viewModel;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return clickListener;
  }

  @NonNull
  public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains to the two-argument form, which inflates with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The layout id fixes which binding class is produced; the type argument assumes it is this
    // one.
    return ViewDataBinding.<LoginFragmentBinding>inflateInternal(inflater, R.layout.fragment_login, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<LoginFragmentBinding>inflateInternal(inflater, R.layout.fragment_login, null, false, bindingComponent);
  }

  public static LoginFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginFragmentBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // view is expected to be the root of an already inflated fragment_login tree; the result is
    // cast to this type.
    return (LoginFragmentBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_login);
  }
}
