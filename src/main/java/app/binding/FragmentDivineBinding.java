/*
 * Declares the data-binding holder for the divine fragment layout: thirteen view references,
 * including the toolbar header as a binding of its own, plus three bindable variables for
 * subtitle, loading flag and click listener. The variables are read through plain getters on the
 * m-prefixed fields. They are written through abstract setters left to a concrete subclass. The
 * inflate and bind overloads go through the default component into ViewDataBinding calls for the
 * fragment_divine layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;
import com.braranor.bose.ai.R;

public abstract class FragmentDivineBinding extends ViewDataBinding {
  /**
   * Binding of an included header layout rather than a single view; the header's own views are
   * reached through this object.
   */
  @NonNull
  public final CommonHeader3Binding toolbar;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final MaterialButton firstButton;

  @NonNull
  public final MaterialButton secondButton;

  @NonNull
  public final MaterialButton thirdButton;

  @NonNull
  public final MaterialButton fourthButton;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final AppCompatEditText inputEdit;

  @NonNull
  public final AppCompatTextView resultText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final AppCompatTextView emptyText;

  /**
   * Bindable variables stay null until assigned, and the getters below return these fields
   * directly.
   */
  @Bindable
  public String mSubtitle;

  /**
   * Boxed Boolean, so it can be null as well as true or false; callers that unbox it must handle
   * null.
   */
  @Bindable
  public Boolean mLoading;

  @Bindable
  public View.OnClickListener mClickListener;

  public FragmentDivineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonHeader3Binding toolbar, LinearLayout headerLayout, MaterialButton firstButton,
      MaterialButton secondButton, MaterialButton thirdButton, MaterialButton fourthButton,
      LinearLayout contentLayout, AppCompatEditText inputEdit, AppCompatTextView resultText,
      RecyclerView recyclerView, AppCompatImageView imageView, SwipeRefreshLayout refreshLayout,
      AppCompatTextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.headerLayout = headerLayout;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.fourthButton = fourthButton;
    this.contentLayout = contentLayout;
    this.inputEdit = inputEdit;
    this.resultText = resultText;
    this.recyclerView = recyclerView;
    this.imageView = imageView;
    this.refreshLayout = refreshLayout;
    this.emptyText = emptyText;
  }

  /**
   * Abstract, so the concrete binding decides how the subtitle is stored; getSubtitle only reads
   * mSubtitle.
   */
  public abstract void setSubtitle(@Nullable String subtitle);

  @Nullable
  public String getSubtitle() {
    return mSubtitle;
  }

  public abstract void setLoading(@Nullable Boolean loading);

  @Nullable
  public Boolean getLoading() {
    return mLoading;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  /**
   * Supplies the library's default binding component; attachToRoot true adds the inflated root to
   * root.
   */
  @NonNull
  public static FragmentDivineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDivineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDivineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller places the root itself.
    return ViewDataBinding.<FragmentDivineBinding>inflateInternal(inflater, R.layout.fragment_divine, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentDivineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDivineBinding>inflateInternal(inflater, R.layout.fragment_divine, root, attachToRoot, component);
  }

  public static FragmentDivineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDivineBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding the library maps to this view for the fragment_divine layout, cast to
    // this type.
    return (FragmentDivineBinding)bind(component, view, R.layout.fragment_divine);
  }
}
