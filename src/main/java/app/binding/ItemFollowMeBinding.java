/*
 * Abstract data-binding base for the item_follow_me layout: it holds four views (name, follow,
 * description and avatar) and two bindable variables, a click handler and a message record. The
 * setters are abstract, and the getters return the stored fields. Every static inflate and bind
 * overload ends in ViewDataBinding's inflateInternal or bind with R.layout.item_follow_me.
 * Overloads without a component use DataBindingUtil's default component.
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
import com.braranor.bose.dataprovider.serverconfig.model.MsgPageResp;

public abstract class ItemFollowMeBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView textName;

  @NonNull
  public final AppCompatTextView textFollow;

  @NonNull
  public final AppCompatTextView textDesc;

  @NonNull
  public final ShapeableImageView imageAvatar;

  /**
   * Only read through getClickHandler here; the abstract setter is where it gets assigned and
   * marked for rebinding.
   */
  @Bindable
  public View.OnClickListener mClickHandler;

  /**
   * Current list record for this row, null until setRecord is called.
   */
  @Bindable
  public MsgPageResp.Record mRecord;

  public ItemFollowMeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView textName, AppCompatTextView textFollow, AppCompatTextView textDesc,
      ShapeableImageView imageAvatar) {
    // _localFieldCount sizes the superclass's table of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.textName = textName;
    this.textFollow = textFollow;
    this.textDesc = textDesc;
    this.imageAvatar = imageAvatar;
  }

  public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);

  @Nullable
  public View.OnClickListener getClickHandler() {
    return mClickHandler;
  }

  public abstract void setRecord(@Nullable MsgPageResp.Record record);

  @Nullable
  public MsgPageResp.Record getRecord() {
    return mRecord;
  }

  @NonNull
  public static ItemFollowMeBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload, which inflates with no parent and does not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemFollowMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFollowMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation and binding happen in one step, and the returned binding is already attached to
    // the inflated root.
    return ViewDataBinding.<ItemFollowMeBinding>inflateInternal(inflater, R.layout.item_follow_me, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemFollowMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false gives a detached view whose layout params come only
    // from the layout itself.
    return ViewDataBinding.<ItemFollowMeBinding>inflateInternal(inflater, R.layout.item_follow_me, null, false, component);
  }

  public static ItemFollowMeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFollowMeBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view, which has to come from item_follow_me for the cast to hold.
    return (ItemFollowMeBinding)bind(component, view, R.layout.item_follow_me);
  }
}
