/*
 * Abstract binding for the gallery pager item layout, exposing its RecyclerView and
 * SwipeRefreshLayout as final fields. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with the same layout id, and both bind overloads end in the
 * library bind for that id. The overloads without a component argument supply DataBindingUtil's
 * default component. Because the class is abstract, each object these methods return is an
 * instance of a concrete subclass.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.braranor.bose.ai.R;

public abstract class GalleryViewpagerItemBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  public GalleryViewpagerItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
  }

  @NonNull
  public static GalleryViewpagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GalleryViewpagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attach false, the inflated root gets no layout params from a parent and
    // stays detached. Use the ViewGroup overload when those params matter.
    return ViewDataBinding.<GalleryViewpagerItemBinding>inflateInternal(inflater, R.layout.fragment_gallery_viewpager_item, null, false, component);
  }

  @NonNull
  public static GalleryViewpagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GalleryViewpagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GalleryViewpagerItemBinding>inflateInternal(inflater, R.layout.fragment_gallery_viewpager_item, root, attachToRoot, component);
  }

  public static GalleryViewpagerItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GalleryViewpagerItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_gallery_viewpager_item, since the
    // lookup is keyed on that layout id.
    return (GalleryViewpagerItemBinding)bind(component, view, R.layout.fragment_gallery_viewpager_item);
  }
}
