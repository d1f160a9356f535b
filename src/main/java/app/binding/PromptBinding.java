/*
 * Abstract data binding for fragment_prompt that only exposes views: an icon, an input field, a
 * submit button and three text views, with no bindable variables. All the inflate overloads lead
 * into inflateInternal with this layout id, and bind wraps a view that already exists. The forms
 * that take no component supply DataBindingUtil.getDefaultComponent().
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.braranor.bose.ai.R;

public abstract class PromptBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final AppCompatEditText inputField;

  @NonNull
  public final AppCompatButton submitButton;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView messageText;

  @NonNull
  public final AppCompatTextView hintText;

  /**
   * The views are stored in parameter order, so a subclass must pass them as icon, input, button,
   * title, message and hint.
   */
  public PromptBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView iconImage, AppCompatEditText inputField, AppCompatButton submitButton,
      AppCompatTextView titleText, AppCompatTextView messageText, AppCompatTextView hintText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.inputField = inputField;
    this.submitButton = submitButton;
    this.titleText = titleText;
    this.messageText = messageText;
    this.hintText = hintText;
  }

  @NonNull
  public static PromptBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains to the component overload, which inflates with a null parent and with attachToRoot
    // set to false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PromptBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PromptBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // A non-null root gives the inflated view its layout parameters even when attachToRoot is
    // false.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_prompt, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PromptBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_prompt, null, false, component);
  }

  public static PromptBinding bind(@NonNull View view) {
    // Wraps a view that was inflated elsewhere, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PromptBinding bind(@NonNull View view, @Nullable Object component) {
    return (PromptBinding)ViewDataBinding.bind(component, view, R.layout.fragment_prompt);
  }
}
