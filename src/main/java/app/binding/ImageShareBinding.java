/*
 * Abstract data binding for the fragment_image_share layout, holding the header binding, two image
 * views and the photo view, plus a click-listener variable. The setter for that variable is left
 * to a generated subclass. Every inflate overload ends in inflateInternal with this layout id, and
 * both bind overloads go through ViewDataBinding.bind with the same id. The overloads that take no
 * component pass DataBindingUtil.getDefaultComponent().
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

import com.braranor.bose.ai.R;
import com.braranor.boseai.ui.text2image.view.photoview.PhotoView;

public abstract class ImageShareBinding extends ViewDataBinding {
  @NonNull
  public final CommonHeaderBinding toolbarLayout;

  @NonNull
  public final AppCompatImageView leftImage;

  @NonNull
  public final AppCompatImageView rightImage;

  @NonNull
  public final PhotoView photoView;

  /**
   * getClickListener returns this field as it stands, which is null until something assigns it.
   */
  @Bindable
  public View.OnClickListener mClickListener;

  public ImageShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonHeaderBinding toolbarLayout, AppCompatImageView leftImage,
      AppCompatImageView rightImage, PhotoView photoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarLayout = toolbarLayout;
    this.leftImage = leftImage;
    this.rightImage = rightImage;
    this.photoView = photoView;
  }

  /**
   * Abstract, so the generated subclass decides how a new listener is stored and applied to the
   * views.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static ImageShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains to the component-only overload, which inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ImageShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ImageShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal is generic, so its result is assigned to this type without a cast.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_image_share, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ImageShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_image_share, null, false, component);
  }

  public static ImageShareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ImageShareBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Unlike inflateInternal, this bind call needs an explicit cast to the binding type.
    return (ImageShareBinding)ViewDataBinding.bind(component, view, R.layout.fragment_image_share);
  }
}
