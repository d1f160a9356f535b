/*
 * Declares the fields and factory methods for a price item layout bound through the data binding
 * library: a title, original and current price, discount, tag, icon and root container. The
 * concrete subclass is looked up by the library from the layout ID that bind and the inflate
 * overloads pass to ViewDataBinding; every public entry point falls through to a deprecated
 * WithComponent variant using the default component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.braranor.bose.ai.R;

public abstract class ItemVipPriceBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatTextView titleView;

  @NonNull
  public final AppCompatTextView originalPriceView;

  @NonNull
  public final AppCompatTextView currentPriceView;

  @NonNull
  public final AppCompatTextView discountView;

  @NonNull
  public final AppCompatTextView tagView;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * _localFieldCount goes straight to the parent and sets how many observable fields the subclass
   * tracks; the seven views arrive already resolved.
   */
  public ItemVipPriceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView titleView, AppCompatTextView originalPriceView,
      AppCompatTextView currentPriceView, AppCompatTextView discountView,
      AppCompatTextView tagView, AppCompatImageView iconView, ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.originalPriceView = originalPriceView;
    this.currentPriceView = currentPriceView;
    this.discountView = discountView;
    this.tagView = tagView;
    this.iconView = iconView;
    this.rootLayout = rootLayout;
  }

  public static ItemVipPriceBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVipPriceBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from item_vip_price, since ViewDataBinding.bind picks
    // the subclass by that layout ID.
    return (ItemVipPriceBinding) ViewDataBinding.bind(component, view, R.layout.item_vip_price);
  }

  @NonNull
  public static ItemVipPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemVipPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateAttachedWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVipPriceBinding inflateAttachedWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the overloads without a container, this passes the caller's root so the inflated view
    // can take layout params from it.
    return (ItemVipPriceBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_vip_price, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemVipPriceBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null root and false, so the returned view is detached and has no parent layout
    // params.
    return (ItemVipPriceBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_vip_price, null, false, component);
  }
}
