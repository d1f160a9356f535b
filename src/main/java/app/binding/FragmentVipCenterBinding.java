/*
 * Exposes the VIP centre screen's views together with its five bindable variables: a click
 * listener, two view models, an index and a text. Each setter is abstract, so the concrete
 * subclass that the library builds for the layout decides how a new value is stored and reaches
 * the views. Each getter just returns its field. The header and footer are nested bindings of
 * included layouts rather than plain views. Inflating and binding go through the data binding
 * library with the layout's id, and the shorter overloads supply DataBindingUtil's default
 * component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.braranor.bose.ai.R;
import com.braranor.boseai.MainVM;
import com.braranor.boseai.ui.vip.view.PurchasePriceListView;
import com.braranor.boseai.ui.vip.view.RechargeCommitView;
import com.braranor.boseai.ui.vip.view.UsePermissionListView;
import com.braranor.boseai.ui.vip.viewmodel.RechargeVM;

public abstract class FragmentVipCenterBinding extends ViewDataBinding {
  /**
   * A binding of an included layout, so its own views and variables are reached through it, not
   * through this class.
   */
  @NonNull
  public final CommonHeaderBinding includedHeader;

  @NonNull
  public final UsePermissionListView permissionList;

  @NonNull
  public final PurchasePriceListView priceList;

  @NonNull
  public final RechargeCommitView commitView;

  @NonNull
  public final AppCompatImageView icon;

  /**
   * Also a nested binding of an included layout, held next to the plain view fields.
   */
  @NonNull
  public final VipUserinfoBinding footer;

  @Bindable
  public View.OnClickListener clickListener;

  @Bindable
  public MainVM mainVm;

  /**
   * A boxed Integer, so it can be null when no value has been set.
   */
  @Bindable
  public Integer index;

  @Bindable
  public String text;

  @Bindable
  public RechargeVM rechargeVm;

  public FragmentVipCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonHeaderBinding includedHeader, UsePermissionListView permissionList,
      PurchasePriceListView priceList, RechargeCommitView commitView, AppCompatImageView icon,
      VipUserinfoBinding footer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includedHeader = includedHeader;
    this.permissionList = permissionList;
    this.priceList = priceList;
    this.commitView = commitView;
    this.icon = icon;
    this.footer = footer;
  }

  /**
   * Abstract because only the concrete subclass knows which dirty bit and which views depend on
   * this variable.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return clickListener;
  }

  public abstract void setMainVm(@Nullable MainVM mainVm);

  @Nullable
  public MainVM getMainVm() {
    return mainVm;
  }

  public abstract void setIndex(@Nullable Integer index);

  /**
   * Returns the stored value without any rebind, so it may be newer than what the views show until
   * pending bindings run.
   */
  @Nullable
  public Integer getIndex() {
    return index;
  }

  public abstract void setText(@Nullable String text);

  @Nullable
  public String getText() {
    return text;
  }

  public abstract void setRechargeVm(@Nullable RechargeVM rechargeVm);

  @Nullable
  public RechargeVM getRechargeVm() {
    return rechargeVm;
  }

  @NonNull
  public static FragmentVipCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentVipCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentVipCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentVipCenterBinding>inflateInternal(inflater, R.layout.fragment_vip_center, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentVipCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false make this a detached inflation, so the caller must add the root view
    // itself.
    return ViewDataBinding.<FragmentVipCenterBinding>inflateInternal(inflater, R.layout.fragment_vip_center, null, false, component);
  }

  public static FragmentVipCenterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVipCenterBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding the library finds or creates for a view inflated from this layout. A
    // view from another layout makes the cast fail.
    return (FragmentVipCenterBinding)bind(component, view, R.layout.fragment_vip_center);
  }
}
