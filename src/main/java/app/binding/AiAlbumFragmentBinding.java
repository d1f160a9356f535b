/*
 * Abstract data binding holder for the album fragment layout, exposing its RecyclerView. Every
 * inflate and bind overload goes through ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with R.layout.fragment_ai_album. The overloads without a component argument supply
 * DataBindingUtil's default component.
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

public abstract class AiAlbumFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Concrete subclasses call this once they have located the views. _localFieldCount is how many
   * observable fields the subclass tracks, and the RecyclerView is stored as given.
   */
  public AiAlbumFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static AiAlbumFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AiAlbumFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AiAlbumFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_ai_album, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root gets no parent layout params and is not attached
   * anywhere.
   */
  @Deprecated
  @NonNull
  public static AiAlbumFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_ai_album, null, false, component);
  }

  /**
   * Wraps an already inflated view instead of inflating a new one, using the default component as
   * the inflate overloads do.
   */
  public static AiAlbumFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AiAlbumFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (AiAlbumFragmentBinding) ViewDataBinding.bind(component, view, R.layout.fragment_ai_album);
  }
}
