/*
 * Abstract data binding for the view_task_center_header layout, holding an icon, a title and a
 * count view, plus a bindable count value. setCount is left to a subclass, while getCount reads
 * mCount directly. inflate and bind forward to ViewDataBinding with the default component when
 * none is given.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.braranor.bose.ai.R;

public abstract class TaskCenterHeaderBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView countText;

  /**
   * A nullable Integer, so null means no count has been set; getCount returns it unchanged.
   */
  @Bindable
  public Integer mCount;

  public TaskCenterHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView icon, AppCompatTextView titleText, AppCompatTextView countText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.titleText = titleText;
    this.countText = countText;
  }

  public abstract void setCount(@Nullable Integer count);

  @Nullable
  public Integer getCount() {
    return mCount;
  }

  @NonNull
  public static TaskCenterHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TaskCenterHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the header is added to root; otherwise root only supplies layout
    // parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_task_center_header, root, attachToRoot, component);
  }

  @NonNull
  public static TaskCenterHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TaskCenterHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Used when no container is known yet; the caller attaches the returned root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_task_center_header, null, false, component);
  }

  public static TaskCenterHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TaskCenterHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding registered for view_task_center_header, so view must be that layout's
    // root.
    return (TaskCenterHeaderBinding)ViewDataBinding.bind(component, view, R.layout.view_task_center_header);
  }
}
