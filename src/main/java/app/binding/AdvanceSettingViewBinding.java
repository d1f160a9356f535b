/*
 * Gives typed access to the views of the layout_advance_setting_view layout. Five progress rows,
 * two menu rows, a text row and an edit row are themselves bindings of included layouts. Callers
 * get an instance from one of the inflate methods, which create the view tree, or from bind, which
 * wraps a tree that is already inflated. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads. The class is abstract, so a
 * subclass must supply the binding logic ViewDataBinding requires; this class only stores the
 * views it receives.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.braranor.bose.ai.R;

public abstract class AdvanceSettingViewBinding extends ViewDataBinding {
  /**
   * Nested binding of an included progress row; its own fields reach that row's views, and the
   * same type is reused for all five progressItem fields.
   */
  @NonNull
  public final ItemAdvanceProgressBinding progressItem1;

  @NonNull
  public final MaterialCheckBox checkBox;

  @NonNull
  public final ItemAdvanceProgressBinding progressItem2;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final ItemAdvanceProgressBinding progressItem3;

  @NonNull
  public final ItemAdvanceProgressBinding progressItem4;

  @NonNull
  public final AdvanceMenuItemBinding menuItem1;

  @NonNull
  public final ItemAdvanceTextViewBinding textItem;

  @NonNull
  public final AdvanceMenuItemBinding menuItem2;

  @NonNull
  public final ItemAdvanceEditBinding editItem;

  @NonNull
  public final ItemAdvanceProgressBinding progressItem5;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView descText;

  /**
   * Every view reference is assigned exactly once, so a binding stays tied to the view tree it was
   * built from.
   */
  public AdvanceSettingViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemAdvanceProgressBinding progressItem1, MaterialCheckBox checkBox,
      ItemAdvanceProgressBinding progressItem2, AppCompatImageView icon,
      ItemAdvanceProgressBinding progressItem3, ItemAdvanceProgressBinding progressItem4,
      AdvanceMenuItemBinding menuItem1, ItemAdvanceTextViewBinding textItem,
      AdvanceMenuItemBinding menuItem2, ItemAdvanceEditBinding editItem,
      ItemAdvanceProgressBinding progressItem5, AppCompatTextView titleText,
      AppCompatTextView descText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressItem1 = progressItem1;
    this.checkBox = checkBox;
    this.progressItem2 = progressItem2;
    this.icon = icon;
    this.progressItem3 = progressItem3;
    this.progressItem4 = progressItem4;
    this.menuItem1 = menuItem1;
    this.textItem = textItem;
    this.menuItem2 = menuItem2;
    this.editItem = editItem;
    this.progressItem5 = progressItem5;
    this.titleText = titleText;
    this.descText = descText;
  }

  @NonNull
  public static AdvanceSettingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Even when attachToRoot is false, root still supplies layout parameters for the inflated
    // view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdvanceSettingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_advance_setting_view, root, attachToRoot, component);
  }

  @NonNull
  public static AdvanceSettingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdvanceSettingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the layout parameters declared on the layout's root element are not
    // applied until the view is added to a container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_advance_setting_view, null, false, component);
  }

  public static AdvanceSettingViewBinding bind(@NonNull View view) {
    // view must be the root of layout_advance_setting_view, because ViewDataBinding.bind resolves
    // the binding for that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdvanceSettingViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (AdvanceSettingViewBinding)ViewDataBinding.bind(component, view, R.layout.layout_advance_setting_view);
  }
}
