package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.adapter.ImageBindingAdapter;
import com.google.android.material.imageview.ShapeableImageView;
import com.braranor.bose.ai.R;
import com.braranor.bose.dataprovider.serverconfig.model.MsgPageResp;

/**
 * Binds a received-like item; only the avatar is bound, from record.photo. Flag bits: 2 record, 4
 * full rebind; clickListener has no bit.
 */
public class OpusItemBinding2 extends ItemReceivedLikesBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts includedLayouts;
  @Nullable
  public static final SparseIntArray viewIdMap;

  @NonNull
  public final ConstraintLayout rootLayout;

  public long dirtyFlags = -1L;

  public OpusItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots: 0 root, 1 avatar (tagged), 2 to 4 title, sub_title and opus image by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap));
  }

  public OpusItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Argument order differs from slot order: opus image is slot 4, sub_title 3, title 2, avatar
    // 1.
    super(bindingComponent, root, 0, (ShapeableImageView) bindings[4], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[2], (ShapeableImageView) bindings[1]);
    rootLayout = (ConstraintLayout) bindings[0];
    rootLayout.setTag(null);
    avatarImage.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    String recordPhotoImpl;
    MsgPageResp.Record currentRecord;

    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }

    currentRecord = record;
    // A null record or a pass without bit 2 or 4 gives a null photo, which then shows the default
    // drawable.
    recordPhotoImpl = (6L & dirtyFlags) != 0L ? currentRecord != null ? currentRecord.getPhoto() : null : null;
    if ((6L & dirtyFlags) != 0L) {
      // falls back to the default avatar drawable
      ImageBindingAdapter.loadImage(avatarImage, recordPhotoImpl, null, AppCompatResources.getDrawable(avatarImage.getContext(), R.drawable.icon_avatar_default), null);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 4L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void setClickListener(@Nullable View.OnClickListener clickListener) {
    // Only stores the listener: no dirty bit or rebind, so it takes effect only through layout
    // code read on a later pass.
    this.clickListener = clickListener;
  }

  @Override
  public void setRecord(@Nullable MsgPageResp.Record record) {
    this.record = record;
    synchronized (this) {
      dirtyFlags |= 2L;
    }
    // 4 is the record variable id, matching setVariable.
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (2 == variableId) {
      setClickListener((View.OnClickListener) variable);
    } else if (4 == variableId) {
      setRecord((MsgPageResp.Record) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  static {
    includedLayouts = null;
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.title, 2);
    viewIdMap.put(R.id.sub_title, 3);
    viewIdMap.put(R.id.opus_img, 4);
  }
}
