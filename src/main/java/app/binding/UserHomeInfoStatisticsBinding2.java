/*
 * Declares the abstract base for a two-text layout showing a label and a value, with both held as
 * bindable string variables. The subclass found by layout ID implements the two setters, while the
 * getters here just return the public fields; bind and the inflate overloads all reach
 * ViewDataBinding with the layout ID and the default component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.braranor.bose.ai.R;

public abstract class UserHomeInfoStatisticsBinding2 extends ViewDataBinding {

  /**
   * Public and mutable, so getLabel returns whatever was last stored here, whether through
   * setLabel or by direct assignment.
   */
  @Bindable
  public String label;

  @Bindable
  public String value;

  @NonNull
  public final AppCompatTextView titleView;

  @NonNull
  public final AppCompatTextView valueView;

  /**
   * The two views arrive already resolved, title first and value second, while _localFieldCount
   * goes unchanged to the parent.
   */
  public UserHomeInfoStatisticsBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView titleView, AppCompatTextView valueView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.valueView = valueView;
  }

  public static UserHomeInfoStatisticsBinding2 bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserHomeInfoStatisticsBinding2 bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from layout_user_home_item_info_statistics, the ID by which
    // ViewDataBinding.bind picks the subclass.
    return (UserHomeInfoStatisticsBinding2) ViewDataBinding.bind(component, view, R.layout.layout_user_home_item_info_statistics);
  }

  @NonNull
  public static UserHomeInfoStatisticsBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserHomeInfoStatisticsBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateAttachedWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserHomeInfoStatisticsBinding2 inflateAttachedWithComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (UserHomeInfoStatisticsBinding2) ViewDataBinding.inflateInternal(inflater, R.layout.layout_user_home_item_info_statistics, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static UserHomeInfoStatisticsBinding2 inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (UserHomeInfoStatisticsBinding2) ViewDataBinding.inflateInternal(inflater, R.layout.layout_user_home_item_info_statistics, null, false, component);
  }

  /**
   * Abstract, so the subclass decides how the label reaches the views; getLabel below only returns
   * the field.
   */
  public abstract void setLabel(@Nullable String label);

  @Nullable
  public String getLabel() {
    return label;
  }

  /**
   * Same split as the label: the subclass setter handles the views, and getValue only reads the
   * field.
   */
  public abstract void setValue(@Nullable String value);

  @Nullable
  public String getValue() {
    return value;
  }
}
