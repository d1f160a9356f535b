/*
 * Abstract data binding for the item_follow_of_adapter layout that exposes its avatar, icon and
 * three text views as final fields set by the constructor. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout, and bind wraps a view that is already
 * inflated. The overloads without a component argument pass DataBindingUtil.getDefaultComponent().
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

import com.google.android.material.imageview.ShapeableImageView;
import com.braranor.bose.ai.R;

public abstract class FollowItemBinding2 extends ViewDataBinding {

  @NonNull
  public final ShapeableImageView avatarImage;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final AppCompatTextView actionText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView titleText;

  public FollowItemBinding2(Object bindingComponent, View root, int sourceUiVersion,
      AppCompatTextView actionText, ShapeableImageView avatarImage, AppCompatTextView subtitleText,
      AppCompatImageView iconImage, AppCompatTextView titleText) {
    super(bindingComponent, root, sourceUiVersion);
    this.actionText = actionText;
    this.avatarImage = avatarImage;
    this.subtitleText = subtitleText;
    this.iconImage = iconImage;
    this.titleText = titleText;
  }

  /**
   * Inflates with no parent and without attaching by delegating to the component overload, which
   * passes null and false, so the layout root gets no layout params from a container.
   */
  @NonNull
  public static FollowItemBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the parent and attach flag through unchanged; when attachToRoot is true, the inflated
   * view is added to root before the binding is returned.
   */
  @NonNull
  public static FollowItemBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FollowItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The cast relies on item_follow_of_adapter being the layout bound to this class.
    return (FollowItemBinding2) ViewDataBinding.inflateInternal(inflater, R.layout.item_follow_of_adapter, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static FollowItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (FollowItemBinding2) ViewDataBinding.inflateInternal(inflater, R.layout.item_follow_of_adapter, null, false, bindingComponent);
  }

  /**
   * The view must have been inflated from item_follow_of_adapter, because ViewDataBinding.bind
   * looks up that layout's binding for it.
   */
  public static FollowItemBinding2 bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FollowItemBinding2 bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (FollowItemBinding2)ViewDataBinding.bind(bindingComponent, view, R.layout.item_follow_of_adapter);
  }
}
