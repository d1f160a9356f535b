/*
 * Declares the bound view of the clear-red-dot footer layout and routes every inflate and bind
 * call to the data binding library with that layout's id. The class is abstract, so the library
 * creates the concrete subclass for the layout. The overloads without a component argument pass
 * DataBindingUtil's default component and then delegate to the deprecated overloads that do the
 * work.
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

import com.braranor.bose.ai.R;

public abstract class FooterClearRedDotBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView footerText;

  /**
   * The local field count is the number of observable fields the concrete subclass watches, and it
   * goes unchanged to ViewDataBinding.
   */
  public FooterClearRedDotBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.footerText = footerText;
  }

  @NonNull
  public static FooterClearRedDotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FooterClearRedDotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FooterClearRedDotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library inflates the layout and returns the binding tied to it. With attachToRoot false,
    // root only supplies layout params.
    return ViewDataBinding.<FooterClearRedDotBinding>inflateInternal(inflater, R.layout.footer_view_clear_red_dot, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FooterClearRedDotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FooterClearRedDotBinding>inflateInternal(inflater, R.layout.footer_view_clear_red_dot, null, false, component);
  }

  public static FooterClearRedDotBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FooterClearRedDotBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast works only when the view was inflated from this same layout, because the library
    // picks the binding class by layout id.
    return (FooterClearRedDotBinding)bind(component, view, R.layout.footer_view_clear_red_dot);
  }
}
