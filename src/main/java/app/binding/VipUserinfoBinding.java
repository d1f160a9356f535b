/*
 * Declares the abstract data binding for the view_vip_userinfo layout. It exposes a title text, an
 * avatar image and a VIP label, plus two bindable values: a click listener and a MainVM view
 * model. The setters are abstract and left to a subclass, while the getters return the stored
 * m-fields. The inflate and bind overloads resolve view_vip_userinfo through ViewDataBinding,
 * using DataBindingUtil's default component unless one is given.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.braranor.bose.ai.R;
import com.braranor.boseai.MainVM;

public abstract class VipUserinfoBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView titleView;

  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final AppCompatTextView vipLabel;

  @Bindable
  public View.OnClickListener mClickListener;

  /**
   * The getter returns this reference as it stands, which is null until it is assigned.
   */
  @Bindable
  public MainVM mViewModel;

  public VipUserinfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView titleView, ShapeableImageView avatar, AppCompatTextView vipLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.avatar = avatar;
    this.vipLabel = vipLabel;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  public abstract void setViewModel(@Nullable MainVM viewModel);

  @Nullable
  public MainVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static VipUserinfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VipUserinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflation is delegated to inflateInternal, which returns the binding typed as this class and
   * attaches it to parent only when attachToParent is true.
   */
  @Deprecated
  @NonNull
  public static VipUserinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<VipUserinfoBinding>inflateInternal(inflater, R.layout.view_vip_userinfo, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static VipUserinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<VipUserinfoBinding>inflateInternal(inflater, R.layout.view_vip_userinfo, null, false, component);
  }

  /**
   * Binds an already inflated view_vip_userinfo view with the default component by way of the
   * deprecated overload.
   */
  public static VipUserinfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VipUserinfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (VipUserinfoBinding)bind(component, view, R.layout.view_vip_userinfo);
  }
}
