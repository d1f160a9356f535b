/*
 * Connects an inflated board item layout to its child views. The two-argument constructor scans
 * the root once with ViewDataBinding.mapBindings and collects 12 view slots. It keeps slot 0 as
 * the root frame and passes slots 1 to 11 to the base class in a fixed order. The binding declares
 * no variables, so the dirty-flag methods only mark or clear a pending rebind, and executeBindings
 * writes nothing to any view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.braranor.bose.ai.R;

public class BoardItemBinding extends BoardItemBaseBinding {

  /**
   * The layout includes no other layouts, so mapBindings receives null for them.
   */
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Maps each view id to its slot in the bindings array, and the constructor casts by these
    // slots. For example, R.id.cover goes to 6 and comes back as a ShapeableImageView from
    // bindings[6], so renumbering here must be matched in the constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.add_container, 1);
    sViewsWithIds.put(R.id.view, 2);
    sViewsWithIds.put(R.id.icon, 3);
    sViewsWithIds.put(R.id.text, 4);
    sViewsWithIds.put(R.id.board_container, 5);
    sViewsWithIds.put(R.id.cover, 6);
    sViewsWithIds.put(R.id.textTips, 7);
    sViewsWithIds.put(R.id.more, 8);
    sViewsWithIds.put(R.id.title, 9);
    sViewsWithIds.put(R.id.icon_photo_count, 10);
    sViewsWithIds.put(R.id.photo_count, 11);
  }

  /**
   * Starts with every bit set, and invalidateAll in the constructor replaces it with 0x1L. Any
   * nonzero value makes hasPendingBindings report true.
   */
  public long mDirtyFlags = 0xffffffffffffffffL;

  // views
  @NonNull
  public final FrameLayout rootFrame;

  public BoardItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 12 is one more than the highest registered slot, 11, which leaves slot 0 for the
    // root frame.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  public BoardItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 0 means no observable fields are tracked, which is why onFieldChange
    // has no cases to match.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
        , (com.google.android.material.imageview.ShapeableImageView) bindings[6]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
        , (android.view.View) bindings[2]
        );
    this.rootFrame = (android.widget.FrameLayout) bindings[0];
    // The frame's tag is cleared after mapping, and setRootTag then associates the root view with
    // this binding.
    this.rootFrame.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and requests a rebind, so the first pass runs executeBindings and
    // clears the flags.
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      // The flags are read and written under the same lock in all three methods, so
      // hasPendingBindings sees a clear made on another thread.
      mDirtyFlags = 0;
    }
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }
  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, @Nullable Object variable, int bindingComponentLayoutId) {
    boolean variableSet = true;
    // Every id falls to the default branch, so this always returns false and a field change never
    // triggers a rebind.
    switch (localFieldId) {
      default:
        variableSet = false;
    }
    return variableSet;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true for any variable id without storing the value.
    boolean variableSet = true;
      return variableSet;
  }

}
