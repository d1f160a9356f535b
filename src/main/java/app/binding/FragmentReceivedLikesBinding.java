/*
 * Holds the received likes screen's included header, list and swipe refresh container, plus two
 * bindable values: text and clickListener. The setters are abstract and implemented by the
 * concrete binding that inflate or bind returns; the getters return the stored fields. The inflate
 * and bind overloads without a component fill in DataBindingUtil.getDefaultComponent(), then go
 * through inflateInternal or bind by layout id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.braranor.bose.ai.R;

public abstract class FragmentReceivedLikesBinding extends ViewDataBinding {

  /**
   * Binding of the included header layout, so the header's own views are reached through this
   * object.
   */
  @NonNull
  public final CommonHeaderBinding includedBar;

  @NonNull
  public final RecyclerView list;

  @Bindable
  public String text;

  @Bindable
  public View.OnClickListener clickListener;

  /**
   * The refresh layout is the last parameter, although its field is declared after the
   * constructor.
   */
  public FragmentReceivedLikesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CommonHeaderBinding includedBar, RecyclerView list,
      SwipeRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includedBar = includedBar;
    this.list = list;
    // As a final field, refreshLayout must be assigned exactly once here, wherever its declaration
    // appears in the class.
    this.refreshLayout = refreshLayout;
  }

  /**
   * Wraps the list, and its refresh listener and spinner state are managed by code holding the
   * binding.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  public abstract void setText(@Nullable String text);

  @Nullable
  public String getText() {
    return text;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return clickListener;
  }

  @NonNull
  public static FragmentReceivedLikesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentReceivedLikesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReceivedLikesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Uses R.layout.fragment_received_likes, adding the result to root only when attachToRoot is
    // true.
    return ViewDataBinding.<FragmentReceivedLikesBinding>inflateInternal(inflater, R.layout.fragment_received_likes, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentReceivedLikesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentReceivedLikesBinding>inflateInternal(inflater, R.layout.fragment_received_likes, null, false, component);
  }

  public static FragmentReceivedLikesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentReceivedLikesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view inflated from R.layout.fragment_received_likes.
    return (FragmentReceivedLikesBinding)bind(component, view, R.layout.fragment_received_likes);
  }
}
