/*
 * Binds an image-compare screen to an ImagePreviewVM and a click listener, showing the original
 * and enlarged image sizes as text. The close button and both texts stay hidden unless the view
 * model's toolbox type is HD_ENLARGE. Setters and LiveData callbacks only OR bits into mDirtyFlags
 * and request a rebind. executeBindings then takes and clears the flags under the lock and
 * recomputes only the values whose bits are set. The included common header is a child binding:
 * invalidation, pending checks, the lifecycle owner, the click listener and execution are passed
 * on to it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.braranor.bose.ai.R;
import com.braranor.bose.commontools.view.CropImageView;
import com.braranor.boseai.ui.hdprocessing.viewmodel.ImagePreviewVM;

import kotlin.Pair;

public class HdCompareBinding extends ImageCompareFragmentBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Seven slots: slot 0 is the root, slots 1 to 3 are tagged views, slot 4 is the included
    // view_common_header, and slots 5 and 6 are the two views found by id.
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    sIncludes.setIncludes(0, 
      new String[] {"view_common_header"},
      new int[] {4},
      new int[] {R.layout.view_common_header});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.compare_image_view1, 5);
    sViewsWithIds.put(R.id.compare_image_view, 6);
  }

  @NonNull
  public final ConstraintLayout rootLayout;

  // Dirty bits: 0x1 original size, 0x2 header binding, 0x4 enlarged size, 0x8 view model,
  // 0x10 click listener, 0x20 full rebind; 0x40 / 0x80 record the chosen visibility.
  public long mDirtyFlags = -1L;

  public HdCompareBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  public HdCompareBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Three local fields match the three objects dispatched in onFieldChange: 0 is the
    // original-size LiveData, 1 the header binding and 2 the enlarged-size LiveData.
    super(bindingComponent, root, 3, (AppCompatImageView) bindings[2], (CropImageView) bindings[6], (AppCompatImageView) bindings[5], (CommonHeaderBinding) bindings[4], (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[3]);
    this.closeButton.setTag(null);
    // Registers the included header as a child of this binding.
    setContainedBinding(toolbar);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.titleText.setTag(null);
    this.subtitleText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces the initial all-ones value with only the full-rebind bit. 0x20 is part of every
      // mask in executeBindings, so one pass then recomputes every value.
      mDirtyFlags = 0x20L;
    }
    // The header is invalidated too, so a full rebind also refreshes it.
    toolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the header counts as pending here as well.
    if (toolbar.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the index the changed object was registered under, and it selects which
    // dirty bit to set.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelData((MutableLiveData<Pair<Integer, Integer>>) object, fieldId);
      case 1 :
        return onChangeIncludeBinding((CommonHeaderBinding) object, fieldId);
      case 2 :
        return onChangeViewModelLiveData((MutableLiveData<Pair<Integer, Integer>>) object, fieldId);
    }
    return false;
  }

  public final boolean onChangeViewModelData(MutableLiveData<Pair<Integer, Integer>> ViewModelData, int fieldId) {
    // Only field id 0 marks the bit; any other id returns false, reporting no change.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  public final boolean onChangeIncludeBinding(CommonHeaderBinding IncludeBinding, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        // No mask in executeBindings tests 0x2, so a header change is applied only through
        // executeBindingsOn(toolbar) at the end of the pass.
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  public final boolean onChangeViewModelLiveData(MutableLiveData<Pair<Integer, Integer>> ViewModelLiveData, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The header gets the same owner, so its LiveData observation follows this screen's lifecycle.
    toolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public void setClickListener(@Nullable View.OnClickListener clickListener) {
    this.clickListener = clickListener;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    // 2 is the variable id that setVariable routes to this setter. Bit 0x10 feeds only mask 0x30,
    // which forwards the listener to the header.
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  public void setViewModel(@Nullable ImagePreviewVM viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    // 27 is the view model's variable id. Bit 0x8 is in masks 0x29, 0x28 and 0x2c, so a new view
    // model recomputes both size texts and the visibility.
    notifyPropertyChanged(27);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns false for ids this layout does not declare, telling the caller the variable was not
    // taken.
    if (27 == variableId) {
      setViewModel((ImagePreviewVM) variable);
    } else if (2 == variableId) {
      setClickListener((View.OnClickListener) variable);
    } else {
      return false;
    }
    return true;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Reading and clearing the flags under the lock means a change that arrives during this pass
    // sets fresh bits for the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    LiveData<Pair<Integer, Integer>> viewModelEnlargeImageSize = null;
    java.lang.String stringFormatBicubicPixelsViewModelEnlargeImageSizeFirstViewModelEnlargeImageSizeSecond = null;
    Pair viewModelOriginImageSizeGetValue = null;
    com.braranor.boseai.ui.toolbox.model.ToolboxType viewModelToolboxTypeHdEnlarge = null;
    com.braranor.boseai.ui.hdprocessing.viewmodel.ImagePreviewVM viewModel = this.viewModel;
    java.lang.Integer viewModelOriginImageSizeGetValueFirst = null;
    java.lang.Integer viewModelOriginImageSizeGetValueSecond = null;
    boolean viewModelToolboxTypeHdEnlargeJavaLangObjectNull = false;
    android.view.View.OnClickListener clickListener = this.clickListener;
    LiveData<Pair<Integer, Integer>> viewModelOriginImageSize = null;
    java.lang.String stringFormatBicubicPixelsViewModelOriginImageSizeFirstViewModelOriginImageSizeSecond = null;
    int viewModelToolboxTypeHdEnlargeClosebuttonAndroidViewVisible = 0;
    Pair viewModelEnlargeImageSizeGetValue = null;
    java.lang.Integer viewModelEnlargeImageSizeGetValueSecond = null;
    java.lang.Integer viewModelEnlargeImageSizeGetValueFirst = null;

    // 0x2d is the union of 0x29, 0x28 and 0x2c, so the view model is read only when some value
    // derived from it is dirty.
    if ((dirtyFlags & 0x2dL) != 0) {


        // Recomputed for bit 0x1, 0x8 or 0x20: a new original-size value, a new view model, or a
        // full rebind.
        if ((dirtyFlags & 0x29L) != 0) {

              if (viewModel != null) {
                // read viewModel.originImageSize
                viewModelOriginImageSize = viewModel.getOriginImageSize();
              }
              // Re-registers local field 0 on the current LiveData so that onChangeViewModelData
              // fires when its value changes; with a null view model, null is registered.
              updateLiveDataRegistration(0, viewModelOriginImageSize);


              if (viewModelOriginImageSize != null) {
                // read viewModel.originImageSize.getValue()
                viewModelOriginImageSizeGetValue = viewModelOriginImageSize.getValue();
              }


              // Example: a value of Pair(1024, 768) yields the label prefix followed by 1024*768.
              // With no value, both halves print as null, since String.valueOf of a null Integer
              // gives "null".
              if (viewModelOriginImageSizeGetValue != null) {
                // read viewModel.originImageSize.getValue().second
                viewModelOriginImageSizeGetValueSecond = ((java.lang.Integer) viewModelOriginImageSizeGetValue.getSecond());
                // read viewModel.originImageSize.getValue().first
                viewModelOriginImageSizeGetValueFirst = ((java.lang.Integer) viewModelOriginImageSizeGetValue.getFirst());
              }


              // read ("原图：") + first + "*" + second
              stringFormatBicubicPixelsViewModelOriginImageSizeFirstViewModelOriginImageSizeSecond = ("原图：") + (((java.lang.String.valueOf(viewModelOriginImageSizeGetValueFirst)) + ("*")) + (((java.lang.String.valueOf(viewModelOriginImageSizeGetValueSecond)))));
        }
        if ((dirtyFlags & 0x28L) != 0) {

              // A null view model leaves the type null, which does not equal HD_ENLARGE, so the
              // three views become GONE.
              if (viewModel != null) {
                // read viewModel.toolboxType
                viewModelToolboxTypeHdEnlarge = viewModel.getToolboxType();
              }


              // read viewModel.toolboxType == ToolboxType.HD_ENLARGE
              viewModelToolboxTypeHdEnlargeJavaLangObjectNull = (viewModelToolboxTypeHdEnlarge) == (com.braranor.boseai.ui.toolbox.model.ToolboxType.HD_ENLARGE);
              if((dirtyFlags & 0x28L) != 0) {
                if(viewModelToolboxTypeHdEnlargeJavaLangObjectNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
              }


              // read viewModel.toolboxType == ToolboxType.HD_ENLARGE ? View.VISIBLE : View.GONE
              viewModelToolboxTypeHdEnlargeClosebuttonAndroidViewVisible = (viewModelToolboxTypeHdEnlargeJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }
        if ((dirtyFlags & 0x2cL) != 0) {

              if (viewModel != null) {
                // read viewModel.imageSize
                viewModelEnlargeImageSize = viewModel.getImageSize();
              }
              // Local field 2 follows the enlarged-size LiveData in the same way that field 0
              // follows the original size, and it drives the subtitle text.
              updateLiveDataRegistration(2, viewModelEnlargeImageSize);


              if (viewModelEnlargeImageSize != null) {
                // read viewModel.imageSize.getValue()
                viewModelEnlargeImageSizeGetValue = viewModelEnlargeImageSize.getValue();
              }


              if (viewModelEnlargeImageSizeGetValue != null) {
                // read viewModel.imageSize.getValue().second
                viewModelEnlargeImageSizeGetValueSecond = ((java.lang.Integer) viewModelEnlargeImageSizeGetValue.getSecond());
                // read viewModel.imageSize.getValue().first
                viewModelEnlargeImageSizeGetValueFirst = ((java.lang.Integer) viewModelEnlargeImageSizeGetValue.getFirst());
              }


              // read ("放大后：") + first + "*" + second
              stringFormatBicubicPixelsViewModelEnlargeImageSizeFirstViewModelEnlargeImageSizeSecond = ("放大后：") + (((java.lang.String.valueOf(viewModelEnlargeImageSizeGetValueFirst)) + ("*")) + (((java.lang.String.valueOf(viewModelEnlargeImageSizeGetValueSecond)))));
        }
    }
    // 0x30 covers a new click listener or a full rebind; the listener goes to the header, not to
    // any view in this layout.
    if ((dirtyFlags & 0x30L) != 0) {

      this.toolbar.setClickListener(clickListener);
    }
    if ((dirtyFlags & 0x28L) != 0) {

      // All three views share one visibility value: VISIBLE only for HD_ENLARGE, otherwise GONE.
      this.closeButton.setVisibility(viewModelToolboxTypeHdEnlargeClosebuttonAndroidViewVisible);
      this.titleText.setVisibility(viewModelToolboxTypeHdEnlargeClosebuttonAndroidViewVisible);
      this.subtitleText.setVisibility(viewModelToolboxTypeHdEnlargeClosebuttonAndroidViewVisible);
    }
    if ((dirtyFlags & 0x29L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, stringFormatBicubicPixelsViewModelOriginImageSizeFirstViewModelOriginImageSizeSecond);
    }
    if ((dirtyFlags & 0x2cL) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, stringFormatBicubicPixelsViewModelEnlargeImageSizeFirstViewModelEnlargeImageSizeSecond);
    }
    // Runs the header's pending bindings last, after this layout's own views are set.
    androidx.databinding.ViewDataBinding.executeBindingsOn(toolbar);
  }
}
