/*
 * Holds the image generation info screen's title view and list, plus two bindable values: visible
 * and text. The setters are abstract, so the concrete binding obtained from inflate or bind
 * applies the values to the views, and the getters read back the stored fields. The overloads
 * without a component supply DataBindingUtil.getDefaultComponent() and delegate to inflateInternal
 * or to the layout-id bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.braranor.bose.ai.R;

public abstract class FragmentImgGenerateInfoBinding extends ViewDataBinding {

  @NonNull
  public final TextView titleView;

  /**
   * The list adapter is not set here; code holding the binding must attach one.
   */
  @NonNull
  public final RecyclerView list;

  /**
   * A Boolean rather than a boolean, so null means unset and is distinct from false.
   */
  @Bindable
  public Boolean visible;

  @Bindable
  public String text;

  /**
   * Both views are stored as given after the base constructor has run with the field count.
   */
  public FragmentImgGenerateInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView titleView, RecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.list = list;
  }

  public abstract void setVisible(@Nullable Boolean visible);

  @Nullable
  public Boolean getVisible() {
    return visible;
  }

  public abstract void setText(@Nullable String text);

  @Nullable
  public String getText() {
    return text;
  }

  @NonNull
  public static FragmentImgGenerateInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view is returned detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentImgGenerateInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentImgGenerateInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Creates the binding for R.layout.fragment_img_generate_info, adding the view to root only
    // when attachToRoot is true.
    return ViewDataBinding.<FragmentImgGenerateInfoBinding>inflateInternal(inflater, R.layout.fragment_img_generate_info, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentImgGenerateInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentImgGenerateInfoBinding>inflateInternal(inflater, R.layout.fragment_img_generate_info, null, false, component);
  }

  public static FragmentImgGenerateInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentImgGenerateInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Maps an already inflated view and casts it, so the view must come from
    // R.layout.fragment_img_generate_info.
    return (FragmentImgGenerateInfoBinding)bind(component, view, R.layout.fragment_img_generate_info);
  }
}
