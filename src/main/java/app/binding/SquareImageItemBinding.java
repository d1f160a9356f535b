/*
 * Describes the square image item binding: cover and avatar images, like and share icons, title
 * and author texts, a guideline and the root layout. It also holds three bindable values: an
 * OpusCoverInfo, an int position and an OpusDetailModel. All three setters are abstract, and the
 * getters simply return the stored fields. Inflation and binding go through ViewDataBinding with
 * layout square_image_item, using the default component when none is given.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.braranor.bose.ai.R;
import com.braranor.bose.dataprovider.serverconfig.model.OpusDetailModel;
import gallery.OpusCoverInfo;

public abstract class SquareImageItemBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView coverImage;

  /**
   * A Guideline is a ConstraintLayout helper that draws nothing; it is held here only as a
   * reference.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ShapeableImageView avatarImage;

  @NonNull
  public final AppCompatImageView likeIcon;

  @NonNull
  public final AppCompatImageView shareIcon;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView authorText;

  @NonNull
  public final ConstraintLayout rootLayout;

  @Bindable
  public OpusCoverInfo coverInfo;

  /**
   * position is a primitive int, so it reads 0 until setPosition runs, while the two object values
   * read null.
   */
  @Bindable
  public int position;

  @Bindable
  public OpusDetailModel opus;

  public SquareImageItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView coverImage, Guideline guideline, ShapeableImageView avatarImage,
      AppCompatImageView likeIcon, AppCompatImageView shareIcon, AppCompatTextView titleText,
      AppCompatTextView authorText, ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverImage = coverImage;
    this.guideline = guideline;
    this.avatarImage = avatarImage;
    this.likeIcon = likeIcon;
    this.shareIcon = shareIcon;
    this.titleText = titleText;
    this.authorText = authorText;
    this.rootLayout = rootLayout;
  }

  public abstract void setCoverInfo(@Nullable OpusCoverInfo coverInfo);

  @Nullable
  public OpusCoverInfo getCoverInfo() {
    return coverInfo;
  }

  /**
   * This setter takes an int, so null cannot be passed here, unlike setCoverInfo and setOpus.
   */
  public abstract void setPosition(int position);

  public int getPosition() {
    return position;
  }

  public abstract void setOpus(@Nullable OpusDetailModel opus);

  @Nullable
  public OpusDetailModel getOpus() {
    // Returns the stored opus or null. It is independent of coverInfo, and the two are set
    // separately.
    return opus;
  }

  @NonNull
  public static SquareImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SquareImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SquareImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Both inflate overloads that take a component converge on inflateInternal with
    // square_image_item.
    return ViewDataBinding.<SquareImageItemBinding>inflateInternal(inflater, R.layout.square_image_item, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static SquareImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<SquareImageItemBinding>inflateInternal(inflater, R.layout.square_image_item, null, false, bindingComponent);
  }

  public static SquareImageItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SquareImageItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The view must be the root of an inflated square_image_item for the cast to succeed.
    return (SquareImageItemBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.square_image_item);
  }
}
