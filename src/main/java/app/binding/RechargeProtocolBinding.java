/*
 * Binds a recharge commit row to a RechargeVM and a click handler. An icon shows a checked or
 * unchecked drawable chosen from the view model's isCheckProtocol LiveData, and the same handler
 * is put on the container and the submit button. Setters OR bits into mDirtyFlags and request a
 * rebind, and a change to the observed LiveData sets bit 0x1. executeBindings takes and clears the
 * flags under the lock and updates only the views whose masks match.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.button.MaterialButton;
import com.braranor.bose.ai.R;
import com.braranor.boseai.ui.vip.viewmodel.RechargeVM;

public class RechargeProtocolBinding extends RechargeCommitBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Only the protocol text is found by id; slots 1 to 3 are tagged views and slot 0 is the root,
    // giving 5 slots.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.protocol_text, 4);
  }

  @NonNull
  public final LinearLayoutCompat rootLayout;

  // Dirty bits: 0x1 check-protocol data, 0x2 click handler, 0x8 view model, 0x10 full rebind;
  // 0x20 / 0x40 record which icon was chosen.
  public long mDirtyFlags = -1L;

  public RechargeProtocolBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  public RechargeProtocolBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One local field: the isCheckProtocol LiveData, registered at index 0.
    super(bindingComponent, root, 1, (AppCompatImageView) bindings[3], (LinearLayoutCompat) bindings[2], (AppCompatTextView) bindings[4], (MaterialButton) bindings[1]);
    this.iconView.setTag(null);
    this.rootLayout = (LinearLayoutCompat) bindings[0];
    this.rootLayout.setTag(null);
    this.layoutContainer.setTag(null);
    this.submitButton.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x10 is in both masks in executeBindings (0x19 and 0x12), so this single bit redoes the
      // icon and both click listeners.
      mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeData((MutableLiveData<Boolean>) object, fieldId);
    }
    return false;
  }

  public final boolean onChangeData(MutableLiveData<Boolean> Data, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        // Makes the next pass re-read the LiveData value and pick the icon again.
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setClickHandler(@Nullable View.OnClickListener clickHandler) {
    this.mClickHandler = clickHandler;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  public void setEnabled(@Nullable Boolean enabled) {
    // Only stores the value: no dirty bit is set, no rebind is requested, and executeBindings does
    // not read it.
    this.mEnabled = enabled;
  }

  @Override
  public void setViewModel(@Nullable RechargeVM viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    // 44 matches the id setVariable routes here. Bit 0x8 is in mask 0x19, so a new view model
    // re-reads isCheckProtocol.
    notifyPropertyChanged(44);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Ids 2, 10 and 44 go to the matching setters; any other id returns false.
    if (2 == variableId) {
      setClickHandler((View.OnClickListener) variable);
    } else if (10 == variableId) {
      setEnabled((Boolean) variable);
    } else if (44 == variableId) {
      setViewModel((RechargeVM) variable);
    } else {
      return false;
    }
    return true;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    android.view.View.OnClickListener clickHandler = this.mClickHandler;
    RechargeVM viewModel = this.mViewModel;
    LiveData<Boolean> viewModelIsCheckProtocol = null;
    android.graphics.drawable.Drawable iconViewAndroidxAppcompatAppCompatResourcesGetDrawableIconViewContextIconCheckedIconViewContextIconUncheck = null;
    boolean androidBaseBooleanDataValue = false;

    if ((dirtyFlags & 0x19L) != 0) {



        if (viewModel != null) {
          // read viewModel.isCheckProtocol
          viewModelIsCheckProtocol = viewModel.getIsCheckProtocol();
        }
        // Registers the current LiveData as local field 0. If the view model is null, null is
        // registered and the icon falls back to unchecked.
        updateLiveDataRegistration(0, viewModelIsCheckProtocol);


        // read viewModel.isCheckProtocol.getValue(), a missing value counts as false
        androidBaseBooleanDataValue = ViewDataBinding.safeUnbox(viewModelIsCheckProtocol != null ? viewModelIsCheckProtocol.getValue() : null);
        if((dirtyFlags & 0x19L) != 0) {
          if(androidBaseBooleanDataValue) {
                dirtyFlags |= 0x40L;
          }
          else {
                dirtyFlags |= 0x20L;
          }
        }


        // pick the checked or unchecked icon
        iconViewAndroidxAppcompatAppCompatResourcesGetDrawableIconViewContextIconCheckedIconViewContextIconUncheck = androidBaseBooleanDataValue ? AppCompatResources.getDrawable(iconView.getContext(), R.drawable.icon_checked) : AppCompatResources.getDrawable(iconView.getContext(), R.drawable.icon_uncheck);
    }
    // Example: isCheckProtocol holding true shows icon_checked, while false or no value shows
    // icon_uncheck.
    if ((dirtyFlags & 0x19L) != 0) {

      ImageViewBindingAdapter.setImageDrawable(this.iconView, iconViewAndroidxAppcompatAppCompatResourcesGetDrawableIconViewContextIconCheckedIconViewContextIconUncheck);
    }
    // One handler serves both the container and the submit button; a null handler clears both
    // listeners.
    if ((dirtyFlags & 0x12L) != 0) {

      this.layoutContainer.setOnClickListener(clickHandler);
      this.submitButton.setOnClickListener(clickHandler);
    }
  }
}
