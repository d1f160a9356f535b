/*
 * Binding holder for the item_rule_dialog layout that exposes a title text view, a message text
 * view and an icon, plus two bindable string variables, title and subtitle. Concrete subclasses
 * implement the setters that store these values; the getters here only read the stored fields.
 * Inflation and binding go through the same chain of overloads as the other holders, which
 * defaults the binding component and always names R.layout.item_rule_dialog.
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

public abstract class RuleDialogBinding extends ViewDataBinding {
  @Bindable
  public String mSubtitle;

  @Bindable
  public String mTitle;

  @NonNull
  public final AppCompatTextView titleView;

  @NonNull
  public final AppCompatTextView messageView;

  @NonNull
  public final AppCompatImageView iconView;

  /**
   * The views arrive already resolved from the layout, and the constructor only stores them, so it
   * relies on the subclass to have found each one.
   */
  public RuleDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView titleView, AppCompatTextView messageView, AppCompatImageView iconView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.messageView = messageView;
    this.iconView = iconView;
  }

  public abstract void setSubtitle(@Nullable String subtitle);

  @Nullable
  public String getSubtitle() {
    return mSubtitle;
  }

  /**
   * Abstract so that a subclass can record the value, flag it dirty and request a rebind; getTitle
   * reads back whatever the subclass stored in mTitle.
   */
  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @NonNull
  public static RuleDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RuleDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RuleDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<RuleDialogBinding>inflateInternal(inflater, R.layout.item_rule_dialog, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static RuleDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation: the returned root has no parent until the caller attaches it, for
    // example as a dialog's content view.
    return ViewDataBinding.<RuleDialogBinding>inflateInternal(inflater, R.layout.item_rule_dialog, null, false, component);
  }

  public static RuleDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RuleDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view tree was inflated from item_rule_dialog.
    return (RuleDialogBinding)bind(component, view, R.layout.item_rule_dialog);
  }
}
