/*
 * Abstract data binding for the fragment_follow_me_list layout, exposing an included common
 * header, a RecyclerView and the SwipeRefreshLayout around it. It also holds two bindable
 * variables, a click listener and a search keyword. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id, using
 * DataBindingUtil's default component when none is given. Setters are abstract, so a concrete
 * subclass decides how a new value marks bindings dirty; the getters only return the stored
 * fields.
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

public abstract class FollowMeListBinding extends ViewDataBinding {

  // variables
  @Bindable
  public View.OnClickListener mClickListener;
  @Bindable
  public String mSearchKeyword;

  /**
   * Binding of the included header layout, not a plain view.
   */
  @NonNull
  public final CommonHeaderBinding toolbar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  public FollowMeListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonHeaderBinding toolbar, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  public abstract void setSearchKeyword(@Nullable String searchKeyword);

  @Nullable
  public String getSearchKeyword() {
    return mSearchKeyword;
  }

  @NonNull
  public static FollowMeListBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload, which inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FollowMeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FollowMeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_follow_me_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FollowMeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_follow_me_list, null, false, component);
  }

  public static FollowMeListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FollowMeListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_follow_me_list, since bind resolves the
    // binding class from that layout id.
    return (FollowMeListBinding)ViewDataBinding.bind(component, view, R.layout.fragment_follow_me_list);
  }
}
