/*
 * Abstract data binding for the fragment_task_center layout. It holds an included common header as
 * toolbar, three custom task views for continuous login, daily tasks and growth, and an included
 * TaskCenterHeaderBinding exposed as footer. Bindable variables are a click listener, a label
 * string and a TaskCenterViewModel; setters are abstract and the getters return the stored fields.
 * All inflation and binding goes through ViewDataBinding's static helpers with the
 * fragment_task_center layout id, using DataBindingUtil's default component unless one is passed.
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

import com.braranor.bose.ai.R;
import com.braranor.boseai.ui.tasks.TaskCenterViewModel;
import com.braranor.boseai.ui.tasks.view.continuoslogin.TaskCenterContinuousLoginView;
import com.braranor.boseai.ui.tasks.view.dailytasks.TaskCenterDailyTasksView;
import com.braranor.boseai.ui.tasks.view.growthtasks.TaskCenterGrowthView;

public abstract class TaskCenterBinding extends ViewDataBinding {

  // variables
  @Bindable
  public View.OnClickListener mClickListener;
  @Bindable
  public String mLabel;
  @Bindable
  public TaskCenterViewModel mViewModel;

  @NonNull
  public final TaskCenterContinuousLoginView continuousLoginView;

  @NonNull
  public final TaskCenterDailyTasksView dailyTasksView;

  /**
   * Typed as the binding of an included header layout, even though the field is named footer.
   */
  @NonNull
  public final TaskCenterHeaderBinding footer;

  @NonNull
  public final TaskCenterGrowthView growthView;

  @NonNull
  public final CommonHeaderBinding toolbar;

  /**
   * Each view argument is stored as is. _root and _localFieldCount go to the superclass, which
   * keeps the root view and sizes its observed-field table.
   */
  public TaskCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonHeaderBinding toolbar, TaskCenterContinuousLoginView continuousLoginView,
      TaskCenterDailyTasksView dailyTasksView, TaskCenterGrowthView growthView,
      TaskCenterHeaderBinding footer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.continuousLoginView = continuousLoginView;
    this.dailyTasksView = dailyTasksView;
    this.growthView = growthView;
    this.footer = footer;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  public abstract void setLabel(@Nullable String label);

  @Nullable
  public String getLabel() {
    return mLabel;
  }

  public abstract void setViewModel(@Nullable TaskCenterViewModel viewModel);

  @Nullable
  public TaskCenterViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static TaskCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and without attaching, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TaskCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TaskCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_task_center and returns the binding registered for that
    // layout.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_task_center, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static TaskCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_task_center, null, false, component);
  }

  public static TaskCenterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TaskCenterBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses the same layout id as inflation, so a view from another layout does not yield this
    // type.
    return (TaskCenterBinding)ViewDataBinding.bind(component, view, R.layout.fragment_task_center);
  }
}
