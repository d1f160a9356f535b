/*
 * Abstract data binding for the fragment_user_agreement layout, which combines an included common
 * header and a WebView. It declares two bindable values, a content string and a click listener;
 * their setters are abstract and their getters read the fields. inflate and bind resolve the
 * layout with the default component unless one is passed to the deprecated overloads.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.braranor.bose.ai.R;

public abstract class UserAgreementBinding extends ViewDataBinding {
  /**
   * Binding of the included header layout, so the header's own views are reached through this
   * field rather than directly.
   */
  @NonNull
  public final CommonHeaderBinding header;

  @NonNull
  public final WebView webView;

  /**
   * Bindable property; getContent returns the stored value, which is null by default.
   */
  @Bindable
  public String mContent;

  @Bindable
  public View.OnClickListener mClickListener;

  public UserAgreementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonHeaderBinding header, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.webView = webView;
  }

  public abstract void setContent(@Nullable String content);

  @Nullable
  public String getContent() {
    return mContent;
  }

  /**
   * Abstract like setContent, so the concrete binding defines how the listener is applied.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static UserAgreementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserAgreementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_user_agreement, root, attachToRoot, component);
  }

  @NonNull
  public static UserAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserAgreementBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the caller must add the returned root before it appears on
    // screen.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_user_agreement, null, false, component);
  }

  public static UserAgreementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserAgreementBinding bind(@NonNull View view, @Nullable Object component) {
    return (UserAgreementBinding)ViewDataBinding.bind(component, view, R.layout.fragment_user_agreement);
  }
}
