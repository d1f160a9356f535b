/*
 * Declares the abstract data binding for the view_common_header3 layout. It holds the four views
 * the layout exposes and four bindable values: a click listener, an enabled flag, a badge count
 * and a text. Each value pairs an abstract setter, which a subclass supplies, with a getter over
 * the stored m-field. Every inflate and bind overload funnels into ViewDataBinding.inflateInternal
 * or bind with the same layout resource, using DataBindingUtil's default component when the caller
 * passes none.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.braranor.bose.ai.R;

public abstract class CommonHeader3Binding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView iconLeft;

  @NonNull
  public final AppCompatImageView iconRight;

  @NonNull
  public final AppCompatTextView label;

  @NonNull
  public final AppCompatImageView iconEnd;

  /**
   * Nothing in this class writes these fields, not even the constructor, so the getters return
   * null until a subclass setter or a direct assignment sets them.
   */
  @Bindable
  public View.OnClickListener mClickListener;

  @Bindable
  public Boolean mEnabled;

  @Bindable
  public Integer mBadgeCount;

  @Bindable
  public String mText;

  /**
   * Only forwards the component, the root and the count of observed local fields to
   * ViewDataBinding, then stores the four view references.
   */
  public CommonHeader3Binding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView iconLeft, AppCompatImageView iconRight, AppCompatTextView label,
      AppCompatImageView iconEnd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconLeft = iconLeft;
    this.iconRight = iconRight;
    this.label = label;
    this.iconEnd = iconEnd;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  public abstract void setEnabled(@Nullable Boolean enabled);

  @Nullable
  public Boolean getEnabled() {
    return mEnabled;
  }

  public abstract void setBadgeCount(@Nullable Integer badgeCount);

  @Nullable
  public Integer getBadgeCount() {
    return mBadgeCount;
  }

  public abstract void setText(@Nullable String text);

  @Nullable
  public String getText() {
    return mText;
  }

  @NonNull
  public static CommonHeader3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommonHeader3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes parent and attachToParent straight to inflateInternal, which inflates
   * view_common_header3 and returns it typed as this class.
   */
  @Deprecated
  @NonNull
  public static CommonHeader3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<CommonHeader3Binding>inflateInternal(inflater, R.layout.view_common_header3, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static CommonHeader3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CommonHeader3Binding>inflateInternal(inflater, R.layout.view_common_header3, null, false, component);
  }

  public static CommonHeader3Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast throws ClassCastException if the binding that ViewDataBinding.bind creates for this
   * layout is of another class.
   */
  @Deprecated
  public static CommonHeader3Binding bind(@NonNull View view, @Nullable Object component) {
    return (CommonHeader3Binding)bind(component, view, R.layout.view_common_header3);
  }
}
