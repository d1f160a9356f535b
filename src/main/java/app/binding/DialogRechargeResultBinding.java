/*
 * Holds the recharge result dialog's button, message, icon and amount views, plus three bindable
 * values: visible, resultCode and clickListener. The setters are abstract, so the concrete binding
 * returned by inflate or bind decides how a value reaches the views; the getters only read the
 * stored fields. The inflate and bind overloads without a component pass
 * DataBindingUtil.getDefaultComponent() on to the deprecated overloads. Those overloads create the
 * binding with inflateInternal, or map an already inflated view by its layout id.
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

import com.google.android.material.button.MaterialButton;
import com.braranor.bose.ai.R;

public abstract class DialogRechargeResultBinding extends ViewDataBinding {

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final AppCompatTextView messageView;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final AppCompatTextView amountView;

  /**
   * Boxed types let null mean that no value has been set yet, so callers must handle null from the
   * getters.
   */
  @Bindable
  public Boolean visible;

  @Bindable
  public Integer resultCode;

  @Bindable
  public View.OnClickListener clickListener;

  /**
   * _localFieldCount is passed unchanged to ViewDataBinding, which sizes its tracking of observed
   * fields from it.
   */
  public DialogRechargeResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton button, AppCompatTextView messageView, AppCompatImageView iconView,
      AppCompatTextView amountView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.messageView = messageView;
    this.iconView = iconView;
    this.amountView = amountView;
  }

  public abstract void setVisible(@Nullable Boolean visible);

  @Nullable
  public Boolean getVisible() {
    return visible;
  }

  public abstract void setResultCode(@Nullable Integer resultCode);

  @Nullable
  public Integer getResultCode() {
    return resultCode;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return clickListener;
  }

  @NonNull
  public static DialogRechargeResultBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a parent, so the returned view is detached and gets no parent
    // layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogRechargeResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRechargeResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true and root is non-null, the inflated view is added to root.
    return ViewDataBinding.<DialogRechargeResultBinding>inflateInternal(inflater, R.layout.dialog_recharge_result, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogRechargeResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogRechargeResultBinding>inflateInternal(inflater, R.layout.dialog_recharge_result, null, false, component);
  }

  public static DialogRechargeResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRechargeResultBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from R.layout.dialog_recharge_result.
    return (DialogRechargeResultBinding)bind(component, view, R.layout.dialog_recharge_result);
  }
}
