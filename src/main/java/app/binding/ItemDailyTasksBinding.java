/*
 * Declares the typed view fields and entry points for the item_daily_tasks layout, whose five text
 * views show a TaskItemModel. The class is abstract: a concrete subclass implements setTaskItem
 * and the binding work. The static inflate and bind methods go through ViewDataBinding and return
 * the instance it builds for this layout, cast to this type.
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
import com.braranor.boseai.ui.tasks.view.dailytasks.TaskItemModel;

public abstract class ItemDailyTasksBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView actionText;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final AppCompatTextView progressText;

  @NonNull
  public final AppCompatTextView rewardText;

  @NonNull
  public final AppCompatTextView statusText;

  /**
   * Holds the current task item returned by getTaskItem. Nothing in this class assigns it, so it
   * stays null until a subclass's setTaskItem sets it.
   */
  @Bindable
  public TaskItemModel mTaskItem;

  public ItemDailyTasksBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView actionText, AppCompatTextView nameText, AppCompatTextView progressText,
      AppCompatTextView rewardText, AppCompatTextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionText = actionText;
    this.nameText = nameText;
    this.progressText = progressText;
    this.rewardText = rewardText;
    this.statusText = statusText;
  }

  public abstract void setTaskItem(@Nullable TaskItemModel taskItem);

  @Nullable
  public TaskItemModel getTaskItem() {
    return mTaskItem;
  }

  @NonNull
  public static ItemDailyTasksBinding inflate(@NonNull LayoutInflater inflater) {
    // The overloads without a component supply DataBindingUtil's default component, so callers
    // with no custom DataBindingComponent need not pass one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemDailyTasksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDailyTasksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_daily_tasks, adds it to root only when attachToRoot is true,
    // and returns the binding built for it.
    return ViewDataBinding.<ItemDailyTasksBinding>inflateInternal(inflater, R.layout.item_daily_tasks, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemDailyTasksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemDailyTasksBinding>inflateInternal(inflater, R.layout.item_daily_tasks, null, false, component);
  }

  public static ItemDailyTasksBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDailyTasksBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_daily_tasks; ViewDataBinding.bind is given
    // that layout id so it builds the matching binding.
    return (ItemDailyTasksBinding)ViewDataBinding.bind(component, view, R.layout.item_daily_tasks);
  }
}
