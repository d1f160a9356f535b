/*
 * Defines the robot prompt screen's binding: a nested header binding, a PromptBottomView, two
 * RecyclerViews for prompts and history, and two bindable values, the prompt text and a click
 * listener. The setters are abstract, and the getters return whatever has been stored. Every
 * inflate and bind overload resolves against fragment_robot_prompt, using the default binding
 * component unless one is passed.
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
import com.braranor.boseai.ui.prompt.view.PromptBottomView;

/**
 * @description 机器人提示页
 */
public abstract class RobotPromptBinding2 extends ViewDataBinding {
  /**
   * This is a binding object for an included layout rather than a view, so the header's views are
   * reached through its own fields.
   */
  @NonNull
  public final CommonHeaderBinding toolbarInclude;

  @NonNull
  public final PromptBottomView bottomView;

  /**
   * Neither list gets an adapter or a layout manager in this class.
   */
  @NonNull
  public final RecyclerView promptList;

  @NonNull
  public final RecyclerView historyList;

  /**
   * Null until setPromptText stores a value; getPromptText returns it as is.
   */
  @Bindable
  public String promptText;

  @Bindable
  public View.OnClickListener clickListener;

  public RobotPromptBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      CommonHeaderBinding toolbarInclude, PromptBottomView bottomView, RecyclerView promptList,
      RecyclerView historyList) {
    // Only view references are stored; no bindable value is set at construction, so both stay null
    // until set.
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarInclude = toolbarInclude;
    this.bottomView = bottomView;
    this.promptList = promptList;
    this.historyList = historyList;
  }

  public abstract void setPromptText(@Nullable String promptText);

  @Nullable
  public String getPromptText() {
    return promptText;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return clickListener;
  }

  @NonNull
  public static RobotPromptBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RobotPromptBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RobotPromptBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<RobotPromptBinding2>inflateInternal(inflater, R.layout.fragment_robot_prompt, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static RobotPromptBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and attachment off, keyed on fragment_robot_prompt.
    return ViewDataBinding.<RobotPromptBinding2>inflateInternal(inflater, R.layout.fragment_robot_prompt, null, false, bindingComponent);
  }

  public static RobotPromptBinding2 bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RobotPromptBinding2 bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Expects the root of a fragment_robot_prompt tree; the returned binding is cast to this type.
    return (RobotPromptBinding2) ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_robot_prompt);
  }
}
