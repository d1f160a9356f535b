package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.braranor.bose.ai.R;
import com.braranor.boseai.ui.hdprocessing.viewmodel.ImagePreviewVM;
import com.braranor.boseai.ui.text2image.view.photoview.PhotoView;
import app.adapter.ImageBindingAdapter;

/**
 * Binds the image preview layout: the header is included into the root (index 0) at slot 5, and
 * there are no views that are looked up by id only.
 */
public class ImagePreviewBinding extends ViewPreviewBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  @NonNull
  public final ConstraintLayout mboundView0;

  public long mDirtyFlags = -1L;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    sIncludes.setIncludes(0, new String[]{"view_common_header"}, new int[]{5},
        new int[]{R.layout.view_common_header});
    sViewsWithIds = null;
  }

  public ImagePreviewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  public ImagePreviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One observed field, the header in local slot 0.
    super(bindingComponent, root, 1
        , (CommonHeaderBinding) bindings[5]
        , (PhotoView) bindings[1]
        , (ShapeableImageView) bindings[2]
        , (ShapeableImageView) bindings[3]
        , (MaterialButton) bindings[4]
        );
    setContainedBinding(this.header);

    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.photoView.setTag(null);
    this.startIcon.setTag(null);
    this.endIcon.setTag(null);
    this.actionButton.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    if (localFieldId != 0) {
      return false;
    }
    return onChangeHeader((CommonHeaderBinding) object, fieldId);
  }

  @Override
  public void setClickListener(@Nullable View.OnClickListener clickListener) {
    mClickListener = clickListener;
    synchronized (this) {
      mDirtyFlags |= 2L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  public void setVm(@Nullable ImagePreviewVM vm) {
    mVm = vm;
    synchronized (this) {
      mDirtyFlags |= 4L;
    }
    notifyPropertyChanged(28);
    super.requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (header.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x8 is the invalidate-all bit, included in both group masks 0xa and 0xc.
      mDirtyFlags = 0x8L;
    }
    header.invalidateAll();
    requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    View.OnClickListener clickListener = mClickListener;
    ImagePreviewVM vm = mVm;
    String vmImagePath = null;

    // The image path is read once per bind and is not observed, so a change inside the view model
    // only shows after setVm or invalidateAll.
    if ((dirtyFlags & 0xcL) != 0) {
            if (vm != null) {
                // read vm.imagePath
                vmImagePath = vm.getImagePath();
            }
    }
    // 0xa is the listener bit 0x2 plus invalidate-all.
    if ((dirtyFlags & 0xaL) != 0) {
      this.header.setClickListener(clickListener);
      this.startIcon.setOnClickListener(clickListener);
      this.endIcon.setOnClickListener(clickListener);
      this.actionButton.setOnClickListener(clickListener);
    }
    // 0xc is the view model bit 0x4 plus invalidate-all; a null view model passes a null path to
    // loadImage.
    if ((dirtyFlags & 0xcL) != 0) {
      ImageBindingAdapter.loadImage(this.photoView, vmImagePath, null, null, null);
    }
    executeBindingsOn(this.header);
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    header.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    if (2 == variableId) {
      setClickListener((View.OnClickListener) variable);
    }
    else {
      if (28 != variableId) {
        return false;
      }
      setVm((ImagePreviewVM) variable);
    }
    return true;
  }

  public final boolean onChangeHeader(CommonHeaderBinding header, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
              mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
}
