/*
 * Declares the data-binding holder for the task center's daily tasks section, exposing its title,
 * subtitle, task list and icon as fields fixed at construction. It declares no bindable variables.
 * The inflate and bind overloads pass the default component along and reach ViewDataBinding with
 * the view_task_center_daily_tasks layout id.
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
import androidx.recyclerview.widget.RecyclerView;

import com.braranor.bose.ai.R;

public abstract class ViewTaskCenterDailyTasksBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final RecyclerView taskList;

  @NonNull
  public final AppCompatImageView taskIcon;

  /**
   * Views are stored as given; the base class receives the component, the root and the count of
   * observed local fields.
   */
  public ViewTaskCenterDailyTasksBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView titleText, AppCompatTextView subtitleText,
      RecyclerView taskList, AppCompatImageView taskIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.taskList = taskList;
    this.taskIcon = taskIcon;
  }

  @NonNull
  public static ViewTaskCenterDailyTasksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component; the root is attached to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewTaskCenterDailyTasksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewTaskCenterDailyTasksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment; the caller adds the returned root where it is needed.
    return ViewDataBinding.<ViewTaskCenterDailyTasksBinding>inflateInternal(inflater, R.layout.view_task_center_daily_tasks, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ViewTaskCenterDailyTasksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewTaskCenterDailyTasksBinding>inflateInternal(inflater, R.layout.view_task_center_daily_tasks, root, attachToRoot, component);
  }

  public static ViewTaskCenterDailyTasksBinding bind(@NonNull View view) {
    // Looks up the binding for an already inflated view, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewTaskCenterDailyTasksBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the library's binding for this view and the daily tasks layout id to this type.
    return (ViewTaskCenterDailyTasksBinding)bind(component, view, R.layout.view_task_center_daily_tasks);
  }
}
