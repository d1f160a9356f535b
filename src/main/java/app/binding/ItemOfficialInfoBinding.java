/*
 * Holds seven views of the official info item layout: arrow, content, subtitle, container, count,
 * list and title. The class declares no bindable variables, so it only gives direct access to
 * these views; any text or data is set on them by the code that holds the binding. The inflate
 * overloads without a component pass DataBindingUtil.getDefaultComponent() to inflateInternal.
 * bind maps an already inflated view by layout id and casts the result.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.braranor.bose.ai.R;

public abstract class ItemOfficialInfoBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatImageView arrow;

  @NonNull
  public final AppCompatTextView content;

  @NonNull
  public final AppCompatTextView subtitle;

  /**
   * A LinearLayout, unlike the other fields, so children can be added to it at run time.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final AppCompatTextView countView;

  /**
   * Nested list inside the item; its adapter and layout manager are not set here.
   */
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Each view is stored in the order of the parameters, so swapping two arguments of the same
   * type, such as content and subtitle, would go unnoticed by the compiler.
   */
  public ItemOfficialInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView arrow, AppCompatTextView content, AppCompatTextView subtitle,
      LinearLayout container, AppCompatTextView countView, RecyclerView list,
      AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrow = arrow;
    this.content = content;
    this.subtitle = subtitle;
    this.container = container;
    this.countView = countView;
    this.list = list;
    this.title = title;
  }

  @NonNull
  public static ItemOfficialInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached from any parent using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemOfficialInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOfficialInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true and root is non-null, the inflated item is added to root.
    return ViewDataBinding.<ItemOfficialInfoBinding>inflateInternal(inflater, R.layout.item_official_info, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemOfficialInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemOfficialInfoBinding>inflateInternal(inflater, R.layout.item_official_info, null, false, component);
  }

  public static ItemOfficialInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOfficialInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from R.layout.item_official_info for the cast to succeed.
    return (ItemOfficialInfoBinding)bind(component, view, R.layout.item_official_info);
  }
}
