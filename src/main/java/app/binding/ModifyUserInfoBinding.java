/*
 * Abstract data binding for the item_modify_userinfo row: a divider, a title text view and a value
 * text view, plus three string variables for nickname, phone number and email. Each variable has
 * an abstract setter for a subclass to implement and a getter that returns the stored field. Every
 * inflate and bind overload resolves to this one layout id and uses the default component when
 * none is given.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.braranor.bose.ai.R;

public abstract class ModifyUserInfoBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView valueText;

  /**
   * Null until assigned; getNickname returns whatever was last stored here.
   */
  @Bindable
  public String mNickname;

  @Bindable
  public String mPhoneNumber;

  @Bindable
  public String mEmail;

  /**
   * _localFieldCount goes to the ViewDataBinding constructor; the three views are kept exactly as
   * given, with no checks.
   */
  public ModifyUserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, AppCompatTextView titleText, AppCompatTextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.titleText = titleText;
    this.valueText = valueText;
  }

  public abstract void setNickname(@Nullable String nickname);

  @Nullable
  public String getNickname() {
    return mNickname;
  }

  public abstract void setPhoneNumber(@Nullable String phoneNumber);

  @Nullable
  public String getPhoneNumber() {
    return mPhoneNumber;
  }

  public abstract void setEmail(@Nullable String email);

  @Nullable
  public String getEmail() {
    return mEmail;
  }

  @NonNull
  public static ModifyUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed and nothing is attached, so the caller must add the returned root to a
    // hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ModifyUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModifyUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_modify_userinfo, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ModifyUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_modify_userinfo, null, false, component);
  }

  public static ModifyUserInfoBinding bind(@NonNull View view) {
    // Binds a row that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModifyUserInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ModifyUserInfoBinding)ViewDataBinding.bind(component, view, R.layout.item_modify_userinfo);
  }
}
