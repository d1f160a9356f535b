/*
 * Provides typed access to the views of the dialog_layout_migrate_to_folder layout: a list and two
 * text views used as confirm and cancel actions. Every inflate and bind overload ends in
 * ViewDataBinding. Inflating a fresh tree goes through inflateInternal, and binding an already
 * inflated view goes through the static bind. Both always pass this layout id, so the data binding
 * library builds the matching binding.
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

import com.braranor.bose.ai.R;

public abstract class DialogLayoutMigrateToFolderBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView confirmText;

  @NonNull
  public final AppCompatTextView cancelText;

  public DialogLayoutMigrateToFolderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, AppCompatTextView confirmText,
      AppCompatTextView cancelText) {
    // The superclass keeps the root view and the count of observed fields; the three views are
    // stored after it, so each final field refers to the view found for this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.confirmText = confirmText;
    this.cancelText = cancelText;
  }

  @NonNull
  public static DialogLayoutMigrateToFolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component; the result is not attached to any parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogLayoutMigrateToFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogLayoutMigrateToFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false and a non-null root, the root only supplies layout parameters; with
    // true, the inflated tree is added to it; with a null root, attachToRoot has no effect.
    return ViewDataBinding.<DialogLayoutMigrateToFolderBinding>inflateInternal(inflater, R.layout.dialog_layout_migrate_to_folder, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogLayoutMigrateToFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogLayoutMigrateToFolderBinding>inflateInternal(inflater, R.layout.dialog_layout_migrate_to_folder, null, false, component);
  }

  public static DialogLayoutMigrateToFolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogLayoutMigrateToFolderBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DialogLayoutMigrateToFolderBinding)bind(component, view, R.layout.dialog_layout_migrate_to_folder);
  }
}
