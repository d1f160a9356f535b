/*
 * Declares the data-binding holder for the points-rule dialog layout, exposing its close button,
 * rules list and rules text as fields set once in the constructor. The inflate and bind overloads
 * without a component argument pass the library's default component to the deprecated ones. Those
 * hand the layout id to ViewDataBinding to inflate the layout or find the binding for an existing
 * view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.braranor.bose.ai.R;

public abstract class DialogLayoutPointsRuleBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton closeButton;

  @NonNull
  public final RecyclerView rulesList;

  @NonNull
  public final AppCompatTextView rulesText;

  /**
   * The three view references are stored as given; the base constructor receives the component,
   * the root and the count of observed local fields.
   */
  public DialogLayoutPointsRuleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton closeButton, RecyclerView rulesList,
      AppCompatTextView rulesText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.rulesList = rulesList;
    this.rulesText = rulesText;
  }

  @NonNull
  public static DialogLayoutPointsRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogLayoutPointsRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // container itself.
    return ViewDataBinding.<DialogLayoutPointsRuleBinding>inflateInternal(inflater, R.layout.dialog_layout_points_rule, null, false, component);
  }

  @NonNull
  public static DialogLayoutPointsRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogLayoutPointsRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogLayoutPointsRuleBinding>inflateInternal(inflater, R.layout.dialog_layout_points_rule, root, attachToRoot, component);
  }

  public static DialogLayoutPointsRuleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogLayoutPointsRuleBinding bind(@NonNull View view, @Nullable Object component) {
    // Asks the library for the binding that belongs to this view and the dialog layout id, and
    // casts the result to this type.
    return (DialogLayoutPointsRuleBinding)bind(component, view, R.layout.dialog_layout_points_rule);
  }
}
