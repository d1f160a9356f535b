/*
 * Binds an author row whose only bound value is the avatar image. Construction maps six views out
 * of the inflated tree, marks everything dirty and asks for a rebind. executeBindings then takes
 * and clears the dirty flags under the object's lock and, when bit 0x1 is set, loads the default
 * avatar drawable. No variable or observed field feeds this binding, so after the first pass only
 * invalidateAll sets that bit again.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.adapter.ImageBindingAdapter;
import com.google.android.material.imageview.ShapeableImageView;
import com.braranor.bose.ai.R;

public class AuthorInfoBinding extends FollowItemBinding2 {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Maps view ids to slots in the bindings array. Slots 0 (root) and 1 (avatar) are absent here
    // because they are found during mapping rather than by id.
    sViewsWithIds.put(R.id.author_name, 2);
    sViewsWithIds.put(R.id.is_vip, 3);
    sViewsWithIds.put(R.id.sub_title, 4);
    sViewsWithIds.put(R.id.btn_follow_follow, 5);
  }

  // views
  @NonNull
  public final ConstraintLayout mboundView0;

  // control flags
  public long mDirtyFlags = -1L;

  public AuthorInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  public AuthorInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 is the number of observed local fields, which is why onFieldChange has nothing to
    // handle.
    super(bindingComponent, root, 0
        , (AppCompatTextView) bindings[2]
        , (ShapeableImageView) bindings[1]
        , (AppCompatTextView) bindings[5]
        , (AppCompatImageView) bindings[3]
        , (AppCompatTextView) bindings[4]
        );
    // Clears the tags that were used to locate these views while mapping, so the views keep no
    // leftover binding tag.
    this.avatarImage.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1L;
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // The flags are copied and reset in one locked step, so a change flagged during the work below
    // is kept for the next pass.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Bit 0x1 comes from invalidateAll or from the starting value -1, whose bits are all set, so
    // this runs after construction and after every full invalidation.
    if ((dirtyFlags & 0x1L) != 0) {
      ImageBindingAdapter.loadImage(this.avatarImage, null, AppCompatResources.getDrawable(this.avatarImage.getContext(), R.drawable.icon_avatar_default), AppCompatResources.getDrawable(this.avatarImage.getContext(), R.drawable.icon_avatar_default), null);
    }
  }
}
