/*
 * Declares the data-binding surface of the fragment_follow_fans layout: a typed included header, a
 * ViewPager2 and a bindable click listener. Every inflate and bind overload ends in a
 * ViewDataBinding call with that layout id, and passes the default binding component when none is
 * given. The object returned is cast to this abstract type, so it has to be a concrete subclass
 * that implements setClickListener.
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
import androidx.viewpager2.widget.ViewPager2;

import com.braranor.bose.ai.R;

public abstract class FragmentFollowFansBinding extends ViewDataBinding {
  @NonNull
  public final ViewCommonHeader2Binding headerBar;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Holds the value that getClickListener reads back; this class never assigns it, so it stays
   * null until a subclass setter stores a listener.
   */
  @Bindable
  public View.OnClickListener clickListener;

  public FragmentFollowFansBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewCommonHeader2Binding headerBar, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerBar = headerBar;
    this.viewPager = viewPager;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return clickListener;
  }

  @NonNull
  public static FragmentFollowFansBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentFollowFansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFollowFansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The two-argument form below passes the same layout id with no parent and no attachment, so
    // only this form can attach the view to a container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_follow_fans, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentFollowFansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_follow_fans, null, false, component);
  }

  public static FragmentFollowFansBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFollowFansBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to FragmentFollowFansBinding, so the view passed in has to come from the
    // fragment_follow_fans layout.
    return (FragmentFollowFansBinding) ViewDataBinding.bind(component, view, R.layout.fragment_follow_fans);
  }
}
