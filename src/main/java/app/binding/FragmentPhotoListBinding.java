/*
 * Gives typed access to the fragment_photo_list layout: an included common header and one
 * RecyclerView of photos. A click listener and a title are bindable variables, each with an
 * abstract setter and a getter returning the stored field. Every inflate and bind overload reaches
 * ViewDataBinding with the fragment_photo_list id. The short forms fill in DataBindingUtil's
 * default component.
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
import androidx.recyclerview.widget.RecyclerView;

import com.braranor.bose.ai.R;

public abstract class FragmentPhotoListBinding extends ViewDataBinding {
  @NonNull
  public final CommonHeaderBinding includedLayout;

  @NonNull
  public final RecyclerView photoList;

  @Bindable
  public View.OnClickListener mClickListener;

  @Bindable
  public String mTitle;

  public FragmentPhotoListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonHeaderBinding includedLayout, RecyclerView photoList) {
    // The root view and the observed-field count go to ViewDataBinding; the two views are kept as
    // final fields, so a binding always refers to the views it was created with.
    super(_bindingComponent, _root, _localFieldCount);
    this.includedLayout = includedLayout;
    this.photoList = photoList;
  }

  /**
   * Abstract; storing into mClickListener is left to the subclass, and getClickListener returns
   * null until that happens.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @NonNull
  public static FragmentPhotoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPhotoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPhotoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPhotoListBinding>inflateInternal(inflater, R.layout.fragment_photo_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentPhotoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the root is returned detached and without layout parameters
    // from a parent.
    return ViewDataBinding.<FragmentPhotoListBinding>inflateInternal(inflater, R.layout.fragment_photo_list, null, false, component);
  }

  public static FragmentPhotoListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPhotoListBinding bind(@NonNull View view, @Nullable Object component) {
    // For a view inflated elsewhere from this layout; the cast assumes the binding the library
    // finds for that layout id is of this type.
    return (FragmentPhotoListBinding)bind(component, view, R.layout.fragment_photo_list);
  }
}
