/*
 * Holds the views of the VIP permission list layout (an icon, a container, a recycler view and a
 * title) and one bindable click listener. The setter is abstract, so the concrete subclass built
 * for the layout decides how the listener reaches the views. Each inflate and bind overload ends
 * in a single library call keyed on view_vip_permission_list, and the overloads without a
 * component supply DataBindingUtil's default component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.braranor.bose.ai.R;

public abstract class ViewVipPermissionListBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final LinearLayout container;

  /**
   * Only the RecyclerView is exposed; setting its adapter and layout manager is left to the
   * caller.
   */
  @NonNull
  public final RecyclerView permissionList;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Writing this field directly skips the setter, so the views may keep the old listener until
   * something else triggers a rebind.
   */
  @Bindable
  public View.OnClickListener clickListener;

  /**
   * Called by the library's concrete subclass with the views it mapped from the layout. The local
   * field count goes unchanged to ViewDataBinding.
   */
  public ViewVipPermissionListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView iconImage, LinearLayout container, RecyclerView permissionList,
      AppCompatTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.container = container;
    this.permissionList = permissionList;
    this.titleText = titleText;
  }

  /**
   * Abstract because only the subclass knows which views use the listener and how a change is
   * flagged for rebinding.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return clickListener;
  }

  @NonNull
  public static ViewVipPermissionListBinding inflate(@NonNull LayoutInflater inflater) {
    // The shortest form: no parent, not attached, default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewVipPermissionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewVipPermissionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The single place where this layout's id is handed to the library for inflation.
    return ViewDataBinding.<ViewVipPermissionListBinding>inflateInternal(inflater, R.layout.view_vip_permission_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewVipPermissionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false make this a detached inflation, so the root has no layout params
    // from a parent.
    return ViewDataBinding.<ViewVipPermissionListBinding>inflateInternal(inflater, R.layout.view_vip_permission_list, null, false, component);
  }

  public static ViewVipPermissionListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewVipPermissionListBinding bind(@NonNull View view, @Nullable Object component) {
    // A view inflated from a different layout yields another binding type and makes this cast
    // throw ClassCastException.
    return (ViewVipPermissionListBinding)bind(component, view, R.layout.view_vip_permission_list);
  }
}
