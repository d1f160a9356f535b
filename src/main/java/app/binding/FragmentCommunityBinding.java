/*
 * Gives typed access to the fragment_community layout: an included header binding, avatar and
 * cover images each inside a frame, and name and description texts. A click listener, a count and
 * a title are bindable variables. Each has an abstract setter and a getter that returns the stored
 * field, so what a setter refreshes is decided by the concrete binding class. Inflate and bind
 * overloads all reach ViewDataBinding with the fragment_community layout id. They take the default
 * component from DataBindingUtil unless one is passed.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.braranor.bose.ai.R;

public abstract class FragmentCommunityBinding extends ViewDataBinding {
  @NonNull
  public final CommonHeaderBinding includedLayout;

  @NonNull
  public final ShapeableImageView avatarImage;

  @NonNull
  public final FrameLayout avatarFrame;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final ShapeableImageView coverImage;

  @NonNull
  public final FrameLayout coverFrame;

  @NonNull
  public final AppCompatTextView descText;

  @Bindable
  public View.OnClickListener mOnClickListener;

  /**
   * Boxed, so it can hold null as well as a number; getCount returns it as is, including before
   * any setCount call.
   */
  @Bindable
  public Integer mCount;

  @Bindable
  public String mTitle;

  public FragmentCommunityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonHeaderBinding includedLayout, ShapeableImageView avatarImage, FrameLayout avatarFrame,
      AppCompatTextView nameText, ShapeableImageView coverImage, FrameLayout coverFrame,
      AppCompatTextView descText) {
    super(_bindingComponent, _root, _localFieldCount);
    // The binding of an included layout, so the header's own views are reached through it rather
    // than through this class.
    this.includedLayout = includedLayout;
    this.avatarImage = avatarImage;
    this.avatarFrame = avatarFrame;
    this.nameText = nameText;
    this.coverImage = coverImage;
    this.coverFrame = coverFrame;
    this.descText = descText;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  /**
   * Abstract, so storing the value into mCount is left to the concrete subclass; getCount returns
   * whatever was stored there.
   */
  public abstract void setCount(@Nullable Integer count);

  @Nullable
  public Integer getCount() {
    return mCount;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @NonNull
  public static FragmentCommunityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCommunityBinding>inflateInternal(inflater, R.layout.fragment_community, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated root gets no layout parameters from a parent
    // and must be added by the caller.
    return ViewDataBinding.<FragmentCommunityBinding>inflateInternal(inflater, R.layout.fragment_community, null, false, component);
  }

  public static FragmentCommunityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCommunityBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentCommunityBinding)bind(component, view, R.layout.fragment_community);
  }
}
