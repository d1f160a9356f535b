/*
 * Binding holder for layout_privacy_policy_view that exposes only its policyText TextView and has
 * no bindable variables. Every inflate overload routes to ViewDataBinding.inflateInternal with
 * that layout id, and the shorter overloads fill in DataBindingUtil.getDefaultComponent(). The
 * bind overloads wrap an existing view the same way and cast the result to this type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.braranor.bose.ai.R;

public abstract class PrivacyPolicyBinding extends ViewDataBinding {
  @NonNull
  public final TextView policyText;

  public PrivacyPolicyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView policyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.policyText = policyText;
  }

  @NonNull
  public static PrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<PrivacyPolicyBinding>inflateInternal(inflater, R.layout.layout_privacy_policy_view, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static PrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached (null parent, attach false), so the caller must add the binding's root to
    // a container itself.
    return ViewDataBinding.<PrivacyPolicyBinding>inflateInternal(inflater, R.layout.layout_privacy_policy_view, null, false, component);
  }

  public static PrivacyPolicyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PrivacyPolicyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from layout_privacy_policy_view.
    return (PrivacyPolicyBinding)bind(component, view, R.layout.layout_privacy_policy_view);
  }
}
