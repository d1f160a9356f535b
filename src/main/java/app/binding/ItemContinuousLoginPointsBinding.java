/*
 * Declares the data-binding holder for one continuous-login points item: title and value text
 * views, a points container, and one bindable ContinuousLoginItem. The item is read through
 * getItem from mItem and written through the abstract setItem that a concrete subclass supplies.
 * The inflate and bind overloads without a component use the library default and end in
 * ViewDataBinding calls for the item_continuous_login_points layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.braranor.bose.ai.R;
import model.ContinuousLoginItem;

public abstract class ItemContinuousLoginPointsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView valueText;

  @NonNull
  public final LinearLayoutCompat pointsContainer;

  /**
   * Null until an item is assigned; getItem returns it as is, so callers must handle null.
   */
  @Bindable
  public ContinuousLoginItem mItem;

  public ItemContinuousLoginPointsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView titleText, AppCompatTextView valueText,
      LinearLayoutCompat pointsContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.valueText = valueText;
    this.pointsContainer = pointsContainer;
  }

  /**
   * Abstract: the concrete binding supplies how the item is stored.
   */
  public abstract void setItem(@Nullable ContinuousLoginItem item);

  @Nullable
  public ContinuousLoginItem getItem() {
    return mItem;
  }

  /**
   * attachToRoot true adds the new view to root; when false, a given root only supplies layout
   * parameters to the inflated view.
   */
  @NonNull
  public static ItemContinuousLoginPointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemContinuousLoginPointsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemContinuousLoginPointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent, so the root view gets no layout parameters from a container until
    // it is added to one.
    return ViewDataBinding.<ItemContinuousLoginPointsBinding>inflateInternal(inflater, R.layout.item_continuous_login_points, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ItemContinuousLoginPointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemContinuousLoginPointsBinding>inflateInternal(inflater, R.layout.item_continuous_login_points, root, attachToRoot, component);
  }

  public static ItemContinuousLoginPointsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemContinuousLoginPointsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts whatever binding the library returns for this view and the item layout id.
    return (ItemContinuousLoginPointsBinding)bind(component, view, R.layout.item_continuous_login_points);
  }
}
