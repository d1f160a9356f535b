/*
 * Abstract data binding for one recharge-record item in item_vip_recharge_record. It holds an icon
 * and seven text views, plus two variables: a RechargeRecordResp.Record and a TextUtils object.
 * Each variable has an abstract setter left to a subclass and a getter that returns the stored
 * field. Every inflate and bind overload resolves to this layout id, and uses
 * DataBindingUtil.getDefaultComponent() when no component is passed.
 */
package app.binding;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.braranor.bose.ai.R;
import com.braranor.bose.dataprovider.serverconfig.model.RechargeRecordResp;

public abstract class VipRechargeRecordBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView timeText;

  @NonNull
  public final AppCompatTextView amountText;

  @NonNull
  public final AppCompatTextView statusText;

  @NonNull
  public final AppCompatTextView pointsText;

  @NonNull
  public final AppCompatTextView noteText;

  @NonNull
  public final AppCompatTextView dateText;

  /**
   * The record this row shows; it is null until assigned, and getRecord returns it unchanged.
   */
  @Bindable
  public RechargeRecordResp.Record mRecord;

  /**
   * Typed as TextUtils, not a string; getDisplayText returns this same object.
   */
  @Bindable
  public TextUtils mDisplayText;

  /**
   * The eight views are stored in parameter order, so a subclass must pass icon, title, time,
   * amount, status, points, note and date in that sequence.
   */
  public VipRechargeRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView iconImage, AppCompatTextView titleText, AppCompatTextView timeText,
      AppCompatTextView amountText, AppCompatTextView statusText, AppCompatTextView pointsText,
      AppCompatTextView noteText, AppCompatTextView dateText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.timeText = timeText;
    this.amountText = amountText;
    this.statusText = statusText;
    this.pointsText = pointsText;
    this.noteText = noteText;
    this.dateText = dateText;
  }

  /**
   * Abstract, so a subclass decides how a new record is stored and pushed to the views.
   */
  public abstract void setRecord(@Nullable RechargeRecordResp.Record record);

  @Nullable
  public RechargeRecordResp.Record getRecord() {
    return mRecord;
  }

  public abstract void setDisplayText(@Nullable TextUtils displayText);

  @Nullable
  public TextUtils getDisplayText() {
    return mDisplayText;
  }

  @NonNull
  public static VipRechargeRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VipRechargeRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VipRechargeRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root gives the inflated view its layout parameters even when attachToRoot is
    // false.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_vip_recharge_record, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static VipRechargeRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_vip_recharge_record, null, false, component);
  }

  public static VipRechargeRecordBinding bind(@NonNull View view) {
    // Wraps a row view that was already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VipRechargeRecordBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (VipRechargeRecordBinding)ViewDataBinding.bind(component, view, R.layout.item_vip_recharge_record);
  }
}
