/*
 * Abstract data-binding type for the fragment_text_to_image_create layout. It holds the included
 * header binding, an action button, a CircleProgress view, two text views and a bindable click
 * listener. A subclass supplies setClickListener. The static inflate and bind overloads create
 * instances, and those without a component pass DataBindingUtil's default component to the
 * deprecated ones, which call ViewDataBinding with this layout id.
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

import com.google.android.material.button.MaterialButton;
import com.braranor.bose.ai.R;
import com.braranor.boseai.ui.toolbox.face.CircleProgress;

public abstract class FragmentTextToImageCreateBinding extends ViewDataBinding {
  @NonNull
  public final CommonHeaderBinding includedLayout;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final CircleProgress progressView;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @Bindable
  public View.OnClickListener clickListener;

  /**
   * The header and the views arrive already resolved from the layout; _localFieldCount is the
   * number of observable fields the subclass tracks.
   */
  public FragmentTextToImageCreateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonHeaderBinding includedLayout, MaterialButton actionButton, CircleProgress progressView,
      AppCompatTextView titleText, AppCompatTextView subtitleText) {
    super( _bindingComponent, _root, _localFieldCount);
    this.includedLayout = includedLayout;
    this.actionButton = actionButton;
    this.progressView = progressView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  /**
   * Abstract, so each concrete binding decides how storing the listener marks its views for
   * rebinding.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return clickListener;
  }

  @NonNull
  public static FragmentTextToImageCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate( inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTextToImageCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate( inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTextToImageCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When a root is given but attachToRoot is false, LayoutInflater still uses root to build the
    // layout parameters of the inflated view.
    return ViewDataBinding.inflateInternal( inflater, R.layout.fragment_text_to_image_create, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentTextToImageCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root's layout parameters are not resolved against any
    // container.
    return ViewDataBinding.inflateInternal( inflater, R.layout.fragment_text_to_image_create, null, false, component);
  }

  public static FragmentTextToImageCreateBinding bind(@NonNull View view) {
    return bind( view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTextToImageCreateBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so a view from another layout fails with
    // ClassCastException.
    return (FragmentTextToImageCreateBinding) ViewDataBinding.bind( component, view, R.layout.fragment_text_to_image_create);
  }
}
