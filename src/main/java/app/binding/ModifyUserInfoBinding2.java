/*
 * Abstract data binding for the fragment_modify_userinfo layout, exposing an edit text with clear
 * support, an included common header, a ConstraintLayout and a submit button. It declares three
 * bindable variables: a click listener, the input text and a ModifyTextVM view model. A concrete
 * subclass implements their abstract setters, while the getters only read the stored fields. Each
 * static inflate or bind overload resolves to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with fragment_modify_userinfo, falling back to DataBindingUtil's default
 * component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.braranor.bose.ai.R;
import com.braranor.bose.commontools.view.EditTextWithClear;

public abstract class ModifyUserInfoBinding2 extends ViewDataBinding {

  // variables
  @Bindable
  public View.OnClickListener mClickListener;
  @Bindable
  public String mInputText;
  @Bindable
  public com.braranor.boseai.ui.user.viewmodel.ModifyTextVM mViewModel;

  @NonNull
  public final EditTextWithClear editText;

  @NonNull
  public final CommonHeaderBinding toolbar;

  /**
   * Passed in separately from _root, which the superclass keeps as the binding's root.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton submitButton;

  /**
   * _localFieldCount sizes the superclass's table of observed fields; the four views are stored as
   * given.
   */
  public ModifyUserInfoBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      EditTextWithClear editText, CommonHeaderBinding toolbar, ConstraintLayout rootView,
      MaterialButton submitButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editText = editText;
    this.toolbar = toolbar;
    this.rootView = rootView;
    this.submitButton = submitButton;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  public abstract void setInputText(@Nullable String inputText);

  @Nullable
  public String getInputText() {
    return mInputText;
  }

  public abstract void setViewModel(@Nullable com.braranor.boseai.ui.user.viewmodel.ModifyTextVM viewModel);

  @Nullable
  public com.braranor.boseai.ui.user.viewmodel.ModifyTextVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ModifyUserInfoBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ModifyUserInfoBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With a null root, the view is created unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModifyUserInfoBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_modify_userinfo, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ModifyUserInfoBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_modify_userinfo, null, false, component);
  }

  public static ModifyUserInfoBinding2 bind(@NonNull View view) {
    // Uses the default component. The view must come from fragment_modify_userinfo for the cast in
    // the next overload to hold.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModifyUserInfoBinding2 bind(@NonNull View view, @Nullable Object component) {
    return (ModifyUserInfoBinding2)ViewDataBinding.bind(component, view, R.layout.fragment_modify_userinfo);
  }
}
