/*
 * Binds the user header bar: a divider, left and right image buttons and a title text. Its one
 * bindable value is a click listener whose setter a subclass implements. The inflate and bind
 * overloads resolve against view_user_header, falling back to the default binding component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.braranor.bose.ai.R;

/**
 * @description 用户页头部栏
 */
public abstract class UserHeaderBinding extends ViewDataBinding {
  /**
   * The divider is typed as a plain View, so only View methods apply to it.
   */
  @NonNull
  public final View divider;

  /**
   * The only bindable value is one listener for the whole header; there is no separate listener
   * field for each button.
   */
  @NonNull
  public final AppCompatImageButton leftButton;

  @NonNull
  public final AppCompatImageButton rightButton;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * This public field is read by getClickListener; a direct write does not go through
   * setClickListener.
   */
  @Bindable
  public View.OnClickListener clickListener;

  public UserHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, AppCompatImageButton leftButton, AppCompatImageButton rightButton,
      AppCompatTextView titleText) {
    // The views are stored once and, being final, never replaced.
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.leftButton = leftButton;
    this.rightButton = rightButton;
    this.titleText = titleText;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return clickListener;
  }

  @NonNull
  public static UserHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent through the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's root and attach choice, adding only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<UserHeaderBinding>inflateInternal(inflater, R.layout.view_user_header, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static UserHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<UserHeaderBinding>inflateInternal(inflater, R.layout.view_user_header, null, false, bindingComponent);
  }

  public static UserHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserHeaderBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The view must be the root of view_user_header; the result of the base bind is cast to this
    // type.
    return (UserHeaderBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.view_user_header);
  }
}
