/*
 * Abstract data-binding type for item_user_menu, holding three icon image views and two text
 * labels taken from the layout. The static factories inflate that layout or bind an existing view.
 * The overloads without a component pass DataBindingUtil's default component to the deprecated
 * ones, which call ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.item_user_menu.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.braranor.bose.ai.R;

public abstract class ItemUserMenuBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView firstIcon;

  @NonNull
  public final AppCompatImageView secondIcon;

  @NonNull
  public final AppCompatImageView thirdIcon;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final TextView secondLabel;

  /**
   * The caller passes the views already found; the constructor only stores them, icons first and
   * then labels, in parameter order.
   */
  public ItemUserMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView firstIcon, AppCompatImageView secondIcon, AppCompatImageView thirdIcon,
      TextView firstLabel, TextView secondLabel) {
    super( _bindingComponent, _root, _localFieldCount);
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.thirdIcon = thirdIcon;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
  }

  @NonNull
  public static ItemUserMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate( inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemUserMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate( inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemUserMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal returns the binding registered for item_user_menu, which is typed as this
    // class through the generic return.
    return ViewDataBinding.inflateInternal( inflater, R.layout.item_user_menu, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemUserMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument overload with no parent and no attaching.
    return ViewDataBinding.inflateInternal( inflater, R.layout.item_user_menu, null, false, component);
  }

  public static ItemUserMenuBinding bind(@NonNull View view) {
    return bind( view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemUserMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast fails with ClassCastException when the view was not inflated from item_user_menu.
    return (ItemUserMenuBinding) ViewDataBinding.bind( component, view, R.layout.item_user_menu);
  }
}
