/*
 * Abstract data binding for fragment_toolbox that exposes its RecyclerView and back image, with no
 * variables. The inflate overloads reach inflateInternal with this layout id, and bind wraps a
 * view that already exists. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.braranor.bose.ai.R;

public abstract class ToolboxBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatImageView backImage;

  /**
   * Both views are stored as given, with no null checks.
   */
  public ToolboxBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, AppCompatImageView backImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.backImage = backImage;
  }

  @NonNull
  public static ToolboxBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent, through the component overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ToolboxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolboxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Passing a parent with attachToRoot false still gives the root its layout parameters from
    // that parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_toolbox, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ToolboxBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_toolbox, null, false, component);
  }

  public static ToolboxBinding bind(@NonNull View view) {
    // For a view that was already inflated from fragment_toolbox.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolboxBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is passed so ViewDataBinding.bind can pick the binding class for that layout.
    return (ToolboxBinding)ViewDataBinding.bind(component, view, R.layout.fragment_toolbox);
  }
}
