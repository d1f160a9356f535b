/*
 * Gives typed access to the view_purchase_price_list layout, holding just its RecyclerView and no
 * bindable variables. Inflate and bind overloads all reach ViewDataBinding with this layout id.
 * The overloads without a component pass DataBindingUtil's default one.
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

public abstract class ViewPurchasePriceListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  public ViewPurchasePriceListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static ViewPurchasePriceListBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload below with a null parent, so the list layout comes back
    // detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewPurchasePriceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach choice and only adds the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewPurchasePriceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewPurchasePriceListBinding>inflateInternal(inflater, R.layout.view_purchase_price_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewPurchasePriceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewPurchasePriceListBinding>inflateInternal(inflater, R.layout.view_purchase_price_list, null, false, component);
  }

  public static ViewPurchasePriceListBinding bind(@NonNull View view) {
    // Binds an existing view from this layout using the default component; the overload below
    // performs the cast.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewPurchasePriceListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewPurchasePriceListBinding)bind(component, view, R.layout.view_purchase_price_list);
  }
}
