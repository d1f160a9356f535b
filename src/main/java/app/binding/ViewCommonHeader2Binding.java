/*
 * Describes a header layout with left and right image buttons and a tab row, plus two bindable
 * variables: a click listener and the selected tab index. The setters are abstract and each getter
 * returns its stored field, so the concrete subclass built for the layout decides how each value
 * reaches the views and when it is pushed. Every inflate and bind overload ends in one library
 * call keyed on the view_common_header2 layout, and the shorter ones supply DataBindingUtil's
 * default component.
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

import com.google.android.material.tabs.TabLayout;
import com.braranor.bose.ai.R;

public abstract class ViewCommonHeader2Binding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView leftButton;

  @NonNull
  public final AppCompatImageView rightButton;

  /**
   * A TabLayout from the Material components library, exposed so callers can add tabs or listeners
   * directly.
   */
  @NonNull
  public final TabLayout tabLayout;

  @Bindable
  public View.OnClickListener clickListener;

  /**
   * Boxed, so null stands for no index set; a caller that unboxes the getter's result without
   * checking throws a NullPointerException.
   */
  @Bindable
  public Integer tabIndex;

  public ViewCommonHeader2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView leftButton, AppCompatImageView rightButton, TabLayout tabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftButton = leftButton;
    this.rightButton = rightButton;
    this.tabLayout = tabLayout;
  }

  /**
   * Setting the listener through this method, not the field, lets the subclass flag the change and
   * schedule a rebind.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return clickListener;
  }

  public abstract void setTabIndex(@Nullable Integer tabIndex);

  /**
   * Returns the last value stored in the field, which the views may not show yet if bindings are
   * still pending.
   */
  @Nullable
  public Integer getTabIndex() {
    return tabIndex;
  }

  @NonNull
  public static ViewCommonHeader2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewCommonHeader2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewCommonHeader2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root with attachToRoot false only supplies layout params; with true the inflated view is
    // added to it.
    return ViewDataBinding.<ViewCommonHeader2Binding>inflateInternal(inflater, R.layout.view_common_header2, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewCommonHeader2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewCommonHeader2Binding>inflateInternal(inflater, R.layout.view_common_header2, null, false, component);
  }

  public static ViewCommonHeader2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewCommonHeader2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for a view inflated from view_common_header2, because the library
    // picks the binding class by layout id.
    return (ViewCommonHeader2Binding)bind(component, view, R.layout.view_common_header2);
  }
}
