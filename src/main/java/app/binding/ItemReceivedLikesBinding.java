/*
 * Abstract data-binding type for a received-likes list item. It has four views from the layout,
 * plus a click listener and a message record as bindable variables whose setters a concrete
 * subclass supplies. Each inflate and bind overload ends in the library's inflateInternal or bind
 * with the item_received_likes layout. The overloads that take no component use DataBindingUtil's
 * default component.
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

public abstract class ItemReceivedLikesBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView coverImage;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final AppCompatTextView descText;

  @NonNull
  public final ShapeableImageView avatarImage;

  /**
   * Holds what the subclass's setClickListener last stored. getClickListener reads it directly, so
   * it is null until set.
   */
  @Bindable
  public View.OnClickListener mClickListener;

  /**
   * The record the subclass stored last, read back unchanged by getRecord.
   */
  @Bindable
  public MsgPageResp.Record mRecord;

  /**
   * The subclass supplies the views after the library maps the layout. _localFieldCount tells the
   * superclass how many observed fields to track.
   */
  public ItemReceivedLikesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView coverImage, AppCompatTextView nameText, AppCompatTextView descText,
      ShapeableImageView avatarImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverImage = coverImage;
    this.nameText = nameText;
    this.descText = descText;
    this.avatarImage = avatarImage;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  public abstract void setRecord(@Nullable MsgPageResp.Record record);

  @Nullable
  public MsgPageResp.Record getRecord() {
    return mRecord;
  }

  @NonNull
  public static ItemReceivedLikesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemReceivedLikesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemReceivedLikesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding the library creates for item_received_likes, typed as this class. root
    // and attachToRoot decide where the inflated view is placed.
    return ViewDataBinding.<ItemReceivedLikesBinding>inflateInternal(inflater, R.layout.item_received_likes, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemReceivedLikesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemReceivedLikesBinding>inflateInternal(inflater, R.layout.item_received_likes, null, false, component);
  }

  public static ItemReceivedLikesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemReceivedLikesBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for an already inflated view by layout id instead of inflating a new
    // view.
    return (ItemReceivedLikesBinding)bind(component, view, R.layout.item_received_likes);
  }
}
