/*
 * Binding holder for dialog_layout_common_single_button that gives typed access to its confirm
 * MaterialButton and its content text view. It declares no data variables, so callers set text and
 * click handlers on these views directly. All inflate overloads end in
 * ViewDataBinding.inflateInternal with that layout id and fall back to
 * DataBindingUtil.getDefaultComponent() when no component is passed; bind does the same for a view
 * that is already inflated.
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

import com.google.android.material.button.MaterialButton;
import com.braranor.bose.ai.R;

public abstract class SingleButtonDialogBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton confirmButton;

  @NonNull
  public final AppCompatTextView contentText;

  public SingleButtonDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton confirmButton, AppCompatTextView contentText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.contentText = contentText;
  }

  @NonNull
  public static SingleButtonDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SingleButtonDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, the inflated root is added to parent at once; when it is false,
    // parent only lends its layout params.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SingleButtonDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<SingleButtonDialogBinding>inflateInternal(inflater, R.layout.dialog_layout_common_single_button, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static SingleButtonDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attach false, the root has no layout params from a container until it
    // is attached.
    return ViewDataBinding.<SingleButtonDialogBinding>inflateInternal(inflater, R.layout.dialog_layout_common_single_button, null, false, component);
  }

  public static SingleButtonDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SingleButtonDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only when the view tree comes from this layout.
    return (SingleButtonDialogBinding)bind(component, view, R.layout.dialog_layout_common_single_button);
  }
}
