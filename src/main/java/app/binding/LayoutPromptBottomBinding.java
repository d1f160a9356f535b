/*
 * Abstract data binding holder for a prompt layout. It has a title, a hint, an icon, two radio
 * buttons in a RadioGroup, a LinearLayout inside a NestedScrollView, a ConstraintLayout Group, and
 * confirm and cancel buttons. It only stores view references. Every inflate and bind overload
 * resolves to ViewDataBinding with R.layout.layout_prompt_bottom_view, and those without a
 * component argument use DataBindingUtil's default one. The concrete binding that ViewDataBinding
 * creates for the layout supplies the views through the constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.braranor.bose.ai.R;

public abstract class LayoutPromptBottomBinding extends ViewDataBinding {
  /**
   * A ConstraintLayout Group, so changing its visibility applies to every view it references at
   * once.
   */
  @NonNull
  public final Group contentGroup;

  @NonNull
  public final AppCompatRadioButton firstRadio;

  @NonNull
  public final AppCompatTextView hintText;

  @NonNull
  public final AppCompatRadioButton secondRadio;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final LinearLayout optionsLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final MaterialButton confirmButton;

  @NonNull
  public final MaterialButton cancelButton;

  /**
   * Arguments are stored in the order given, so subclasses must pass each view in its matching
   * position. Several arguments share a type, so swapping firstRadio and secondRadio, or
   * confirmButton and cancelButton, would still compile.
   */
  public LayoutPromptBottomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Group contentGroup, AppCompatRadioButton firstRadio, AppCompatTextView hintText,
      AppCompatRadioButton secondRadio, AppCompatImageView iconView, RadioGroup radioGroup,
      LinearLayout optionsLayout, NestedScrollView scrollView, AppCompatTextView titleText,
      MaterialButton confirmButton, MaterialButton cancelButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentGroup = contentGroup;
    this.firstRadio = firstRadio;
    this.hintText = hintText;
    this.secondRadio = secondRadio;
    this.iconView = iconView;
    this.radioGroup = radioGroup;
    this.optionsLayout = optionsLayout;
    this.scrollView = scrollView;
    this.titleText = titleText;
    this.confirmButton = confirmButton;
    this.cancelButton = cancelButton;
  }

  @NonNull
  public static LayoutPromptBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Delegates to the four-argument overload with the default component. root supplies layout
   * params, and attachToRoot decides whether the view is also added to it.
   */
  @NonNull
  public static LayoutPromptBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutPromptBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_prompt_bottom_view, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutPromptBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_prompt_bottom_view, null, false, component);
  }

  /**
   * Binds a view already inflated from layout_prompt_bottom_view, using the default component.
   */
  public static LayoutPromptBottomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutPromptBottomBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutPromptBottomBinding) ViewDataBinding.bind(component, view, R.layout.layout_prompt_bottom_view);
  }
}
