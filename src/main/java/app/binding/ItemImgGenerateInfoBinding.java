/*
 * Abstract data binding holder for an info row with an icon and two text views. Every inflate and
 * bind overload routes to ViewDataBinding with R.layout.item_img_generate_info_view, and the
 * shorter overloads supply DataBindingUtil's default component. The binding that ViewDataBinding
 * creates for that layout is returned as this type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.braranor.bose.ai.R;

public abstract class ItemImgGenerateInfoBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView detailText;

  /**
   * Stores the three views supplied by the concrete subclass. _localFieldCount goes to
   * ViewDataBinding, which uses it to size its tracking of observed fields.
   */
  public ItemImgGenerateInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView iconView, AppCompatTextView titleText, AppCompatTextView detailText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.titleText = titleText;
    this.detailText = detailText;
  }

  @NonNull
  public static ItemImgGenerateInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemImgGenerateInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * attachToRoot is passed straight to inflateInternal, so when it is true the inflated view is
   * added to root.
   */
  @Deprecated
  @NonNull
  public static ItemImgGenerateInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_img_generate_info_view, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemImgGenerateInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_img_generate_info_view, null, false, component);
  }

  /**
   * Binds an already inflated view of this layout instead of inflating a new one.
   */
  public static ItemImgGenerateInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemImgGenerateInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemImgGenerateInfoBinding) ViewDataBinding.bind(component, view, R.layout.item_img_generate_info_view);
  }
}
