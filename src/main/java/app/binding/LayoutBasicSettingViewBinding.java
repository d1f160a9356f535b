/*
 * Holds the views of a settings section: title, icon, subtitle and hint texts, two checkboxes, a
 * radio group with two buttons, and two recycler lists. No bindable variables are declared, so the
 * binding only exposes these views, and the code holding it sets their state and listeners. The
 * inflate overloads without a component pass DataBindingUtil.getDefaultComponent() to
 * inflateInternal, and bind maps an existing view by R.layout.layout_basic_setting_view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.braranor.bose.ai.R;

public abstract class LayoutBasicSettingViewBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final MaterialCheckBox checkBox;

  @NonNull
  public final AppCompatTextView subtitle;

  /**
   * The radio group holds radioOn and radioOff; checking one through the group unchecks the other.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final AppCompatRadioButton radioOn;

  @NonNull
  public final AppCompatRadioButton radioOff;

  /**
   * A second list, separate from list above; each needs its own adapter.
   */
  @NonNull
  public final RecyclerView optionList;

  @NonNull
  public final AppCompatTextView hint;

  /**
   * A second checkbox, separate from checkBox; the two hold independent checked states.
   */
  @NonNull
  public final MaterialCheckBox secondCheckBox;

  /**
   * Several parameters share a type, such as the two RecyclerViews and the two MaterialCheckBoxes,
   * so their order must match the field assignments below.
   */
  public LayoutBasicSettingViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView title, RecyclerView list, AppCompatImageView icon,
      MaterialCheckBox checkBox, AppCompatTextView subtitle, RadioGroup radioGroup,
      AppCompatRadioButton radioOn, AppCompatRadioButton radioOff, RecyclerView optionList,
      AppCompatTextView hint, MaterialCheckBox secondCheckBox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.list = list;
    this.icon = icon;
    this.checkBox = checkBox;
    this.subtitle = subtitle;
    this.radioGroup = radioGroup;
    this.radioOn = radioOn;
    this.radioOff = radioOff;
    this.optionList = optionList;
    this.hint = hint;
    this.secondCheckBox = secondCheckBox;
  }

  @NonNull
  public static LayoutBasicSettingViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, returning a detached root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutBasicSettingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutBasicSettingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Adds the inflated view to root only when attachToRoot is true.
    return ViewDataBinding.<LayoutBasicSettingViewBinding>inflateInternal(inflater, R.layout.layout_basic_setting_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutBasicSettingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutBasicSettingViewBinding>inflateInternal(inflater, R.layout.layout_basic_setting_view, null, false, component);
  }

  public static LayoutBasicSettingViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutBasicSettingViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires a view inflated from R.layout.layout_basic_setting_view.
    return (LayoutBasicSettingViewBinding)bind(component, view, R.layout.layout_basic_setting_view);
  }
}
