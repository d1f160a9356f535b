/*
 * Abstract binding for the opus fragment layout. It holds two text views, a list and two images,
 * plus four bindable variables: the expanded flag, the click handler, the title text and the value
 * text. The getters here only read the m-prefixed fields; the matching setters are abstract, so
 * storing a value and triggering a rebind is left to the concrete subclass that inflate and bind
 * return. Every inflate overload reaches inflateInternal with fragment_opus, and the overloads
 * without a component use DataBindingUtil's default.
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
import androidx.recyclerview.widget.RecyclerView;

import com.braranor.bose.ai.R;

public abstract class OpusFragmentBinding extends ViewDataBinding {
  /**
   * A boxed Boolean, so besides true and false it can be null, which is what getExpanded returns
   * before any setExpanded call.
   */
  @Bindable
  public Boolean mExpanded;

  @Bindable
  public View.OnClickListener mClickHandler;

  @Bindable
  public String mTitleText;

  @Bindable
  public String mValueText;

  @NonNull
  public final AppCompatTextView labelView;

  @NonNull
  public final AppCompatTextView valueView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatImageView arrowImage;

  @NonNull
  public final AppCompatImageView iconImage;

  /**
   * The views arrive already located, in the order label, value, list, arrow, icon; this
   * constructor only stores them after the superclass setup.
   */
  public OpusFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView labelView, AppCompatTextView valueView, RecyclerView recyclerView,
      AppCompatImageView arrowImage, AppCompatImageView iconImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelView = labelView;
    this.valueView = valueView;
    this.recyclerView = recyclerView;
    this.arrowImage = arrowImage;
    this.iconImage = iconImage;
  }

  public abstract void setExpanded(@Nullable Boolean expanded);

  @Nullable
  public Boolean getExpanded() {
    return mExpanded;
  }

  public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);

  @Nullable
  public View.OnClickListener getClickHandler() {
    return mClickHandler;
  }

  public abstract void setTitleText(@Nullable String titleText);

  /**
   * Returns null until setTitleText has stored a value, since nothing here initializes mTitleText.
   */
  @Nullable
  public String getTitleText() {
    return mTitleText;
  }

  public abstract void setValueText(@Nullable String valueText);

  /**
   * Like the other getters, this reads the field directly and does not trigger pending bindings.
   */
  @Nullable
  public String getValueText() {
    return mValueText;
  }

  @NonNull
  public static OpusFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OpusFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<OpusFragmentBinding>inflateInternal(inflater, R.layout.fragment_opus, null, false, component);
  }

  @NonNull
  public static OpusFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OpusFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OpusFragmentBinding>inflateInternal(inflater, R.layout.fragment_opus, root, attachToRoot, component);
  }

  public static OpusFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OpusFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_opus.
    return (OpusFragmentBinding)bind(component, view, R.layout.fragment_opus);
  }
}
