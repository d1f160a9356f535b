package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.braranor.bose.ai.R;

public abstract class FragmentAboutBinding extends ViewDataBinding {
  /**
   * Each settingItem field is the binding of an included layout, so that item's views and
   * variables are reached through this object rather than through fields of this class.
   */
  @NonNull
  public final IncludedBinding settingItem1;

  @NonNull
  public final IncludedBinding settingItem2;

  @NonNull
  public final AppCompatImageView logo;

  @NonNull
  public final IncludedBinding settingItem3;

  @NonNull
  public final IncludedBinding settingItem4;

  @NonNull
  public final IncludedBinding settingItem5;

  /**
   * Typed as CommonHeaderBinding, so the footer is an included layout whose views and variables
   * are set through that binding.
   */
  @NonNull
  public final CommonHeaderBinding footer;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatTextView versionText;

  @NonNull
  public final AppCompatTextView copyrightText;

  @Bindable
  public View.OnClickListener mClickListener;

  @Bindable
  public String mTitle;

  /**
   * Stores each view or nested binding in the order of its parameter. The settingItem parameters
   * are interleaved with logo, so callers must pass the arguments in exactly this positional order
   * or fields receive the wrong objects.
   */
  public FragmentAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludedBinding settingItem1, IncludedBinding settingItem2, AppCompatImageView logo,
      IncludedBinding settingItem3, IncludedBinding settingItem4, IncludedBinding settingItem5,
      CommonHeaderBinding footer, NestedScrollView scrollView, AppCompatTextView versionText,
      AppCompatTextView copyrightText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.settingItem1 = settingItem1;
    this.settingItem2 = settingItem2;
    this.logo = logo;
    this.settingItem3 = settingItem3;
    this.settingItem4 = settingItem4;
    this.settingItem5 = settingItem5;
    this.footer = footer;
    this.scrollView = scrollView;
    this.versionText = versionText;
    this.copyrightText = copyrightText;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentAboutBinding>inflateInternal(inflater, R.layout.fragment_about, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller must add the returned root view
    // to a hierarchy itself.
    return ViewDataBinding.<FragmentAboutBinding>inflateInternal(inflater, R.layout.fragment_about, null, false, component);
  }

  public static FragmentAboutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAboutBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAboutBinding)bind(component, view, R.layout.fragment_about);
  }
}
