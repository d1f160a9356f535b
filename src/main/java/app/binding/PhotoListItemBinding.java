/*
 * Holds the photo list item's single cover image view and one bindable AlbumHistoryResp.List item,
 * whose setter is left to a subclass. Inflation and binding both go through ViewDataBinding with
 * layout item_photo_list, and overloads without a component use the default one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.braranor.bose.ai.R;
import com.braranor.bose.dataprovider.serverconfig.model.AlbumHistoryResp;

public abstract class PhotoListItemBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView coverImage;

  /**
   * Read by getItem. Set it through setItem, since a direct write bypasses the abstract setter.
   */
  @Bindable
  public AlbumHistoryResp.List item;

  public PhotoListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView coverImage) {
    // The cover view arrives already located; this constructor only stores it.
    super(_bindingComponent, _root, _localFieldCount);
    this.coverImage = coverImage;
  }

  public abstract void setItem(@Nullable AlbumHistoryResp.List item);

  @Nullable
  public AlbumHistoryResp.List getItem() {
    return item;
  }

  @NonNull
  public static PhotoListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Leads to the two-argument overload, which inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PhotoListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards attachToRoot unchanged and fills in the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PhotoListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<PhotoListItemBinding>inflateInternal(inflater, R.layout.item_photo_list, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static PhotoListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<PhotoListItemBinding>inflateInternal(inflater, R.layout.item_photo_list, null, false, bindingComponent);
  }

  public static PhotoListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PhotoListItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The view must be the root of an inflated item_photo_list layout for the cast to hold.
    return (PhotoListItemBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.item_photo_list);
  }
}
