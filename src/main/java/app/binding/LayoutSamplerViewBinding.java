/*
 * Gives typed access to the layout_sampler_view layout, holding only its RecyclerView, with no
 * bindable variables. The inflate and bind overloads delegate to ViewDataBinding using this layout
 * id, and the shorter ones take DataBindingUtil's default component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.braranor.bose.ai.R;

public abstract class LayoutSamplerViewBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  public LayoutSamplerViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    // ViewDataBinding keeps the root and the observed-field count; the list is the single view
    // held here.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static LayoutSamplerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutSamplerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSamplerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells inflateInternal what to inflate; root and attachToRoot follow
    // LayoutInflater's rules, so a null root ignores attachToRoot.
    return ViewDataBinding.<LayoutSamplerViewBinding>inflateInternal(inflater, R.layout.layout_sampler_view, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutSamplerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutSamplerViewBinding>inflateInternal(inflater, R.layout.layout_sampler_view, null, false, component);
  }

  public static LayoutSamplerViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSamplerViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from layout_sampler_view; the cast relies on the library mapping
    // that layout id to this binding type.
    return (LayoutSamplerViewBinding)bind(component, view, R.layout.layout_sampler_view);
  }
}
